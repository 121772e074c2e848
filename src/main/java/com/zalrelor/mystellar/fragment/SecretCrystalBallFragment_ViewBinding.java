/*
 * Connects SecretCrystalBallFragment's fields to views in its inflated layout and routes clicks.
 * The constructor looks up each required view by id and type, assigns it to the fragment, and
 * attaches debounced listeners calling onViewClicked to the request button and the subscribe text.
 * unbind reverses this by nulling the fields and detaching both listeners. It can run only once: a
 * second call finds target already cleared and throws.
 */
package com.zalrelor.mystellar.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import april.yun.JPagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.widget.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SecretCrystalBallFragment_ViewBinding implements Unbinder {
  private SecretCrystalBallFragment target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View requestButtonView;

  private View subscribeTextView;

  @UiThread
  public SecretCrystalBallFragment_ViewBinding(final SecretCrystalBallFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.tabsbar_second_main = Utils.findRequiredViewAsType(source, R.id.tabsbar_second_main, "field 'tabsbar_second_main'", JPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_second_main, "field 'pager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_messages, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_request_perssion, "field 'btn_request_perssion' and method 'onViewClicked'");
    target.btn_request_perssion = Utils.castView(view, R.id.btn_request_perssion, "field 'btn_request_perssion'", SimpleDraweeView.class);
    requestButtonView = view;
    // Debouncing drops repeat clicks arriving in quick succession, before the fragment's own
    // isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mystellar_get_subscribe_stoke_btn_bg, "field 'tv_mystellar_get_subscribe_stoke_btn_bg' and method 'onViewClicked'");
    target.tv_mystellar_get_subscribe_stoke_btn_bg = Utils.castView(view, R.id.tv_mystellar_get_subscribe_stoke_btn_bg, "field 'tv_mystellar_get_subscribe_stoke_btn_bg'", TextView.class);
    subscribeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.st_mystellar_subscribe_first_btn_stoke = Utils.findRequiredViewAsType(source, R.id.st_mystellar_subscribe_first_btn_stoke, "field 'st_mystellar_subscribe_first_btn_stoke'", StrokeTextView.class);
  }

  @Override
  public void unbind() {
    SecretCrystalBallFragment target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsbar_second_main = null;
    target.pager = null;
    target.mRecyclerView = null;
    target.btn_request_perssion = null;
    target.tv_mystellar_get_subscribe_stoke_btn_bg = null;
    target.st_mystellar_subscribe_first_btn_stoke = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // listeners.
    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
    subscribeTextView.setOnClickListener(null);
    subscribeTextView = null;
  }
}
