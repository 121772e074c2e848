package com.zalrelor.mystellar.activity.sounds;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;

import billing.BillingManager;
import ext.store.billing.model.PurchaseInfo;
import ext.app.core.foundation.task.Task;

import java.util.List;

/**
 * Subscription dialog. The try button closes it and starts a billing request through hostActivity.
 */
public class SoundsDetailSubsDialog extends BaseDialog {
    public int clickCount = 0;

    public AppCompatActivity hostActivity;

    @Override
    public int getTheme() {
        return R.style.AppBaseTheme_BaseDialogAnimationY;
    }

    /**
     * Left empty, so this class does not change the window layout parameters.
     */
    @Override
    public void configureWindow(android.view.WindowManager.LayoutParams lp) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The dialog is dismissed before the product key is set and the request starts, so the
        // billing flow runs with the dialog closed.
        if (v.getId() == R.id.dialog_subscript_try) {
            dismiss();
            BillingManager.productKey = "mystellarnv8";
            subscribe();
        }else if (v.getId() == R.id.tv_close_subscribe_enter){
            // The counter lives on this instance and is never reset, so close clicks accumulate
            // for the dialog's lifetime.
            clickCount++;
            if(clickCount >= 2){
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        rootView.findViewById(R.id.dialog_subscript_try).setOnClickListener(this);
        rootView.findViewById(R.id.tv_close_subscribe_enter).setOnClickListener(this);
        return rootView;
    }

    public final void showSubscribeError() {
        throw null;
    }

    public static void handleSubscribeError(SoundsDetailSubsDialog dialog) {
        dialog.showSubscribeError();
        throw null;
    }

    public void subscribe() {
        // hostActivity must be set before this call, since it is passed straight to
        // fetchSubscriptions.
        Task<List<PurchaseInfo>> task = BillingManager.getInstance().fetchSubscriptions(hostActivity);

        // Success, failure and completion callbacks all go through handleSubscribeError with this
        // dialog.
        task.addOnSuccessListener(new Task.TaskCallback<List<PurchaseInfo>>() {
            @Override
            public void onComplete(Task<List<PurchaseInfo>> response) {
                SoundsDetailSubsDialog.handleSubscribeError(SoundsDetailSubsDialog.this);
                throw null;
            }
        });

        task.addOnFailureListener(new Task.TaskCallback<List<PurchaseInfo>>() {
            @Override
            public void onComplete(Task<List<PurchaseInfo>> response) {
                SoundsDetailSubsDialog.handleSubscribeError(SoundsDetailSubsDialog.this);
                throw null;
            }
        });

        task.addOnCompleteListener(new Task.TaskCallback<List<PurchaseInfo>>() {
            @Override
            public void onComplete(Task<List<PurchaseInfo>> response) {
                SoundsDetailSubsDialog.handleSubscribeError(SoundsDetailSubsDialog.this);
                throw null;
            }
        });
    }

    @Override
    public boolean handleUrl(String url){
        boolean handled = super.handleUrl(url);

        return handled;
    }
}
