/*
 * Looks up the required TextView with id tv_subscribe_four_age_num in source for a
 * SubscribeFourAgeAdapter$SubscribeFourAgeHolder; the quoted field name labels the failure
 * message. unbind throws IllegalStateException on every call.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalrelor.mystellar.R;

import butterknife.internal.Utils;

public class SubscribeFourAgeAdapter$SubscribeFourAgeHolder_ViewBinding implements Unbinder {
    public SubscribeFourAgeAdapter$SubscribeFourAgeHolder_ViewBinding(SubscribeFourAgeAdapter$SubscribeFourAgeHolder target, View source) {

        TextView numberView = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_four_age_num, "field 'tv_subscribe_four_age_num'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
