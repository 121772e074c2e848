/*
 * Stand-in for the RatingStarView widget library: a RatingBar showing five stars as an indicator;
 * setRating (inherited) sets how many are filled.
 */
package com.idlestar.ratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingStarView extends RatingBar {

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleIndicator);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }
}
