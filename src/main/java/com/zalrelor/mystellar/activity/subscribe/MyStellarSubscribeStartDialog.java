/*
 * Shows a full-screen subscription offer dialog with a self-scrolling carousel of three feature
 * images, a trial-price line and a countdown text. onCreateView wires the try and close buttons to
 * onClick, fills the carousel and price, copies the star name from a
 * MystellarSubscribeFirstActivity owner, and starts the countdown. The close button shows an
 * interstitial ad, and the try button runs startTrial. startTrial fetches subscriptions; on
 * success it stops the countdown, opens the main screen with the star name and finishes the owner.
 * setListener must be given a FirstDialogListener before dismissal, because onDismiss casts the
 * listener to reach the owning activity.
 */
package com.zalrelor.mystellar.activity.subscribe;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;
import com.zalrelor.mystellar.foundation.widget.recyclerview.AutoPollRecyclerView;

import app.ads.InterstitialAdManager;
import billing.BillingManager;
import app.core.common.billing.Sku;
import app.core.common.ui.adapter.AdsListAdapter;
import app.subscribe.FirstDialogListener;
import app.subscribe.SubscribeAdCallback;
import app.subscribe.SubscribeStartCallback;
import app.base.router.ActivityRouter;
import app.base.task.Task;
import app.core.common.widget.TextCountDownTimer;
import e.b.a.a.h_2;

import java.util.List;

public class MyStellarSubscribeStartDialog extends BaseDialog {

    public TextView countdownText;//倒计时时间
    public SubscribeListener listener;
    public long defaultCountdownMillis = 10*1000;//默认倒计时时长
    /**
     * Duration passed to TextCountDownTimer in onCreateView: 1 * 60 * 1000 = 60000 ms, one minute.
     */
    public int countdownMillis = 1 * 60 * 1000;// 默认倒计时时长
    public ValueAnimator primaryAnimator;
    public ValueAnimator secondaryAnimator;
    public CountDownTimer countDownTimer;//倒计时

    public AutoPollRecyclerView adsList;//广告列表

    public TextView trialPriceText;//试用文案

    public String starName = ""; // 星座名字
    public AdsListAdapter adsAdapter;
    public AppCompatActivity ownerActivity;

    /**
     * The owner is kept because startTrial passes it to the billing fetch and finishes it on
     * success, and onCreateView reads the star name from it.
     */
    public MyStellarSubscribeStartDialog(AppCompatActivity owner) {
        super(R.layout.mystellar_dialog_main_subscript_start_trial, 0);
        gravity = Gravity.CENTER;
        k0 = ViewGroup.LayoutParams.MATCH_PARENT;
        this.ownerActivity = owner;
        setCancelable(true);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) { }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(SubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean c(String tag) {
        return super.c(tag);
    }

    /**
     * The fetch is asynchronous, so nothing changes until the task reports. Only success has an
     * effect; the error and cancel callbacks are empty, so the dialog and countdown stay as they
     * were.
     */
    public void startTrial() {
        Task<List<h_2>> task = BillingManager.getInstance().fetchSubscriptions(ownerActivity);
        task.onSuccess(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> task) {
                // The timer is stopped before leaving so it does not keep running after the owner
                // finishes. It is null only if onCreateView has not run.
                if(countDownTimer != null){
                    countDownTimer.cancel();
                }

                // starName is empty unless onCreateView copied it from a
                // MystellarSubscribeFirstActivity owner.
                ActivityRouter.getInstance().navigate(".activity.main.Main", new Intent().putExtra("star", starName), -1);
                ownerActivity.finish();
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
    public void onClick(View view) {
        super.onClick(view);
        // Closing only shows an interstitial and hands its success to SubscribeAdCallback with
        // this dialog; the dialog itself is not dismissed here.
        if (view.getId() == R.id.tv_subscribe_enter_close) {
            InterstitialAdManager.getInstance().show().onSuccess(new SubscribeAdCallback(this));
        } else if (view.getId() == R.id.dialog_subscript_try) {
            startTrial();
        }
    }

    /**
     * Runs the same trial fetch as the try button.
     */
    public void onContinue(View view){
        startTrial();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener must be a FirstDialogListener: a null listener fails on reading activity,
        // and another type fails the cast, both before the timers below are cancelled. Resetting
        // subscribed to false sends the owner's next back press through the loading-and-ad branch
        // again.
        MystellarSubscribeFirstActivity.setSubscribed(((FirstDialogListener) this.listener).activity, false);
        if (primaryAnimator != null) {
            primaryAnimator.cancel();
        }
        if (secondaryAnimator != null) {
            secondaryAnimator.cancel();
        }
        // Stops the countdown so it does not outlive the dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The base class inflates the layout given to the constructor, and every view looked up
        // below must exist in it.
        View view = super.onCreateView(inflater, container, bundle);

        view.findViewById(R.id.dialog_subscript_try).setOnClickListener(this);
        view.findViewById(R.id.tv_subscribe_enter_close).setOnClickListener(this);

        adsList = view.findViewById(R.id.rv_ads_list);
        countdownText = view.findViewById(R.id.tv_02_48_31);//倒计时时间
        trialPriceText = view.findViewById(R.id.tv_3_days_for_free_then_199_99_year_ncancel_at_anytime);//试用文字

        // 轮播广告图片
        int[] ads = new int[]{
                R.drawable.mystellar_add_place_1,
                R.drawable.mystellar_add_place_2,
                R.drawable.mystellar_add_place_3
        };

        // 需要展示的文本
        String[] adsText = new String[]{
                getString(R.string._100_no_ad),
                getString(R.string.daily_updating),
                getString(R.string.unlock_all)
        };

        // The three images and three captions are paired index by index and scrolled horizontally;
        // startPoll begins the automatic scrolling.
        adsAdapter = new AdsListAdapter(getActivity(), ads, adsText);
        adsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adsList.setAdapter(adsAdapter);
        adsList.startPoll();

        try {
            // Each "199" in the template is replaced by the yearly SKU price. Any exception from
            // reading the price or the resource falls back to the literal "$199.99".
            trialPriceText.setText(getResources().getString(R.string._3_days_for_free_then_199_99_year_ncancel_at_anytime).replace("199", Sku.YEARLY.getPrice()));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            trialPriceText.setText(getResources().getString(R.string._3_days_for_free_then_199_99_year_ncancel_at_anytime).replace("199", "$199.99"));
        }

        // Only a MystellarSubscribeFirstActivity owner supplies a star name; otherwise starName
        // stays empty.
        if (ownerActivity instanceof MystellarSubscribeFirstActivity) {
            starName = ((MystellarSubscribeFirstActivity)ownerActivity).getStarName();
        }

        // 开始倒计时
        countDownTimer = new TextCountDownTimer(this.countdownMillis, countdownText);
        // callback is a static field on TextCountDownTimer, so it refers to whichever dialog set
        // it last. It is assigned before start() so it is in place before the first tick.
        TextCountDownTimer.callback = new SubscribeStartCallback(this);
        countDownTimer.start();

        return view;
    }

    /**
     * Has no methods; onDismiss relies on the concrete FirstDialogListener instead.
     */
    public interface SubscribeListener{
    }
}
