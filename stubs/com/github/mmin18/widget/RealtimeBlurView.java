/*
 * Stand-in for the RealtimeBlurView widget library: instead of blurring, it draws a translucent
 * shade over what lies behind it.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    /** The shade: black at 40 % opacity. */
    private static final int SHADE = 0x66000000;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(SHADE);
    }
}
