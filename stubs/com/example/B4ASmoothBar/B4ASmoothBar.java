// Stand-in for the B4ASmoothBar library, which no registry serves: a bar of tabs (icon and title); the
// selected tab shows the selector colour and a tap raises <event>_tabselected(index).
package com.example.B4ASmoothBar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Map;

public class B4ASmoothBar extends ViewWrapper<LinearLayout> {
    private boolean listening;
    private int selectorColor, textColor = Color.WHITE, selected;

    public void setListener() {
        listening = true;
    }

    /** Adds a tab for each item, a map with "icon" (a drawable id) and "title". */
    public void addTab(List items) {
        for (int i = 0; i < items.getSize(); i++) {
            Map<?, ?> item = (Map<?, ?>) items.Get(i);
            final int index = getObject().getChildCount();
            TextView tab = new TextView(getObject().getContext());
            tab.setText(String.valueOf(item.get("title")));
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) item.get("icon"), 0, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    for (int t = 0; t < getObject().getChildCount(); t++)
                        setDeIndexTab(t);
                    setIndexTab(index);
                    if (listening)
                        ba.raiseEventFromUI(getObject(), eventName + "_tabselected", index);
                }
            });
            getObject().addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setIndexTab(selected);
    }

    /** The number of tabs. */
    public int getTotalTab(int position) {
        return getObject().getChildCount();
    }

    public void setIndexTab(int index) {
        selected = index;
        if (index < getObject().getChildCount())
            getObject().getChildAt(index).setBackgroundColor(selectorColor);
    }

    public void setDeIndexTab(int index) {
        getObject().getChildAt(index).setBackgroundColor(Color.TRANSPARENT);
    }

    public void setSelectorColor(int color) {
        selectorColor = color;
        setIndexTab(selected);
    }

    public void setbackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int t = 0; t < getObject().getChildCount(); t++)
            ((TextView) getObject().getChildAt(t)).setTextColor(color);
    }
}
