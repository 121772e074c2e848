/*
 * Wraps one interstitial ad behind a lazily created shared instance and turns each show request
 * into a Task<Void> that finishes when the ad is closed. show either displays an already loaded ad
 * at once or leaves a cancelable progress dialog up, so that onAdLoaded can display the ad when a
 * load completes. Closing the ad completes and clears pendingResult, then schedules a fresh load
 * on BackgroundExecutor through InterstitialLoadRunnable; a failed load schedules a load the same
 * way. Cancelling the dialog cancels the Task instead. pendingResult and progressDialog are the
 * state these callbacks share.
 */
package app.ads;

import android.content.DialogInterface;

import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import billing.AdsSdkHelper;

import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.widget.ProgressDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ad manager.
 */
public class InterstitialAdManager extends AdListener implements DialogInterface.OnCancelListener {
    public static InterstitialAdManager instance;

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    /**
     * Task handed to callers of show. It is set to null after onAdClosed completes it or onCancel
     * cancels it, so null means no request is waiting.
     */
    public Task<Void> pendingResult;

    /**
     * Registers this object as the ad's listener and as the dialog's cancel listener, so load,
     * close and cancel events all return here. No load starts here; loadAd must run before
     * isLoaded can become true.
     */
    public InterstitialAdManager(String adUnitId) {
        interstitialAd = new InterstitialAd(AppApplication.instance);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(this);

        progressDialog = new ProgressDialog();
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager("ca-app-pub-0000000000000000/0000000000");
                }
            }
        }

        return instance;
    }

    /**
     * Load and show ad.
     */
    public Task<Void> show() {
        // A caller gets a new Task when none is pending, the last one is done, or
        // progressDialog.isVisible() is false; otherwise it shares the pending Task.
        if (pendingResult == null || pendingResult.done || !progressDialog.isVisible()) {
            pendingResult = new Task<>();
        } else {
            return pendingResult;
        }

        // The dialog is shown before the checks below. For a loaded ad it is dismissed again at
        // once; otherwise it stays up, and its visibility is what onAdLoaded tests.
        progressDialog.showDialog();

        if (interstitialAd == null) {
            pendingResult.cancel();
            return pendingResult;
        }

        // When interstitialAd.isLoaded() is false, the Task stays pending until a later callback
        // completes or cancels it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            AdsSdkHelper.trackShow("interstitial");
            progressDialog.dismiss();
        }

        return pendingResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only when cancel() returns true is the dialog dismissed and the Task dropped, so the
        // next show starts a new one.
        if (pendingResult != null && pendingResult.cancel()) {
            progressDialog.dismiss();
            pendingResult = null;
        }
    }

    @Override
    public void onAdLoaded() {
        // Does the same as the immediate path in show, but only while progressDialog.isVisible()
        // is true.
        if (progressDialog.isVisible()) {
            interstitialAd.show();
            AdsSdkHelper.trackShow("interstitial");
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries by scheduling another loadAd on the background executor. errorCode is not
        // examined, so every failure retries.
        BackgroundExecutor.getInstance().execute(new InterstitialLoadRunnable(this));
    }

    /**
     * Starts a load and records it with AdsSdkHelper. The outcome arrives later in onAdLoaded or
     * onAdFailedToLoad.
     */
    public void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdsSdkHelper.trackLoad("interstitial");
    }

    @Override
    public void onAdClosed() {
        // Completes the waiting Task with null, the only value a Task<Void> carries, then clears
        // it so the next show creates a new one.
        if (pendingResult != null) {
            pendingResult.setResult(null);
            pendingResult = null;
        }
        // Preloads the next ad, so a later show call can take the immediate isLoaded path.
        BackgroundExecutor.getInstance().execute(new InterstitialLoadRunnable(this));
    }
}
