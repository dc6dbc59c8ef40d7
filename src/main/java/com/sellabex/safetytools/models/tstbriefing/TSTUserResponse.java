/*
 * Holds one TST staff member as the API returns it and carries it between Android components as a
 * Parcelable. CREATOR rebuilds instances through the protected Parcel constructor, which must read
 * the fields in the exact order writeToParcel writes them: two ints, seven strings, then the
 * expiration date as a long. Adding, removing or reordering a field needs the same change in both
 * places, or every later field is read from the wrong slot. The getters only return the stored
 * fields.
 */
package com.sellabex.safetytools.models.tstbriefing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A TST staff member as the API returns it, with the checklist to brief and the briefing status
 * ("expired" once expiration_date has passed). Parcelled field by field in a fixed order.
 */
public class TSTUserResponse implements Parcelable {

    private int id;
    private int checklist_id;
    private String first_name;
    private String last_name;
    private String company;
    private String function;
    private String email;
    private String phone_number;
    /**
     * Status text as the API sends it; it is stored and parcelled as a plain string and not
     * interpreted here.
     */
    private String status;
    private Date expiration_date;

    /**
     * Parcel and Bundle readers use this to rebuild instances; newArray gives a typed array of the
     * requested size for typed array reads.
     */
    public static final Creator<TSTUserResponse> CREATOR = new Creator<TSTUserResponse>() {
        @Override
        public TSTUserResponse createFromParcel(Parcel in) {
            return new TSTUserResponse(in);
        }

        @Override
        public TSTUserResponse[] newArray(int size) {
            return new TSTUserResponse[size];
        }
    };

    /**
     * Reads in the write order; a missing expiration date travels as -1.
     */
    protected TSTUserResponse(Parcel in) {
        id = in.readInt();
        checklist_id = in.readInt();
        first_name = in.readString();
        last_name = in.readString();
        company = in.readString();
        function = in.readString();
        email = in.readString();
        phone_number = in.readString();
        status = in.readString();
        // The date travels as epoch milliseconds, and the -1 marker becomes null here, so callers
        // of getExpirationDate must allow null.
        long time = in.readLong();
        expiration_date = time == -1 ? null : new Date(time);
    }

    public int getId() {
        return id;
    }

    public int getChecklistId() {
        return checklist_id;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getCompany() {
        return company;
    }

    public String getFunction() {
        return function;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phone_number;
    }

    public String getStatus() {
        return status;
    }

    public Date getExpirationDate() {
        return expiration_date;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(checklist_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(company);
        dest.writeString(function);
        dest.writeString(email);
        dest.writeString(phone_number);
        dest.writeString(status);
        // Written last, as a long, to match the final readLong in the Parcel constructor; getTime
        // gives milliseconds since the epoch.
        dest.writeLong(expiration_date != null ? expiration_date.getTime() : -1);
    }
}
