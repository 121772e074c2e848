package ui.fragment;

import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

/**
 * Records the selected page of the second image pager in fragment.secondIndex; scroll and state
 * callbacks are ignored.
 */
public class SecondImagesIndexListener implements ViewPager.OnPageChangeListener {

	public final CompatibilityFragment fragment;

	public SecondImagesIndexListener(CompatibilityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Changes once per newly selected page, not on each swipe offset.
		this.fragment.secondIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
