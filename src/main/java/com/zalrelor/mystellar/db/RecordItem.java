/*
 * Holds one sound's track key, file name and picture path, and moves them through a Parcel.
 */
package com.zalrelor.mystellar.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sound: the key of its track, its file name and the path of its picture.
 */
public class RecordItem implements Parcelable {
    public final String key;
    public final String fileName;
    public final String imagePath;

    public RecordItem(String key, String fileName, String imagePath) {
        this.key = key;
        this.fileName = fileName;
        this.imagePath = imagePath;
    }

    public String getKey() {
        return key;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in the order key, fileName, imagePath. createFromParcel
        // reads them back in that order, which relies on Java evaluating arguments left to right.
        dest.writeString(key);
        dest.writeString(fileName);
        dest.writeString(imagePath);
    }

    public static final Creator<RecordItem> CREATOR = new Creator<RecordItem>() {
        @Override
        public RecordItem createFromParcel(Parcel in) {
            return new RecordItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public RecordItem[] newArray(int size) {
            // Parcel uses this to make the array when it reads a list or array of these items.
            return new RecordItem[size];
        }
    };
}
