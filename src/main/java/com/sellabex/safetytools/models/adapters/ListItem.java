package com.sellabex.safetytools.models.adapters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checklist line: the item to look at (label) and the expected state (check).
 */
public class ListItem implements Parcelable {

    // Data
    private String label;
    /**
     * Has no setters; the values come only from parsed data or a parcel.
     */
    private String check;

    // Parcelable creator
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel source) {
            return new ListItem(source);
        }
        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    // Constructor
    public ListItem (Parcel in) {
        // Reads in the order writeToParcel writes: label, then check. Either may be null.
        this.label = in.readString();
        this.check = in.readString();
    }

    // Specify object contents
    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are set.
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.check);
    }

    public String getLabel() {
        return label;
    }

    public String getCheck() {
        return check;
    }
}
