/*
 * Holds one sign's image resource id, name and date range, and carries them through a Parcel, such
 * as when the object is placed in an Intent or Bundle.
 */
package com.zalrelor.mystellar.activity.vo.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sign of the compatibility pagers: its image, name and date range.
 */
public class DotsViewPagerDataBean implements Parcelable {
    public final int iconRes;
    public final String name;
    public final String dateRange;

    public DotsViewPagerDataBean(int iconRes, String name, String dateRange) {
        this.iconRes = iconRes;
        this.name = name;
        this.dateRange = dateRange;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getDateRange() {
        return dateRange;
    }

    @Override
    public int describeContents() {
        // 0 means nothing written for this object needs file-descriptor handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, string must match createFromParcel, which reads the values back
        // in the same sequence.
        dest.writeInt(iconRes);
        dest.writeString(name);
        dest.writeString(dateRange);
    }

    public static final Creator<DotsViewPagerDataBean> CREATOR = new Creator<DotsViewPagerDataBean>() {
        @Override
        public DotsViewPagerDataBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills name and the
            // second fills dateRange.
            return new DotsViewPagerDataBean(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public DotsViewPagerDataBean[] newArray(int size) {
            return new DotsViewPagerDataBean[size];
        }
    };
}
