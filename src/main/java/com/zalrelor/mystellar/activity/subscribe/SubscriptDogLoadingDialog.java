package com.zalrelor.mystellar.activity.subscribe;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;

/**
 * The loading spinner of a subscribe screen; it shows over the top activity.
 */
public class SubscriptDogLoadingDialog extends BaseDialog {

    public SubscriptDogLoadingDialog(AppCompatActivity owner) {
        super(R.layout.mystellar_dialog_loading, 0);
    }

    public void dismissLoading() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
