/*
 * Moves the pager to the tapped page by checking whether the page view's direct parent is a
 * ViewPager.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * A tap on a sign's image makes its page the current one.
 */
public class ImageTypesClickListener implements View.OnClickListener {
    public final ImageTypesHolder holder;
    public final int position;

    public ImageTypesClickListener(ImageTypesHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewParent parent = holder.itemView.getParent();
        // Only the direct parent is checked, so a page nested deeper ignores the tap; true
        // animates the scroll.
        if (parent instanceof ViewPager) {
            ((ViewPager) parent).setCurrentItem(position, true);
        }
    }
}
