/*
 * Lets RewardedAdManager.loadAd run as a Runnable on BackgroundExecutor after a close or a failed
 * load.
 */
package app.ads;

public class RewardedLoadRunnable implements Runnable {
    public final RewardedAdManager manager;

    public RewardedLoadRunnable(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.loadAd();
    }
}
