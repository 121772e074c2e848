/*
 * Returns grid span sizes by position. Positions 0 and 8 onward take 3, positions 1 and 7 take 2,
 * and positions 2 to 6 take 1; the fragment argument is ignored.
 */
package ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrelor.mystellar.fragment.MainSecondSoundsFragment;

public class SoundsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public SoundsSpanSizeLookup(MainSecondSoundsFragment fragment) {

	}

	@Override
	public int getSpanSize(int position) {
		switch (position) {
			case 0:
				return 3;
			case 1:
			case 7:
				return 2;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				return 1;
			default:
				return 3;
		}
	}
}
