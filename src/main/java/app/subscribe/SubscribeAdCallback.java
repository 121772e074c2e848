/*
 * Runs when the dialog's ad Task finishes. It stops the dialog's countdown timer, if there is one,
 * and opens the second subscribe screen with the dialog's starName passed as the star extra.
 */
package app.subscribe;

import android.content.Intent;

import app.base.router.ActivityRouter;
import app.base.task.Task;

import com.zalrelor.mystellar.activity.subscribe.MyStellarSubscribeStartDialog;

public class SubscribeAdCallback implements Task.TaskCallback<Void> {
    public final MyStellarSubscribeStartDialog dialog;

    public SubscribeAdCallback(MyStellarSubscribeStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Task<Void> r) {
        if (dialog.countDownTimer != null) {
            dialog.countDownTimer.cancel();
        }
        // An empty starName skips navigation, but the timer above is still cancelled.
        if(!dialog.starName.equals("")){
            ActivityRouter.getInstance().navigate(".activity.subscribe.MystellarSubscribeSecond",
                    new Intent().putExtra("star",dialog.starName), -1);
        }
    }
}
