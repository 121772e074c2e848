package com.zalrelor.mystellar.widget.viewpagerutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import ui.scroll.SlowScroller;

/**
 * A pager narrower than its parent, so the neighbouring pages show beside the current one.
 */
public class ClipViewPager extends ViewPager {
    /** Scroller's own default duration, which SlowScroller scales. */
    public static final int DEFAULT_SCROLL_MILLIS = 250;

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes page changes take duration/250 times as long as by default.
     */
    public void setSpeedScroller(int duration) {
        SlowScroller scroller = new SlowScroller(getContext(), new DecelerateInterpolator());
        scroller.durationScale = (double) duration / DEFAULT_SCROLL_MILLIS;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
