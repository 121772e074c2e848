package app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zalrelor.mystellar.activity.LaunchActivity;

/**
 * Leaves the app name fully shown once the launch fade ends.
 */
public class LaunchAnimatorListener extends AnimatorListenerAdapter {
    public final LaunchActivity activity;

    public LaunchAnimatorListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.tv_app_name.setAlpha(1f);
    }
}
