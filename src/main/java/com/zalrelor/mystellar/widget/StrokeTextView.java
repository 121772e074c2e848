/*
 * Draws the text with a black shadow at zero offset, so the blur rings each glyph like an outline.
 */
package com.zalrelor.mystellar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with a dark outline, readable on any background.
 */
public class StrokeTextView extends TextView {
    public static final float STROKE_DP = 2f;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A blur radius of 2 dp is 6 px at density 3.
        setShadowLayer(STROKE_DP * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }
}
