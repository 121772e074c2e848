/*
 * Holds a sign page's image and two text views for the pager adapter that creates it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dots.DotsPagerAdapter;

import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;

/**
 * A sign page's views; DotsPagerAdapter.ItemHolder binds them.
 */
public class ImageTypesHolder extends DotsPagerAdapter<DotsViewPagerDataBean>.ItemHolder<DotsViewPagerDataBean> {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;

    public ImageTypesHolder(ImageTypesPagerAdapter adapter, View itemView) {
        // ItemHolder is an inner class of DotsPagerAdapter, so the enclosing adapter instance must
        // be named with adapter.super.
        adapter.super(itemView);
    }
}
