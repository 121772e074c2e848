/*
 * Adapts a list of GuideStarItem entries for a RecyclerView. Each row inflates
 * mystellar_guide_star_list_item, and ButterKnife fills the row's views through the generated
 * GuideStarViewHolder binding. onBindViewHolder copies the item's icon, name and date range into
 * those views and attaches a GuideStarClickListener that holds this adapter and the row's
 * position.
 */
package com.zalrelor.mystellar.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.adapter.GuideStarClickListener;
import app.model.GuideStarItem;

import butterknife.ButterKnife;

import com.zalrelor.mystellar.R;

import java.util.ArrayList;

public class GuideStarAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so changes to the
     * list show up only once the adapter is notified.
     */
    public ArrayList<GuideStarItem> stars;
    public OnStarClickListener listener;

    public GuideStarAdapter(Context mContext ,  ArrayList<GuideStarItem> mstars, OnStarClickListener mlistener) {
        context = mContext;
        stars = mstars;
        listener = mlistener;
    }


    public interface OnStarClickListener {
        void onStarClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return stars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GuideStarViewHolder.
        GuideStarViewHolder starViewHolder = (GuideStarViewHolder) holder;

        starViewHolder.img_mystellar_guide_list_item_first_bg.setImageDrawable(stars.get(position).getIcon());
        starViewHolder.tv_aries.setText(stars.get(position).name);
        starViewHolder.tv_feb_19_mar_20.setText(stars.get(position).dateRange);

        // The position is fixed when the row is bound; the listener is set on the background
        // image, not on the icon.
        starViewHolder.img_mystellar_guide_list_item_bg.setOnClickListener(new GuideStarClickListener(this ,position));


    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mystellar_guide_star_list_item, parent, false);
    return new GuideStarAdapter.GuideStarViewHolder(view);

    }


    public class GuideStarViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_mystellar_guide_list_item_first_bg;

        public ImageView img_mystellar_guide_list_item_bg;

        public TextView tv_aries;

        public TextView tv_feb_19_mar_20;


        public GuideStarViewHolder(View view) {
            super(view);
            // Fills the public view fields through
            // GuideStarAdapter$GuideStarViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
