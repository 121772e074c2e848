/*
 * Runs the second subscription screen, set up like the first one but with an extra animated image
 * and no start dialog. Back and the bottom link go through handleBack, a two-step exit: the first
 * call shows a loading dialog for three seconds and then records one load, and a later call resets
 * the count and goes to the main screen. Purchase taps call checkSubscription, which on a
 * successful fetch returns to main through returnToMain and navigateToMain. The initial
 * subscription check reports to SecondActivityCallback, and the shared rewarded ad follows pause,
 * resume and destroy.
 */
package com.zalrelor.mystellar.activity.subscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import com.zalrelor.mystellar.foundation.widget.StatusBarConstraintLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import billing.BillingManager;
import app.core.common.billing.Sku;
import app.subscribe.SecondActivityCallback;
import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import e.b.a.a.h_2;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 订阅界面
 */
public class MystellarSubscribeSecondActivity extends BaseActivity {

    public TextView tv_subscribe_privacy;
    public TextView tv_subscribe_privacy_;
    public RealtimeBlurView rbv_subscribe_view;
    public SimpleDraweeView simpledraw_open;
    public ConstraintLayout cl_container_subscribe;
    public SimpleDraweeView imageView;

    public int unlockType = 0; // 解锁方式
    public SubscriptDogLoadingDialog loadingDialog = new SubscriptDogLoadingDialog(this);
    public int continueCount = 0; // 点击continue的次数
    /**
     * Set by handleBack's delayed run and reset to 0 when handleBack navigates.
     */
    public int loadCount; // 加载的次数

    /**
     * Worked sequence: with loadCount at 0, the loading dialog shows and loadCount becomes 1 after
     * 3000 ms. The next call sees 1, resets it to 0 and navigates. A call made during those three
     * seconds still sees 0 and schedules another increment.
     */
    public final void handleBack() {
        if (loadCount >= 1) {
            loadCount = 0;
            navigateToMain();
            return;
        }

        loadingDialog.showDialog();
        BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismissLoading();
                loadCount++;
            }
        }, 3000);
    }

    /**
     * Empty, so continue taps 1 and 2 do nothing else.
     */
    public void onAdvance() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mystellar_activity_subscribe_second);

        StatusBarConstraintLayout.setup(this, false);

        // imageView here is the SimpleDraweeView field. The local ImageView declared below with
        // the same name hides it for the rest of the method.
        imageView.setController( Fresco.newDraweeControllerBuilder().setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.mystellar_join_to_find_the_anwer)).build()).setAutoPlayAnimations(true).build() );
        simpledraw_open.setController(Fresco.newDraweeControllerBuilder().setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.mystellar_subscribe_first_btn_bg)).build()).setAutoPlayAnimations(true).build());
        try {
            // Uses the same "199" substitution with a "$199.99" fallback as the first screen.
            tv_subscribe_privacy_.setText(getResources().getString(R.string._3_days_for_free_then_199_99_year_ncancel_at_anytime).replace("199", Sku.YEARLY.getPrice()));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            tv_subscribe_privacy_.setText(getResources().getString(R.string._3_days_for_free_then_199_99_year_ncancel_at_anytime).replace("199", "$199.99"));
        }

        // 获取第一次启动
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppApplication.instance).getBoolean("GUIDE", false);

        cl_container_subscribe.setVisibility(View.VISIBLE);

        // 获取解锁的方式,默认为0
        unlockType = getIntent().getIntExtra("Unlock", 0);

        // Success goes to SecondActivityCallback; no error handler is attached.
        BillingManager.getInstance().checkSubscription().onSuccess(new SecondActivityCallback(this));

        // This local holds the flashing overlay and hides the imageView field from here on.
        ImageView imageView=findViewById(R.id.btnFlash_);
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_button_flash);
        imageView.setAnimation(startAnimation);

        ImmersionBar.with(this).init();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR);
    }

    /**
     * Only success leaves, through returnToMain. Error and cancel leave the screen as it is.
     */
    public void checkSubscription() {
        Task<List<h_2>> task = BillingManager.getInstance().fetchSubscriptions(MystellarSubscribeSecondActivity.this);
        task.onSuccess(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> task) {
                returnToMain(MystellarSubscribeSecondActivity.this);
            }
        });
        task.onError(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> task) {
            }
        });
        task.onCancel(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> task) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back uses the two-step handleBack instead of finishing.
        handleBack();
    }

    /**
     * 点击继续按钮时执行的操作
     *
     * @param view 被点击的视图
     */
    public void onContinue(View view) {
        // Taps 1 and 2 call the empty onAdvance, and tap 3 and every later tap call
        // onContinuesubscribe1(null). continueCount is never reset here.
        if (isFastClick(view)) { return; }

        continueCount++;
        if (continueCount <= 1) {
            onAdvance();
        } else if (continueCount <= 2) {
            onAdvance();
        } else {
            onContinuesubscribe1(null);
        }
    }

    public void onContinueSubscribe(View view) {
        checkSubscription();
    }

    public void onContinuesubscribe1(View view){
        if (isFastClick(view)) { return; }

        // Sets the static product key on BillingManager before fetching; it stays set after this
        // screen closes.
        BillingManager.productKey="mystellarnv8";
        checkSubscription();
    }

    @Override
    public void onDestroy() {
        // The pending rewarded-ad result is cancelled and cleared so the singleton does not keep
        // it after this activity is gone.
        RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
        if (rewardedAdManager.pendingResult != null) {
            rewardedAdManager.pendingResult.cancel();
            rewardedAdManager.pendingResult = null;
        }

        super.onDestroy();
    }

    public void setViewClick(View v) {
        if (isFastClick(v)) { return; }

        switch (v.getId()) {
            case R.id.tv_subscribe_privacy:
                Intent i1 = new Intent();
                i1.putExtra("TITLE", R.string.settings_title_privacy);
                i1.putExtra("CONTENT", "privacy.txt");
                ActivityRouter.getInstance().navigate(".activity.settings.Text", i1, -1);
                break;
            // The bottom link behaves like back.
            case R.id.tv_bottom_loading_adss:
                handleBack();
                break;
        }
    }

    public void onLater(View view) {
        if (isFastClick(view)) { return; }

        // With the default unlock type 0, the tap does nothing. Any other value shows an
        // interstitial and returns to main on its success.
        if (unlockType != 0) {
            InterstitialAdManager.getInstance().show().onSuccess(new Task.TaskCallback<Void>() {
                @Override
                public void onResult(Task<Void> task) {
                    returnToMain(MystellarSubscribeSecondActivity.this);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Later reads of the "star" extra in navigateToMain see the newest intent. unlockType from
        // initView is not refreshed.
        setIntent(intent);
        super.onNewIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause. onResume resumes the ad only if the manager still holds one.
        RewardedAdManager.getInstance().destroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RewardedVideoAd rewardedAd = RewardedAdManager.getInstance().rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.resume(this);
        }
    }

    /**
     * Static entry point used by the success callbacks; it delegates to the instance method.
     */
    public static void returnToMain(MystellarSubscribeSecondActivity activity) {
        activity.navigateToMain();
    }

    /**
     * Without a star extra Main is not opened, but the activity still finishes.
     */
    public final void navigateToMain() {
        if (getIntent().getStringExtra("star") != null) {
            ActivityRouter.getInstance().navigate(".activity.main.Main", new Intent().putExtra("star", getIntent().getStringExtra("star")), -1);
        }

        finish();
    }
}
