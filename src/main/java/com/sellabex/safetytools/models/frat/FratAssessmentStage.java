/*
 * Pairs a stage label with its list of results and can be sent through a Parcel. The nested
 * results are written and read with FratResult's CREATOR, so the write and read orders here must
 * stay in step.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FratAssessmentStage implements Parcelable {
    public static final Parcelable.Creator<FratAssessmentStage> CREATOR = new Parcelable.Creator<FratAssessmentStage>() {
        @Override
        public FratAssessmentStage createFromParcel(Parcel in) {
            return new FratAssessmentStage(in);
        }

        @Override
        public FratAssessmentStage[] newArray(int size) {
            return new FratAssessmentStage[size];
        }
    };
    private String stage;
    private ArrayList<FratResult> results;

    /**
     * Reads the stage string first and then the results list, matching writeToParcel.
     */
    public FratAssessmentStage(Parcel in) {
        stage = in.readString();
        results = in.createTypedArrayList(FratResult.CREATOR);
    }

    /**
     * Leaves both fields null, so getResults can return null until setResults is called.
     */
    public FratAssessmentStage() {
    }

    public FratAssessmentStage(String stage, ArrayList<FratResult> results) {
        this.stage = stage;
        this.results = results;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public ArrayList<FratResult> getResults() {
        return results;
    }

    public void setResults(ArrayList<FratResult> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null results list is written as length -1 and comes back as null, not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stage);
        dest.writeTypedList(this.results);
    }
}
