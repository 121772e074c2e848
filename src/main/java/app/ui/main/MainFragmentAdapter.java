/*
 * Supplies MainActivity's fragments list to a ViewPager. getItem returns the fragment at the
 * position and getCount returns the list size, both read live from activity.fragments, so the list
 * must be filled before the pager asks for pages.
 */
package app.ui.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import com.zalrelor.mystellar.activity.main.MainActivity;

/**
 * Main fragment adapter.
 *
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
	public final MainActivity activity;

	/**
	 * Create a new instance of main fragment pager adapter.
	 */
	public MainFragmentAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
