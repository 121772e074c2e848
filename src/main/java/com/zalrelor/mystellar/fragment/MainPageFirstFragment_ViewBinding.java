/*
 * Connects the fragment to its inflated layout. Each view is looked up by id, cast to the field's
 * type and assigned straight into the fragment's public fields. The three "learn more" views are
 * also wired to onViewNewClicked. The clickable views are kept in this object so that unbind can
 * later detach their listeners. The binding is single-use: unbind clears the fragment's fields and
 * its own references, and a second call fails.
 */
package com.zalrelor.mystellar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrelor.mystellar.R;
import com.idlestar.ratingstar.RatingStarView;

import butterknife.internal.Utils;

public class MainPageFirstFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind. Its null state is how a repeated unbind
     * is detected.
     */
    public MainPageFirstFragment target;
    /**
     * Kept only so unbind can remove the click listener from each link view.
     */
    public View loveLearnMoreView;
    public View careerLearnMoreView;
    public View healthLearnMoreView;

    public MainPageFirstFragment_ViewBinding(final MainPageFirstFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the layout or the view has another type. A layout mismatch therefore
        // surfaces at bind time instead of as a later null.
        target.rv_people_record_voice = Utils.findRequiredViewAsType(source, R.id.rv_people_record_voice, "field 'rv_people_record_voice'", RecyclerView.class);
        target.rv_pet_record_voice = Utils.findRequiredViewAsType(source, R.id.rv_pet_record_voice, "field 'rv_pet_record_voice'", RecyclerView.class);
        target.rl_voice_container_recording_people = Utils.findRequiredViewAsType(source, R.id.rl_voice_container_recording_people, "field 'rl_voice_container_recording_people'", RelativeLayout.class);
        target.rl_voice_container_recording_pet = Utils.findRequiredViewAsType(source, R.id.rl_voice_container_recording_pet, "field 'rl_voice_container_recording_pet'", RelativeLayout.class);
        target.img_mystellar_01 = Utils.findRequiredViewAsType(source, R.id.img_mystellar_01, "field 'img_mystellar_01'", ImageView.class);
        target.img_mystellar_yellow_icon = Utils.findRequiredViewAsType(source, R.id.img_mystellar_yellow_icon, "field 'img_mystellar_yellow_icon'", ImageView.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
        target.tv_f = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tv_f'", TextView.class);
        target.rsv_rate_star = Utils.findRequiredViewAsType(source, R.id.rsv_rate_star, "field 'rsv_rate_star'", RatingStarView.class);
        target.tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account, "field 'tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account'", TextView.class);
        target.rsv_rate_star_career = Utils.findRequiredViewAsType(source, R.id.rsv_rate_star_career, "field 'rsv_rate_star_career'", RatingStarView.class);
        target.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = Utils.findRequiredViewAsType(source, R.id.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account, "field 'tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account'", TextView.class);
        target.rsv_rate_star_health = Utils.findRequiredViewAsType(source, R.id.rsv_rate_star_health, "field 'rsv_rate_star_health'", RatingStarView.class);
        target.tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = Utils.findRequiredViewAsType(source, R.id.tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account, "field 'tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account'", TextView.class);

        // Looked up and cast in two steps because the raw view is needed both for the field and
        // for attaching the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_love_learn_more, "field 'tv_love_learn_more' and method 'onViewNewClicked'");
        target.tv_love_learn_more = Utils.castView(view, R.id.tv_love_learn_more, "field 'tv_love_learn_more'", TextView.class);
        loveLearnMoreView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread runs a
        // reset posted after the first click. A quick double tap therefore triggers one
        // navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewNewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_career_learn_more, "field 'tv_career_learn_more' and method 'onViewNewClicked'");
        target.tv_career_learn_more = Utils.castView(view, R.id.tv_career_learn_more, "field 'tv_career_learn_more'", TextView.class);
        careerLearnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewNewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_health_learn_more, "field 'tv_health_learn_more' and method 'onViewNewClicked'");
        target.tv_health_learn_more = Utils.castView(view, R.id.tv_health_learn_more, "field 'tv_health_learn_more'", TextView.class);
        healthLearnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewNewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainPageFirstFragment target = this.target;
        // Unbinding twice throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later unbind takes the exception path.
            this.target = null;
            target.rv_people_record_voice = null;
            target.rv_pet_record_voice = null;
            target.rl_voice_container_recording_people = null;
            target.rl_voice_container_recording_pet = null;
            target.img_mystellar_01 = null;
            target.img_mystellar_yellow_icon = null;
            target.tv_6 = null;
            target.tv_f = null;
            target.rsv_rate_star = null;
            target.tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = null;
            target.rsv_rate_star_career = null;
            target.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = null;
            target.rsv_rate_star_health = null;
            target.tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account = null;
            target.tv_love_learn_more = null;
            target.tv_career_learn_more = null;

            target.tv_health_learn_more = null;


            // The listeners are anonymous classes holding the final target. Removing them stops
            // the link views from keeping the fragment reachable after unbinding.
            this.loveLearnMoreView.setOnClickListener(null);
            this.loveLearnMoreView = null;

            this.careerLearnMoreView.setOnClickListener(null);
            this.careerLearnMoreView = null;

            this.healthLearnMoreView.setOnClickListener(null);
            this.healthLearnMoreView = null;
        }
    }
}
