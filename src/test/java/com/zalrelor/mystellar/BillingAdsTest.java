/*
 * Robolectric tests of buying and of ads, built on what the app posts and logs. Before each test
 * the object registers on the default EventBus, so each h_2 posted lands in posted, and it clears
 * the static l_2 and c_2 logs, so every test starts from empty ones. Purchase tests drive the
 * start dialog and BillingManager, then compare the flow values kept by billingClient(), the
 * posted purchases, the c_2 entries and shared preferences. Acknowledgement tests run
 * PurchaseTokenRunnable on purchases with chosen tokens and read a result code from the failed
 * Task. Ad tests compare tracked events as "name ad_type" strings.
 */
package com.zalrelor.mystellar;

import static com.zalrelor.mystellar.SubscribeScreensTest.idle;
import static com.zalrelor.mystellar.SubscribeScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.base.task.Task;
import billing.BillingHelper;
import billing.BillingManager;
import billing.PurchaseTokenRunnable;
import billing.SubscriptionLogCallback;
import billing.SubscriptionProxy;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.activity.subscribe.MyStellarSubscribeStartDialog;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;
import com.zalrelor.mystellar.pay.BillingResultException;
import e.b.a.a.d_2;
import e.b.a.a.h_2;
import e.e.x.l_2;
import g.a.b.o0.a_2;
import g.a.b.o0.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** Billing and ads, with the acknowledgement rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest extends AppTestSupport {
    /**
     * JUnit makes a new test object for each test, so this list starts empty in each test and
     * holds only what onPurchase received during it.
     */
    public final List<h_2> posted = new ArrayList<>();

    @Subscribe
    public void onPurchase(h_2 purchase) {
        posted.add(purchase);
    }

    @Before
    public void record() {
        // Both logs are static lists shared by every test, so they are cleared before registering;
        // otherwise entries left by an earlier test could satisfy the counts below.
        l_2.logged.clear();
        c_2.logged.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopRecording() {
        // The default EventBus outlives the test; without unregistering it would keep delivering
        // purchases to the objects of finished tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins each recorded event's name and its ad_type parameter with a space, e.g. "AdLoad
     * interstitial", so a whole sequence of events can be checked with one assertEquals.
     */
    static List<String> trackedAds() {
        List<String> out = new ArrayList<>();
        for (l_2.Event event : l_2.logged) {
            out.add(event.name + " " + event.params.getString("ad_type"));
        }
        return out;
    }

    /**
     * Joins every message that ShadowLog holds under the "billing" tag, one per line, so tests can
     * search the text with contains.
     */
    static String billingLog() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("billing")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void purchaseThroughStartDialog() throws Exception {
        // The channel is stored before the screens open; it shows up in the flow's second value as
        // a JSON object under adChannel.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("adChannel", "fb").commit();
        MystellarSubscribeFirstActivity first = SubscribeScreensTest.openFirst(this);
        MyStellarSubscribeStartDialog dialog = SubscribeScreensTest.openStartDialog(first);
        tap(dialog.getView().findViewById(R.id.dialog_subscript_try));
        // lastFlow keeps the four values of the latest purchase flow; with no advertising id set
        // yet, the JSON holds only the channel and the third value is null.
        assertEquals(Arrays.asList("mystellarnv8", "{\"adChannel\":\"fb\"}", null, "C:ZmI"),
                Arrays.asList(billingClient().lastFlow));

        // Once an advertising id is set, the next flow's JSON gains an aaid member and its third
        // value is no longer null.
        BillingManager.getInstance().advertisingId = "0123-4567-89ab-cdef";
        h_2 bought = buySubscription();
        // This tap comes after buySubscription; besides starting a flow, it leads on to
        // MainActivity for Gemini and finishes the first screen.
        tap(dialog.getView().findViewById(R.id.dialog_subscript_try));
        assertEquals(Arrays.asList("mystellarnv8", "{\"adChannel\":\"fb\",\"aaid\":\"0123-4567-89ab-cdef\"}",
                "A:ASNFZ4mrze8", "C:ZmI"), Arrays.asList(billingClient().lastFlow));
        SubscribeScreensTest.assertStarted(MainActivity.class, "Gemini");
        assertTrue(first.isFinishing());
        assertEquals(Arrays.asList(bought), posted);
        // Two c_2 entries in order: START_TRIAL first, then SUBSCRIBE carrying the order id GPA.1
        // and the price text.
        assertEquals(2, c_2.logged.size());
        assertEquals(a_2.START_TRIAL, c_2.logged.get(0).type);
        assertEquals(a_2.SUBSCRIBE, c_2.logged.get(1).type);
        assertEquals("GPA.1", c_2.logged.get(1).transactionId);
        assertEquals("$49.99", c_2.logged.get(1).description);
        assertTrue(app.getSharedPreferences("subscription_status", 0).getBoolean("active", false));

        // Fetching again posts the owned purchase a second time but adds no c_2 entry, so posted
        // goes to 2 while the c_2 log stays at 2.
        BillingManager.getInstance().fetchSubscriptions(first);
        idle();
        assertEquals(2, posted.size());
        assertEquals(2, c_2.logged.size());
    }

    /** The purchase check: none owned answers false; an owned one is acknowledged, posted, marked purchased. */
    @Test
    public void purchaseCheck() throws Exception {
        BillingManager manager = BillingManager.getInstance();
        assertFalse(manager.checkSubscription().result);
        assertFalse(manager.hasActiveSubscription());
        assertTrue(posted.isEmpty());

        h_2 bought = buySubscription();
        assertTrue(manager.checkSubscription().result);
        assertTrue(manager.hasActiveSubscription());
        assertEquals(bought, posted.get(0));
        // The proxy is the first entry stored under the product id in BillingHelper's purchaseMap;
        // g() is still false right after the check and turns true only after later work.
        SubscriptionProxy proxy = (SubscriptionProxy) BillingHelper.instance.purchaseMap.get("mystellarnv8").get(0);
        assertFalse(proxy.g());
        // Polls up to 50 times, 20 ms apart (about one second), draining background work and the
        // main looper on each pass.
        for (int i = 0; i < 50 && !proxy.g(); i++) {
            drainBackground();
            Thread.sleep(20);
            idle();
        }
        assertTrue(proxy.g());
        // The client's own stored "subs" purchase reports g() true as well, and the billing log
        // holds the completion line for order GPA.1.
        assertTrue(billingClient().queryPurchases("subs").get(0).g());
        assertTrue(billingLog().contains("订单 GPA.1 确认完成。"));
    }

    /**
     * Builds a purchase for order GPA.9 and product mystellarnv8 with a fixed signature, so a test
     * picks only the token.
     */
    static SubscriptionProxy purchase(String token) throws Exception {
        return new SubscriptionProxy(new h_2("{\"orderId\":\"GPA.9\",\"productId\":\"mystellarnv8\",\"purchaseToken\":\""
                + token + "\"}", "sig"), null);
    }

    /** Runs the acknowledgement as acknowledgePurchases does, and waits for its answer. */
    static Task<Boolean> acknowledge(SubscriptionProxy purchase) throws Exception {
        Task<Boolean> task = new Task<>();
        task.addCallback(new SubscriptionLogCallback(BillingHelper.instance, purchase));
        new PurchaseTokenRunnable(BillingHelper.instance, purchase, task).run();
        // The Task may be completed off the calling path, so this polls up to 50 times, 20 ms
        // apart, idling the main looper each time.
        for (int i = 0; i < 50 && !task.done; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(task.done);
        // Whatever the outcome, the Task's success must agree with the purchase's g().
        assertEquals(task.isSuccess(), purchase.g());
        return task;
    }

    /**
     * Only for a failed Task: the error is cast to BillingResultException, so a Task with no error
     * would throw NullPointerException here.
     */
    static int code(Task<Boolean> task) {
        return ((BillingResultException) task.error).getResultCode();
    }

    @Test
    public void acknowledgeOutcomes() throws Exception {
        buySubscription();
        // With a subscription bought, token-1 is acknowledged; an unknown token fails with 8 and
        // leaves a failure line for GPA.9, and an empty token fails with 5.
        assertTrue(acknowledge(purchase("token-1")).result);
        assertEquals(8, code(acknowledge(purchase("token-x"))));
        assertTrue(billingLog().contains("订单 GPA.9 确认失败。code = 8"));
        assertEquals(5, code(acknowledge(purchase(""))));
        // With billingClient().l set to false, the same token-1 fails with -2.
        billingClient().l = false;
        assertEquals(-2, code(acknowledge(purchase("token-1"))));
    }

    @Implements(d_2.class)
    public static class NotReadyClient {
        @Implementation
        public boolean a() {
            return false;
        }
    }

    @Test
    @Config(shadows = NotReadyClient.class, instrumentedPackages = "e.b.a.a")
    public void acknowledgeWhileClientNotReady() throws Exception {
        BillingManager.getInstance();
        // With a() answering false, acknowledgement fails with -1.
        assertEquals(-1, code(acknowledge(purchase("token-1"))));
    }

    @Test
    public void interstitialFromFirstScreen() throws Exception {
        MystellarSubscribeFirstActivity first = SubscribeScreensTest.openFirst(this);
        // Opening the first screen loads one interstitial and one rewarded ad.
        assertEquals(Arrays.asList("AdLoad interstitial", "AdLoad rewarded_video"), trackedAds());
        // Back followed by 6 s on the clock marks the screen subscribed and shows the
        // interstitial; after background work, a fresh interstitial load follows.
        first.onBackPressed();
        advance(6000);
        idle();
        assertTrue(first.subscribed);
        drainBackground();
        assertEquals(Arrays.asList("AdLoad interstitial", "AdLoad rewarded_video", "AdShow interstitial",
                "AdLoad interstitial"), trackedAds());
    }

    /** Each manager waits in its progress dialog for an ad; cancelling it cancels the Task; an error loads again. */
    @Test
    public void adManagers() throws Exception {
        launchToGuide();
        // Cleared after reaching the guide, so only the events of the managers made below are
        // counted.
        l_2.logged.clear();
        // A new manager is stored as the static instance, so the test acts on one it made itself.
        InterstitialAdManager interstitial = InterstitialAdManager.instance = new InterstitialAdManager("unit");
        Task<Void> cancelled = interstitial.show();
        idle();
        assertTrue(interstitial.progressDialog.isVisible());
        interstitial.progressDialog.getDialog().cancel();
        idle();
        assertTrue(cancelled.cancelled);
        Task<Void> shown = interstitial.show();
        idle();
        // A load while the second show waits completes that show: its Task succeeds and the
        // progress dialog is removed.
        interstitial.loadAd();
        idle();
        assertTrue(shown.isSuccess());
        assertFalse(interstitial.progressDialog.isAdded());
        // A load error triggers another load, which shows up in the expected list as the second
        // "AdLoad interstitial" after the show.
        interstitial.onAdFailedToLoad(3);
        drainBackground();

        RewardedAdManager rewarded = RewardedAdManager.instance = new RewardedAdManager("unit");
        // The test sets pendingResult and shows the dialog itself before cancelling, so the cancel
        // reaches this Task and pendingResult is cleared to null.
        Task<Boolean> reward = rewarded.pendingResult = new Task<>();
        rewarded.progressDialog.showDialog();
        idle();
        rewarded.progressDialog.getDialog().cancel();
        idle();
        assertTrue(reward.cancelled);
        assertNull(rewarded.pendingResult);
        reward = rewarded.pendingResult = new Task<>();
        rewarded.progressDialog.showDialog();
        idle();
        // A load while the dialog waits answers TRUE and removes the dialog.
        rewarded.loadAd();
        idle();
        assertEquals(Boolean.TRUE, reward.result);
        assertFalse(rewarded.progressDialog.isAdded());
        drainBackground();
        reward = rewarded.pendingResult = new Task<>();
        rewarded.onRewardedVideoAdClosed(); // the next ad is closed before its reward
        // Closing before any reward answers FALSE.
        assertEquals(Boolean.FALSE, reward.result);
        drainBackground();
        rewarded.onRewardedVideoAdFailedToLoad(3);
        drainBackground();
        // The whole order is checked: four interstitial events followed by five rewarded ones, so
        // any added or missing load fails here.
        assertEquals(Arrays.asList("AdLoad interstitial", "AdShow interstitial", "AdLoad interstitial",
                "AdLoad interstitial", "AdLoad rewarded_video", "AdShow rewarded_video", "AdLoad rewarded_video",
                "AdLoad rewarded_video", "AdLoad rewarded_video"), trackedAds());
    }
}
