/*
 * Implements SoundsAdapterCallback without adding any methods, and ignores the fragment passed in.
 */
package ui.fragment;

import com.zalrelor.mystellar.activity.adapter.MainSecondSoundsAdapter;
import com.zalrelor.mystellar.fragment.MainSecondSoundsFragment;

public class SoundsAdapterListener implements MainSecondSoundsAdapter.SoundsAdapterCallback {

	public SoundsAdapterListener(MainSecondSoundsFragment fragment) {
	}
}
