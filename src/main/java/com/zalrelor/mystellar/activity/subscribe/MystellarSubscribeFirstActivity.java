/*
 * Runs the first subscription screen. initView fills in the star-specific headline, the price text
 * and the animated button, reads the unlock type, and starts a subscription check whose result
 * goes to FirstActivityCallback. Back and the bottom link both go through showSubscribeFlow. While
 * subscribed is false, it shows a loading dialog and, six seconds later, an interstitial whose
 * success sets subscribed. Once subscribed is true, it shows MyStellarSubscribeStartDialog, whose
 * dismissal sets the flag back to false. Purchase taps call checkSubscription, which goes to the
 * main screen on a successful fetch, and the shared rewarded ad follows pause, resume and destroy.
 */
package com.zalrelor.mystellar.activity.subscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import app.subscribe.FirstActivityCallback;
import app.subscribe.FirstDialogListener;
import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import e.b.a.a.h_2;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 第一个订阅引导界面
 */
public class MystellarSubscribeFirstActivity extends BaseActivity {
    /**
     * Chooses which showSubscribeFlow branch runs: false gives the ad branch and true gives the
     * start dialog. It is set by the interstitial success callback and by setSubscribed.
     */
    public boolean subscribed;//是否显示订阅
    public TextView tv_subscribe_privacy;
    public TextView tv_subscribe_privacy_;
    public RealtimeBlurView rbv_subscribe_view;
    public SimpleDraweeView simpledraw_open;//订阅按钮
    public ConstraintLayout cl_container_subscribe;
    public int unlockType = 0; // 解锁方式
    public String starName = ""; // 星座名字
    /**
     * Both dialogs are created once as field initialisers, so the same start dialog instance is
     * reused every time it is shown.
     */
    public SubscriptDogLoadingDialog loadingDialog = new SubscriptDogLoadingDialog(this); // 展示加载的dialog
    public int continueCount = 0; // 点击continue的次数
    public MyStellarSubscribeStartDialog startDialog = new MyStellarSubscribeStartDialog(this);


    public String getStarName(){return starName;}

    /**
     * The first call only schedules the ad. subscribed turns true only if the interstitial reports
     * success, so only a later call can reach the start dialog.
     */
    public final void showSubscribeFlow(){
        if(!subscribed) {
            loadingDialog.showDialog();
            // The 6 * 1000 = 6000 ms delay keeps the loading dialog up for six seconds before the
            // ad. An exception inside the delayed run is printed and swallowed, leaving subscribed
            // false.
            BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingDialog.dismissLoading();
                        InterstitialAdManager.getInstance().show().onSuccess(new Task.TaskCallback<Void>() {
                            @Override
                            public void onResult(Task<Void> task) {
                                subscribed = true;
                            }
                        });
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }, 6 * 1000);
        }else{
            // Shown only when isAdded, isVisible and isRemoving all return false. The listener is set right after
            // because onDismiss casts and reads it.
            if(startDialog != null && !startDialog.isAdded() && !startDialog.isVisible() && !startDialog.isRemoving()){
                startDialog.showDialog();
                startDialog.setListener(new FirstDialogListener(MystellarSubscribeFirstActivity.this));
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mystellar_activity_subscribe_first);

        StatusBarConstraintLayout.setup(this, false);

        // When the launching intent carries a star, it is kept in starName and substituted for
        // every {#B#} placeholder in the headline, which is then rendered as HTML. Otherwise the
        // layout's text stays and starName remains empty.
        if (getIntent().getStringExtra("star") != null) {
            starName = getIntent().getStringExtra("star");
            TextView textView = findViewById(R.id.tv_we_ve_matched_you_with_a_master_who_is_the_best_at_gemini_divination);

            String text = getResources().getString(R.string.we_ve_matched_you_with_a_master_who_is_the_best_at_gemini_divination);
            text = text.replace("{#B#}", getIntent().getStringExtra("star"));

            textView.setText(Html.fromHtml(text));
        }

        // simpledraw_open must already be bound here. Its background is an auto-playing animation
        // loaded through a res: URI built from the drawable id.
        simpledraw_open.setController(Fresco.newDraweeControllerBuilder().setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.mystellar_subscribe_first_btn_bg)).build()).setAutoPlayAnimations(true).build());
        try {
            // Uses the same "199" substitution and "$199.99" fallback as the start dialog.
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

        // Success is handled by FirstActivityCallback with this activity; no error handler is
        // attached.
        BillingManager.getInstance().checkSubscription().onSuccess(new FirstActivityCallback(this));


        ImageView imageView=findViewById(R.id.btnFlash_);
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_button_flash);
        imageView.setAnimation(startAnimation);

        // Hides the system bars for an immersive full screen.
        ImmersionBar.with(this).init();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR);
    }
    /**
     * Only a successful fetch leaves, through navigateToMain. Error and cancel are ignored, so the
     * user stays on this screen.
     */
    public void checkSubscription() {
        Task<List<h_2>> task = BillingManager.getInstance().fetchSubscriptions(MystellarSubscribeFirstActivity.this);
        task.onSuccess(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> task) {
                navigateToMain(MystellarSubscribeFirstActivity.this);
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
        // Back never finishes the activity directly; it runs the same flow as the bottom link.
        showSubscribeFlow();
    }

    /**
     * 点击继续按钮时执行的操作
     *
     * @param view 被点击的视图
     */
    public void onContinue(View view) {
        // Worked counts: taps 1 and 2 call the empty onAdvance, and tap 3 and every later tap call
        // onContinuesubscribe1(null). Within this class continueCount is only ever incremented.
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

        // productKey is a static field on BillingManager, so the value stays set after this screen
        // closes.
        BillingManager.productKey="mystellarnv8";
        checkSubscription();
    }

    /**
     * Empty, so the first two continue taps have no visible effect.
     */
    public void onAdvance(){}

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

    public void onLater(View view) {
        if (isFastClick(view)) { return; }

        // With the default unlock type 0, the tap does nothing. Any other value shows an
        // interstitial and, on its success, goes to the main screen.
        if (unlockType != 0) {
            InterstitialAdManager.getInstance().show().onSuccess(new Task.TaskCallback<Void>() {
                @Override
                public void onResult(Task<Void> task) {
                    navigateToMain(MystellarSubscribeFirstActivity.this);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later reads of "star" in navigateToMain use the newest
        // launch extras. unlockType and starName, which initView read, are not refreshed.
        setIntent(intent);
        super.onNewIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause. The ad is resumed in onResume only if the manager still holds one.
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


    public void setViewClick(View v) {
        if (isFastClick(v)) { return; }

        switch (v.getId()) {

            // The bottom link follows the same flow as back.
            case R.id.tv_bottom_loading_adss:
                showSubscribeFlow();
                break;
            case R.id.tv_subscribe_privacy:
                Intent i1 = new Intent();
                // Opens the text screen with the privacy title resource id and the content name
                // privacy.txt.
                i1.putExtra("TITLE", R.string.settings_title_privacy);
                i1.putExtra("CONTENT", "privacy.txt");
                ActivityRouter.getInstance().navigate(".activity.settings.Text", i1, -1);
                break;
        }
    }

    /**
     * Main is opened only when the intent has a star extra. The activity finishes either way, so
     * without a star the user just leaves this screen.
     */
    public static void navigateToMain(MystellarSubscribeFirstActivity activity) {
        if (activity.getIntent().getStringExtra("star") != null) {
            ActivityRouter.getInstance().navigate(".activity.main.Main", new Intent().putExtra("star", activity.getIntent().getStringExtra("star")), -1);
        }
        activity.finish();
    }

    /**
     * Returns the value it assigned. The start dialog calls it on dismissal to clear the flag.
     */
    public static boolean setSubscribed(MystellarSubscribeFirstActivity activity,boolean value){
        return activity.subscribed = value;
    }

}
