/*
 * Looks up the required LottieAnimationView with id btn_request_perssion in source for a
 * SubscribeFourAgeSubsBtnHolder. findRequiredViewAsType fails if that view is missing or has
 * another type.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrelor.mystellar.R;

import butterknife.internal.Utils;

public class MainSecondSoundsAdapter$SubscribeFourAgeSubsBtnHolder_ViewBinding implements Unbinder {

    public MainSecondSoundsAdapter$SubscribeFourAgeSubsBtnHolder_ViewBinding(MainSecondSoundsAdapter.SubscribeFourAgeSubsBtnHolder target, View source) {

        LottieAnimationView requestPermissionButton = Utils.findRequiredViewAsType(source, R.id.btn_request_perssion, "field 'btn_request_perssion'", LottieAnimationView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // Throws IllegalStateException on every call.
        throw new IllegalStateException("Bindings already cleared.");
    }

}
