/*
 * Binds each list row to a NamedCount item, reusing the recycled row when one is given and
 * otherwise inflating the constructor's layout. After changing selectedPosition the caller must
 * refresh the list for the highlight to move.
 */
package lib.core.app.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelor.mystellar.R;

import app.model.NamedCount;

import java.util.List;

/**
 * Menu rows: each NamedCount gives the label (name) and the icon resource (count); the row at
 * selectedPosition is highlighted.
 */
public class MenuAdapter extends ArrayAdapter<NamedCount> {
    public static final int HIGHLIGHT_COLOR = 0x33FFFFFF;

    public final int resource;
    /**
     * -1 matches no position, so no row is highlighted until one is chosen.
     */
    public int selectedPosition = -1;

    public MenuAdapter(Context context, int resource, List<NamedCount> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        NamedCount item = getItem(position);
        ((ImageView) row.findViewById(R.id.menu_item_icon)).setImageResource(item.count);
        ((TextView) row.findViewById(R.id.menu_item_text)).setText(item.name);
        // Both colours are set because a recycled row may still carry the highlight from an
        // earlier position. The colour is white at about 20% alpha (0x33 of 0xFF).
        row.setBackgroundColor(position == selectedPosition ? HIGHLIGHT_COLOR : Color.TRANSPARENT);
        return row;
    }
}
