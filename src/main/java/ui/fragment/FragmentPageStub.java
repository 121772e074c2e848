/*
 * Page-change listener for DotsPagerAdapter that ignores the fragment it receives and does nothing
 * on page changes.
 */
package ui.fragment;

import android.view.View;

import com.zalrelor.mystellar.fragment.CompatibilityFragment;

import app.ui.dots.DotsPagerAdapter;

public class FragmentPageStub implements DotsPagerAdapter.PageChangeListener {
	
	public FragmentPageStub(CompatibilityFragment fragment) {}
	
	@Override
	public void onPageChanged(int position, View page) {
	
	}
	
}
