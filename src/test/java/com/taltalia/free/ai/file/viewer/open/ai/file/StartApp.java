/*
 * Runs the app under Robolectric once and prints what a user would see. It prints the activity
 * class with its action-bar title, every text in the window, the texts of each dialog still
 * showing, the latest toast, every activity the app asked to start, and then the log lines.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start command (see README): starts the app under Robolectric and prints what the screen shows. */
public class StartApp extends AppTest {
    @Test
    public void show() {
        start();
        System.out.println("== Activity: " + activity.getClass().getName() + " (action bar: " + activity.getSupportActionBar().getTitle() + ")");
        for (String t : texts(activity.getWindow().getDecorView()))
            System.out.println("  " + t);
        // getShownDialogs also keeps dialogs that were shown and closed later, so only the ones
        // still showing are printed.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing())
                System.out.println("== Dialog: " + texts(d.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null)
            System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
        Intent i;
        // Each call takes the next recorded start out of the queue, so the loop prints every start
        // once and ends when it returns null.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            System.out.println("== Started: " + i);
        System.out.println("== Log:");
        for (String line : log())
            System.out.println("  " + line);
    }
}
