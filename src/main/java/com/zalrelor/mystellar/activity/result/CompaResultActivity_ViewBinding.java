/*
 * Connects the result activity to its layout. The constructor looks up fourteen views by id in the
 * source view and stores each in the matching public field of the target. unbind nulls the same
 * fourteen fields. The instance keeps the target only between those two calls, and unbind can
 * succeed only once.
 */
package com.zalrelor.mystellar.activity.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.widget.RatingBar;

import butterknife.internal.Utils;

/**
 * Fills the activity's view fields from the root view. initView uses them without null checks, so they
 * must be bound before it runs.
 */
public class CompaResultActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that as its marker that the bindings are already gone.
   */
  public CompaResultActivity target;

  public CompaResultActivity_ViewBinding(CompaResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type, and it names the field from the description string. A layout missing any of these
    // views therefore fails here, not later in initView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.ratingbar_sex = Utils.findRequiredViewAsType(source, R.id.ratingbar_sex, "field 'ratingbar_sex'", RatingBar.class);
    target.ratingbar_family = Utils.findRequiredViewAsType(source, R.id.ratingbar_family, "field 'ratingbar_family'", RatingBar.class);
    target.ratingbar_friend = Utils.findRequiredViewAsType(source, R.id.ratingbar_friend, "field 'ratingbar_friend'", RatingBar.class);
    target.ratingbar_work = Utils.findRequiredViewAsType(source, R.id.ratingbar_work, "field 'ratingbar_work'", RatingBar.class);
    target.tv_mystellar_compa_result_back_icon = Utils.findRequiredViewAsType(source, R.id.tv_mystellar_compa_result_back_icon, "field 'tv_mystellar_compa_result_back_icon'", TextView.class);
    target.img_libra_result = Utils.findRequiredViewAsType(source, R.id.img_libra_result, "field 'img_libra_result'", ImageView.class);
    target.img_scorpio_result = Utils.findRequiredViewAsType(source, R.id.img_scorpio_result, "field 'img_scorpio_result'", ImageView.class);
    target.tv_libra = Utils.findRequiredViewAsType(source, R.id.tv_libra, "field 'tv_libra'", TextView.class);
    target.tv_sep_23_oct_22 = Utils.findRequiredViewAsType(source, R.id.tv_sep_23_oct_22, "field 'tv_sep_23_oct_22'", TextView.class);
    target.tv_scorpio = Utils.findRequiredViewAsType(source, R.id.tv_scorpio, "field 'tv_scorpio'", TextView.class);
    target.tv_oct_23_nov_21 = Utils.findRequiredViewAsType(source, R.id.tv_oct_23_nov_21, "field 'tv_oct_23_nov_21'", TextView.class);
    target.tv_progress_percents = Utils.findRequiredViewAsType(source, R.id.tv_progress_percents, "field 'tv_progress_percents'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // After this the activity no longer holds any reference to the layout's views.
    target.progressBar = null;
    target.ratingbar = null;
    target.ratingbar_sex = null;
    target.ratingbar_family = null;
    target.ratingbar_friend = null;
    target.ratingbar_work = null;
    target.tv_mystellar_compa_result_back_icon = null;
    target.img_libra_result = null;
    target.img_scorpio_result = null;
    target.tv_libra = null;
    target.tv_sep_23_oct_22 = null;
    target.tv_scorpio = null;
    target.tv_oct_23_nov_21 = null;
    target.tv_progress_percents = null;
  }
}
