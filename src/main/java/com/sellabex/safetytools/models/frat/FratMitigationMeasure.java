/*
 * Holds one mitigation measure with its level, reduction, owning question id and two selection
 * flags, and carries it across Android Parcels. writeToParcel and the Parcel constructor handle
 * the same seven fields in the same order. Any field that is added or moved must change in both,
 * or every later field is read from the wrong bytes.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

public class FratMitigationMeasure implements Parcelable {

    // Data
    private int id;
    private String mitigationMeasure;
    private int level;
    private int reduction;
    /**
     * Not set by the four-argument constructor, so it stays 0 there until setQuestionId is called.
     */
    private int questionId;
    private boolean selected;
    private boolean selectable;

    // Parcelable creator
    public static final Parcelable.Creator<FratMitigationMeasure> CREATOR = new Parcelable.Creator<FratMitigationMeasure>() {
        @Override
        public FratMitigationMeasure createFromParcel(Parcel source) {
            // Reads the fields from the parcel's current position, which ends up just past the
            // last flag byte.
            return new FratMitigationMeasure(source);
        }
        @Override
        public FratMitigationMeasure[] newArray(int size) {
            return new FratMitigationMeasure[size];
        }
    };

    // Constructor
    public FratMitigationMeasure () {}

    public FratMitigationMeasure (Parcel in) {
        this.id = in.readInt();
        this.mitigationMeasure = in.readString();
        this.level = in.readInt();
        this.reduction = in.readInt();
        this.questionId = in.readInt();
        // Only a byte equal to 1 reads as true; writeToParcel writes 1 or 0, so both flags
        // round-trip exactly.
        this.selected = in.readByte() == 1;
        this.selectable = in.readByte() == 1;
    }

    /**
     * Leaves questionId at 0 and both selected and selectable false, so a measure built here is
     * not selectable until setSelectable(true) is called.
     */
    public FratMitigationMeasure (int id, String mitigationMeasure, int level, int reduction) {
        this.id = id;
        this.mitigationMeasure = mitigationMeasure;
        this.level = level;
        this.reduction = reduction;
    }

    // Specify object contents
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // Write object contents to Parcel object
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.mitigationMeasure);
        dest.writeInt(this.level);
        dest.writeInt(this.reduction);
        dest.writeInt(this.questionId);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.selectable ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMitigationMeasure() {
        return mitigationMeasure;
    }

    public void setMitigationMeasure(String mitigationMeasure) {
        this.mitigationMeasure = mitigationMeasure;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
