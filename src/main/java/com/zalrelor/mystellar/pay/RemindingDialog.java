/*
 * Dialog offering the subscription page. It hands its layout to BaseDialog, is cancelable, and
 * wires its try and close views to onClick. Tapping try dismisses the dialog, then opens a VIEW
 * intent to the Play Store subscriptions page for BillingManager.productKey and this app's
 * package. Tapping close only dismisses it.
 */
package com.zalrelor.mystellar.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import billing.BillingManager;
import app.base.router.ActivityRouter;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;

public class RemindingDialog extends BaseDialog {

	long delayMillis = 1000 * 10;

	public RemindingDialog(Activity context) {
		super(
				R.layout.mystellar_dialog_reminding, 0);
		k0 = ViewGroup.LayoutParams.MATCH_PARENT;
		// Cancelable lets the back button or an outside touch dismiss the dialog.
		setCancelable(true);
	}
	

	@Override
	public void dismiss() {
		super.dismiss();
	}


	@Override
	public View onCreateView(LayoutInflater inflater,
				   ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		// Both views use this dialog as their listener, and onClick tells them apart by id.
		root.findViewById(R.id.dialog_subscript_try).setOnClickListener(this);
		root.findViewById(R.id.tv_close_subscribe_enter).setOnClickListener(this);
		return root;
	}

	@Override
	public void applyWindowParams(WindowManager.LayoutParams params) {
		
	}

	@Override
	public boolean c(String tag) {
		return super.c(tag);
	}

	@Override
	public void onClick(View view) {
		// BaseDialog's own click handling runs before the id checks below.
		super.onClick(view);
		if (view.getId() == R.id.dialog_subscript_try) {
			dismiss();
			Intent intent = new Intent();
			// The sku and package query parameters select this app's subscription entry on the
			// page; the package name comes from the router's context.
			String url = "https://play.google.com/store/account/subscriptions?sku="
					+ BillingManager.productKey
					+ "&package="
					+ ActivityRouter.getInstance().getContext().getPackageName();

			intent.setData(Uri.parse(url));
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
		}else if(view.getId() == R.id.tv_close_subscribe_enter){
			dismiss();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
