/*
 * Shows the dialogs and toasts that the app's screens use over the guide and checks what their
 * buttons and calls do. The show and tap helpers run the main looper after each step, so
 * transactions and clicks have finished before the assertions, and show insists the dialog is
 * really visible. The toast test checks that toasts from another thread wait for the main looper,
 * that a newer toast cancels an older one, where the bottom toast is placed, and that no toast
 * appears while no activity is active.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.lifecycle.ProcessUtils;
import app.base.router.ActivityRouter;
import billing.BillingHelper;
import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;
import com.zalrelor.mystellar.activity.sounds.SoundsDetailSubsDialog;
import com.zalrelor.mystellar.foundation.widget.BaseDialog;
import com.zalrelor.mystellar.pay.RemindingDialog;
import com.zalrelor.mystellar.pay.RemindingSuccessDialog;
import e.b.a.a.v;
import ui.toast.ToastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The dialogs and toasts that the app's screens call, called over the guide. */
@RunWith(RobolectricTestRunner.class)
public class CalledPartsTest extends AppTestSupport {

    /**
     * Shows the dialog, idles the main looper so the show transaction is done, insists it is
     * visible, and returns it for chaining.
     */
    static <T extends BaseDialog> T show(T dialog) {
        dialog.showDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Clicks the view with that id inside the dialog's own view, then idles so any dismiss has
     * happened before isAdded is checked.
     */
    static void tap(BaseDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remindingDialogsOpenTheStorePageOrClose() throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        RemindingDialog reminding = show(new RemindingDialog(guide));
        tap(reminding, R.id.dialog_subscript_try);
        assertFalse(reminding.isAdded());
        // The try button closes the dialog and starts an ACTION_VIEW intent to the store's
        // subscription page for product mystellarnv8 in this package.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=mystellarnv8&package=com.zalrelor.mystellar",
                store.getDataString());

        reminding = show(new RemindingDialog(guide));
        tap(reminding, R.id.tv_close_subscribe_enter);
        assertFalse(reminding.isAdded());
        RemindingSuccessDialog success = show(new RemindingSuccessDialog(guide));
        tap(success, R.id.tv_close_subscribe_enter);
        assertFalse(success.isAdded());
    }

    @Test
    public void soundsDialogStartsThePurchaseOrClosesOnTheSecondTap() throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        SoundsDetailSubsDialog dialog = new SoundsDetailSubsDialog();
        // The dialog is built with no arguments, so its host activity is set directly.
        dialog.hostActivity = guide;
        show(dialog);
        tap(dialog, R.id.dialog_subscript_try);
        assertFalse(dialog.isAdded());
        // The try button starts the purchase flow for mystellarnv8, closes the dialog and shows no
        // toast.
        assertEquals("mystellarnv8", billingClient().lastFlow[0]);
        assertEquals(0, ShadowToast.shownToastCount());

        dialog = new SoundsDetailSubsDialog();
        dialog.hostActivity = guide;
        show(dialog);
        tap(dialog, R.id.tv_close_subscribe_enter);
        // The close button needs two taps: after the first the dialog is still added, and the
        // second removes it.
        assertTrue(dialog.isAdded());
        tap(dialog, R.id.tv_close_subscribe_enter);
        assertFalse(dialog.isAdded());

        dialog.subscribe();
        // After subscribe(), a purchase update with result v.j and no purchases leads to the
        // subscribe_failed toast.
        BillingHelper.instance.onPurchasesUpdated(v.j, null);
        assertEquals(guide.getString(R.string.subscribe_failed), toastText());
    }

    /**
     * Reads the text of the toast_tips view inside the latest toast's custom view.
     */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_tips)).getText().toString();
    }

    @Test
    public void toastShowsOneAtATimeOverAnActiveActivity() throws Exception {
        launchToGuide();
        ToastHelper.showToast("one", Gravity.CENTER, 0, 0);
        Toast first = ShadowToast.getLatestToast();
        Thread worker = new Thread(() -> ToastHelper.showToast("two", Gravity.CENTER, 0, 0));
        worker.start();
        worker.join();
        // A toast asked for from a worker thread is not shown at once: the count stays 1 until the
        // main looper runs, then "two" is shown and "one" is cancelled.
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", toastText());
        assertTrue(shadowOf(first).isCancelled());

        ToastHelper.showBottomToast("bottom");
        Toast bottom = ShadowToast.getLatestToast();
        int height = app.getSystemService(WindowManager.class).getDefaultDisplay().getHeight();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bottom.getGravity());
        // Bottom centre, offset by 40% of the display height; e.g. an 800-pixel-high display gives
        // (int) (800 × 0.4) = 320.
        assertEquals((int) (height * 0.4f), bottom.getYOffset());

        Robolectric.buildActivity(MystellarGuideActivity.class).setup().pause();
        ToastHelper.showToast("paused", Gravity.CENTER, 0, 0);
        ActivityRouter.getInstance().activities.clear();
        ToastHelper.showToast("none", Gravity.CENTER, 0, 0);
        // Neither the toast over only a paused activity nor the one after the router's list is
        // cleared is shown: the count stays at the 3 from "one", "two" and the bottom toast.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("com.zalrelor.mystellar", ProcessUtils.getProcessName());
    }
}
