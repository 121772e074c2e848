package com.zalrelor.mystellar.foundation.widget.cycleround;

import android.os.Handler;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Pauses auto-scroll while the user touches the carousel and resumes it once the finger lifts or
 * the gesture is cancelled.
 */
public class ImageCycleView extends LinearLayout {

    /**
     * 滚动间隔
     */
    public int scrollInterval;

    public Handler handler;
    public Runnable scrollRunnable;
    public boolean touchControl;

    /**
     * 是否自动滚动
     */
    public boolean autoScrollEnabled;
    public AutoScrollViewPager advPager;

    protected ImageCycleView() {
        super(null);
    }

    public interface OnPageChangeListener {
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        // Removes only pending posts of scrollRunnable on handler and does nothing when none is
        // queued.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch affects scrolling only when both flags are set. Otherwise events pass straight
        // through.
        if (touchControl && autoScrollEnabled) {
            switch (ev.getAction()) {
                // Clearing the queued run before posting a new one keeps a single timer pending
                // across repeated taps.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopAutoScroll();
                    if (autoScrollEnabled) {// 空闲状态，继续滚动
                        handler.postDelayed(scrollRunnable, scrollInterval);
                    }
                    break;
                // Down, move and every other action keep the scroll paused until the finger lifts
                // or the gesture is cancelled.
                case MotionEvent.ACTION_DOWN:
                default:
                    stopAutoScroll();
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public AutoScrollViewPager getmAdvPager() {
        return advPager;
    }

    /**
     * 轮播控件的监听事件
     */
    public void setPageChangeListener(OnPageChangeListener listener) {

    }
}
