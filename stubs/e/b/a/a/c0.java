/*
 * Stand-in for Play Billing's acknowledge request: a token of a purchase the client owns is
 * acknowledged and answers OK, any other token answers ITEM_NOT_OWNED; the answer reaches the
 * listener on the main looper.
 */
package e.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class c0 implements Callable<Void> {

    private final d_2 client;
    private final a_2 params;
    private final b_2 listener;

    public c0(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result = client.acknowledge(params.a()) ? v.OK : v.ITEM_NOT_OWNED;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(result));
        return null;
    }
}
