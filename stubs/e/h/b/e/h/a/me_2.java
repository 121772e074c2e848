/*
 * Stand-in for Google Mobile Ads' rewarded video ad: no network. A load reports L() (loaded) on
 * the main looper; show reports H() (opened), I() (started), a(ke) (rewarded), F() (closed) on the
 * main looper. Nothing plays, so pause and resume have nothing to do.
 */
package e.h.b.e.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.h.b.e.a.d_2;
import e.h.b.e.a.t.b_2;
import e.h.b.e.a.t.c_2;

public final class me_2 implements b_2 {

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile c_2 listener;
    private volatile boolean loaded;

    me_2(Context context) {
    }

    @Override
    public void a(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(String adUnitId, d_2 request) {
        main.post(() -> {
            loaded = true;
            c_2 l = listener;
            if (l != null) {
                l.L();
            }
        });
    }

    @Override
    public void a() {
        if (!loaded) {
            Log.w("RewardedVideoAd", "show called before the ad was loaded");
            return;
        }
        loaded = false;
        main.post(() -> {
            c_2 l = listener;
            if (l != null) {
                l.H();
                l.I();
                l.a(new ke("reward", 1));
                l.F();
            }
        });
    }

    @Override
    public void a(Context context) {
    }

    @Override
    public void b(Context context) {
    }
}
