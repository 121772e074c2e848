/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no network. A load reports success (d()) to the
 * listener on the main looper; show reports opened (c()) then closed (a()) on the main looper.
 */
package e.h.b.e.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class h_2 {

    /** The ad itself: loads, tells whether it is loaded, shows. */
    public final Ad a;

    public h_2(Context context) {
        this.a = new Ad();
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    /** Sets the listener that receives the ad's events. */
    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** The loading and showing part of an interstitial. */
    public static final class Ad {

        private final Handler main = new Handler(Looper.getMainLooper());
        volatile String adUnitId;
        volatile b_2 listener;
        private volatile boolean loaded;

        /** Whether an ad is loaded and not yet shown. */
        public boolean b() {
            return loaded;
        }

        /** Shows the loaded ad: opened, then closed; without a loaded ad nothing happens. */
        public void c() {
            if (!loaded) {
                Log.w("InterstitialAd", "show called before the ad was loaded");
                return;
            }
            loaded = false;
            main.post(() -> {
                b_2 l = listener;
                if (l != null) {
                    l.c();
                    l.a();
                }
            });
        }

        /** Loads an ad with the request's extras; success is reported on the main looper. */
        public void a(Bundle request) {
            main.post(() -> {
                loaded = true;
                b_2 l = listener;
                if (l != null) {
                    l.d();
                }
            });
        }
    }
}
