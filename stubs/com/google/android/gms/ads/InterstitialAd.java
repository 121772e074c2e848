/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no network. A load reports onAdLoaded to the
 * listener on the main looper; show reports onAdOpened then onAdClosed on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String adUnitId;
    private volatile AdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: opened, then closed; without a loaded ad nothing happens. */
    public void show() {
        if (!loaded) {
            Log.w("InterstitialAd", "show called before the ad was loaded");
            return;
        }
        loaded = false;
        main.post(() -> {
            AdListener l = listener;
            if (l != null) {
                l.onAdOpened();
                l.onAdClosed();
            }
        });
    }

    /** Loads an ad; success is reported on the main looper. */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            AdListener l = listener;
            if (l != null) {
                l.onAdLoaded();
            }
        });
    }
}
