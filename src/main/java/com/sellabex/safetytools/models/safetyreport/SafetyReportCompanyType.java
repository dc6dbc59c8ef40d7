package com.sellabex.safetytools.models.safetyreport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable company type of a safety report; parcelled as id, then name.
 */
public class SafetyReportCompanyType implements Parcelable {

    // Data
    private int id;
    /**
     * Only the name has a getter; the id is kept so it survives parcelling.
     */
    private String name;

    // Parcelable creator
    public static final Parcelable.Creator<SafetyReportCompanyType> CREATOR = new Parcelable.Creator<SafetyReportCompanyType>() {
        @Override
        public SafetyReportCompanyType createFromParcel(Parcel source) {
            return new SafetyReportCompanyType(source);
        }
        @Override
        public SafetyReportCompanyType[] newArray(int size) {
            return new SafetyReportCompanyType[size];
        }
    };

    // Constructor
    public SafetyReportCompanyType (int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, then name, the order writeToParcel writes.
     */
    public SafetyReportCompanyType (Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    // Specify object contents
    @Override
    public int describeContents() {
        // No file descriptors inside, so this returns 0.
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public String getName() {
        return name;
    }
}
