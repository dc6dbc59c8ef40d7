/*
 * Robolectric tests that walk the safety report form as a user would. openReport sets up location
 * permission, a last known position and a stored login, then goes from home to
 * SafetyReportActivity. The private helpers tap fields, fill pickers and dialogs and read field
 * text. The tests check what the form prefills, that each picker writes its value back, that a
 * long press on the map moves the marker and the coordinates, and that missing required fields
 * block sending. They also check how the send dialogs react to the backend's answer, read back as
 * JSON objects keyed by field name.
 */
package com.sellabex.safetytools;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.maps.MapView;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.fragments.safetyreporting.SendingDialogFragment;
import com.sellabex.safetytools.fragments.safetyreporting.SuccessDialogFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The safety report from the start, as a user goes: the form, its pickers, the map, sending. */
public class SafetyReportTest extends AppTestBase {

    /** From the start with a stored login and the location permission granted, to the report form. */
    private SafetyReportActivity openReport(Location lastKnown) {
        // The permission is granted before the activity starts, so the form can ask for the last
        // known position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // lastKnown may be null, which leaves the form with no position to show.
        shadowOf(locations).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, lastKnown);
        storeLogin("Anna", "Berg");
        HomeActivity home = next(startApp(), HomeActivity.class);
        // The fourth entry on home, index 3, opens the safety report, matching the order HomeTest
        // checks.
        click(((ViewGroup) home.findViewById(R.id.home_ll_entries)).getChildAt(3));
        return next(home, SafetyReportActivity.class);
    }

    private static Location location(double latitude, double longitude) {
        // Only latitude and longitude are set, on the same passive provider that openReport
        // registers.
        Location location = new Location(LocationManager.PASSIVE_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static String text(SafetyReportActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(SafetyReportActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps the row of the list that shows the given text. */
    private static void tapRow(RecyclerView list, String shown) {
        // Only rows laid out as children are searched, so a row scrolled out of view is not found
        // and the AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
            // the first matching row is the one tapped.
            list.getChildAt(i).findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    private static Dialog dialog(SafetyReportActivity activity, String tag) {
        // The fragment is looked up by tag; if none is shown under that tag, this throws
        // NullPointerException.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void pickDate(SafetyReportActivity activity, int year, int month, int day) {
        click(activity, R.id.sr_edt_date);
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, "datePicker");
        // Months are zero-based as in Calendar, and the positive button commits the date to the
        // form.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Searches the country picker for the name and taps the country. */
    private static void pickCountry(SafetyReportActivity activity, String name) {
        click(activity, R.id.sr_edt_country);
        Dialog countries = dialog(activity, CountryPickerFragment.TAG);
        ((EditText) countries.findViewById(R.id.country_et_search)).setText(name.substring(0, 4).toLowerCase());
        idle();
        // The full name then picks the right row among any others the short search still lists.
        tapRow((RecyclerView) countries.findViewById(R.id.country_rv_countries), name);
    }

    private static void writeLongText(SafetyReportActivity activity, int field, String value) {
        // Tapping the field opens a separate long text input, and done writes the typed text back
        // into that field.
        click(activity, field);
        type(activity, R.id.sr_longedt_text_input, value);
        click(activity, R.id.sr_btn_done);
    }

    /** Fills every required field the form does not fill itself. */
    private static void fillRequired(SafetyReportActivity activity, String comment) {
        click(activity, R.id.sr_edt_company_type);
        // ATO is picked from the company type list, which replaces the form until a row is tapped.
        tapRow((RecyclerView) activity.findViewById(R.id.fragment_safety_report_company_type_rv_company_type), "ATO");
        writeLongText(activity, R.id.sr_edt_damage, "None");
        writeLongText(activity, R.id.sr_edt_incident_description, "Drone seen near the runway");
        pickCountry(activity, "Austria");
        type(activity, R.id.sr_edt_aircraft_type, "Helicopter");
        type(activity, R.id.sr_edt_registration, "HB-ZAB");
        type(activity, R.id.sr_edt_incident_title, "Drone");
        type(activity, R.id.sr_edt_starting_place, "Bern");
        type(activity, R.id.sr_edt_destination, "Sion");
        type(activity, R.id.sr_edt_pilot_last_name, "Keller");
        type(activity, R.id.sr_edt_pilot_first_name, "Jon");
        type(activity, R.id.sr_edt_sight, "10 km");
        // The comment is a parameter so that one test can send a blank comment.
        type(activity, R.id.sr_edt_comment, comment);
    }

    private static void tapInDialog(SafetyReportActivity activity, String tag, int button) {
        click(dialog(activity, tag).findViewById(button));
    }

    private static boolean shows(SafetyReportActivity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The search covers the whole window, so it also finds text shown outside the form, such
        // as a snackbar.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void formShowsReporterOrganisationDateTimeAndPosition() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        assertEquals("Anna", text(activity, R.id.sr_edt_reporter_first_name));
        assertEquals("Berg", text(activity, R.id.sr_edt_reporter_last_name));
        assertEquals("Default Organisation", text(activity, R.id.sr_edt_company_name));
        // The default en-US locale formats today as M/d/yy, e.g. 5 March 2024 as 3/5/24, and the
        // time field holds two-digit hours and minutes.
        assertEquals(new SimpleDateFormat("M/d/yy", Locale.US).format(new Date()), text(activity, R.id.sr_edt_date));
        assertTrue(text(activity, R.id.sr_edt_time).matches("\\d\\d:\\d\\d"));
        // A delta of 0 means the field text must parse back to exactly the float of the given
        // position.
        assertEquals(47.3769f, Float.parseFloat(text(activity, R.id.sr_edt_lattitude)), 0f);
        assertEquals(8.5417f, Float.parseFloat(text(activity, R.id.sr_edt_longitude)), 0f);
    }

    @Test
    public void withoutLastKnownPositionTheToastTellsSo() {
        SafetyReportActivity activity = openReport(null);
        // With no last known position, a toast reports it and the latitude field stays empty.
        assertEquals(activity.getString(R.string.error_no_location), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.sr_edt_lattitude));
    }

    @Test
    public void eachPickerFillsItsFieldAndReturnsToTheForm() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        pickCountry(activity, "Switzerland"); // a later picker refills the form from the report
        // Calendar.MARCH is 2, so the date field must read 3/5/24.
        pickDate(activity, 2024, Calendar.MARCH, 5);
        click(activity, R.id.sr_edt_time);
        TimePickerDialog clock = (TimePickerDialog) dialog(activity, "timePicker");
        // 9:05 must show with a leading zero as 09:05.
        clock.updateTime(9, 5);
        click(clock.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Switzerland", text(activity, R.id.sr_edt_country));
        assertEquals("3/5/24", text(activity, R.id.sr_edt_date));
        assertEquals("09:05", text(activity, R.id.sr_edt_time));

        click(activity, R.id.sr_edt_company_type);
        tapRow((RecyclerView) activity.findViewById(R.id.fragment_safety_report_company_type_rv_company_type), "AOC");
        assertEquals("AOC", text(activity, R.id.sr_edt_company_type));

        writeLongText(activity, R.id.sr_edt_damage, "Dented flap");
        writeLongText(activity, R.id.sr_edt_incident_description, "Bird strike on approach");
        assertEquals("Dented flap", text(activity, R.id.sr_edt_damage));
        assertEquals("Bird strike on approach", text(activity, R.id.sr_edt_incident_description));

        // Picking Alpine Air Rescue in the organisation picker fills the company name, while the
        // country and date chosen earlier must survive.
        click(activity, R.id.sr_edt_company_name);
        tapRow((RecyclerView) activity.findViewById(R.id.organisation_rv_organisation), "Alpine Air Rescue");
        click(activity, R.id.organisation_bt_save_organisation);
        assertEquals("Alpine Air Rescue", text(activity, R.id.sr_edt_company_name));
        assertEquals("Switzerland", text(activity, R.id.sr_edt_country));
        assertEquals("3/5/24", text(activity, R.id.sr_edt_date));
    }

    @Test
    public void recreatedCompanyTypeViewListsTheTypesAgain() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        click(activity, R.id.sr_edt_company_type);
        // Rebuilding the company type view must fill its list again, so SPO can still be tapped.
        recreateView(shown(activity));
        tapRow((RecyclerView) activity.findViewById(R.id.fragment_safety_report_company_type_rv_company_type), "SPO");
        assertEquals("SPO", text(activity, R.id.sr_edt_company_type));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressOnTheMapMovesTheMarkerAndTheFormShowsThePosition() {
        SafetyReportActivity activity = openReport(null);
        // Tapping the latitude field opens the map.
        click(activity, R.id.sr_edt_lattitude);
        MapView map = (MapView) activity.findViewById(R.id.safety_report_map);
        // The press point is 100 pixels right of the map's centre, at centre height.
        float x = map.getWidth() / 2f + 100, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper for twice the long press timeout turns the held press into a long
        // press before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        map.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));

        SafetyReport report = activity.getSafetyReport();
        // The press is at centre height and right of centre, so the latitude must stay 46.8182
        // within 1e-4 and the longitude must exceed 8.2275 + 0.01 = 8.2375.
        assertEquals(46.8182f, report.getLatitude(), 1e-4f);
        assertTrue(report.getLongitude() > 8.2275f + 0.01f);
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        // The marker must now be drawn in red at the pressed pixel.
        assertEquals(Color.RED, drawn.getPixel((int) x, (int) y));

        // Back leaves the map, and the form must show the report's new coordinates exactly.
        activity.onBackPressed();
        idle();
        assertEquals(report.getLatitude(), Float.parseFloat(text(activity, R.id.sr_edt_lattitude)), 0f);
        assertEquals(report.getLongitude(), Float.parseFloat(text(activity, R.id.sr_edt_longitude)), 0f);
    }

    @Test
    public void missingRequiredFieldsAreMarkedAndNothingIsSent() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        type(activity, R.id.sr_edt_registration, "HB-ZAB");
        // Only the registration is typed before next, so the unfilled required fields must get the
        // required error.
        click(activity, R.id.btn_next);
        String required = activity.getString(R.string.field_required);
        assertEquals(required, ((EditText) activity.findViewById(R.id.sr_edt_aircraft_type)).getError());
        assertEquals(required, ((EditText) activity.findViewById(R.id.sr_edt_comment)).getError());
        assertNull(((EditText) activity.findViewById(R.id.sr_edt_registration)).getError());
        // The registration field was filled, and the client field is not required, so neither
        // carries an error.
        assertNull(((EditText) activity.findViewById(R.id.sr_edt_client)).getError());
        // No sending dialog is shown, so nothing reaches the backend.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SendingDialogFragment.TAG));
    }

    @Test
    public void fullReportIsSentAndDoneReturnsHome() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        // The prefilled first name is changed to "Ann", so the sent report must carry the edited
        // value, not the stored login's "Anna".
        type(activity, R.id.sr_edt_reporter_first_name, "Ann");
        pickDate(activity, 2024, Calendar.MARCH, 5);
        fillRequired(activity, "Reported to ATC");
        click(activity, R.id.btn_next);
        tapInDialog(activity, SendingDialogFragment.TAG, R.id.dialog_sending_btn_accept);
        // Exactly one report must have reached the backend, with its fields keyed by name.
        assertEquals(1, backend.getReports().size());
        assertEquals("Ann", backend.getReports().get(0).get("firstname_reporter").getAsString());
        assertEquals("Drone seen near the runway", backend.getReports().get(0).get("incident_description").getAsString());
        tapInDialog(activity, SuccessDialogFragment.TAG, R.id.dialog_success_btn_done);
        // Done in the success dialog finishes the report activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportTheBackendRefusesShowsTheErrorSnackbar() {
        SafetyReportActivity activity = openReport(location(47.3769, 8.5417));
        fillRequired(activity, " "); // passes the app's check, not the backend's: 400
        click(activity, R.id.btn_next);
        tapInDialog(activity, SendingDialogFragment.TAG, R.id.dialog_sending_btn_accept);
        // The refused report must show the internal server error text, open no success dialog and
        // leave the backend with no stored report.
        assertTrue(shows(activity, R.string.network_error_internal_server_error));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SuccessDialogFragment.TAG));
        assertTrue(backend.getReports().isEmpty());
    }
}
