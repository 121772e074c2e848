/*
 * Stand-in for Google Mobile Ads' AdListener: the callbacks an interstitial reports, all empty
 * until overridden.
 */
package e.h.b.e.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load with this error code. */
    public void a(int errorCode) {
    }

    /** The ad was opened (shown). */
    public void c() {
    }

    /** The ad finished loading. */
    public void d() {
    }
}
