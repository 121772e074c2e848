package app.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.activity.main.MainActivity;

/**
 * Main page modification listener.
 *
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	public final MainActivity activity;

	/**
	 * Create a new instance of main page change listener.
	 */
	public MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// nothing to do
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the activity's selected tab at the same index as the page the user settled on.
		MainActivity.setTabIcons(activity, position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// nothing to do
	}
}
