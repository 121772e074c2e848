/*
 * Binds the launch screen's app-name TextView into LaunchActivity.tv_app_name and sets it back to
 * null on unbind.
 */
package com.zalrelor.mystellar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalrelor.mystellar.R;

import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding  implements Unbinder {
    public LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        // Looks up R.id.tv_app_name in source and casts it to TextView; the quoted field name
        // labels the error if the view is missing.
        target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);

    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_app_name = null;

    }

}
