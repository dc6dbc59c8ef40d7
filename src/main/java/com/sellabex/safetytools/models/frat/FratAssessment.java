/*
 * Carries one assessment record: numeric ids, text fields, a passenger count, a list of stages and
 * two flags. Gson fills it from JSON by field name, and Android Parcels carry it between
 * components. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same types; the nested stages travel through FratAssessmentStage's own
 * CREATOR. Changing, adding or removing a field means editing both methods together.
 */
package com.sellabex.safetytools.models.frat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FratAssessment implements Parcelable {
    /**
     * Android finds this public static CREATOR by reflection to rebuild instances from a Parcel;
     * renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<FratAssessment> CREATOR = new Parcelable.Creator<FratAssessment>() {
        @Override
        public FratAssessment createFromParcel(Parcel in) {
            return new FratAssessment(in);
        }

        @Override
        public FratAssessment[] newArray(int size) {
            return new FratAssessment[size];
        }
    };
    private int id;
    /**
     * With Gson's default naming, each field name here, underscores included, must match the JSON
     * key exactly.
     */
    private int organisation;
    private int frat;
    private String date;
    private String callsign;
    private String departure;
    private String destination;
    private String alternate;
    private String eobt;
    private String eet;
    private String fratName;
    private int pob;
    private String crew;
    /**
     * Null when the JSON has no stages key, in which case addToStage throws NullPointerException.
     */
    private ArrayList<FratAssessmentStage> stages;
    private boolean is_archived;
    private boolean is_debriefed;

    /**
     * Stores the given list reference as is, so later changes to that list, including addToStage,
     * show up in the caller's list too.
     */
    public FratAssessment(int id, int organisation, int frat, String date, String callsign, String departure, String destination, String alternate, String eobt, String eet, String fratName, int pob, String crew, ArrayList<FratAssessmentStage> stages, boolean is_archived, boolean is_debriefed) {
        this.id = id;
        this.organisation = organisation;
        this.frat = frat;
        this.date = date;
        this.callsign = callsign;
        this.departure = departure;
        this.destination = destination;
        this.alternate = alternate;
        this.eobt = eobt;
        this.eet = eet;
        this.fratName = fratName;
        this.pob = pob;
        this.crew = crew;
        this.stages = stages;
        this.is_archived = is_archived;
        this.is_debriefed = is_debriefed;
    }

    /**
     * Reads in the same order writeToParcel writes: three ints, eight strings, pob, crew, the
     * stage list, then two flag bytes.
     */
    public FratAssessment(Parcel in) {
        id = in.readInt();
        organisation = in.readInt();
        frat = in.readInt();
        date = in.readString();
        callsign = in.readString();
        departure = in.readString();
        destination = in.readString();
        alternate = in.readString();
        eobt = in.readString();
        eet = in.readString();
        fratName = in.readString();
        pob = in.readInt();
        crew = in.readString();
        // Returns null when a null list was written, which writeTypedList marks with a length of
        // -1.
        stages = in.createTypedArrayList(FratAssessmentStage.CREATOR);
        // Booleans travel as one byte each: 1 for true, 0 for false.
        is_archived = in.readByte() != 0;
        is_debriefed = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrganisation() {
        return organisation;
    }

    public void setOrganisation(int organisation) {
        this.organisation = organisation;
    }

    public int getFrat() {
        return frat;
    }

    public void setFrat(int frat) {
        this.frat = frat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getAlternate() {
        return alternate;
    }

    public void setAlternate(String alternate) {
        this.alternate = alternate;
    }

    public String getEobt() {
        return eobt;
    }

    public void setEobt(String eobt) {
        this.eobt = eobt;
    }

    public String getEet() {
        return eet;
    }

    public void setEet(String eet) {
        this.eet = eet;
    }

    public int getPob() {
        return pob;
    }

    public void setPob(int pob) {
        this.pob = pob;
    }

    public String getCrew() {
        return crew;
    }

    public void setCrew(String crew) {
        this.crew = crew;
    }

    public ArrayList<FratAssessmentStage> getStages() {
        return stages;
    }

    public void setStages(ArrayList<FratAssessmentStage> stages) {
        this.stages = stages;
    }

    public boolean is_archived() {
        return is_archived;
    }

    public void setIs_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public boolean is_debriefed() {
        return is_debriefed;
    }

    public void setIs_debriefed(boolean is_debriefed) {
        this.is_debriefed = is_debriefed;
    }

    public String getFratName() {
        return fratName;
    }

    public void setFratName(String fratName) {
        this.fratName = fratName;
    }

    /**
     * Appends to the existing list in place; it never creates a list, so stages must be non-null
     * first.
     */
    public void addToStage(FratAssessmentStage assessmentStage) {
        this.stages.add(assessmentStage);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.organisation);
        dest.writeInt(this.frat);
        dest.writeString(this.date);
        dest.writeString(this.callsign);
        dest.writeString(this.departure);
        dest.writeString(this.destination);
        dest.writeString(this.alternate);
        dest.writeString(this.eobt);
        dest.writeString(this.eet);
        dest.writeString(this.fratName);
        dest.writeInt(this.pob);
        dest.writeString(this.crew);
        dest.writeTypedList(this.stages);
        dest.writeByte((byte) (this.is_archived ? 1 : 0));
        dest.writeByte((byte) (this.is_debriefed ? 1 : 0));
    }
}
