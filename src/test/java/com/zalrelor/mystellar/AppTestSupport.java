package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;
import billing.AdsSdkHelper;
import billing.BillingHelper;
import billing.BillingManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrelor.mystellar.activity.LaunchActivity;
import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;
import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import e.b.a.a.d_2;
import e.b.a.a.h_2;
import e.b.a.a.j_2;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: each test starts from a freshly booted application and leaves the
 * process-wide state (singletons, the event bus, the router's activities) clean for the next.
 */
public abstract class AppTestSupport {
    public AppApplication app;

    @Before
    public void bootApp() throws Exception {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        drainBackground();
    }

    @After
    public void resetProcessState() throws Exception {
        drainBackground();
        BillingManager.instance = null;
        BillingHelper.instance = null;
        InterstitialAdManager.instance = null;
        RewardedAdManager.instance = null;
        LaunchActivity.initialized = false;
        AdsSdkHelper.adState = -1;
        BillingManager.productKey = "mystellarnv8";
        BaseActivity.lastClickTime = 0;
        BaseActivity.lastClickViewId = 0;
        ActivityRouter.getInstance().activities.clear();
        // A new bus: the subscribers of this test's activities and fragments hear nothing more.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }

    /** Waits for the background executor's queue, then runs what it posted to the main looper. */
    public static void drainBackground() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        BackgroundExecutor.getInstance().execute(latch::countDown);
        latch.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 5 s for Fresco's pipeline to hand the drawee its picture. */
    public static boolean showsPicture(SimpleDraweeView view) throws InterruptedException {
        for (int i = 0; i < 100 && !view.getHierarchy().hasImage(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getHierarchy().hasImage();
    }

    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Boots the launcher activity as Android does and follows the launch to the guide. */
    public MystellarGuideActivity launchToGuide() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        advance(3000);
        drainBackground();
        return follow(MystellarGuideActivity.class);
    }

    /** Starts the activity that the app last asked for, which must be of the given class. */
    public <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static d_2 billingClient() {
        BillingManager.getInstance();
        return (d_2) BillingHelper.instance.client;
    }

    /** Makes the user own a yearly subscription, as the store would report it. */
    public static h_2 buySubscription() throws Exception {
        d_2 client = billingClient();
        client.addSkuDetails(new j_2("{\"productId\":\"mystellarnv8\",\"price\":\"$49.99\"}"));
        h_2 purchase = new h_2("{\"orderId\":\"GPA.1\",\"productId\":\"mystellarnv8\",\"purchaseToken\":\"token-1\"}", "sig");
        client.addPurchase("subs", purchase);
        shadowOf(Looper.getMainLooper()).idle();
        return purchase;
    }
}
