/*
 * Stand-in for Google Mobile Ads' rewarded video ad: no network. A load reports
 * onRewardedVideoAdLoaded on the main looper; show reports opened, started, rewarded and closed on
 * the main looper. Nothing plays, so destroy and resume have nothing to do.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class StandInRewardedVideoAd implements RewardedVideoAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RewardedVideoAdListener listener;
    private volatile boolean loaded;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        main.post(() -> {
            loaded = true;
            RewardedVideoAdListener l = listener;
            if (l != null) {
                l.onRewardedVideoAdLoaded();
            }
        });
    }

    @Override
    public void show() {
        if (!loaded) {
            Log.w("RewardedVideoAd", "show called before the ad was loaded");
            return;
        }
        loaded = false;
        main.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l != null) {
                l.onRewardedVideoAdOpened();
                l.onRewardedVideoStarted();
                l.onRewarded(new RewardItem("reward", 1));
                l.onRewardedVideoAdClosed();
            }
        });
    }

    @Override
    public void destroy(Context context) {
    }

    @Override
    public void resume(Context context) {
    }
}
