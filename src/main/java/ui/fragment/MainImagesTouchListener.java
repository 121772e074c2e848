/*
 * Forwards every touch event on the attached view to fragment.pagerMainImages_first and returns
 * that pager's dispatch result as the consumed flag.
 */
package ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

public class MainImagesTouchListener implements View.OnTouchListener {

	public final CompatibilityFragment fragment;

	public MainImagesTouchListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.fragment.pagerMainImages_first.dispatchTouchEvent(event);
	}
}
