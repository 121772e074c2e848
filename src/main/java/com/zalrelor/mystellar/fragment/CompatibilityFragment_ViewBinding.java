/*
 * Binds CompatibilityFragment to its inflated view. The constructor finds the two frames and two
 * carousels by ID, failing if any view is absent or of another type, and routes clicks on the
 * compatibility button to onViewClicked. unbind reverses this and can run only once.
 */
package com.zalrelor.mystellar.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.widget.viewpagerutil.ClipViewPager;

import butterknife.internal.Utils;

public class CompatibilityFragment_ViewBinding implements Unbinder {
  public CompatibilityFragment target;

  public View viewGetCompatibility;

  public CompatibilityFragment_ViewBinding(final CompatibilityFragment target, View source) {
    this.target = target;

    View view;
    target.flMainImages = Utils.findRequiredViewAsType(source, R.id.flMainImages, "field 'flMainImages'", FrameLayout.class);
    // The layout ID pagerMainImages fills the field pagerMainImages_first.
    target.pagerMainImages_first = Utils.findRequiredViewAsType(source, R.id.pagerMainImages, "field 'pagerMainImages_first'", ClipViewPager.class);
    target.flMainImages_second = Utils.findRequiredViewAsType(source, R.id.flMainImages_second, "field 'flMainImages_second'", FrameLayout.class);
    target.pagerMainImages_second = Utils.findRequiredViewAsType(source, R.id.pagerMainImages_second, "field 'pagerMainImages_second'", ClipViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_get_compatibility, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    viewGetCompatibility = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompatibilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of touching
    // views that are already nulled.
    this.target = null;

    target.flMainImages = null;
    target.pagerMainImages_first = null;
    target.flMainImages_second = null;
    target.pagerMainImages_second = null;

    viewGetCompatibility.setOnClickListener(null);
    viewGetCompatibility = null;
  }
}
