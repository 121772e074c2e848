/*
 * Stand-in for Play Billing's timeout answer of an acknowledge request: SERVICE_TIMEOUT.
 */
package e.b.a.a;

public final class g0 implements Runnable {

    private final b_2 listener;

    public g0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.SERVICE_TIMEOUT);
    }
}
