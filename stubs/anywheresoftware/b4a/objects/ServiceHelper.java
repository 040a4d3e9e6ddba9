// Stand-in for the B4A runtime's ServiceHelper (outside code): a service's helper, the starter
// hand-over (activities wait until the starter service is created) and the uncaught error handler.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    /** Hands uncaught errors to the starter's Application_Error; true lets the default handling go on. */
    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                Object handled = true;
                BA.LogInfo("Application_Error: " + e);
                try {
                    BA starter = BA.moduleBA(Class.forName(BA.packageName + ".starter"));
                    handled = starter.raiseEvent(null, "application_error",
                            AbsObjectWrapper.ConvertToWrapper(new B4AException(), e), Log.getStackTraceString(e));
                } catch (Exception ex) {
                    BA.Log("Application_Error failed: " + ex);
                }
                if (!Boolean.FALSE.equals(handled) && previous != null)
                    previous.uncaughtException(t, e);
            }
        });
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        /** True when the starter service already exists; else queues the runnable and starts it. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b4j) {
            if (starterCreated)
                return true;
            waitForLayouts.add(waitForLayout);
            activity.startService(new Intent().setClassName(activity, BA.packageName + ".starter"));
            return false;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> ba) {
            context.startService(intent);
        }

        /** Called when the starter is created: runs what waited for it. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean any = !waitForLayouts.isEmpty();
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
            return any;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent in = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), in != null ? in : intent);
        }
    }
}
