/*
 * Task callback for the second subscribe screen. When the Task's Boolean result is true, it calls
 * returnToMain on the held activity; when it is false, it does nothing.
 */
package app.subscribe;

import app.base.task.Task;

import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeSecondActivity;

public class SecondActivityCallback implements Task.TaskCallback<Boolean> {
    public final MystellarSubscribeSecondActivity activity;

    public SecondActivityCallback(MystellarSubscribeSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Task<Boolean> result) {
        if (result.result.booleanValue()) {
            MystellarSubscribeSecondActivity.returnToMain(this.activity);
        }
    }
}
