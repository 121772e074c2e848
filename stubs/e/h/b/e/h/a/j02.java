/*
 * Stand-in for Google Mobile Ads' MobileAds singleton: initialization needs nothing (no network);
 * rewarded video ads are created here.
 */
package e.h.b.e.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.h.b.e.a.t.b_2;

public final class j02 {

    private static final j02 INSTANCE = new j02();

    private j02() {
    }

    /** The singleton. */
    public static j02 a() {
        return INSTANCE;
    }

    /** A new rewarded video ad. */
    public b_2 a(Context context) {
        return new me_2(context);
    }

    /** Initializes the SDK for this app id; onInitialized (may be null) runs on the main looper. */
    public void a(Context context, String appId, Runnable onInitialized) {
        if (onInitialized != null) {
            new Handler(Looper.getMainLooper()).post(onInitialized);
        }
    }
}
