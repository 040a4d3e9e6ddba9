// Stand-in for the B4ANoboButton library, which no registry serves: a rounded, bordered button with a
// FontAwesome icon; a tap raises <event>click.
package com.example.B4ANoboButton;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;
import anywheresoftware.b4a.objects.ViewWrapper;

public class B4ANoboButton extends ViewWrapper<Button> {
    private String text = "", fontIcon = "";
    private int iconPosition, backgroundColor, focusColor, borderWidth, radius;

    public void setListener() {
        getObject().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEventFromUI(v, eventName + "click");
            }
        });
    }

    public void setText(String text) {
        this.text = text;
        update();
    }

    public void setFontIcon(String icon) {
        fontIcon = icon;
        getObject().setTypeface(new XUI().CreateFontAwesome(0).typeface);
        update();
    }

    /** 1: icon left of the text, 2: right. */
    public void setIconPosition(int position) {
        iconPosition = position;
        update();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setAllCaps(boolean allCaps) {
        getObject().setAllCaps(allCaps);
    }

    public void setTextSize(int size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        update();
    }

    /** The colour of the pressed button. */
    public void setFocusColor(int color) {
        focusColor = color;
        update();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        update();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        update();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius * getObject().getResources().getDisplayMetrics().density);
        d.setStroke(borderWidth, focusColor);
        return d;
    }

    private void update() {
        getObject().setText(fontIcon.length() == 0 ? text : iconPosition == 2 ? text + "  " + fontIcon : fontIcon + "  " + text);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, shape(focusColor));
        states.addState(new int[0], shape(backgroundColor));
        getObject().setBackground(states);
    }
}
