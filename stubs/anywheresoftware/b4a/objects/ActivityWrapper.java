// Stand-in for the B4A runtime's ActivityWrapper (outside code): the activity as B4A code sees it.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA activityBA;

    public ActivityWrapper(BA ba, String eventName) {
        activityBA = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        p.leftMargin = left;
        p.topMargin = top;
        getObject().addView(view, p);
    }

    public void Finish() {
        activityBA.activity.finish();
    }
}
