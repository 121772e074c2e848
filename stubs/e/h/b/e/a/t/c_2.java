/*
 * Stand-in for Google Mobile Ads' RewardedVideoAdListener: the events of a rewarded video ad.
 */
package e.h.b.e.a.t;

import e.h.b.e.h.a.ke;

public interface c_2 {

    /** The user earned the reward. */
    void a(ke reward);

    /** The ad failed to load with this error code. */
    void b(int errorCode);

    /** The ad finished loading. */
    void L();

    /** The ad was opened. */
    void H();

    /** The video started. */
    void I();

    /** The ad was closed. */
    void F();

    /** The user left the application from the ad. */
    void m();

    /** The video played to its end. */
    void n();
}
