/*
 * Holds a question with its text, its type, its possible answers, its mitigation measures and an
 * answered flag, and carries the whole tree across Android Parcels. The type is written inline by
 * its own writeToParcel, and both lists are written as typed lists, so each nested object is
 * flattened in turn. writeToParcel and the Parcel constructor must keep the same order.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FratQuestion implements Parcelable {

    private int id;
    private String title;
    private String question;
    private String description;
    private FratQuestionType questionType;
    private ArrayList<FratAnswer> answers;
    private ArrayList<FratMitigationMeasure> mitigationMeasures;
    private boolean answered;


    // Parcelable creator
    public static final Parcelable.Creator<FratQuestion> CREATOR = new Parcelable.Creator<FratQuestion>() {
        @Override
        public FratQuestion createFromParcel(Parcel source) {
            return new FratQuestion(source);
        }
        @Override
        public FratQuestion[] newArray(int size) {
            return new FratQuestion[size];
        }
    };

    // Constructor
    public FratQuestion () {
        // Starts both lists empty, so answers and measures can be added to a new question without
        // a null check.
        this.answers = new ArrayList<>();
        this.mitigationMeasures = new ArrayList<>();
    }

    public FratQuestion (Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.question = in.readString();
        this.description = in.readString();
        // Read inline with no null marker, so the writer must have had a non-null question type;
        // its bytes sit between the description and the answer list.
        this.questionType = FratQuestionType.CREATOR.createFromParcel(in);
        // A list written as null comes back null here rather than empty, because writeTypedList
        // marks a null list with a length of -1.
        this.answers = in.createTypedArrayList(FratAnswer.CREATOR);
        this.mitigationMeasures = in.createTypedArrayList(FratMitigationMeasure.CREATOR);
        this.answered = in.readByte() == 1;
    }

    /**
     * Keeps the given lists by reference, so later changes by the caller show up in this question;
     * answered is left false.
     */
    public FratQuestion(int id, String title, String question, String description, FratQuestionType questionType,
                        ArrayList<FratAnswer> answers, ArrayList<FratMitigationMeasure> mitigationMeasures) {
        this.id = id;
        this.title = title;
        this.question = question;
        this.description = description;
        this.questionType = questionType;
        this.answers = answers;
        this.mitigationMeasures = mitigationMeasures;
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
        dest.writeString(this.title);
        dest.writeString(this.question);
        dest.writeString(this.description);
        // Throws a NullPointerException if no question type was set, for example on a question
        // made with the no-argument constructor.
        this.questionType.writeToParcel(dest, flags);
        dest.writeTypedList(this.answers);
        dest.writeTypedList(this.mitigationMeasures);
        // Written last; the reader takes a byte of 1 as true and anything else as false.
        dest.writeByte((byte) (this.answered ? 1 : 0));
    }


    public ArrayList<FratAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<FratAnswer> answers) {
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FratQuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(FratQuestionType questionType) {
        this.questionType = questionType;
    }

    public ArrayList<FratMitigationMeasure> getMitigationMeasures() {
        return mitigationMeasures;
    }

    public void setMitigationMeasures(ArrayList<FratMitigationMeasure> mitigationMeasures) {
        this.mitigationMeasures = mitigationMeasures;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
