/*
 * Shows the loading layout as a BaseDialog and hands the dialog's cancellation on to an optional
 * listener once the fragment's own cancel handling has run.
 */
package com.zalrelor.mystellar.foundation.widget;

import android.content.DialogInterface;

import com.zalrelor.mystellar.R;

/**
 * A spinner shown while an ad loads; cancelling it reaches the cancel listener.
 */
public class ProgressDialog extends BaseDialog {
    public DialogInterface.OnCancelListener cancelListener;

    public ProgressDialog() {
        // A theme of 0 makes getTheme fall back to the DialogFragment default.
        super(R.layout.mystellar_dialog_loading, 0);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
