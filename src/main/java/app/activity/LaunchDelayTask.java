package app.activity;

import com.zalrelor.mystellar.activity.LaunchActivity;

/**
 * Continues the launch once the launch screen has shown its name.
 */
public class LaunchDelayTask implements Runnable {
    public final LaunchActivity activity;

    public LaunchDelayTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LaunchActivity.resumeLaunch(activity);
    }
}
