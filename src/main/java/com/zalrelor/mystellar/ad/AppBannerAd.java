package com.zalrelor.mystellar.ad;

/**
 * Banner ad settings; the unit id is set once the ads SDK starts.
 */
public class AppBannerAd {
    public static String bannerAdUnitId;
}
