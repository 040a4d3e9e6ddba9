/*
 * Drives the About screen's buttons in a started app and checks what each one opens. That covers
 * the rating dialog and its two outcomes, the share chooser, the more-apps and privacy dialogs,
 * the storage prompt below Android 10, the message and input dialogs, and the theme colours and
 * size formatting. Dialogs are found by the texts they show, and started intents are read one at a
 * time from the activity's shadow.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ButtonWrapper;

import com.codemybrainsout.ratingdialog.RatingDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AboutTest extends AppTest {
    static final String PLAY = "https://play.google.com/store/apps/details?id=";

    private static void tap(ButtonWrapper b) {
        b.getObject().performClick();
        // 200 ms of main-thread work lets the click's posted work, and any dialog it opens, run.
        idle(200);
    }

    private static Dialog shown(String text) {
        // Returns the first open dialog that has a view whose text equals the given text exactly,
        // or null. Shown dialogs stay in the list after closing, so isShowing skips the closed
        // ones.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && t(d).contains(text))
                return d;
        return null;
    }

    private static List<String> t(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    private static <T> T find(View v, Class<T> c) {
        T t = c.isInstance(v) ? c.cast(v) : null;
        // Depth-first; the loop stops at the first match, so this returns the first view of the
        // class in tree order, or null.
        for (int i = 0; t == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            t = find(((ViewGroup) v).getChildAt(i), c);
        return t;
    }

    private Intent started() {
        // Each call takes the next started intent off the queue, so repeated calls see later
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void ok(Dialog d) {
        // Fails unless a clickable OK text was found and clicked.
        assertTrue(click(d.getWindow().getDecorView(), "OK"));
        idle(200);
    }

    @Test
    public void rating() {
        start();
        // No rating dialog may appear by itself at start.
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d instanceof RatingDialog);
        tap(activity._btn_ratingapp);
        RatingDialog r = (RatingDialog) ShadowDialog.getLatestDialog();
        // Five stars leads straight to the store page for this package.
        r.getRatingBarView().setRating(5);
        assertEquals(PLAY + activity.getPackageName(), started().getDataString());
        tap(activity._btn_ratingapp);
        r = (RatingDialog) ShadowDialog.getLatestDialog();
        // Three stars instead opens the feedback form, whose text ends up in the log.
        r.getRatingBarView().setRating(3);
        find(r.getWindow().getDecorView(), EditText.class).setText("too slow");
        r.getFormSumbitTextView().performClick();
        idle(200);
        assertTrue(log().contains("Nguoi dung gop y: too slow"));
    }

    @Test
    public void share() {
        start();
        tap(activity._btn_shareapp);
        Intent c = started();
        // Action and title are joined so that one assertion shows both on failure.
        assertEquals(Intent.ACTION_CHOOSER + " Share app:", c.getAction() + " " + c.getStringExtra(Intent.EXTRA_TITLE));
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", s.getAction() + " " + s.getType());
        assertEquals("AI File Viewer is very good app. You can download it from Google Play here : " + PLAY
                + activity.getPackageName(), s.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreApps() {
        start();
        tap(activity._btn_viewmoreapps);
        Dialog d = shown("More apps");
        assertTrue(t(d).containsAll(asList("View more my our apps", "Cancel")));
        // The dialog's custom area must hold an image with a bitmap loaded.
        assertTrue(find(d.findViewById(android.R.id.custom), ImageView.class).getDrawable() instanceof BitmapDrawable);
        ok(d);
        assertEquals("market://search?q=pub:examplepublisher", started().getDataString());
        // From here on, a start with no matching activity fails, so the second OK takes the app's
        // error path and shows its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(activity._btn_viewmoreapps);
        ok(shown("More apps"));
        assertEquals("Has error to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicy() {
        start();
        tap(activity._btn_viewpolicy);
        ok(shown("Privacy Policy"));
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW + " https://privacy.example/Privacy-Policy.html", i.getAction() + " " + i.getData());
    }

    @Test
    public void permissionBelowAndroid10() throws Exception {
        // SDK_INT is static and shared by all tests, hence the reset in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            start();
            assertFalse(activity._dialogloading._getvisible());
            String[] p = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // PERMISSION_DENIED (-1) comes first, so the prompt must return; PERMISSION_GRANTED
            // (0) then ends it.
            for (int answer : new int[] {-1, 0}) {
                Dialog d = shown("Allow Permission");
                // The prompt offers no Cancel, only OK.
                assertFalse(t(d).contains("Cancel"));
                ok(d);
                assertArrayEquals(p, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
                activity.onRequestPermissionsResult(1, p, new int[] {answer});
                idle(200);
            }
            assertNull(shown("Allow Permission"));
            assertTrue(log().contains("Allow to save file  OK"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void messageDialogs() throws Exception {
        start();
        main._emotiondialog();
        main._errornotopenfile();
        activity.EmotionDialog();
        idle(200);
        // The three dialogs opened above are matched in order. Both Message dialogs have the same
        // texts, and shown finds the second one only after the first is closed.
        for (String[] s : new String[][] {{"Message", "Title"}, {"Please select to open!", "Not select file"}, {"Message", "Title"}}) {
            Dialog d = shown(s[0]);
            assertTrue(t(d).contains(s[1]));
            ok(d);
            assertFalse(d.isShowing());
        }
        activity.LovelyInfoDialog("Saved", "Info");
        idle(200);
        assertTrue(dialogTexts().containsAll(asList("Info", "Saved")));
        activity.LovelyTextInputDialog("Type a name", "Rename");
        idle(200);
        Dialog d = shown("Rename");
        EditText in = find(d.getWindow().getDecorView(), EditText.class);
        in.setText("hello world");
        ok(d);
        // The first name is refused: the field shows an error and the dialog stays open.
        assertEquals("Error string", String.valueOf(in.getError()));
        assertTrue(d.isShowing());
        in.setText("hello_1");
        ok(d);
        assertFalse(d.isShowing());
        assertTrue(log().contains("text enter : hello_1"));
    }

    @Test
    public void coloursAndSizes() throws Exception {
        start();
        main._tongmau1();
        assertEquals(Color.rgb(17, 10, 136), bar());
        main._tongmau2();
        assertEquals(Color.rgb(239, 68, 46), bar());
        main._tongmau3();
        assertEquals(Color.rgb(214, 115, 136), bar());
        // Sizes step by 1000, not 1024: 1536000 / 10^6 = 1.536 shows as 1.54 MB. 999 stays in
        // bytes with two decimals, TB is the top unit so 5e15 gives 5000 TB, and the sign is kept.
        double[] in = {999, 1500, 1536000, 5e15, -1500};
        String[] out = {"999.00", "1.5 KB", "1.54 MB", "5000 TB", "-1.5 KB"};
        for (int i = 0; i < in.length; i++)
            assertEquals(out[i], main._numberdisplayfix(in[i]));
    }

    private int bar() {
        // Fails with a ClassCastException if the bar's background is not a plain colour.
        return ((ColorDrawable) activity._b4asmoothbar1.getObject().getBackground()).getColor();
    }
}
