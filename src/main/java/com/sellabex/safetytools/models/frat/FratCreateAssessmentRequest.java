/*
 * Request body for creating an assessment, sent as JSON by Gson with field names as keys. Unlike
 * FratAssessment, it holds frat and organisation as strings, so they are serialized as JSON
 * strings. isFullyFilled checks that every text field is non-empty and the passenger count is
 * non-zero.
 */
package com.sellabex.safetytools.models.frat;

public class FratCreateAssessmentRequest {
    private String departure;
    private String frat;
    private String organisation;
    private String date;
    private String eet;
    private int pob;
    private String callsign;
    /**
     * The only field that isFullyFilled does not check, since false is a valid value.
     */
    private boolean is_archived;
    private String eobt;
    private String destination;
    private String alternate;
    private String crew;


    public FratCreateAssessmentRequest(String departure, String frat, String organisation, String date, String eet, int pob, String callsign, boolean is_archived, String eobt, String destination, String alternate, String crew) {
        this.departure = departure;
        this.frat = frat;
        this.organisation = organisation;
        this.date = date;
        this.eet = eet;
        this.pob = pob;
        this.callsign = callsign;
        this.is_archived = is_archived;
        this.eobt = eobt;
        this.destination = destination;
        this.alternate = alternate;
        this.crew = crew;
    }

    /**
     * A null string field throws NullPointerException instead of returning false. pob of 0 counts
     * as missing, so a request with every string set and pob 0 returns false, while pob 3 returns
     * true. Blank strings of spaces pass, because isEmpty checks length only.
     */
    public boolean isFullyFilled() {
        return !(departure.isEmpty() || frat.isEmpty() || organisation.isEmpty() || date.isEmpty() || eet.isEmpty() || pob == 0 || callsign.isEmpty() || eobt.isEmpty() || destination.isEmpty() || alternate.isEmpty() || crew.isEmpty());
    }


    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getFrat() {
        return frat;
    }

    public void setFrat(String frat) {
        this.frat = frat;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public boolean is_archived() {
        return is_archived;
    }

    public void setIs_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public String getEobt() {
        return eobt;
    }

    public void setEobt(String eobt) {
        this.eobt = eobt;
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

    public String getCrew() {
        return crew;
    }

    public void setCrew(String crew) {
        this.crew = crew;
    }
}
