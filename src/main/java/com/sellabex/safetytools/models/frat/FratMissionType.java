package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mission type of a FRAT as the API sends it (id and name); parcelled as id, then name.
 */
public class FratMissionType implements Parcelable {

    // Data
    private int id;
    /**
     * There are no getters; the values are only read back when written to a parcel.
     */
    private String name;

    // Parcelable creator
    public static final Parcelable.Creator<FratMissionType> CREATOR = new Parcelable.Creator<FratMissionType>() {
        @Override
        public FratMissionType createFromParcel(Parcel source) {
            return new FratMissionType(source);
        }
        @Override
        public FratMissionType[] newArray(int size) {
            return new FratMissionType[size];
        }
    };

    // Constructor
    public FratMissionType (Parcel in) {
        // Reading one field out of order shifts every later read.
        this.id = in.readInt();
        this.name = in.readString();
    }

    // Specify object contents
    @Override
    public int describeContents() {
        // Holds no file descriptors.
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
