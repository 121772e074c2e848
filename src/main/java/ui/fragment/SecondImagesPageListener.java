/*
 * Invalidates fragment.flMainImages_second on every scroll callback so it is redrawn while the
 * second pager moves; the other callbacks do nothing.
 */
package ui.fragment;

import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

public class SecondImagesPageListener implements ViewPager.OnPageChangeListener {

	public final CompatibilityFragment fragment;

	public SecondImagesPageListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The check lets scroll events arrive while flMainImages_second is still unset.
		if (this.fragment.flMainImages_second != null) {
			this.fragment.flMainImages_second.invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
