/*
 * Checks each permission against the context and answers at once when none is missing or no
 * activity is on top. Otherwise it asks the system and keeps the callback in a static field. The
 * asking activity must pass its result to onResult, as BaseActivity's override does, which gives
 * the stored callback the outcome and clears it.
 */
package core.permission.runtime.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for runtime permissions through the top activity and reports the answer: granted
 * when every permission is held, otherwise denied with the ones refused.
 */
public class PermissionRequester {
    public static final int REQUEST_CODE = 0x5e7;

    /**
     * Holds one request at a time, so a second request made before the answer replaces the first
     * callback, which then hears nothing.
     */
    private static PermissionCallback pendingCallback;

    public static void request(Context context, PermissionCallback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Activity top = ActivityRouter.getInstance().getTopActivity();
        if (missing.isEmpty()) {
            // Reports every permission passed in as granted.
            callback.onGranted(permissions);
        } else if (top == null) {
            callback.onDenied(missing.toArray(new String[0]));
        } else {
            pendingCallback = callback;
            ActivityCompat.requestPermissions(top, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * The user's answer, handed on by the activity that asked.
     */
    public static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingCallback;
        // A result with another request code, or one that comes with no callback waiting, is
        // ignored and leaves the field as it is.
        if (requestCode != REQUEST_CODE || callback == null) return;
        pendingCallback = null;
        List<String> denied = new ArrayList<>();
        // With {CAMERA, RECORD_AUDIO} and results {GRANTED, DENIED}, only RECORD_AUDIO is reported
        // as denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            // Only the permissions that were missing and asked for are passed here, unlike in the
            // immediate path.
            callback.onGranted(permissions);
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }
}
