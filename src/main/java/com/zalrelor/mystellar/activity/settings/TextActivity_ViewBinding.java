/*
 * Binds the text activity's title and privacy container and routes clicks on the back view to
 * setViewClicked through a debouncing listener. The back view is kept in a field so unbind can
 * remove that listener.
 */
package com.zalrelor.mystellar.activity.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrelor.mystellar.R;

import butterknife.internal.Utils;

public class TextActivity_ViewBinding implements Unbinder {
  public TextActivity target;

  public View backView;

  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    target.tv_text_title = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tv_text_title'", TextView.class);
    target.cl_privacy_policy = Utils.findRequiredViewAsType(source, R.id.cl_privacy_policy, "field 'cl_privacy_policy'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ic_toolbar_back_black_pressed, "method 'setViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame; setViewClicked
    // adds its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_title = null;
    target.cl_privacy_policy = null;

    // Removing the listener ends the view's hold on the anonymous class and, through it, on the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
