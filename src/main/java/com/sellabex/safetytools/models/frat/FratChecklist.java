/*
 * Describes a checklist: an id, a stage label and its list of sections, with Parcel support. The
 * fields are written and read in the order id, stage, sections; the sections use FratSection's
 * CREATOR, so that class must be Parcelable with its own CREATOR.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FratChecklist implements Parcelable {
    /**
     * Looked up by Android through reflection to rebuild a FratChecklist from a Parcel.
     */
    public static final Parcelable.Creator<FratChecklist> CREATOR = new Parcelable.Creator<FratChecklist>() {
        @Override
        public FratChecklist createFromParcel(Parcel source) {
            return new FratChecklist(source);
        }

        @Override
        public FratChecklist[] newArray(int size) {
            return new FratChecklist[size];
        }
    };
    private int id;
    private String stage;
    private ArrayList<FratSection> sections;

    /**
     * Leaves sections null and id zero until setters run or Gson fills the fields.
     */
    public FratChecklist() {
    }

    public FratChecklist(int id, String stage, ArrayList<FratSection> sections) {
        this.id = id;
        this.stage = stage;
        this.sections = sections;
    }

    /**
     * Must read id, stage and sections in the same order writeToParcel writes them.
     */
    public FratChecklist(Parcel in) {
        this.id = in.readInt();
        this.stage = in.readString();
        this.sections = in.createTypedArrayList(FratSection.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public ArrayList<FratSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<FratSection> sections) {
        this.sections = sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null sections list is written as -1 and rebuilt as null on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.stage);
        dest.writeTypedList(this.sections);
    }
}
