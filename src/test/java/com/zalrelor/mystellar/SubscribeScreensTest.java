/*
 * Drives the two subscribe screens and the start-trial dialog under Robolectric, starting from the
 * guide screen. The tests check the activities these screens start, the prices they show and their
 * timed loading rounds. The static helpers are shared by every test: openFirst reaches the first
 * screen through the guide, openStartDialog runs a loading round there and then opens the dialog,
 * and assertStarted takes the next started intent. Time moves only through advance from the
 * support class, and idle flushes the main looper after a step, so each assertion sees settled UI.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.activity.settings.TextActivity;
import com.zalrelor.mystellar.activity.subscribe.MyStellarSubscribeStartDialog;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeSecondActivity;

import app.ads.InterstitialAdManager;
import app.core.common.ui.adapter.AdsListAdapter;
import app.subscribe.FirstDialogListener;
import e.b.a.a.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two subscribe screens and the start-trial dialog, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest extends AppTestSupport {

    /**
     * Runs every task queued on the main looper, so posted callbacks and dialog transactions
     * finish before the next assertion reads state.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // The clock moves on 600 before each click. firstScreen and secondScreen count their taps
        // through this helper, and there only the third tap on simpledraw_open has an effect.
        advance(600);
        view.performClick();
        idle();
    }

    /** Launcher, guide, a tap on Gemini: the first subscribe screen. */
    static MystellarSubscribeFirstActivity openFirst(AppTestSupport test) throws Exception {
        MystellarGuideActivity guide = test.launchToGuide();
        // The Javadoc and the later "star" assertions put Gemini at position 2. The holder must
        // already be laid out, or findViewHolderForAdapterPosition returns null.
        guide.rc_stars.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.img_mystellar_guide_list_item_bg).performClick();
        idle();
        return test.follow(MystellarSubscribeFirstActivity.class);
    }

    /** Back, the loading round and its interstitial, back again: the start-trial dialog. */
    static MyStellarSubscribeStartDialog openStartDialog(MystellarSubscribeFirstActivity first) throws Exception {
        // The first back press starts a loading round. firstScreen shows that the round ends
        // between 5900 and 6000, so advance(6000) lets it finish, and the second back press then
        // shows the dialog.
        drainBackground();
        first.onBackPressed();
        advance(6000);
        idle();
        first.onBackPressed();
        idle();
        // Returns the activity's own dialog field, so callers and the activity hold the same
        // instance.
        return first.startDialog;
    }

    static void assertStarted(Class<?> type, String star) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check starts in
        // order. If nothing was started, next is null and the call fails with a
        // NullPointerException, not an assertion message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(star, next.getStringExtra("star"));
    }

    @Test
    public void firstScreen() throws Exception {
        // Seeds the billing client with mystellarnv8 at $49.99 before launch, so the price texts
        // read that rather than the $199.99 that priceFallback expects.
        billingClient().addSkuDetails(new j_2("{\"productId\":\"mystellarnv8\",\"price\":\"$49.99\"}"));
        MystellarSubscribeFirstActivity first = openFirst(this);
        assertTrue(showsPicture(first.simpledraw_open));
        assertEquals("We've matched you with a master who is the best at Gemini divination",
                first.<android.widget.TextView>findViewById(
                        R.id.tv_we_ve_matched_you_with_a_master_who_is_the_best_at_gemini_divination).getText().toString());
        assertTrue(first.tv_subscribe_privacy_.getText().toString().contains("then $49.99/year"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(first.isFinishing());

        // The timings below fix the loading round at 6000: the dialog is still added at 5900, and
        // it is gone with subscribed set at 6000.
        first.onBackPressed();
        idle();
        assertTrue(first.loadingDialog.getDialog().isShowing());
        advance(5900);
        assertTrue(first.loadingDialog.isAdded());
        assertFalse(first.subscribed);
        advance(100);
        idle();
        assertFalse(first.loadingDialog.isAdded());
        assertTrue(first.subscribed);
        // Once subscribed is true, back shows the start-trial dialog instead of a second loading
        // round.
        first.onBackPressed();
        idle();
        assertTrue(first.startDialog.getDialog().isShowing());
        first.startDialog.getDialog().cancel();
        idle();

        // Two taps leave lastFlow null, and only the third launches the purchase flow for
        // mystellarnv8.
        tap(first.simpledraw_open);
        tap(first.simpledraw_open);
        assertNull(billingClient().lastFlow);
        tap(first.simpledraw_open);
        assertEquals("mystellarnv8", billingClient().lastFlow[0]);
        assertFalse(first.isFinishing());

        tap(first.tv_subscribe_privacy);
        TextActivity text = follow(TextActivity.class);
        assertEquals("Privacy Policy", text.tv_text_title.getText().toString());
        assertEquals(View.VISIBLE, text.cl_privacy_policy.getVisibility());

        // After the purchase, a freshly built first screen with the same intent starts
        // MainActivity with the star and finishes itself during setup.
        buySubscription();
        MystellarSubscribeFirstActivity owned = Robolectric.buildActivity(
                MystellarSubscribeFirstActivity.class, first.getIntent()).setup().get();
        assertStarted(MainActivity.class, "Gemini");
        assertTrue(owned.isFinishing());
    }

    @Test
    public void startTrialDialog() throws Exception {
        billingClient().addSkuDetails(new j_2("{\"productId\":\"mystellarnv8\",\"price\":\"$49.99\"}"));
        MystellarSubscribeFirstActivity first = openFirst(this);
        MyStellarSubscribeStartDialog dialog = openStartDialog(first);
        // The countdown starts at one minute and drops one second per 1000 advanced.
        assertEquals("00:01:00", dialog.countdownText.getText().toString());
        advance(1000);
        assertEquals("00:00:59", dialog.countdownText.getText().toString());
        assertEquals(3, dialog.adsAdapter.getItemCount());
        AdsListAdapter.AdHolder banner = (AdsListAdapter.AdHolder) dialog.adsList.findViewHolderForAdapterPosition(0);
        assertEquals("100% no ads", banner.text.getText().toString());
        // The scroll offset is sampled before advance(500), so the growth shows that the ad list
        // scrolls by itself.
        int scrolled = dialog.adsList.computeHorizontalScrollOffset();
        advance(500);
        assertTrue(dialog.adsList.computeHorizontalScrollOffset() > scrolled);
        assertTrue(dialog.trialPriceText.getText().toString().contains("then $49.99/year"));

        // The try button launches the purchase flow but neither starts an activity nor finishes
        // the first screen.
        tap(dialog.getView().findViewById(R.id.dialog_subscript_try));
        assertEquals("mystellarnv8", billingClient().lastFlow[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(first.isFinishing());

        // Cancelling leaves subscribed false, and the countdown no longer acts: 61000 later
        // nothing has been started.
        dialog.getDialog().cancel();
        idle();
        assertFalse(first.subscribed);
        advance(61000);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Each openStartDialog call runs a fresh loading round first. Closing with
        // tv_subscribe_enter_close opens the second screen with the same star.
        dialog = openStartDialog(first);
        tap(dialog.getView().findViewById(R.id.tv_subscribe_enter_close));
        assertStarted(MystellarSubscribeSecondActivity.class, "Gemini");
        dialog.getDialog().cancel();

        dialog = openStartDialog(first);
        // Left alone for the full 60000, the countdown reaches 00:00:00, starts MainActivity and
        // finishes the first screen.
        advance(60000);
        assertEquals("00:00:00", dialog.countdownText.getText().toString());
        assertStarted(MainActivity.class, "Gemini");
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondScreen() throws Exception {
        MystellarSubscribeFirstActivity first = openFirst(this);
        // No price is seeded in this test, so the second screen shows the $199.99 fallback.
        tap(openStartDialog(first).getView().findViewById(R.id.tv_subscribe_enter_close));
        MystellarSubscribeSecondActivity second = follow(MystellarSubscribeSecondActivity.class);
        assertTrue(showsPicture(second.imageView) && showsPicture(second.simpledraw_open));
        assertTrue(second.tv_subscribe_privacy_.getText().toString().contains("then $199.99/year"));
        assertNull(shadowOf(app).getNextStartedActivity());

        second.onBackPressed();
        idle();
        assertTrue(second.loadingDialog.getDialog().isShowing());
        // This screen's loading round is over within 3000. Unlike the first screen, the next back
        // press goes straight to MainActivity.
        advance(3000);
        assertFalse(second.loadingDialog.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        second.onBackPressed();
        assertStarted(MainActivity.class, "Gemini");
        assertTrue(second.isFinishing());

        // Rebuilt from the same intent. Two taps and a purchase still start nothing, and only the
        // third tap starts MainActivity and finishes the screen.
        MystellarSubscribeSecondActivity again = Robolectric.buildActivity(
                MystellarSubscribeSecondActivity.class, second.getIntent()).setup().get();
        tap(again.simpledraw_open);
        tap(again.simpledraw_open);
        buySubscription();
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(again.simpledraw_open);
        assertStarted(MainActivity.class, "Gemini");
        assertTrue(again.isFinishing());
        tap(again.tv_subscribe_privacy);
        // The privacy link passes the file name privacy.txt in the CONTENT extra.
        assertEquals("privacy.txt", follow(TextActivity.class).getIntent().getStringExtra("CONTENT"));
    }

    /** First screen: only a shown ad opens the way to the dialog. Second screen: rounds during loading add up, leaving resets. */
    @Test
    public void loadingRounds() throws Exception {
        launchToGuide();
        Intent intent = new Intent().putExtra("star", "Leo");
        MystellarSubscribeFirstActivity first = Robolectric.buildActivity(
                MystellarSubscribeFirstActivity.class, intent).setup().get();
        // A fresh manager replaces the shared instance. Cancelling its progress dialog before any
        // ad shows leaves subscribed false.
        InterstitialAdManager.instance = new InterstitialAdManager("unit");
        first.onBackPressed();
        advance(6000);
        InterstitialAdManager.instance.progressDialog.getDialog().cancel();
        idle();
        assertFalse(first.subscribed);
        // With no ad shown, the loading button reopens the loading dialog and the start dialog
        // stays absent.
        tap(first.findViewById(R.id.tv_bottom_loading_adss));
        assertTrue(first.loadingDialog.isAdded());
        assertFalse(first.startDialog.isAdded());

        MystellarSubscribeSecondActivity second = Robolectric.buildActivity(
                MystellarSubscribeSecondActivity.class, intent).setup().get();
        // Two back presses 1000 apart during loading add up to loadCount 2. A back press after
        // loading resets the count to 0 and leaves for MainActivity with Leo.
        second.onBackPressed();
        advance(1000);
        second.onBackPressed();
        advance(3000);
        assertEquals(2, second.loadCount);
        second.onBackPressed();
        assertEquals(0, second.loadCount);
        assertStarted(MainActivity.class, "Leo");
        // A tap on the loading button of the finishing second screen still adds its loading dialog
        // but starts nothing.
        tap(second.findViewById(R.id.tv_bottom_loading_adss));
        assertTrue(second.loadingDialog.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The price texts fall back to $199.99 while the store has told no price. */
    @Test
    public void priceFallback() throws Exception {
        launchToGuide();
        MystellarSubscribeFirstActivity first = Robolectric.buildActivity(MystellarSubscribeFirstActivity.class,
                new Intent().putExtra("star", "Leo")).setup().get();
        assertEquals("3 days for free, then $199.99/year\nCancel at anytime", first.tv_subscribe_privacy_.getText().toString());
        // The dialog is shown and given a FirstDialogListener directly, without the back-press
        // path. idle then lets it fill its price text.
        first.startDialog.showDialog();
        first.startDialog.setListener(new FirstDialogListener(first));
        idle();
        assertEquals("3 days for free, then $199.99/year\nCancel at anytime", first.startDialog.trialPriceText.getText().toString());
    }
}
