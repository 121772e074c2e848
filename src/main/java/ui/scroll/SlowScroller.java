/*
 * Scroller whose startScroll multiplies each requested duration by durationScale. For example, 250
 * ms with a scale of 2.0 becomes 500 ms, and the int cast drops any fraction.
 */
package ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
	
	/**
	 * 1.0 leaves durations unchanged; values below 1 shorten scrolls.
	 */
	public double durationScale = 1.0;
	
	public SlowScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
	}
}
