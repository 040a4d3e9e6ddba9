// Stand-in for the B4A runtime's TabStripViewPager (outside code): a pager of panels with a title
// strip; selecting a page raises <event>_pageselected(position).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class TabStripViewPager extends ViewWrapper<ViewPager> {
    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
    private final PagerAdapter adapter = new PagerAdapter() {
        public int getCount() {
            return pages.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Titles are only kept for the adapter. No tab strip is created, so none is drawn, unlike
        // B4A's TabStripViewPager.
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    };

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setAdapter(adapter);
        getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                ba.raiseEventFromUI(getObject(), TabStripViewPager.this.eventName + "_pageselected", position);
            }
        });
    }

    /** Adds a page with the given title and loads the layout into it. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        BALayout page = new BALayout(getObject().getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(getWidth(), getHeight()));
        pages.add(page);
        titles.add(title);
        adapter.notifyDataSetChanged();
        LayoutBuilder.loadLayout(layout, ba, page);
    }

    public void ScrollTo(int index, boolean smooth) {
        getObject().setCurrentItem(index, smooth);
    }
}
