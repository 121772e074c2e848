/*
 * Detects when the app as a whole moves between foreground and background by counting started
 * activities, and switches the player service's "MainVoice" channel to match. onActivityStarted
 * re-enables the channel when the count rises from zero. onActivityStopped disables it when the
 * count falls back to zero. The remaining lifecycle callbacks are empty.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.services.PlayerService;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities between onStart and onStop, starting at 0. Switching between two screens
     * goes 1→2→1 when the new one starts before the old one stops, so the count never reaches 0
     * and the channel is not muted.
     */
    public int activityCount = 0;

    public final void setMainVoiceMuted(boolean muted) {
        PlayerService service = AppApplication.instance.getPlayerService();
        // Returns quietly when the service is not available, so lifecycle events before it exists
        // change nothing.
        if (service == null) return;
        if (muted) {
	        service.getChannel("MainVoice").setEnabled(false);
        } else {
	        service.getChannel("MainVoice").setEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0){
            Log.v("MyLifecycleHandler", ">>>>>>>>>>>>>>>>>>>App切到前台");
            setMainVoiceMuted(false);
        };
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0){
            Log.v("danxx", ">>>>>>>>>>>>>>>>>>>App切到后台");
            setMainVoiceMuted(true);
        };
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
