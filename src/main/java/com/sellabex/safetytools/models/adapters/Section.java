package com.sellabex.safetytools.models.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A checklist section; the title is shown as a header row only when visible is true.
 */
public class Section implements Parcelable {

    // Data
    private String title;
    private boolean visible;
    private ArrayList<ListItem> items;

    // Parcelable creator
    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }
        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    // Constructor
    public Section (Parcel in) {
        this.title = in.readString();
        // Stored as one byte: 1 for true, 0 for false.
        this.visible = in.readByte() == 1;
        // Must stay last to match writeTypedList. A null list comes back as null.
        this.items = in.createTypedArrayList(ListItem.CREATOR);
    }

    // Specify object contents
    @Override
    public int describeContents() {
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (title, visible, items) must match the Parcel constructor.
        dest.writeString(this.title);
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeTypedList(this.items);
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public ArrayList<ListItem> getItems() {
        return items;
    }
}
