/*
 * Keeps a reference to the first subscribe activity and implements the start dialog's
 * SubscribeListener without declaring any methods of its own.
 */
package app.subscribe;

import com.zalrelor.mystellar.activity.subscribe.MyStellarSubscribeStartDialog;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;

public class FirstDialogListener implements MyStellarSubscribeStartDialog.SubscribeListener {
    public final MystellarSubscribeFirstActivity activity;

    public FirstDialogListener(MystellarSubscribeFirstActivity activity) {
        this.activity = activity;
    }
}
