package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import billing.AdsSdkHelper;

import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.widget.ProgressDialog;

import e.h.b.e.h.a.j02;
import e.h.b.e.h.a.ke;
import e.h.b.e.h.a.me_2;

/**
 * Rewarded video ad manager.
 */
public class RewardedAdManager implements DialogInterface.OnCancelListener, e.h.b.e.a.t.c_2 {
    /**
     * Created lazily by getInstance with a fixed ad unit id.
     */
    public static RewardedAdManager instance;

    public e.h.b.e.a.t.b_2 rewardedAd;
    public ProgressDialog progressDialog;

    public Task<Boolean> pendingResult;
    public boolean rewarded;

    public String adUnitId;

    /**
     * Unlike the interstitial manager, no ad object is made here; rewardedAd stays null until
     * loadAd runs.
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
        // Null-checked because rewardedAd exists only after loadAd.
        if (rewardedAd != null) {
            ((me_2) rewardedAd).a(context);
        }

        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a Task that actually cancels hides the dialog and clears the slot.
        if (pendingResult != null && pendingResult.cancel()) {
            progressDialog.dismiss();
            pendingResult = null;
        }
    }

    @Override
    public void a(ke reward) {
        // This flag is the value that F() later passes to the pending Task.
        rewarded = true;
    }

    @Override
    public void b(int errorCode) {
        // Every error code schedules another load.
        BackgroundExecutor.getInstance().execute(new RewardedLoadRunnable(this));
    }

    @Override
    public void L() {
        // Runs only while progressDialog.isVisible() is true. The me_2 cast assumes loadAd has already
        // created rewardedAd.
        if (progressDialog.isVisible()) {
            ((me_2) rewardedAd).a();
            AdsSdkHelper.trackShow("rewarded_video");

            progressDialog.dismiss();
        }
    }

    @Override
    public void H() {
    }

    @Override
    public void I() {
    }

    @Override
    public void F() {
        // Completes the Task with the current rewarded flag, clears it, then schedules the next
        // load.
        if (pendingResult != null) {
            pendingResult.setResult(Boolean.valueOf(rewarded));
            pendingResult = null;
        }
        rewarded = false;

        BackgroundExecutor.getInstance().execute(new RewardedLoadRunnable(this));
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {
    }

    public void loadAd() {
        AppApplication app = AppApplication.instance;
        // Each load replaces rewardedAd with a new object and registers this as its listener
        // before the request is made.
        rewardedAd = j02.a().a(app);
        ((me_2) rewardedAd).a(this);

        e.h.b.e.a.t.b_2 ad = this.rewardedAd;
        String unitId = this.adUnitId;
        e.h.b.e.a.d_2 request = (new e.h.b.e.a.d_2.a_2()).a();
        ((me_2) ad).a(unitId, request);
        AdsSdkHelper.trackLoad("rewarded_video");
    }
}
