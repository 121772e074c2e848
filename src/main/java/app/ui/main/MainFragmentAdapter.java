package app.ui.main;

import a.m.a.f_2;
import a.m.a.l_2;

import androidx.fragment.app.Fragment;

import com.zalrelor.mystellar.activity.main.MainActivity;

/**
 * Main fragment adapter.
 *
 */
public class MainFragmentAdapter extends l_2 {
	public final MainActivity activity;

	/**
	 * Create a new instance of main fragment pager adapter.
	 */
	public MainFragmentAdapter(MainActivity activity, f_2 fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment b(int position) {
		// Pages and their count both come from activity.fragments, so position must stay between 0
		// and size() - 1.
		return activity.fragments.get(position);
	}

	@Override
	public int a() {
		return activity.fragments.size();
	}
}
