package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: the app boots from its launcher, shows the launch screen and goes on to the guide.
 * README's start command runs this test; it prints what the guide shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launchOpensGuide() throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        RecyclerView stars = guide.rc_stars;
        assertEquals(12, stars.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        collectText(guide.getWindow().getDecorView(), shown);
        System.out.println("Guide screen shows:\n" + shown);
        assertTrue(shown.toString().contains("Aries"));
    }

    static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
