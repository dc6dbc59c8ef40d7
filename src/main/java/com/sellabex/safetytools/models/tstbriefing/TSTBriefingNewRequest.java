package com.sellabex.safetytools.models.tstbriefing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *The class encapsulates the body request for the call to the endpoint to create a new TST briefing.
 */
public class TSTBriefingNewRequest implements Parcelable {
    /**
     * Record key of the briefed third party.
     */
    private int thirdparty;

    /**
     * Checklist that was done with this 3rd party
     */
    private int checklist;

    /*
    Signature image; only counts as present when the string is non-empty
     */
    private String signature_image;


    /**
     * The signature is not set here, so it stays null until setSignature_image is called.
     * hasSignature returns false in that state.
     */
    public TSTBriefingNewRequest(int thirdparty, int checklist) {
        this.thirdparty = thirdparty;
        this.checklist = checklist;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: thirdparty, checklist,
     * then signature_image. If either method changes, the other must change in the same way or the
     * values are read back into the wrong fields.
     */
    protected TSTBriefingNewRequest(Parcel in) {
        thirdparty = in.readInt();
        checklist = in.readInt();
        signature_image = in.readString();
    }

    public static final Creator<TSTBriefingNewRequest> CREATOR = new Creator<TSTBriefingNewRequest>() {
        @Override
        public TSTBriefingNewRequest createFromParcel(Parcel in) {
            return new TSTBriefingNewRequest(in);
        }

        @Override
        public TSTBriefingNewRequest[] newArray(int size) {
            return new TSTBriefingNewRequest[size];
        }
    };

    public int getThirdparty() {
        return thirdparty;
    }

    public void setThirdparty(int thirdparty) {
        this.thirdparty = thirdparty;
    }

    public int getChecklist() {
        return checklist;
    }

    public void setChecklist(int checklist) {
        this.checklist = checklist;
    }

    public String getSignature_image() {
        return signature_image;
    }

    public void setSignature_image(String signature_image) {
        this.signature_image = signature_image;
    }

    /**
     * Returns 0 because the parcel holds only ints and a string, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(thirdparty);
        dest.writeInt(checklist);
        dest.writeString(signature_image);
    }

    /**
     * A null string and an empty string both count as no signature.
     */
    public boolean hasSignature(){
        return  signature_image != null && !signature_image.isEmpty();
    }

}
