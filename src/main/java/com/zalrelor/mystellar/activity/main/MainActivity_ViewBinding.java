/*
 * Binds MainActivity's views from the inflated layout and routes three tab containers to
 * onViewClick. The constructor fills pager, img_icon_add, img_icon_circle, ll_icon_me and
 * rbv_subscribe_view, each lookup throwing if the id is missing or the view has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind nulls the
 * activity's fields and the listeners; a second call throws IllegalStateException because target
 * is cleared first.
 */
package com.zalrelor.mystellar.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrelor.mystellar.R;
import com.github.mmin18.widget.RealtimeBlurView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View llIconMeView;
  public View llIconCircleView;
  public View llIconAddView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager_container, "field 'pager'", ViewPager.class);
    target.img_icon_add = Utils.findRequiredViewAsType(source, R.id.img_icon_add, "field 'img_icon_add'", ImageView.class);
    target.img_icon_circle = Utils.findRequiredViewAsType(source, R.id.img_icon_circle, "field 'img_icon_circle'", ImageView.class);
    // ll_icon_me is both a field and a click target, so the view is found once, cast to ImageView
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_icon_me, "field 'll_icon_me' and method 'onViewClick'");
    target.ll_icon_me = Utils.castView(view, R.id.ll_icon_me, "field 'll_icon_me'", ImageView.class);
    llIconMeView = view;
    // Each listener is a DebouncingOnClickListener, so a rapid repeat click is filtered before
    // onViewClick runs its own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rbv_subscribe_view = Utils.findRequiredViewAsType(source, R.id.rbv_subscribe_view, "field 'rbv_subscribe_view'", RealtimeBlurView.class);
    // ll_icon_circle and ll_icon_add are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_icon_circle, "method 'onViewClick'");
    llIconCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_add, "method 'onViewClick'");
    llIconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.img_icon_add = null;
    target.img_icon_circle = null;
    target.ll_icon_me = null;
    target.rbv_subscribe_view = null;

    llIconMeView.setOnClickListener(null);
    llIconMeView = null;
    llIconCircleView.setOnClickListener(null);
    llIconCircleView = null;
    llIconAddView.setOnClickListener(null);
    llIconAddView = null;
  }
}
