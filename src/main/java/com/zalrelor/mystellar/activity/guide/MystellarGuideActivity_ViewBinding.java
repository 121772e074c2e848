/*
 * Binds and releases the guide screen's one view: the constructor looks up rc_stars in source and
 * fails if it is absent or not a RecyclerView, and unbind clears it, throwing
 * IllegalStateException on a second call because target is nulled first.
 */
package com.zalrelor.mystellar.activity.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrelor.mystellar.R;

public class MystellarGuideActivity_ViewBinding implements Unbinder {
  public MystellarGuideActivity target;

  public MystellarGuideActivity_ViewBinding(MystellarGuideActivity target, View source) {
    this.target = target;

    target.rc_stars = Utils.findRequiredViewAsType(source, R.id.rc_stars, "field 'rc_stars'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MystellarGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.rc_stars = null;
  }
}
