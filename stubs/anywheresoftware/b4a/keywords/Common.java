// Stand-in for the B4A runtime's Common keywords (outside code): the members that B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = BALayout.deviceScale;
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final KeyCodes KeyCodes = new KeyCodes();
    private static final Random random = new Random();

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
        public static final int Magenta = 0xFFFF00FF;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
    }

    public static class Application {
        public static B4XViewWrapper.B4XBitmapWrapper getIcon() {
            Context c = BA.applicationContext;
            Bitmap b = BitmapFactory.decodeResource(c.getResources(), c.getApplicationInfo().icon);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b);
        }

        public static String getLabelName() {
            Context c = BA.applicationContext;
            return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
        }

        public static String getPackageName() {
            return BA.packageName;
        }

        public static int getVersionCode() throws PackageManager.NameNotFoundException {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode;
        }
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWait(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return BA.moduleBA(component).raiseEvent(null, sub);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) throws Exception {
        BA.moduleBA(component).raiseEventFromUI(null, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) throws Exception {
        BA.moduleBA(component).raiseEventFromUI(null, sub, argument);
    }

    /**
     * The id and color are ignored in this stub, and the message is only logged, while B4A uses
     * the color for the log line in the IDE.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity from an Intent or an activity class, from the module's current activity. */
    public static void StartActivity(BA ba, Object activity) {
        Activity a = ba.currentActivity();
        Context c = a != null ? a : BA.applicationContext;
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (a == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return anywheresoftware.b4a.Msgbox.show(ba.context, message, title, positive, cancel, negative, icon);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.deviceScale);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] array) {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new java.util.ArrayList<Object>(Arrays.asList(array)));
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static String NumberFormat2(double number, int minIntegers, int maxFractions, int minFractions, boolean grouping) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minIntegers);
        f.setMaximumFractionDigits(maxFractions);
        f.setMinimumFractionDigits(minFractions);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /**
     * The format is ignored in this stub and the value only goes through String.valueOf, while B4A
     * applies the format given in the smart string.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }
}
