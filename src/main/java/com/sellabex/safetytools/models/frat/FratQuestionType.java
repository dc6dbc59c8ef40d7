package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type of a FRAT question as the API sends it (id and name); parcelled as id, then name.
 */
public class FratQuestionType implements Parcelable {

    // Data
    private int id;
    /**
     * Nothing reads these fields except writeToParcel, which has no getters to go through.
     */
    private String name;

    // Parcelable creator
    public static final Parcelable.Creator<FratQuestionType> CREATOR = new Parcelable.Creator<FratQuestionType>() {
        @Override
        public FratQuestionType createFromParcel(Parcel source) {
            return new FratQuestionType(source);
        }
        @Override
        public FratQuestionType[] newArray(int size) {
            return new FratQuestionType[size];
        }
    };

    // Constructor
    public FratQuestionType (Parcel in) {
        // Swapping these two reads would misread every parcel this class wrote.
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
