/*
 * Holds the data of a new safety report: twenty-two text fields and a float latitude and
 * longitude. The constructor sets every field at once. Each field also has a getter and a setter
 * that store or return it unchanged, with no checks. isFullyFilled is the only logic, and it reads
 * the current field values, so setters called after construction change its answer. Its answer
 * depends on eighteen of the strings and both coordinates, while four strings never affect it.
 */
package com.sellabex.safetytools.models.safetyreport;

public class SafetyReportCreateRequest {


    private String country;
    private String company_type;
    private String company_name;

    /**
     * Date and time are kept as raw strings; no format is parsed or checked here, so any non-empty
     * text passes isFullyFilled.
     */
    private String date;
    private String time;

    private String lastname_reporter;
    private String firstname_reporter;

    private String aircraft_type;
    /**
     * Unlike aircraft_type, this field is not checked by isFullyFilled, so it may stay empty.
     */
    private String aircraft_type_specific;
    private String registration;

    private String incident_title;
    private String incident_description;
    private String damage;
    /**
     * client is optional for isFullyFilled, like the specific aircraft type, wind and weather.
     */
    private String client;

    private String starting_place;
    private String destination;

    private String lastname_pilot;
    private String firstname_pilot;

    private String sight;
    /**
     * Wind and weather are not checked by isFullyFilled, but sight on the line above is.
     */
    private String wind;
    private String weather;

    private String comment;

    /**
     * A value of exactly 0 in either coordinate is read as unset by isFullyFilled.
     */
    private float latitude;
    private float longitude;

    /**
     * Takes all twenty-four values in field order; twenty-two of them are adjacent Strings, so two
     * swapped arguments still compile and silently land in the wrong fields.
     */
    public SafetyReportCreateRequest(String country, String company_type, String company_name, String date, String time, String lastname_reporter, String firstname_reporter, String aircraft_type, String aircraft_type_specific, String registration, String incident_title, String incident_description, String damage, String client, String starting_place, String destination, String lastname_pilot, String firstname_pilot, String sight, String wind, String weather, String comment, float latitude, float longitude) {
        this.country = country;
        this.company_type = company_type;
        this.company_name = company_name;
        this.date = date;
        this.time = time;
        this.lastname_reporter = lastname_reporter;
        this.firstname_reporter = firstname_reporter;
        this.aircraft_type =aircraft_type;
        this.aircraft_type_specific = aircraft_type_specific;
        this.registration = registration;
        this.incident_title = incident_title;
        this.incident_description = incident_description;
        this.damage = damage;
        this.client = client;
        this.starting_place = starting_place;
        this.destination = destination;
        this.lastname_pilot = lastname_pilot;
        this.firstname_pilot = firstname_pilot;
        this.sight = sight;
        this.wind = wind;
        this.weather = weather;
        this.comment = comment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * True only when each of the eighteen required strings is non-empty and neither coordinate is
     * exactly 0. The && chain stops at the first failing check, and a null required string throws
     * NullPointerException instead of returning false. Whitespace-only text counts as filled.
     * Example: a report with every string set but latitude 0.0, a point on the equator, returns
     * false.
     */
    public boolean isFullyFilled() {
        return !country.isEmpty() && !company_type.isEmpty() && !company_name.isEmpty() && !date.isEmpty() &&
                !time.isEmpty() && !lastname_reporter.isEmpty() && !firstname_reporter.isEmpty() && !aircraft_type.isEmpty() &&
                !registration.isEmpty() && !incident_title.isEmpty() && !incident_description.isEmpty() &&
                !damage.isEmpty() && !starting_place.isEmpty() && !destination.isEmpty() && !lastname_pilot.isEmpty() &&
                !firstname_pilot.isEmpty() && !sight.isEmpty() && !comment.isEmpty() && latitude != 0 && longitude != 0;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Getter names do not always match the field names: getCompanyType reads company_type, and
     * further down getReporterLastName reads lastname_reporter.
     */
    public String getCompanyType() {
        return company_type;
    }

    public void setCompanyType(String company_type) {
        this.company_type = company_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDate() {
        return date;
    }

    /**
     * Setters store the value as given; passing null to a required field makes a later
     * isFullyFilled call throw.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReporterLastName() {
        return lastname_reporter;
    }

    public void setReporterLastName(String lastname_reporter) {
        this.lastname_reporter = lastname_reporter;
    }

    public String getReporterFirstName() {
        return firstname_reporter;
    }

    public void setReporterFirstName(String firstname_reporter) {
        this.firstname_reporter = firstname_reporter;
    }

    public String getAircraft_type() {
        return aircraft_type;
    }

    public void setAircraft_type(String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    /**
     * Returns aircraft_type_specific, which may be empty even on a report that passes
     * isFullyFilled.
     */
    public String getSpecificAircraftType() {
        return aircraft_type_specific;
    }

    public void setSpecificAircraftType(String aircraft_type_specific) {
        this.aircraft_type_specific = aircraft_type_specific;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getIncidentTitle() {
        return incident_title;
    }

    public void setIncidentTitle(String incident_title) {
        this.incident_title = incident_title;
    }

    public String getIncidentDescription() {
        return incident_description;
    }

    public void setIncidentDescription(String incident_description) {
        this.incident_description = incident_description;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getStartingPlace() {
        return starting_place;
    }

    public void setStartingPlace(String starting_place) {
        this.starting_place = starting_place;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPilotLastName() {
        return lastname_pilot;
    }

    /**
     * Pilot names are required by isFullyFilled, separately from the reporter names set above.
     */
    public void setPilotLastName(String lastname_pilot) {
        this.lastname_pilot = lastname_pilot;
    }

    public String getFirstname_pilot() {
        return firstname_pilot;
    }

    public void setFirstname_pilot(String firstname_pilot) {
        this.firstname_pilot = firstname_pilot;
    }

    public String getSight() {
        return sight;
    }

    public void setSight(String sight) {
        this.sight = sight;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * comment is required by isFullyFilled, so an empty comment fails the check even when every
     * other field is set.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getLatitude() {
        return latitude;
    }

    /**
     * Setting latitude or longitude to 0 makes isFullyFilled return false.
     */
    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }


}
