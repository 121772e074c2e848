/*
 * Builds one row per entry of the images array, inflating the row layout and filling its banner
 * and text from the two arrays at the same index.
 */
package app.core.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelor.mystellar.R;

/**
 * Rows of a banner image with its text.
 */
public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.AdHolder> {
    public final Context context;
    public final int[] images;
    public final String[] texts;

    public AdsListAdapter(Context context, int[] images, String[] texts) {
        this.context = context;
        this.images = images;
        this.texts = texts;
    }

    @Override
    public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new AdHolder(LayoutInflater.from(context).inflate(R.layout.mystellar_ads_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AdHolder holder, int position) {
        holder.banner.setImageResource(images[position]);
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from images alone, so texts needs at least as many entries, or binding
        // throws ArrayIndexOutOfBoundsException at the first missing index.
        return images.length;
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        public final ImageView banner;
        public final TextView text;

        public AdHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder here rather than on every bind.
            banner = itemView.findViewById(R.id.img_ads_banner);
            text = itemView.findViewById(R.id.tv_ads_text);
        }
    }
}
