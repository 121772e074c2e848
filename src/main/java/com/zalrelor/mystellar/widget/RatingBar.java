package com.zalrelor.mystellar.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five stars, as many of them lit as the rating set with setStar.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
