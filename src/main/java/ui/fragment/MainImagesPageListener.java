/*
 * Invalidates fragment.flMainImages on every scroll callback so it is redrawn while the first
 * pager moves; the other callbacks do nothing.
 */
package ui.fragment;

import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

public class MainImagesPageListener implements ViewPager.OnPageChangeListener {

	public final CompatibilityFragment fragment;

	public MainImagesPageListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The check lets scroll events arrive while flMainImages is still unset.
		if (fragment.flMainImages != null) {
			fragment.flMainImages.invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
