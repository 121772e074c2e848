/*
 * On continue from an ActionPrompt, opens the main screen with the dialog's starName as the star
 * extra, then finishes the activity that owns the dialog.
 */
package app.subscribe;

import android.content.Intent;

import app.base.router.ActivityRouter;
import app.widget.ActionPrompt;

import com.zalrelor.mystellar.activity.subscribe.MyStellarSubscribeStartDialog;

public class SubscribeStartCallback implements ActionPrompt.OnContinueListener {
    public final MyStellarSubscribeStartDialog dialog;

    public SubscribeStartCallback(MyStellarSubscribeStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onContinue() {
        ActivityRouter.getInstance().navigate(".activity.main.Main",
                new Intent().putExtra("star",dialog.starName), -1);
        // The owner activity is finished after the navigation request, so it does not remain under
        // the main screen.
        dialog.ownerActivity.finish();
    }
}
