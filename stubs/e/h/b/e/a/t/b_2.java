/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd interface: what a rewarded video ad does. The
 * working stand-in is e.h.b.e.h.a.me_2.
 */
package e.h.b.e.a.t;

import android.content.Context;

import e.h.b.e.a.d_2;

public interface b_2 {

    /** Sets the listener that receives the ad's events. */
    void a(c_2 listener);

    /** Loads an ad for this ad unit. */
    void a(String adUnitId, d_2 request);

    /** Shows the loaded ad. */
    void a();

    /** Pauses the ad (its host is paused). */
    void a(Context context);

    /** Resumes the ad (its host is resumed). */
    void b(Context context);
}
