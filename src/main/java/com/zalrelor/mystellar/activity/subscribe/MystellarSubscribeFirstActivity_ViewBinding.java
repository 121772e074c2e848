/*
 * Connects the first subscription activity's fields to views found in a given source view. Clicks
 * on the privacy text and the bottom loading link are routed to the activity's setViewClick
 * through debouncing listeners. Each lookup is required, so a missing view or a wrong type fails
 * in the constructor. unbind clears the fields and both listeners and drops the target.
 */
package com.zalrelor.mystellar.activity.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrelor.mystellar.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;

import butterknife.internal.Utils;

/**
 * Binds the activity's views and click handlers from the source view. unbind() undoes the binding, and
 * can only be called once.
 */
public class MystellarSubscribeFirstActivity_ViewBinding implements Unbinder {
  public MystellarSubscribeFirstActivity target;

  public View viewBottomLoadingAds;

  public View viewSubscribePrivacy;

  public MystellarSubscribeFirstActivity_ViewBinding(final MystellarSubscribeFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // The privacy view both fills a field and gets a click handler, so it is kept in
    // viewSubscribePrivacy for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_subscribe_privacy, "field 'tv_subscribe_privacy' and method 'setViewClick'");
    target.tv_subscribe_privacy = Utils.castView(view, R.id.tv_subscribe_privacy, "field 'tv_subscribe_privacy'", TextView.class);
    viewSubscribePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.tv_subscribe_privacy_ = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_privacy_, "field 'tv_subscribe_privacy_'", TextView.class);
    target.rbv_subscribe_view = Utils.findRequiredViewAsType(source, R.id.rbv_subscribe_view, "field 'rbv_subscribe_view'", RealtimeBlurView.class);
    // The simpledraw_open field is bound from the btn_request_perssion id.
    target.simpledraw_open = Utils.findRequiredViewAsType(source, R.id.btn_request_perssion, "field 'simpledraw_open'", SimpleDraweeView.class);
    target.cl_container_subscribe = Utils.findRequiredViewAsType(source, R.id.cl_container_subscribe, "field 'cl_container_subscribe'", ConstraintLayout.class);
    // The bottom link has no field on the target; only its click handler and the stored view for
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.tv_bottom_loading_adss, "method 'setViewClick'");
    viewBottomLoadingAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MystellarSubscribeFirstActivity target = this.target;
    // target serves as the bound-state marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subscribe_privacy = null;
    target.tv_subscribe_privacy_ = null;
    target.rbv_subscribe_view = null;
    target.simpledraw_open = null;
    target.cl_container_subscribe = null;

    // Clearing the listeners on the stored views stops them from calling the old target.
    viewSubscribePrivacy.setOnClickListener(null);
    viewSubscribePrivacy = null;
    viewBottomLoadingAds.setOnClickListener(null);
    viewBottomLoadingAds = null;
  }
}
