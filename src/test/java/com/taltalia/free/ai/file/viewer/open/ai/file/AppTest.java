/*
 * Base for the app tests. It resets the app's static process state before each test and starts
 * main followed by the starter service. Its helpers advance the main looper in 50 ms steps, read
 * visible texts, click views by their text and read the B4A log.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ServiceHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android would: main is launched, then the starter service that main starts is created. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by start and used by the subclasses' helpers.
     */
    protected ActivityController<main> controller;
    protected main activity;

    /** The app's statics outlive a test in Robolectric's class loader: put them back as a new process has them. */
    @Before
    public void newProcess() throws Exception {
        set(main.class, "processBA", null);
        set(main.class, "mostCurrent", null);
        set(main.class, "isFirst", true);
        set(main.class, "afterFirstLayout", false);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "previousOne", null);
        set(starter.class, "processBA", null);
        set(starter.class, "mostCurrent", null);
        set(ServiceHelper.StarterHelper.class, "starterCreated", false);
        ((List<?>) get(anywheresoftware.b4a.BA.class, "waits")).clear();
        // BA code that reads the application context then gets this test's Robolectric app.
        anywheresoftware.b4a.BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
    }

    static void set(Class<?> c, String field, Object value) throws Exception {
        // getDeclaredField does not search superclasses, so the field must be declared on c
        // itself. Only static fields work, because the target is null.
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static Object get(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    protected main start() {
        // setup runs create, start and resume; then the starter service is created and given start
        // id 1.
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        // A second of virtual time lets the splash, and the work it posts, finish.
        idle(1000);
        return activity;
    }

    /** Runs the main thread's work for the given time. */
    protected static void idle(long ms) {
        // Steps are counted with integer division: idle(120) runs 100 ms and idle(30) runs
        // nothing.
        for (int i = 0; i < ms / 50; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles until the condition holds, giving worker threads real time; fails after 10 s. */
    protected static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        boolean ok = false;
        // The condition is checked before each round and the last result kept; 500 rounds of 20 ms
        // real sleep make the 10 s limit.
        for (int i = 0; i < 500 && !(ok = condition.getAsBoolean()); i++) {
            Thread.sleep(20);
            idle(50);
        }
        if (!ok)
            throw new AssertionError("timed out");
    }

    /** The visible texts under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        // An invisible or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return out;
        // Empty texts are left out; the order is depth-first, parent before children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The texts of the dialog shown last and still open, or an empty list. */
    protected static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        return d == null || !d.isShowing() ? new ArrayList<String>() : texts(d.getWindow().getDecorView());
    }

    /** Clicks the first view under the given one that shows the text. */
    protected static boolean click(View v, String text) {
        // Only a clickable text view with exactly this text counts, and the result is whatever
        // performClick returns.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable())
            return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    protected static List<String> log() {
        List<String> out = new ArrayList<String>();
        // Messages logged under the B4A tag, oldest first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            out.add(item.msg);
        return out;
    }
}
