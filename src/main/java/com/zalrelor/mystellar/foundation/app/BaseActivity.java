package com.zalrelor.mystellar.foundation.app;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import core.permission.runtime.request.PermissionRequester;

/**
 * Base of the app's screens: onCreate builds the screen in initView, setContentView binds the
 * views with ButterKnife, and isActive tells whether the screen is in front.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** A second tap on the same view within this time is dropped. */
    public static final long FAST_CLICK_MILLIS = 500;

    public static long lastClickTime;
    public static int lastClickViewId;

    public final BackPressHandler backPressHandler = new BackPressHandler();
    public boolean active;

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * True for a tap on the same view (or the same null view) as the last one, within
     * FAST_CLICK_MILLIS of it.
     */
    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        int viewId = view == null ? View.NO_ID : view.getId();
        boolean fast = viewId == lastClickViewId && now - lastClickTime < FAST_CLICK_MILLIS;
        lastClickTime = now;
        lastClickViewId = viewId;
        return fast;
    }

    public boolean isFastDoubleClick(View view) {
        return isFastClick(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onResult(requestCode, permissions, grantResults);
    }

    /**
     * The system's back action, for screens that override onBackPressed.
     */
    public class BackPressHandler {
        public void handle() {
            BaseActivity.super.onBackPressed();
        }
    }
}
