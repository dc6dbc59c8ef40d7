/*
 * Carries one answer through a Parcel: the Parcel constructor reads the six fields in the same
 * order writeToParcel writes them, namely id, answer, severity, questionId, and then selected and
 * selectable as single bytes. The no-argument constructor leaves the numbers at zero, the booleans
 * false and the answer null until the setters or Gson fill them.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A possible answer to a question with its severity; questionId, selected and selectable are set
 * in the app, and the parcel order must match the Parcel constructor.
 */
public class FratAnswer implements Parcelable {

    // Data
    private int id;
    private String answer;
    private int severity;
    /**
     * Zero until setQuestionId is called, since the answer does not carry it by itself.
     */
    private int questionId;
    private boolean selected;
    private boolean selectable;

    // Parcelable creator
    public static final Parcelable.Creator<FratAnswer> CREATOR = new Parcelable.Creator<FratAnswer>() {
        @Override
        public FratAnswer createFromParcel(Parcel source) {
            return new FratAnswer(source);
        }
        @Override
        public FratAnswer[] newArray(int size) {
            return new FratAnswer[size];
        }
    };

    // Constructor
    public FratAnswer () {}

    public FratAnswer (Parcel in) {
        this.id = in.readInt();
        this.answer = in.readString();
        this.severity = in.readInt();
        this.questionId = in.readInt();
        // Each boolean travels as one byte, where 1 means true and any other byte reads back as
        // false.
        this.selected = in.readByte() == 1;
        this.selectable = in.readByte() == 1;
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
        dest.writeString(this.answer);
        dest.writeInt(this.severity);
        dest.writeInt(this.questionId);
        // Changing the order or type of any write here without the same change in the Parcel
        // constructor shifts every field read after it.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.selectable ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public int getSeverity() {
        return severity;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
