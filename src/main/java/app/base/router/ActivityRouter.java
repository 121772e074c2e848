/*
 * Keeps a list of live activities, with the most recently resumed one last, and navigate uses that
 * last entry to decide which context starts a screen and how. Created activities are appended, a
 * resume moves the activity to the end, and a destroy removes it; the other lifecycle callbacks do
 * nothing. A route is turned into a class name by joining it between the package name and the
 * suffix Activity.
 */
package app.base.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.main.core.common.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens by route and keeps track of the live activities, the last resumed one on top.
 * A route such as ".activity.main.Main" names com.zalrelor.mystellar.activity.main.MainActivity.
 */
public class ActivityRouter implements Application.ActivityLifecycleCallbacks {
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppHolder.getInstance().context;
    }

    public Activity getTopActivity() {
        // An empty list, as before any activity is created or after all are destroyed, gives null,
        // which navigate treats as having no screen to start from.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static String routeToClassName(String packageName, String route) {
        // This is plain concatenation, so the route must carry its own leading dot: package p with
        // route .a.B gives p.a.BActivity.
        return packageName + route + "Activity";
    }

    /**
     * A request code other than -1 starts the screen for a result from the top activity.
     */
    public void navigate(String route, Intent intent, int requestCode) {
        Intent target = intent == null ? new Intent() : intent;
        Activity top = getTopActivity();
        // The application context is used only when no activity is live.
        Context context = top != null ? top : getContext();
        target.setClassName(context.getPackageName(), routeToClassName(context.getPackageName(), route));
        if (top == null) {
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the request
            // code is ignored on this path.
            context.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (requestCode != -1) {
            top.startActivityForResult(target, requestCode);
        } else {
            top.startActivity(target);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before adding moves an existing entry to the end instead of listing it twice,
        // and it still adds an activity that was never recorded on create.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
