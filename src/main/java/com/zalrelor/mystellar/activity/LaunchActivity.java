/*
 * Runs the launch screen: initView clears the "Mystellar" preferences when the stored "Lucky time"
 * day no longer matches today, fades in the app name over 2800 ms and posts a LaunchDelayTask 3000
 * ms later. awaitInitialization either handles readiness at once or registers with EventBus, so
 * the sticky initializationCompleted handler runs when an InitializationEvent arrives. Once the
 * application reports ready, the handler sets up the ads SDK and preloads ads once per process,
 * opens the guide screen if this activity is on top, and calls notifyReady. onStart opens a Branch
 * session and saves a non-empty referral channel under "adChannel" in the default shared
 * preferences.
 */
package com.zalrelor.mystellar.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import app.activity.LaunchAnimatorListener;
import app.activity.LaunchDelayTask;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.event.InitializationEvent;
import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.ad.AppBannerAd;
import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import com.zalrelor.mystellar.foundation.widget.StatusBarConstraintLayout;

import common.util.CommonUtils;

import com.google.android.gms.ads.MobileAds;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Launch screen. It fades in the app name and opens the guide once the
 * application has finished its initialization.
 */
public class LaunchActivity extends BaseActivity {

    /**
     * Filled in by LaunchActivity_ViewBinding; initView animates the alpha of this view.
     */
    public TextView tv_app_name;

    /**
     * May stay null; onDestroy releases it only when it was set.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Static, so the ads setup in initializationCompleted runs once per process even when the
     * launch screen is created again.
     */
    public static boolean initialized = false;

    /**
     * Static entry point that forwards to the activity's awaitInitialization.
     */
    public static void resumeLaunch(LaunchActivity activity) {
        activity.awaitInitialization();
    }

    /**
     * When the application is not ready, registration is enough: the handler is sticky, so an
     * InitializationEvent posted earlier is delivered at once. When it is ready, the handler is
     * called directly with a null event, which it never reads.
     */
    public final void awaitInitialization() {
        if (!AppApplication.instance.isReady()) {

            // Waiting for initialization
            EventBus.getDefault().register(this);
        } else {

            // Otherwise, navigate to the next activity at once
            initializationCompleted(null);
        }
    }

    /**
     * Re-checks isReady instead of trusting the event, so a delivery that comes before the
     * application is ready does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initializationCompleted(InitializationEvent event) {
        if (AppApplication.instance.isReady()) {
            // The flag is set after both ad loads start, so a second ready pass skips the SDK
            // setup.
            if (!initialized) {
                // Initialize the ads SDK and start to load Ads
                MobileAds.initialize(AppApplication.instance, "YOUR_ADMOB_APP_ID");
                InterstitialAdManager.getInstance().loadAd();
                RewardedAdManager.getInstance().loadAd();
                AppBannerAd.bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
                initialized = true;
            }
            // Navigates and finishes only when the router reports this class on top; readiness is
            // still reported below either way.
            if (ActivityRouter.getInstance().getTopActivity() instanceof LaunchActivity) {
                ActivityRouter.getInstance().navigate(".activity.guide.MystellarGuide", null, -1);
                finish();
            }
            // Called on every ready pass, including when navigation was skipped.
            AppApplication.instance.notifyReady();
        }
    }
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        // Runs whether or not awaitInitialization registered this activity.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that onStart passes the latest link data to Branch, not the
        // data the activity was first opened with.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance();
        // The session uses the current intent's data URI and this activity; results arrive in
        // onInitFinished.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.d("BRANCH SDK", referringParams.toString());
                    // optString returns "" when the key is missing, so a missing channel is
                    // skipped like an empty one.
                    String featureChannel = referringParams.optString("~channel", "");

                    if (!TextUtils.isEmpty(featureChannel)) {
                        // commit writes synchronously, so the write runs on the background
                        // executor and not in the callback.
                        BackgroundExecutor.getInstance().execute(() ->
                                android.preference.PreferenceManager.getDefaultSharedPreferences(AppApplication.instance).edit().putString("adChannel", featureChannel).commit());
                    }
                } else {
                    // Failures are only logged; no preference is written.
                    Log.d("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launch);
        // Passed to toMillis as false both times.
        Boolean f;
        // Compare today's date with the stored "Lucky time" date and reset the preferences when they differ
        if(!"".equals(getSharedPreferences("Mystellar" ,0).getString("Lucky time",""))){
            // The current time in milliseconds is turned into a string, run through normalizeDate
            // and parsed with the pattern yyyy.MM.dd. A ParseException is printed and leaves time
            // null, and that null still goes to toMillis.
            String trans1= CommonUtils.normalizeDate(System.currentTimeMillis()+"");
            DateFormat forma = new SimpleDateFormat("yyyy.MM.dd");
            Date time = null;
            try {
                time = forma.parse(trans1);

            } catch (ParseException e) {
                e.printStackTrace();

            }
            f= false;
            long more=CommonUtils.toMillis(time,f);
            // The stored value goes through the same normalize and parse steps, so the two
            // millisecond values are built the same way.
            trans1=CommonUtils.normalizeDate(getSharedPreferences("Mystellar" ,0).getString("Lucky time","")+"");

            forma = new SimpleDateFormat("yyyy.MM.dd");
            time = null;
            try {
                time = forma.parse(trans1);

            } catch (ParseException e) {
                e.printStackTrace();

            }
            f=false;
            long less=CommonUtils.toMillis(time,f);
            // Any gap over 10000 ms clears the whole "Mystellar" file, including "Lucky time"
            // itself, so the next launch skips this check until the value is stored again. A
            // one-day gap of 86400000 ms is well past the limit.
            if(Math.abs(more-less)>10000){
                getSharedPreferences("Mystellar" ,0).edit().clear().commit();
            }
        }
        StatusBarConstraintLayout.setup(this, false);

        // Animates alpha from 0 to 1 over 2800 ms; LaunchAnimatorListener is given this activity
        // to receive the animation callbacks.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tv_app_name, "alpha", 0f, 1f);

        translationY.addListener(new LaunchAnimatorListener(this));
        translationY.setDuration(2800);
        translationY.start();

        // Posted 3000 ms after the fade starts, which is 200 ms after its 2800 ms duration ends.
        BackgroundExecutor.getInstance().postDelayed(new LaunchDelayTask(this), 3000);
    }


}
