/*
 * Fills the four view fields of a GuideStarAdapter.GuideStarViewHolder from its item view: two
 * ImageViews for the list item backgrounds and two TextViews for the sign name and its date range.
 * unbind sets each field back to null and may run only once. GuideStarViewHolder's constructor
 * runs this binding through ButterKnife.bind.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalrelor.mystellar.R;

import butterknife.internal.Utils;

public class GuideStarAdapter$GuideStarViewHolder_ViewBinding implements Unbinder {
    public GuideStarAdapter.GuideStarViewHolder target;

    public GuideStarAdapter$GuideStarViewHolder_ViewBinding(GuideStarAdapter.GuideStarViewHolder target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing from source or the view has another type; the
        // quoted field name appears in that message.
        target.img_mystellar_guide_list_item_first_bg = Utils.findRequiredViewAsType(source, R.id.img_mystellar_guide_list_item_first_bg, "field 'img_mystellar_guide_list_item_first_bg'", ImageView.class);
        target.img_mystellar_guide_list_item_bg = Utils.findRequiredViewAsType(source, R.id.img_mystellar_guide_list_item_bg, "field 'img_mystellar_guide_list_item_bg'", ImageView.class);
        target.tv_aries = Utils.findRequiredViewAsType(source, R.id.tv_aries, "field 'tv_aries'", TextView.class);
        target.tv_feb_19_mar_20 = Utils.findRequiredViewAsType(source, R.id.tv_feb_19_mar_20, "field 'tv_feb_19_mar_20'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideStarAdapter.GuideStarViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_mystellar_guide_list_item_first_bg = null;
        target.img_mystellar_guide_list_item_bg = null;
        target.tv_aries = null;
        target.tv_feb_19_mar_20 = null;
    }

}
