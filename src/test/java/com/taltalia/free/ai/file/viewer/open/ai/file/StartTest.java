/*
 * Drives the main activity under Robolectric to check four things: the start-up splash, the tab
 * bar with its pager, the Back key's double-tap exit and the app's uncaught-error handling. Some
 * tests use start() from AppTest. Others build main and the starter service by hand in
 * startUntilCreated, so the splash is still up when they look at it. back() sends a key-down
 * straight to onKeyDown and then calls idle(50), and the double-tap test builds on it.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
    /** Starts the app and runs the main thread's work that is due, before the ads have loaded. */
    private void startUntilCreated() {
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        // Robolectric's buildActivity starts no service, so the starter service is created here
        // and given a start command by hand (flags 0, start id 1).
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
    }

    private void back() throws Exception {
        // Only a key-down event is sent, and it goes to onKeyDown directly rather than through the
        // window's dispatch; no key-up follows.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
    }

    @Test
    public void startShowsTheSplashThenTheMainScreen() throws Exception {
        startUntilCreated();
        assertTrue(activity._dialogloading._getvisible());
        View splash = activity._dialogloading._background.getObject();
        // The splash's parent also holds the page layout. Every other child must have a strictly
        // lower Z, so the splash is drawn above all of it; a sibling at the same Z fails the
        // check.
        ViewGroup under = (ViewGroup) splash.getParent();
        for (int i = 0; i < under.getChildCount(); i++)
            assertTrue("splash over the layout", under.getChildAt(i) == splash || under.getChildAt(i).getZ() < splash.getZ());
        assertNotNull(activity._img_logoapp.getObject().getDrawable());
        idle(1000);
        // After idle(1000) the splash must be gone and the main screen filled in. The title and
        // the tab, drawer and about texts below must all appear in the window's text.
        assertFalse(activity._dialogloading._getvisible());
        assertEquals("AI File Viewer", activity.getSupportActionBar().getTitle());
        String screen = texts(activity.getWindow().getDecorView()).toString();
        for (String t : new String[] {"Home", "Settings", "Form 1", "Open AI File", "Form 3", "AI File Viewer - Version: 1",
                "Rate app", "Share app", "More apps", "Privacy policy", "Remove ads", "Reset"})
            assertTrue(t + " in " + screen, screen.contains(t));
        // The bar's background must be a plain ColorDrawable of exactly this ARGB value; any other
        // drawable type fails the cast with a ClassCastException.
        assertEquals(0xFF00637A, ((ColorDrawable) activity._b4asmoothbar1.getObject().getBackground()).getColor());
        assertNotNull(activity._img_aboutapp.getObject().getDrawable());
    }

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        start();
        ViewGroup bar = activity._b4asmoothbar1.getObject();
        ViewPager pager = activity._tabmaincontent.getObject();
        // Clicking the second tab must move the pager to page 1 and give that tab the highlight
        // color. Moving the pager back to page 0 must then move the highlight to tab 0 and leave
        // tab 1 at color 0, which is fully transparent.
        bar.getChildAt(1).performClick();
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFF1886A0, ((ColorDrawable) bar.getChildAt(1).getBackground()).getColor());
        pager.setCurrentItem(0);
        idle(500);
        assertEquals(0xFF1886A0, ((ColorDrawable) bar.getChildAt(0).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) bar.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void backClosesTheSplashAndASecondBackSoonAfterCloses() throws Exception {
        startUntilCreated();
        back();
        assertFalse(activity._dialogloading._getvisible());
        assertEquals("Tap Back again to exit", ShadowToast.getTextOfLatestToast());
        // The first Back, while the splash shows, both hides the splash and shows the exit hint.
        // After idle(3000) the next Back counts as a new first tap, and only the one right after
        // it finishes the activity.
        idle(3000);
        back();
        assertFalse("too late for a double tap", activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncaughtErrorsReachApplicationErrorThenTheDefaultHandling() throws Exception {
        final Throwable[] passedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // This handler stands for the platform default. Once started, the app must replace it with
        // its own handler, which logs the error and then hands it on to this one, storing it in
        // passedOn.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        try {
            start();
            assertNotSame(null, Thread.getDefaultUncaughtExceptionHandler());
            RuntimeException error = new RuntimeException("boom");
            // The error is thrown on a new thread that is joined, so the default uncaught handler
            // runs on that thread and has finished before the assertions.
            Thread worker = new Thread(() -> {
                throw error;
            });
            worker.start();
            worker.join();
            assertSame(error, passedOn[0]);
            assertTrue(log().contains("Application_Error: java.lang.RuntimeException: boom"));
        } finally {
            // Puts back the handler that was there before, so later tests are not left with this
            // recorder or with the app's handler.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
