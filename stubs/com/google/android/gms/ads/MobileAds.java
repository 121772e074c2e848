/*
 * Stand-in for Google Mobile Ads' MobileAds entry: initialization needs nothing (no network);
 * rewarded video ads are created here.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    /** Initializes the SDK for this app id: nothing to do without network. */
    public static void initialize(Context context, String appId) {
    }

    /** A new rewarded video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }
}
