/*
 * A mutable holder with one setter per field; the constructor is the only place that computes
 * anything. It reads one Calendar so that date and time come from the same instant. Latitude and
 * longitude are float primitives that start at 0, so an unset position reads as 0, 0.
 */
package com.sellabex.safetytools.models.safetyreport;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The safety report being filled in, shared by the report screens through their activity. Texts
 * start empty, date and time start at now; the time is kept as "HHmm".
 */
public class SafetyReport {

    private String country = "";
    private String companyType = "";
    /**
     * Holds the full instant from the constructor, including hour and minute, while time keeps its
     * own copy of them; setDate does not update time.
     */
    private Date date;
    /**
     * Four digits with no separator, for example 09:05 is stored as "0905"; setTime stores any
     * string without checking it.
     */
    private String time;
    private String lastNameReporter = "";
    private String firstNameReporter = "";
    private String aircraftType = "";
    private String specificAircraftType = "";
    private String registration = "";
    private String incidentTitle = "";
    private String incidentDescription = "";
    private String damage = "";
    private String client = "";
    private String startingPlace = "";
    private String destination = "";
    private String lastNamePilot = "";
    private String firstNamePilot = "";
    private String sight = "";
    private String wind = "";
    private String weather = "";
    private String comment = "";
    /**
     * Float keeps about seven significant digits; the value is 0 until setLatitude is called.
     */
    private float latitude;
    private float longitude;

    public SafetyReport() {
        // A single Calendar read feeds both date and time, so the two cannot fall on different
        // minutes.
        Calendar now = Calendar.getInstance();
        this.date = now.getTime();
        // %02d pads each part to two digits, so hour 9 and minute 5 give "0905" and hour 23 and
        // minute 0 give "2300". A null Locale applies no localization, so the result does not
        // depend on the device language.
        this.time = String.format((Locale) null, "%02d%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the given reference as is; time keeps its earlier value until setTime is called.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLastNameReporter() {
        return lastNameReporter;
    }

    public String getFirstNameReporter() {
        return firstNameReporter;
    }

    public void setLastNameReporter(String lastNameReporter) {
        this.lastNameReporter = lastNameReporter;
    }

    public void setFirstNameReporter(String firstNameReporter) {
        this.firstNameReporter = firstNameReporter;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setSpecificAircraftType(String specificAircraftType) {
        this.specificAircraftType = specificAircraftType;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setIncidentTitle(String incidentTitle) {
        this.incidentTitle = incidentTitle;
    }

    public String getIncidentDescription() {
        return incidentDescription;
    }

    public void setIncidentDescription(String incidentDescription) {
        this.incidentDescription = incidentDescription;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setStartingPlace(String startingPlace) {
        this.startingPlace = startingPlace;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLastNamePilot(String lastNamePilot) {
        this.lastNamePilot = lastNamePilot;
    }

    public void setFirstNamePilot(String firstNamePilot) {
        this.firstNamePilot = firstNamePilot;
    }

    public void setSight(String sight) {
        this.sight = sight;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getLatitude() {
        return latitude;
    }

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
