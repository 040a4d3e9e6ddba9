/*
 * Starts the app under different ad conditions (no fill, ads.txt present, a 400dp-wide screen) and
 * checks when the full-screen ad, the banner and the consent request appear. Ads are recognised by
 * their dialog texts, and consent requests are counted in the log across launches.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Ads, consent and the splash's end. */
public class AdsTest extends AppTest {
    @After
    public void fill() {
        // noFill is static, so it is reset after each test so that ads load again.
        AdViewWrapper.noFill = false;
    }

    /** A placeholder full-screen ad shows. */
    static boolean ad() {
        // Exact match: the latest open dialog shows these two texts and nothing else.
        return dialogTexts().equals(Arrays.asList("Ad", "Close"));
    }

    static void closeAd() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        // Gives the reload started by the close time to finish.
        idle(600);
    }

    void pauseResume() {
        controller.pause().resume();
        idle(100);
    }

    int consentAsked() {
        return Collections.frequency(log(), "Consent information requested");
    }

    @Test
    @Config(qualifiers = "w400dp")
    public void startUp() throws Exception {
        // Built by hand rather than through start, so the loading dialog can be watched closely.
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        // Polls up to 20 × 50 ms until the loading dialog closes, to catch the moment right after
        // it.
        for (int i = 0; i < 20 && activity._dialogloading._getvisible(); i++)
            idle(50);
        assertFalse(activity._dialogloading._getvisible());
        assertFalse(ad());
        idle(200);
        // The open ad appears only after the splash, within 200 ms.
        assertTrue(ad());
        assertEquals(1, consentAsked());
        View b = activity._banneradfixedsize.getObject();
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals(Common.DipToCurrent(320), b.getWidth());
        assertEquals(Common.DipToCurrent(50), b.getHeight());
        // The banner is centred horizontally and sits right under the bar: on a 400dp width, a
        // 320dp banner leaves 40dp on each side.
        assertEquals((activity._activity.getWidth() - b.getWidth()) / 2, b.getLeft());
        assertEquals(activity._b4asmoothbar1.getHeight(), b.getTop());
        assertTrue(activity._iad.getReady());
        // The next launch finds the status kept: no new request, ads load.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(main.class).setup();
        idle(1000);
        assertEquals(1, consentAsked());
        assertTrue(main.mostCurrent._iad.getReady());
    }

    @Test
    public void noAdClosesSplash() throws Exception {
        // Every load fails, so no ad arrives, yet the splash must still close.
        AdViewWrapper.noFill = true;
        start();
        assertFalse(activity._dialogloading._getvisible());
        assertFalse(ad());
    }

    @Test
    public void interstitialBeforeFile() throws Exception {
        start();
        main._showfullads();
        assertTrue(ad());
        // Showing uses up the loaded ad; a new one is ready 600 ms later.
        assertFalse(activity._iad.getReady());
        idle(600);
        assertTrue(activity._iad.getReady());
        // With no next ad loaded, closing this one reloads.
        activity._iad = new AdViewWrapper.InterstitialAdWrapper();
        activity._iad.Initialize(activity.activityBA, "iad", "");
        closeAd();
        assertTrue(activity._iad.getReady());
    }

    @Test
    public void openAdOnResume() throws Exception {
        start();
        // Closes the open ad shown at startup.
        closeAd();
        pauseResume();
        assertTrue(ad());
        closeAd();
        main._showfullads();
        closeAd();
        // Right after an interstitial, a resume shows no open ad; the next resume does.
        pauseResume();
        assertFalse(ad());
        pauseResume();
        assertTrue(ad());
        assertEquals(0, activity._ads._backgroundtime);
        activity.finish();
        controller.pause();
        // The background time is recorded only once the finishing activity pauses.
        assertTrue(activity._ads._backgroundtime > 0);
    }

    @Test
    public void adsTxtTurnsAdsOff() throws Exception {
        // An ads.txt written before start turns off the splash ad, interstitials, the open ad and
        // the banner.
        File.WriteString(File.getDirInternal(), "ads.txt", "noads");
        start();
        assertFalse(activity._dialogloading._getvisible());
        assertFalse(ad());
        main._showfullads();
        assertFalse(ad());
        pauseResume();
        assertFalse(ad());
        assertEquals(View.GONE, activity._banneradfixedsize.getObject().getVisibility());
    }
}
