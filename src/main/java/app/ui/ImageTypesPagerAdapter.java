/*
 * Reports to pageListener each time the pager's primary page moves to a different position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.ui.dots.DotsPagerAdapter;

import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;

import java.util.List;

/**
 * The sign pages of a compatibility pager; pageListener hears which page is current.
 */
public class ImageTypesPagerAdapter extends DotsPagerAdapter<DotsViewPagerDataBean> {
    public DotsPagerAdapter.PageChangeListener pageListener;
    /**
     * -1 matches no page, so the first primary page is always reported.
     */
    public int currentPosition = -1;

    public ImageTypesPagerAdapter(List<DotsViewPagerDataBean> items) {
        super(items);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem repeatedly for the same page, and this check keeps it to
        // one report per change.
        if (position != currentPosition) {
            currentPosition = position;
            if (pageListener != null) {
                pageListener.onPageChanged(position, (View) object);
            }
        }
    }
}
