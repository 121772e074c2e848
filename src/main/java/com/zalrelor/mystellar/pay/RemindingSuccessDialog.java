/*
 * Confirmation dialog with one close view. It inflates its layout through BaseDialog, is
 * cancelable, and dismisses itself when the close view is tapped; its other overrides only pass
 * through to BaseDialog.
 */
package com.zalrelor.mystellar.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;

public class RemindingSuccessDialog extends BaseDialog{

	long delayMillis = 1000 * 10;

	public RemindingSuccessDialog(Activity context) {
		super(
				R.layout.mystellar_dialog_reminding_success, 0);
		k0 = ViewGroup.LayoutParams.MATCH_PARENT;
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
		// Only the close view gets a listener, so it is the only view that reaches onClick.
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
		// BaseDialog handles the click first, then the close id dismisses the dialog.
		super.onClick(view);
		if(view.getId() == R.id.tv_close_subscribe_enter){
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
