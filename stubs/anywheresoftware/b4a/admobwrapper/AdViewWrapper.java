// Ad service stand-in (ads are not rebuilt): a placeholder banner, a placeholder full-screen
// interstitial and the ads start-up, raising the ad events the app waits for.
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_BANNER = new int[] {320, 50};
    /** Set by a test: every load then fails with "No fill", as the ad service answers when it has no ad. */
    public static boolean noFill;

    /** Creates the placeholder banner: a yellow box with the text "Ad". */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        // The ad unit id and size are ignored in this stub, and no ad is requested, while the real
        // AdMob banner loads ads for that unit at that size.
        TextView v = new TextView(ba.context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(0xFFFFD54F);
        setObject(v);
        innerInitialize(ba, eventName);
    }

    public void LoadAd() {
        if (noFill)
            ba.raiseEventFromUI(getObject(), eventName + "_failedtoreceivead", "No fill");
        else
            ba.raiseEventFromUI(getObject(), eventName + "_receivead");
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** After a load time of half a second, marks the ad ready and raises <event>_receivead, or raises <event>_failedtoreceivead. */
        public void LoadAd(BA ba) {
            // Nothing is fetched over the network, unlike the real interstitial; the outcome
            // always comes after a fixed 500 ms, set only by noFill.
            BA.handler.postDelayed(new Runnable() {
                public void run() {
                    if (noFill) {
                        InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_failedtoreceivead", "No fill");
                        return;
                    }
                    ready = true;
                    InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_receivead");
                }
            }, 500);
        }

        public boolean getReady() {
            return ready;
        }

        /** Shows the ready ad as a full-screen dialog; closing it raises <event>_adclosed. */
        public void Show(BA ba) {
            Activity a = ba.currentActivity();
            if (!ready || a == null)
                return;
            ready = false;
            final Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout l = new LinearLayout(a);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setGravity(Gravity.CENTER);
            TextView t = new TextView(a);
            t.setText("Ad");
            t.setTextColor(Color.WHITE);
            t.setTextSize(40);
            l.addView(t);
            Button b = new Button(a);
            b.setText("Close");
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            l.addView(b);
            d.setContentView(l);
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface di) {
                    InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_adclosed");
                }
            });
            d.show();
        }
    }

    public static class MobileAdsWrapper {
        /** Raises mobileads_ready later with the returned sender. */
        public Object Initialize(BA ba) {
            Object sender = new Object();
            ba.raiseEventFromUI(sender, "mobileads_ready");
            return sender;
        }
    }
}
