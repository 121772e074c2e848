/*
 * Shows a list of RecordItem entries as image cards in a RecyclerView. Every row uses
 * layout_calorie_card_item and a SubscribeFourAgeHolder. Binding sets the card title from the file
 * name, shows a free or lock badge from the subscription state, and loads the record's asset image
 * through Glide at a size chosen by position. A click on a card image passes the record and its
 * position to soundListener. selectedPosition is shared state that setSelectedPosition sets and
 * the next bind of that row resets.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;
import ui.fragment.SoundsItemClickListener;

import butterknife.ButterKnife;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.db.RecordItem;
import com.zalrelor.mystellar.widget.RoundImageView;

import common.util.CommonUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class MainSecondSoundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Cast to SoundsItemClickListener when a card image is clicked.
     */
    public MainSecondSoundsAdapter.SoundListener soundListener;
    public List<RecordItem> records;
    /**
     * -1 means no selection; onBindViewHolder sets it back to -1 when the selected row is bound.
     */
    public int selectedPosition = -1;
    /**
     * Each record's image path is added to this prefix to form a URL for the app's bundled assets.
     */
    public String assetBaseUrl = "file:///android_asset/activities/";

    public MainSecondSoundsAdapter(Context context, List<RecordItem> records, int displayMode, SoundsAdapterCallback callback) {
        this.context = context;
        // Kept by reference, like the records list in GuideStarAdapter.
        this.records = records;
        BillingManager.getInstance().hasActiveSubscription();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View view;
        // Every view type gets the same card layout and holder; getItemViewType always returns 0.
        view = LayoutInflater.from(context).inflate(R.layout.layout_calorie_card_item, parent, false);
        return new MainSecondSoundsAdapter.SubscribeFourAgeHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the matching row sees the selection on the next
     * bind pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubscribeFourAgeHolder) {
            if (records.size() > 0) {
                // The split pattern escapes the dot, so it splits on a literal "." and the title
                // is the text before the first one: "Rain.mp3" shows "Rain", and a name with no
                // dot shows in full.
                String allName = records.get(position).getFileName();
                String[] splitName = allName.split("\\.");
                ((SubscribeFourAgeHolder) holder).tv_list_title_gray_bg.setText(splitName[0]);
            }
            // Asked on every bind: without an active subscription the lock badge shows and the
            // free badge is hidden, with one it is the other way round.
            if (!BillingManager.getInstance().hasActiveSubscription()) {
                ((SubscribeFourAgeHolder) holder).card_item_free_btn.setVisibility(View.GONE);
                ((SubscribeFourAgeHolder) holder).card_item_lock_btn.setVisibility(View.VISIBLE);
            } else {
                ((SubscribeFourAgeHolder) holder).card_item_free_btn.setVisibility(View.VISIBLE);
                ((SubscribeFourAgeHolder) holder).card_item_lock_btn.setVisibility(View.GONE);
            }

            // Loads the image at 160 by 200 dp; the load further down targets the same view with
            // the size chosen by position, and Glide replaces this request with that one.
            Glide.with(context).load(assetBaseUrl + records.get(position).getImagePath())
                    .override(CommonUtils.dpToPx(context, 160f), CommonUtils.dpToPx(context, 200f)).into(((SubscribeFourAgeHolder) holder).card_item_icon);

            // Default size of 102 by 125 dp, kept for positions above 7.
            int width = CommonUtils.dpToPx(context, 102f);
            int height = CommonUtils.dpToPx(context, 125f);

            // The card size depends on its position in the grid
            switch (position) {
                // The first card is the widest and always shows the free badge, whatever the
                // subscription check above decided.
                case 0:
                    width = CommonUtils.dpToPx(context, 335f);
                    height = CommonUtils.dpToPx(context, 175f);
                    ((SubscribeFourAgeHolder) holder).card_item_free_btn.setVisibility(View.VISIBLE);
                    ((SubscribeFourAgeHolder) holder).card_item_lock_btn.setVisibility(View.GONE);

                    break;
                // Positions 1 and 7 share the 219 by 182 dp size.
                case 1:
                case 7:
                    width = CommonUtils.dpToPx(context, 219f);
                    height = CommonUtils.dpToPx(context, 182f);
                    break;
                // Positions 2 and 6 keep the default width at a taller 182 dp height.
                case 2:
                case 6:
                    width = CommonUtils.dpToPx(context, 102f);
                    height = CommonUtils.dpToPx(context, 182f);
                    break;
                // Positions 3 to 5 get the same size as the default.
                case 3:
                case 4:
                case 5:
                    width = CommonUtils.dpToPx(context, 102f);
                    height = CommonUtils.dpToPx(context, 125f);
                    break;
            }

            // Uses the size picked by the switch.
            Glide.with(context).load(assetBaseUrl + records.get(position).getImagePath())
                    .override(width, height).into(((SubscribeFourAgeHolder) holder).card_item_icon);

            ((SubscribeFourAgeHolder) holder).card_item_icon.setOnClickListener(new View.OnClickListener() {
                // position is fixed when the row is bound, and records.get runs at click time, so
                // the click reads whatever record sits at that index then.
                @Override
                public void onClick(View view) {
                    ((SoundsItemClickListener) soundListener).onSoundClick(records.get(position), position);
                }
            });

            // The selection lasts for one bind of that row; nothing else in this adapter reads it.
            if (selectedPosition == position) {

                selectedPosition = -1;
            }

        }
    }

    public interface SoundsAdapterCallback {
    }

    public interface SoundListener {
    }

    /**
     * Its fields are filled by MainSecondSoundsAdapter$SubscribeFourAgeHolder_ViewBinding through
     * ButterKnife.bind.
     */
    public class SubscribeFourAgeHolder extends RecyclerView.ViewHolder {
        public RoundImageView card_item_icon;

        public ImageView card_item_free_btn;

        public ImageView card_item_lock_btn;

        public TextView tv_list_title_gray_bg;

        public ImageView img_talkingpet_player_icon;

        public SubscribeFourAgeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onCreateViewHolder never creates this holder; only SubscribeFourAgeHolder is built there.
     */
    public class SubscribeFourAgeSubsBtnHolder extends RecyclerView.ViewHolder {

        protected SubscribeFourAgeSubsBtnHolder() {
            super(null);
        }
    }

}
