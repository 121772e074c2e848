/*
 * Drives one rewarded video ad through a shared, lazily created instance and completes the
 * Task<Boolean> held in pendingResult with whether the user earned the reward. The ad object is
 * obtained in loadAd rather than in the constructor, so loadAd must run before any callback
 * touches rewardedAd. onRewarded sets the rewarded flag. onRewardedVideoAdClosed hands that flag
 * to pendingResult, resets it and schedules the next load through RewardedLoadRunnable on
 * BackgroundExecutor; a failed load schedules a load the same way. Cancelling the progress dialog
 * ends the wait through onCancel, and destroy releases the ad and hides the dialog.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import billing.AdsSdkHelper;

import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.widget.ProgressDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Rewarded video ad manager.
 */
public class RewardedAdManager implements DialogInterface.OnCancelListener, RewardedVideoAdListener {
    public static RewardedAdManager instance;

    public RewardedVideoAd rewardedAd;
    public ProgressDialog progressDialog;

    /**
     * Completed with the rewarded flag when the ad closes, or cancelled from the dialog. It is
     * cleared in both cases.
     */
    public Task<Boolean> pendingResult;
    /**
     * True from onRewarded until the next close. It is reset after each close, so a reward from
     * one viewing never carries into the next result.
     */
    public boolean rewarded;

    public String adUnitId;

    /**
     * Only stores the unit id and prepares the dialog; rewardedAd stays null until loadAd runs.
     */
    public RewardedAdManager(String adUnitId) {
        this.adUnitId = adUnitId;

        progressDialog = new ProgressDialog();
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);
    }

    /**
     * Get an instance of rewarded ad manager.
     *
     * @return instance
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager("ca-app-pub-3940256099942544/5224354917");
                }
            }
        }

        return instance;
    }

    /**
     * Destroy rewarded ad manager.
     *
     * @param context context
     */
    public void destroy(Context context) {
        // rewardedAd is null until the first loadAd, hence the check.
        if (rewardedAd != null) {
            rewardedAd.destroy(context);
        }

        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissal and clearing happen only when cancel() returns true, matching the interstitial
        // manager.
        if (pendingResult != null && pendingResult.cancel()) {
            progressDialog.dismiss();
            pendingResult = null;
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // This flag is the value that onRewardedVideoAdClosed() later passes to the pending Task.
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Every failure, whatever its errorCode, schedules another load on the background
        // executor.
        BackgroundExecutor.getInstance().execute(new RewardedLoadRunnable(this));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Runs only while progressDialog.isVisible() is true; loadAd has already created rewardedAd.
        if (progressDialog.isVisible()) {
            rewardedAd.show();
            AdsSdkHelper.trackShow("rewarded_video");

            progressDialog.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (pendingResult != null) {
            // Boolean.valueOf(rewarded) is true if onRewarded fired since the last close, and
            // false otherwise.
            pendingResult.setResult(Boolean.valueOf(rewarded));
            pendingResult = null;
        }
        rewarded = false;

        BackgroundExecutor.getInstance().execute(new RewardedLoadRunnable(this));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    public void loadAd() {
        // The ad object is fetched and this listener registered again on every load, so the
        // listener is in place before loadAd issues the request.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(AppApplication.instance);
        rewardedAd.setRewardedVideoAdListener(this);

        rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
        AdsSdkHelper.trackLoad("rewarded_video");
    }
}
