/*
 * Task callback for the first subscribe screen. When the Task's Boolean result is true, it calls
 * navigateToMain on the held activity; when it is false, it does nothing.
 */
package app.subscribe;

import app.base.task.Task;

import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;

public class FirstActivityCallback implements Task.TaskCallback<Boolean> {
    public final MystellarSubscribeFirstActivity activity;

    public FirstActivityCallback(MystellarSubscribeFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Task<Boolean> result) {
        if (result.result.booleanValue()) {
            MystellarSubscribeFirstActivity.navigateToMain(this.activity);
        }
    }
}
