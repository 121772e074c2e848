/*
 * Records the selected page of the first image pager in fragment.firstIndex; scroll and state
 * callbacks are ignored.
 */
package ui.fragment;

import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

public class MainImagesIndexListener implements ViewPager.OnPageChangeListener {

	public final CompatibilityFragment fragment;

	public MainImagesIndexListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Changes once per newly selected page, not on each swipe offset.
		this.fragment.firstIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
