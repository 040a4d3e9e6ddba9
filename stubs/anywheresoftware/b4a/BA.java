// Stand-in for the B4A runtime's BA (outside code): one per module process and one per activity
// instance; it holds the module's subs, raises events and resumes the subs that wait for them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static String packageName;
    // Subs that wait (Wait For) for an event, from every module.
    static final ArrayList<Object[]> waits = new ArrayList<Object[]>();
    private static int lastRequestCode;

    public final Context context;
    public final Activity activity;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public final BALayout vg;
    public Service service;
    public HashMap<String, Method> htSubs;
    private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.className = className;
        this.vg = vg;
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA();
            applicationContext = context.getApplicationContext();
            BA.packageName = packageName;
        }
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    BA root() {
        return processBA == null ? this : processBA;
    }

    /** The activity of this module that is showing now, or null. */
    public Activity currentActivity() {
        BA a = root().sharedProcessBA.activityBA == null ? null : root().sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** The process BA of a module given as its class. */
    public static BA moduleBA(Object module) throws ReflectiveOperationException {
        return (BA) ((Class<?>) module).getField("processBA").get(null);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Events reach a paused activity's module all the same here. */
    public void setActivityPaused(boolean paused) {
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void addWait(String event, BA ba, ResumableSub rs, Object sender) {
        if (sender instanceof AbsObjectWrapper)
            sender = ((AbsObjectWrapper<?>) sender).getObject();
        waits.add(new Object[] {event.toLowerCase(cul), ba.root(), rs, sender});
    }

    /** Raises "complete" for the subs that wait for the given resumable sub to return. */
    public static void completeResumableSub(ResumableSub rs, Object value) {
        for (Object[] w : waits) {
            if (w[0].equals("complete") && w[3] == rs) {
                ((BA) w[1]).raiseEventFromUI(rs, "complete", value);
                return;
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause and throwErrorIfMissing are ignored in this stub, and a missing sub always
     * gives null, whereas B4A throws when throwErrorIfMissing is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String key = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        try {
            for (Object[] w : waits) {
                if (w[0].equals(key) && w[1] == root() && (w[3] == null || w[3] == sender)) {
                    waits.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            Method m = htSubs.get(key);
            if (m == null)
                return null;
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = ++lastRequestCode;
        root().resultCallbacks.put(code, callback);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = root().resultCallbacks.remove(requestCode);
        if (callback != null)
            callback.ResultArrived(resultCode, data);
    }

    /**
     * This stub only logs the error, while B4A keeps the exception so that LastException can
     * return it.
     */
    public void setLastException(Exception e) {
        Log("Error: " + e);
    }

    public static void LogInfo(String msg) {
        Log(msg);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static String TypeToString(Object o, boolean compact) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields())
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
