/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd interface: what a rewarded video ad does. The
 * working stand-in is com.google.android.gms.ads.StandInRewardedVideoAd.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    void show();

    /** Releases the ad (its host is paused). */
    void destroy(Context context);

    /** Takes the ad up again (its host is resumed). */
    void resume(Context context);
}
