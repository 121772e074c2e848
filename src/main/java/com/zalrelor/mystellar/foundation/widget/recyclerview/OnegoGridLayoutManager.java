/*
 * Grid layout manager that turns off predictive item animations and, for horizontal scrolls,
 * catches an IndexOutOfBoundsException from the base class, logs it and reports zero pixels
 * scrolled.
 */
package com.zalrelor.mystellar.foundation.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OnegoGridLayoutManager extends GridLayoutManager {


    public OnegoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false skips the extra pre-layout pass that RecyclerView runs for predictive
     * animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }



    // 滚动时捕获越界异常，避免崩溃
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("hello", "scrollHorizontallyBy, IndexOutOfBoundsException");
            e.printStackTrace();
            // Zero tells RecyclerView that none of dx was consumed on this pass.
            return 0;
        }
    }
}
