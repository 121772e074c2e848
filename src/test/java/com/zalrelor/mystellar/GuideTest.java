/*
 * Taps signs in the guide's grid and checks which screen each tap starts, and checks how the
 * router turns a route name into an activity class. The tap helper reads a row by adapter
 * position, checks its sign name, clicks its background, inspects the next started intent for the
 * class and the sign extra, and requires the guide to be finishing.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.router.ActivityRouter;
import com.zalrelor.mystellar.activity.adapter.GuideStarAdapter.GuideStarViewHolder;
import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The guide's twelve signs lead to the first subscribe screen or, for a subscriber, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AppTestSupport {

    @Test
    public void signOpensSubscribeScreenOrMainScreen() throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        // Twelve signs in two columns; position 1 is Taurus and position 2 is Gemini.
        assertEquals(12, guide.rc_stars.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) guide.rc_stars.getLayoutManager()).getSpanCount());
        tap(guide, 1, MystellarSubscribeFirstActivity.class, "Taurus");

        buySubscription();
        // A new guide is launched because the first one has finished after its tap.
        tap(launchToGuide(), 2, MainActivity.class, "Gemini");
    }

    void tap(MystellarGuideActivity guide, int position, Class<?> next, String star) {
        GuideStarViewHolder row = (GuideStarViewHolder) guide.rc_stars.findViewHolderForAdapterPosition(position);
        assertEquals(star, row.tv_aries.getText().toString());
        row.img_mystellar_guide_list_item_bg.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals(star, started.getStringExtra("star"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void routeNamesTheActivityAndRequestCodeAsksForAResult() throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        // The package is put before the route name and "Activity" after it, so
        // ".activity.main.Main" becomes the MainActivity class; -1 starts the activity plainly,
        // while the 7 below starts one for a result with that request code.
        ActivityRouter.getInstance().navigate(".activity.main.Main", new Intent().putExtra("star", "Leo"), -1);
        Intent plain = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.zalrelor.mystellar.activity.main.MainActivity", plain.getComponent().getClassName());
        assertEquals("Leo", plain.getStringExtra("star"));

        ActivityRouter.getInstance().navigate(".activity.settings.Text", null, 7);
        IntentForResult forResult = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals("com.zalrelor.mystellar.activity.settings.TextActivity", forResult.intent.getComponent().getClassName());
        assertEquals(7, forResult.requestCode);
    }
}
