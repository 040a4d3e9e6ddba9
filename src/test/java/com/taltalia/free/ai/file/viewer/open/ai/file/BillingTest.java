/*
 * Drives remove-ads, reset and restore through the billing client wrapper, which the tests control
 * with static switches. reset clears it, available turns the connection off and addPurchase hands
 * in purchases. Ads count as removed when ads.txt exists in internal storage.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Remove ads, reset and restore, through the billing stand-in. */
public class BillingTest extends AppTest {
    @Before
    public void unpaid() {
        // Static wrapper state is cleared so that purchases and availability do not carry over
        // between tests.
        BillingClientWrapper.reset();
    }

    /** A "removeadsaifile" purchase with a signature that no key checks; state 4 is pending. */
    static Purchase purchase(String token, int state) throws Exception {
        // State 1 is a completed purchase.
        return new Purchase("{\"productId\":\"removeadsaifile\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    static boolean adsFile() {
        return File.Exists(File.getDirInternal(), "ads.txt");
    }

    static void tap(Object button) {
        ((View) button).performClick();
        // 500 ms gives the billing callbacks time to run.
        idle(500);
    }

    /** Remove ads reaches the billing flow; a failed connection ends in the error toast. */
    @Test
    public void removeAds() {
        start();
        tap(activity._btn_removeads.getObject());
        // The first BillingClient log line names the product of the flow.
        assertEquals("Billing flow: removeadsaifile", ShadowLog.getLogsForTag("BillingClient").get(0).msg);
        assertNotEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        BillingClientWrapper.available = false;
        tap(activity._btn_removeads.getObject());
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
    }

    /** A purchase update whose signature does not check out removes no ads. */
    @Test
    public void unverifiablePurchaseRefused() throws Exception {
        start();
        BillingClientWrapper.addPurchase(purchase("t1", 1));
        // The purchase update is handled within 500 ms, before the checks run.
        idle(500);
        assertTrue(log().contains("Invalid purchase"));
        assertFalse(log().contains("AdsRemoved"));
        assertFalse(adsFile());
        assertTrue(activity._banneradfixedsize.getVisible());
    }

    /** Reset consumes the purchase, deletes ads.txt and shows the banner again. */
    @Test
    public void reset() throws Exception {
        start();
        BillingClientWrapper.addPurchase(purchase("t1", 1));
        File.WriteString(File.getDirInternal(), "ads.txt", "noads");
        // Applies the written file at once, which hides the banner.
        main._update_adsstate();
        assertFalse(activity._banneradfixedsize.getVisible());
        tap(activity._btn_reset.getObject());
        assertTrue(log().contains("consumed"));
        assertFalse(adsFile());
        assertTrue(activity._banneradfixedsize.getVisible());
    }

    /** Purchases held before start are handled; the pending one is ignored, the other refused. */
    @Test
    public void restoreAtStart() throws Exception {
        BillingClientWrapper.addPurchase(purchase("t0", 4));
        BillingClientWrapper.addPurchase(purchase("t1", 1));
        start();
        // Only t1 is checked and refused; the pending t0 never reaches the check.
        assertEquals(1, Collections.frequency(log(), "Invalid purchase"));
        assertFalse(adsFile());
    }
}
