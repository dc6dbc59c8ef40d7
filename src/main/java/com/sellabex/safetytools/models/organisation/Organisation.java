package com.sellabex.safetytools.models.organisation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An organisation the user works for; stored as JSON under ORGANISATION_OBJECT once picked.
 */
public class Organisation implements Parcelable {

    // Data
    private int id;
    private String name;

    // Parcelable creator
    public static final Parcelable.Creator<Organisation> CREATOR = new Parcelable.Creator<Organisation>() {
        @Override
        public Organisation createFromParcel(Parcel source) {
            return new Organisation(source);
        }
        @Override
        public Organisation[] newArray(int size) {
            return new Organisation[size];
        }
    };

    // Constructor
    public Organisation (int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, then name, the order writeToParcel uses.
     */
    public Organisation (Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * The organisation used while none has been picked and stored.
     */
    public static Organisation buildDefaultOrganisation() {
        // Returns a new instance on each call, always with id 1 and this fixed name.
        return new Organisation(1, "Default Organisation");
    }

    // Specify object contents
    @Override
    public int describeContents() {
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor: the int first, then the string.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
