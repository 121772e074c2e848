/*
 * Clips the image to a rounded rectangle through the view's outline, which the system applies each
 * time it draws the view.
 */
package com.zalrelor.mystellar.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image clipped to rounded corners.
 */
public class RoundImageView extends ImageView {
    public static final float CORNER_DP = 12f;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is turned into pixels once, when the view is built: at density 3 it is 36 px.
        final float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read on each outline request, so the rounding follows the view's
                // current bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
