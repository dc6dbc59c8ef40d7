/*
 * Holds a named response with its mission type and up to three checklists, one each for preflight,
 * inflight and postflight, and carries them across Android Parcels. The mission type is flattened
 * inline with no null marker. Each checklist goes through writeParcelable, which also records the
 * class name so readParcelable can rebuild it with the FratChecklist class loader. Both directions
 * use the order id, name, mission type, preflight, inflight, postflight.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

public class FratResponse implements Parcelable {

    // Data
    private int id;
    private String name;
    private FratMissionType missionType;
    private FratChecklist preflightChecklist;
    private FratChecklist inflightChecklist;
    private FratChecklist postflightChecklist;

    // Parcelable creator
    public static final Parcelable.Creator<FratResponse> CREATOR = new Parcelable.Creator<FratResponse>() {
        @Override
        public FratResponse createFromParcel(Parcel source) {
            return new FratResponse(source);
        }
        @Override
        public FratResponse[] newArray(int size) {
            return new FratResponse[size];
        }
    };

    // Constructors
    public FratResponse() {}

    /**
     * Stores all arguments by reference; passing null for a checklist still parcels, but a null
     * mission type does not.
     */
    public FratResponse(int id, String name, FratMissionType missionType, FratChecklist preflightChecklist, FratChecklist inflightChecklist, FratChecklist postflightChecklist) {
        this.id = id;
        this.name = name;
        this.missionType = missionType;
        this.preflightChecklist = preflightChecklist;
        this.inflightChecklist = inflightChecklist;
        this.postflightChecklist = postflightChecklist;
    }

    /**
     * The mission type is read unconditionally; each checklist may be null; see writeToParcel.
     */
    public FratResponse (Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.missionType = FratMissionType.CREATOR.createFromParcel(in);
        // The class loader lets readParcelable find the checklist class named in the parcel. The
        // three reads must follow the write order: all three share one type, so a swap would not
        // fail but would mix up the stages.
        this.preflightChecklist = in.readParcelable(FratChecklist.class.getClassLoader());
        this.inflightChecklist = in.readParcelable(FratChecklist.class.getClassLoader());
        this.postflightChecklist = in.readParcelable(FratChecklist.class.getClassLoader());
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
        dest.writeString(this.name);
        // Writes the mission type's fields directly, so a null mission type throws here instead of
        // being marked as absent.
        this.missionType.writeToParcel(dest, flags);
        // Each checklist is written with a marker, so a null one reads back as null.
        dest.writeParcelable(this.preflightChecklist, flags);
        dest.writeParcelable(this.inflightChecklist, flags);
        dest.writeParcelable(this.postflightChecklist, flags);
    }

    public FratMissionType getMissionType() {
        return missionType;
    }

    public void setMissionType(FratMissionType missionType) {
        this.missionType = missionType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FratChecklist getPreflightChecklist() {
        return preflightChecklist;
    }

    public void setPreflightChecklist(FratChecklist preflightChecklist) {
        this.preflightChecklist = preflightChecklist;
    }

    public FratChecklist getInflightChecklist() {
        return inflightChecklist;
    }

    public void setInflightChecklist(FratChecklist inflightChecklist) {
        this.inflightChecklist = inflightChecklist;
    }

    public FratChecklist getPostflightChecklist() {
        return postflightChecklist;
    }

    public void setPostflightChecklist(FratChecklist postflightChecklist) {
        this.postflightChecklist = postflightChecklist;
    }

}
