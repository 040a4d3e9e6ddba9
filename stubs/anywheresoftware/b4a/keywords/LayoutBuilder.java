// Stand-in for the B4A runtime's LayoutBuilder (outside code): loads a B4A layout, here the Android
// layout res/layout/<name>.xml, binds each view to the module's field _<id>, then runs the layout's
// designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<View> vw;
    }

    public static void loadLayout(String name, BA ba, ViewGroup target) throws Exception {
        String file = name.toLowerCase(BA.cul);
        int first = target.getChildCount();
        // This stub inflates an Android layout resource, while B4A itself reads each layout from a
        // .bal file in the app's assets.
        LayoutInflater.from(target.getContext()).inflate(
                BA.applicationContext.getResources().getIdentifier(file, "layout", BA.packageName), target, true);
        HashMap<String, View> views = new HashMap<String, View>();
        HashMap<String, ViewWrapperAndAnchor> anchors = new HashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < target.getChildCount(); i++)
            collect(target.getChildAt(i), views);
        for (Map.Entry<String, View> e : views.entrySet()) {
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.vw = new ViewWrapper<View>();
            a.vw.setObject(e.getValue());
            anchors.put(e.getKey(), a);
            bind(ba, e.getKey(), e.getValue());
        }
        Class.forName(BA.packageName + ".designerscripts.LS_" + file)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, target, new LayoutValues(), views, anchors, ViewWrapper.size(target, true), ViewWrapper.size(target, false), 1f);
    }

    private static void collect(View v, HashMap<String, View> views) {
        if (v.getId() > 0)
            views.put(v.getResources().getResourceEntryName(v.getId()), v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), views);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String id, View v) throws Exception {
        Field f;
        try {
            f = Class.forName(ba.className).getField("_" + id);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object w = f.get(Modifier.isStatic(f.getModifiers()) ? null : ba.activity);
        if (w instanceof ViewWrapper) {
            ((ViewWrapper) w).setObject(v);
            ((ViewWrapper) w).innerInitialize(ba, id);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by B4A's autoscale rule: 1 + rate * ((width + height) / (320dip + 430dip) - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.leftMargin = (int) (lp.leftMargin * s);
            lp.topMargin = (int) (lp.topMargin * s);
            if (lp.width > 0)
                lp.width = (int) (lp.width * s);
            if (lp.height > 0)
                lp.height = (int) (lp.height * s);
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
        }
    }
}
