// Stand-in for the B4A runtime's ViewWrapper (outside code): a view with B4A's layout members and events.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Hooks the view's events to the subs named <eventName>_<event>. */
    public void innerInitialize(final BA ba, final String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // Only _click is hooked here, while B4A also hooks _longclick when that sub exists.
        if (ba.subExists(this.eventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEventFromUI(v, ViewWrapper.this.eventName + "_click");
                }
            });
    }

    /** The view's width or height: its layout value, else its measured size, else its parent's. */
    public static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        if (s < 0)
            s = width ? v.getWidth() : v.getHeight();
        if (s <= 0 && v.getParent() instanceof View)
            s = size((View) v.getParent(), width);
        return s;
    }

    private FrameLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams)
            return (FrameLayout.LayoutParams) lp;
        FrameLayout.LayoutParams p = lp == null ? new FrameLayout.LayoutParams(0, 0) : new FrameLayout.LayoutParams(lp);
        p.gravity = Gravity.TOP | Gravity.LEFT;
        getObject().setLayoutParams(p);
        return p;
    }

    public void setLeft(int left) {
        params().leftMargin = left;
        getObject().requestLayout();
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    public void SetLayout(int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = params();
        p.leftMargin = left;
        p.topMargin = top;
        p.width = width;
        p.height = height;
        getObject().requestLayout();
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored and the view jumps to the new layout at once, unlike B4A, which
        // animates it over that many milliseconds.
        SetLayout(left, top, width, height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    /** Loads a layout into this view, which must be a container (activity, panel). */
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }
}
