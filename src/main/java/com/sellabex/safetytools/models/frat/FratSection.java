/*
 * Holds a numbered, titled section with its list of questions and carries it across Android
 * Parcels, writing each question in turn through its own writeToParcel. Reading uses
 * FratQuestion.CREATOR, so a section round-trips with its full question tree.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FratSection implements Parcelable {

    // Data
    private int id;
    private String section;
    private ArrayList<FratQuestion> questions;

    // Parcelable creator
    public static final Parcelable.Creator<FratSection> CREATOR = new Parcelable.Creator<FratSection>() {
        @Override
        public FratSection createFromParcel(Parcel source) {
            return new FratSection(source);
        }
        @Override
        public FratSection[] newArray(int size) {
            return new FratSection[size];
        }
    };

    // Constructor
    public FratSection () {}

    public FratSection (Parcel in) {
        this.id = in.readInt();
        this.section = in.readString();
        this.questions = in.createTypedArrayList(FratQuestion.CREATOR);
    }

    /**
     * The question list is stored by reference, not copied.
     */
    public FratSection (int id, String section, ArrayList<FratQuestion> questions) {
        this.id = id;
        this.section = section;
        this.questions = questions;
    }

    // Specify object contents
    @Override
    public int describeContents() {
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.section);
        // Written after id and section, the same order the Parcel constructor reads them.
        dest.writeTypedList(this.questions);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public ArrayList<FratQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<FratQuestion> questions) {
        this.questions = questions;
    }

}
