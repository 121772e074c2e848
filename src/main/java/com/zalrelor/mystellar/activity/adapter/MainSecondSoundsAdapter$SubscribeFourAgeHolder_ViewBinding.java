/*
 * Fills the five view fields of a MainSecondSoundsAdapter.SubscribeFourAgeHolder from a
 * layout_calorie_card_item row. These are the rounded card image, the free and lock badges, the
 * title text and a player icon. MainSecondSoundsAdapter uses all but the player icon when it binds
 * a row. unbind sets each field back to null and throws if it is called again after the first
 * time.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.widget.RoundImageView;

import butterknife.internal.Utils;

public class MainSecondSoundsAdapter$SubscribeFourAgeHolder_ViewBinding implements Unbinder {
    public MainSecondSoundsAdapter.SubscribeFourAgeHolder target;

    public MainSecondSoundsAdapter$SubscribeFourAgeHolder_ViewBinding(MainSecondSoundsAdapter.SubscribeFourAgeHolder target, View source) {
        this.target = target;

        // The card image is looked up as the RoundImageView widget, which is the type Glide loads
        // into during binding.
        target.card_item_icon = Utils.findRequiredViewAsType(source, R.id.card_item_icon, "field 'card_item_icon'", RoundImageView.class);
        target.card_item_free_btn = Utils.findRequiredViewAsType(source, R.id.card_item_free_btn, "field 'card_item_free_btn'", ImageView.class);
        target.card_item_lock_btn = Utils.findRequiredViewAsType(source, R.id.card_item_lock_btn, "field 'card_item_lock_btn'", ImageView.class);
        target.tv_list_title_gray_bg = Utils.findRequiredViewAsType(source, R.id.tv_list_title_gray_bg, "field 'tv_list_title_gray_bg'", TextView.class);
        // The adapter shown here never reads this field.
        target.img_talkingpet_player_icon = Utils.findRequiredViewAsType(source, R.id.img_talkingpet_player_icon, "field 'img_talkingpet_player_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainSecondSoundsAdapter.SubscribeFourAgeHolder target = this.target;
        // Clearing target before the fields makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_item_icon = null;
        target.card_item_free_btn = null;
        target.card_item_lock_btn = null;
        target.tv_list_title_gray_bg = null;
        target.img_talkingpet_player_icon= null;
    }

}
