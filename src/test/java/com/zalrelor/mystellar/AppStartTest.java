/*
 * Drives LaunchActivity under Robolectric from the launcher intent and steps the main-looper clock
 * by hand. The first test checks the launch flow: the app name fades in, and nothing is started
 * and no ad manager exists through 2.8 s. By 3 s the ads are loaded, the launch screen is
 * finishing and the guide lists 12 items. Other tests check that the launch waits for the
 * application's sticky InitializationEvent, that a lucky time from an earlier day clears the
 * preferences, and that a referral link's channel is kept. AppTestSupport resets the shared
 * process state after each test.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.event.InitializationEvent;
import com.zalrelor.mystellar.activity.LaunchActivity;
import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app boots from its launcher, shows the launch screen and goes on to the guide.
 * README's start command runs this test; it prints what the launch screen and the guide show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launchOpensGuide() throws Exception {
        // Frames then run only as the test advances the clock, so the fade shows half-way.
        ShadowChoreographer.setPaused(true);
        // With null data the launcher intent is used unchanged, and setup takes the activity
        // through create, start and resume.
        LaunchActivity launch = launch(null);
        StringBuilder shown = new StringBuilder();
        collectText(launch.getWindow().getDecorView(), shown);
        System.out.println("Launch screen shows:\n" + shown);
        assertEquals("Mystellar", launch.tv_app_name.getText().toString());
        // Alpha is exactly 0 before any frame has run, the start of the fade.
        assertEquals(0f, launch.tv_app_name.getAlpha(), 0f);
        for (int i = 0; i < 14; i++) advance(100);
        float alpha = launch.tv_app_name.getAlpha();
        assertTrue("fading in: " + alpha, alpha > 0f && alpha < 1f);
        // This brings the clock to 2.8 s (14 × 100 + 1400 ms), and nothing may have happened yet.
        advance(1400);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(InterstitialAdManager.instance);

        // The last 200 ms reach 3 s, and draining then lets work on the background executor finish
        // and post its results to the main looper.
        advance(200);
        drainBackground();
        assertEquals(1f, launch.tv_app_name.getAlpha(), 0f);
        assertTrue(InterstitialAdManager.instance.interstitialAd.isLoaded());
        assertNotNull(RewardedAdManager.instance.rewardedAd);
        assertTrue(launch.isFinishing());
        // Unpausing lets the guide's frames run without clock steps, so its list can lay out.
        ShadowChoreographer.setPaused(false);
        MystellarGuideActivity guide = follow(MystellarGuideActivity.class);
        advance(100);
        RecyclerView stars = guide.rc_stars;
        assertEquals(12, stars.getAdapter().getItemCount());
        shown.setLength(0);
        collectText(guide.getWindow().getDecorView(), shown);
        System.out.println("Guide screen shows:\n" + shown);
        assertTrue(shown.toString().contains("Aries"));
    }

    @Test
    public void launchWaitsForTheApplication() throws Exception {
        // Marks the application as not ready and removes any sticky event left from boot, so the
        // launch screen has nothing to go on.
        app.ready = false;
        EventBus.getDefault().removeAllStickyEvents();
        LaunchActivity launch = launch(null);
        // Even 3 s, the time the first test needs, starts nothing.
        advance(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(InterstitialAdManager.instance);

        app.ready = true;
        EventBus.getDefault().postSticky(new InitializationEvent());
        advance(100);
        follow(MystellarGuideActivity.class);
        assertTrue(launch.isFinishing());
        // The event is expected to be taken off the bus once the launch goes on.
        assertNull(EventBus.getDefault().getStickyEvent(InitializationEvent.class));
    }

    @Test
    public void luckyTimeFromAnotherDayClearsThePreferences() {
        SharedPreferences prefs = app.getSharedPreferences("Mystellar", 0);
        Calendar day = Calendar.getInstance();
        // One second past midnight today, so the lucky number saved today is kept.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 1);
        prefs.edit().putString("Lucky time", day.getTimeInMillis() + "").putString("Lucky number", "7").commit();
        launch(null);
        assertEquals("7", prefs.getString("Lucky number", ""));

        // The same time yesterday, and that launch empties the whole "Mystellar" preferences file,
        // not only the two keys.
        day.add(Calendar.DAY_OF_MONTH, -1);
        prefs.edit().putString("Lucky time", day.getTimeInMillis() + "").commit();
        launch(null);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void referralChannelIsSavedAsAdChannel() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        launch("mystellar://open?~channel=tiktok&~feature=ad");
        // Draining lets background work started by the launch finish before the preference is
        // read.
        drainBackground();
        assertEquals("tiktok", prefs.getString("adChannel", null));

        // A link with no ~channel leaves the saved value as it was.
        launch("mystellar://open?~feature=ad");
        drainBackground();
        assertEquals("tiktok", prefs.getString("adChannel", null));
    }

    LaunchActivity launch(String data) {
        // The intent Android builds for the launcher icon, so the launcher activity declared in
        // the manifest is the one tested.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (data != null) launcher.setData(Uri.parse(data));
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    }

    static void collectText(View view, StringBuilder out) {
        // isShown skips views that are hidden themselves or sit under a hidden parent, so only
        // visible text is printed.
        if (view instanceof TextView && view.isShown()) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // Recurses depth-first, so text is listed in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
