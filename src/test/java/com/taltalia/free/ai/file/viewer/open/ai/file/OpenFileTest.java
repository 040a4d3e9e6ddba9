/*
 * Places .ai files in external storage and opens them through each path the app offers: the
 * chooser result, the older file dialog on Android 9, and the picker activity. Success is judged
 * by the viewer intent that main starts and, for the chooser, by the bytes of the cache copy it
 * opens. SDK_INT is changed per test and set back to 35 after each one.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.angads25.filepicker.view.FilePickerDialog;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** An .ai file from the button or the picker ends in the viewer. */
public class OpenFileTest extends AppTest {
    /**
     * The two contents differ, so a byte compare tells the files apart.
     */
    static final byte[] ONE = "%!PS one".getBytes(), TWO = "%PDF two".getBytes();

    static File ai(String name, byte[] bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** The viewer started since the last call, or null. */
    Intent opened() {
        // Drains the started intents, dropping any that come before the viewer's.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            if (String.valueOf(i.getComponent()).endsWith("mupdf.viewer.DocumentActivity}"))
                return i;
        return null;
    }

    IntentForResult tap() {
        activity._nobo_buttonopen.getObject().performClick();
        idle(100);
        // Null when the button opened no activity for a result, as happens with the file dialog.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the list item that shows the name, as a person does. */
    static void tick(View v, String name) {
        // Recurses through plain groups; inside a ListView, it clicks each child whose texts
        // include the name, passing the child's index as both position and id.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (!(v instanceof ListView))
                tick(((ViewGroup) v).getChildAt(i), name);
            else if (texts(((ViewGroup) v).getChildAt(i)).contains(name))
                ((ListView) v).performItemClick(((ViewGroup) v).getChildAt(i), i, i);
    }

    @Test
    public void chooserCopyOpens() throws Exception {
        start();
        File one = ai("one.ai", ONE);
        // The chooser answers with a file URI to one.ai.
        shadowOf(activity).receiveResult(tap().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(one)));
        await(() -> log().contains("Success: true"));
        Intent v = opened();
        assertEquals(Intent.ACTION_VIEW, v.getAction());
        File copy = new File(v.getData().getPath());
        assertEquals(activity.getCacheDir(), copy.getParentFile());
        // The copy gets a 16-character alphanumeric name in the cache dir, not the picked file's
        // name.
        assertTrue(copy.getName(), copy.getName().matches("[A-Za-z0-9]{16}\\.ai"));
        assertArrayEquals(ONE, Files.readAllBytes(copy.toPath()));

        // Cancelled: nothing is attempted, so no failure is logged.
        shadowOf(activity).receiveResult(tap().intent, Activity.RESULT_CANCELED, null);
        idle(500);
        assertFalse(log().contains("Success: false"));
        // A file that does not exist logs a failure and opens nothing.
        shadowOf(activity).receiveResult(tap().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(one + ".gone"))));
        await(() -> log().contains("Success: false"));
        assertNull(opened());
    }

    @After
    public void sdk35() {
        sdk(35);
    }

    static void sdk(int v) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", v);
    }

    @Test
    public void fileDialogBelow10() throws Exception {
        sdk(28);
        // The storage permissions are granted ahead of time so that no prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ai("one.ai", ONE);
        File two = ai("two.ai", TWO);
        start();
        // On Android 9 the button opens the file dialog instead of an activity.
        assertNull(tap());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FilePickerDialog && d.isShowing());
        tick(d.getWindow().getDecorView(), "two.ai");
        View select = d.findViewById(com.github.angads25.filepicker.R.id.select);
        assertTrue(select.isEnabled() && select.performClick());
        idle(100);
        // The dialog's pick is opened in place, not copied: the viewer gets two.ai's own URI.
        assertEquals(Uri.fromFile(two), opened().getData());
        // An empty selection opens nothing.
        main._openfile_selected(new String[0]);
        idle(100);
        assertNull(opened());
    }

    /** Runs the picker activity that main starts, taps the name in it and hands its result back. */
    void pick(String name) throws Exception {
        main._openbeautyfile();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Runs the picker with the exact intent that main started, so its result matches the
        // request.
        Activity p = Robolectric.buildActivity(FilePickerActivity.class, started.intent).setup().get();
        tick(p.getWindow().getDecorView(), name);
        // Both tick and click are needed: tick selects a list entry, and click presses a button
        // with that text, such as Done.
        click(p.getWindow().getDecorView(), name);
        shadowOf(activity).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle(100);
    }

    @Test
    public void pickerOpensTappedFile() throws Exception {
        start();
        File one = ai("one.ai", ONE);
        ai("two.ai", TWO);
        pick("one.ai");
        assertEquals(Uri.fromFile(one), opened().getData());
        pick("no tap"); // left without a choice: RESULT_CANCELED
        assertNull(opened());
        assertFalse(dialogTexts().contains("Try other file picker"));
    }

    @Test
    public void emptyPickOffersFileDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        start();
        ai("empty.ai", new byte[0]);
        pick("Done");
        // Done with nothing chosen makes the app offer the other picker, and OK opens the file
        // dialog.
        assertTrue(dialogTexts().contains("Try other file picker"));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FilePickerDialog);
        assertNull(opened());
    }
}
