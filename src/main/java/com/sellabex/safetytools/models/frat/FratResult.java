/*
 * Holds one answered question as ids (the question, the chosen answer and the chosen mitigation
 * measures) and carries them across Android Parcels in that order. The mitigation ids are written
 * as an int array with its length, so any count, including none, round-trips.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

public class FratResult implements Parcelable {

    // Data
    private int question; //id
    private int selected_answer; //id
    /**
     * May be empty; a null array is written with a length of -1 and reads back as null, not as an
     * empty array.
     */
    private int[] selected_mitigation; //id

    // Parcelable creator
    public static final Parcelable.Creator<FratResult> CREATOR = new Parcelable.Creator<FratResult>() {
        @Override
        public FratResult createFromParcel(Parcel source) {
            return new FratResult(source);
        }
        @Override
        public FratResult[] newArray(int size) {
            return new FratResult[size];
        }
    };

    // Constructor
    public FratResult (int question, int selected_answer, int[] selected_mitigation) {
        this.question = question;
        this.selected_answer = selected_answer;
        this.selected_mitigation = selected_mitigation;
    }

    /**
     * Reads the two ints before the array, matching the order in writeToParcel.
     */
    public FratResult (Parcel in) {
        this.question = in.readInt();
        this.selected_answer = in.readInt();
        this.selected_mitigation = in.createIntArray();
    }

    // Specify object contents
    @Override
    public int describeContents() {
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.question);
        dest.writeInt(this.selected_answer);
        dest.writeIntArray(this.selected_mitigation);
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public int getSelected_answer() {
        return selected_answer;
    }

    public void setSelected_answer(int selected_answer) {
        this.selected_answer = selected_answer;
    }

    public int[] getSelected_mitigation() {
        return selected_mitigation;
    }

    public void setSelected_mitigation(int[] selected_mitigation) {
        this.selected_mitigation = selected_mitigation;
    }

}
