/*
 * A subscription prompt dialog with two buttons. The try button closes the dialog, sets the shared
 * product key and starts a subscription fetch through BillingManager; a failed fetch shows a
 * toast. The close button has to be tapped twice before it dismisses the dialog. Both the fetch
 * and the toast use hostActivity, which is never set here, so whoever shows the dialog must assign
 * it before the try button is used.
 */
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
import e.b.a.a.h_2;
import app.base.task.Task;
import ui.toast.ToastHelper;

import java.util.List;

public class SoundsDetailSubsDialog extends BaseDialog {
    public int clickCount = 0;

    public AppCompatActivity hostActivity;

    public SoundsDetailSubsDialog() {
        super(R.layout.mystellar_dialog_reminding, 0);
    }

    @Override
    public int getTheme() {
        return R.style.AppBaseTheme_BaseDialogAnimationY;
    }

    /**
     * Left empty, so this class changes none of the window's layout parameters.
     */
    @Override
    public void applyWindowParams(android.view.WindowManager.LayoutParams lp) {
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

        if (v.getId() == R.id.dialog_subscript_try) {
            // The dialog is dismissed first; the purchase flow after it relies on hostActivity,
            // not on the dialog's views.
            dismiss();
            // productKey is static, so this value stays set on BillingManager after the dialog is
            // gone.
            BillingManager.productKey = "mystellarnv8";
            subscribe();
        }else if (v.getId() == R.id.tv_close_subscribe_enter){
            // The counter lives on this instance and is never reset, so close clicks accumulate
            // for the dialog's lifetime; from the second one on, a close tap dismisses it.
            clickCount++;
            if(clickCount >= 2){
                dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Both buttons route to onClick, which calls the base handler before checking ids.
        rootView.findViewById(R.id.dialog_subscript_try).setOnClickListener(this);
        rootView.findViewById(R.id.tv_close_subscribe_enter).setOnClickListener(this);
        return rootView;
    }

    public final void showSubscribeError() {
        // The dialog is already dismissed when this runs, so the text comes from hostActivity.
        ToastHelper.showBottomToast(hostActivity.getString(R.string.subscribe_failed));
    }

    /**
     * Static bridge that the error callback in subscribe calls with the outer instance.
     */
    public static void handleSubscribeError(SoundsDetailSubsDialog dialog) {
        dialog.showSubscribeError();
    }

    public void subscribe() {
        Task<List<h_2>> task = BillingManager.getInstance().fetchSubscriptions(hostActivity);

        // Only a failure goes through handleSubscribeError with this dialog; a bought purchase is
        // handled by BillingManager's own callback.
        task.onSuccess(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> response) {
            }
        });

        task.onError(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> response) {
                SoundsDetailSubsDialog.handleSubscribeError(SoundsDetailSubsDialog.this);
            }
        });

        // Registers an empty general callback; nothing here depends on the outcome beyond the
        // error toast.
        task.addCallback(new Task.TaskCallback<List<h_2>>() {
            @Override
            public void onResult(Task<List<h_2>> response) {
            }
        });
    }

    @Override
    public boolean handleUrl(String url){
        boolean handled = super.handleUrl(url);

        return handled;
    }
}
