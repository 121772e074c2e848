/*
 * Forwards every touch event on the attached view to fragment.pagerMainImages_second and returns
 * that pager's dispatch result as the consumed flag.
 */
package ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

public class SecondImagesTouchListener implements View.OnTouchListener {

	public final CompatibilityFragment fragment;

	public SecondImagesTouchListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.fragment.pagerMainImages_second.dispatchTouchEvent(event);
	}
}
