package app.model;

import android.graphics.drawable.Drawable;

/**
 * One sign of the guide: its icon, name and date range.
 */
public class GuideStarItem {
    public Drawable icon;
    public String name;
    public String dateRange;

    public GuideStarItem(Drawable icon, String name, String dateRange) {
        this.icon = icon;
        this.name = name;
        this.dateRange = dateRange;
    }

    public Drawable getIcon() {
        return icon;
    }
}
