package com.zalrelor.mystellar.foundation.widget;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Lets a screen's layout run under a transparent status bar.
 */
public class StatusBarConstraintLayout {

    public static void setup(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont).init();
    }
}
