/*
 * Scrolls the list by one pixel about every 16 ms through a task that re-posts itself, and jumps
 * back to position 0 once the adapter's last item is visible, so the list loops. startPoll and
 * stopPoll queue and remove that task. A press stops it, and a release, cancel or outside touch
 * restarts it while pollEnabled is set.
 */
package com.zalrelor.mystellar.foundation.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecyclerView每16ms，滚动1px, 达到自动滚动的效果
 */

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Set by startPoll and never cleared in this class, so once polling has started, any later
     * release restarts it.
     */
    public boolean pollEnabled;
    /**
     * True while a task is meant to be queued; run checks it, so a cleared flag ends the loop even
     * if a run slips through.
     */
    public boolean polling;

    public PollTask pollTask = new PollTask(this);

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开启RecyclerView的自动滚动
     */
    public boolean startPoll() {
        if (polling) {
            // Removes the queued task first, so repeated calls leave only one task posted; two
            // tasks would double the scroll speed.
            stopPoll();
        }
        pollEnabled = true;
        polling = true;
        postDelayed(pollTask, 16);
        return true;
    }


    /**
     * 停止RecyclerView重复滚动
     */
    public void stopPoll() {
        polling = false;
        removeCallbacks(pollTask);
    }

    public class PollTask implements Runnable {

        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<AutoPollRecyclerView>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (view.polling && view.pollEnabled) {
                // RecyclerView applies the offset only on the axes its layout manager can scroll,
                // so one call serves both horizontal and vertical lists.
                view.scrollBy(1, 1);
                view.postDelayed(view.pollTask, 16);
                // Example: with 12 items, once item 11 is the last visible one, the list returns
                // to item 0 with zero offset and the loop starts over.
                if (view.getLayoutManager() instanceof OnegoGridLayoutManager && ((OnegoGridLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() == view.getLayoutManager().getItemCount() - 1 ) {
                    view.scrollToPosition(0);
                    ((OnegoGridLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
                if (view.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() == view.getLayoutManager().getItemCount() - 1 ) {
                    view.scrollToPosition(0);
                    ((GridLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {//当下按时，停止滚动
                    stopPoll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (pollEnabled) {// 空闲状态，继续滚动
                    startPoll();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
