/*
 * Adapts InterstitialAdManager.loadAd to Runnable so the manager can hand a load to
 * BackgroundExecutor.
 */
package app.ads;

public class InterstitialLoadRunnable implements Runnable {
    public final InterstitialAdManager manager;

    public InterstitialLoadRunnable(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.loadAd();
    }
}
