/*
 * Shows and edits the new safety report form, backed by the SafetyReport object held by
 * SafetyReportActivity. onResume takes that report, fills the fields from it and sets the company
 * name from preferences. onPause copies the free-typed fields back into the report. Fields that
 * open other screens (long text, company type, organisation, country, date and time pickers,
 * coordinates) write into the report there or through this fragment's listeners, and then refill
 * the form. Clicks go to the presenter, which calls back through the View methods; a fine-location
 * permission request at view creation may prefill the coordinates.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.fragments.organisation.OrganisationFragment;
import com.sellabex.safetytools.fragments.picker.DatePickerFragment;
import com.sellabex.safetytools.fragments.picker.TimePickerFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCreateRequest;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportNewReportFragmentPresenter;
import com.sellabex.safetytools.presentation.safetyreporting.impl.SafetyReportNewReportFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SafetyReportNewReportFragment extends NetworkFragment implements SafetyReportNewReportFragmentPresenter.View {

    /**
     * Lets the permission rationale be handled once per fragment instance: the first time the
     * request goes on and a toast is shown, after that it is cancelled.
     */
    private boolean firstTime = true;
    @BindView(R.id.nsv_base)
    NestedScrollView nsv_base;

    public static final String TAG = SafetyReportNewReportFragment.class.getName();
    private SafetyReportNewReportFragmentPresenter presenter;
    /**
     * Bundle key for an int array of the scroll view's x and y offsets, written in
     * onSaveInstanceState and read back in onCreateView.
     */
    private static final String SCROLL_POSITION = "SCROLL_POSITION";

    @BindView(R.id.sr_edt_reporter_last_name)
    CustomEditText sr_edt_reporter_last_name;
    @BindView(R.id.sr_edt_reporter_first_name)
    CustomEditText sr_edt_reporter_first_name;
    @BindView(R.id.sr_edt_company_type) CustomEditText sr_edt_company_type;
    @BindView(R.id.sr_edt_company_name) CustomEditText sr_edt_company_name;
    @BindView(R.id.sr_edt_country) CustomEditText sr_edt_country;
    @BindView(R.id.sr_edt_date) CustomEditText sr_edt_date;
    @BindView(R.id.sr_edt_time) CustomEditText sr_edt_time;
    @BindView(R.id.sr_edt_lattitude)
    CustomEditText sr_edt_lattitude;
    @BindView(R.id.sr_edt_longitude)
    CustomEditText sr_edt_longitude;
    @BindView(R.id.sr_edt_aircraft_type)
    CustomEditText sr_edt_aircraft_type;
    @BindView(R.id.sr_edt_specific_aircraft_type)
    CustomEditText sr_edt_specific_aircraft_type;
    @BindView(R.id.sr_edt_registration)
    CustomEditText sr_edt_registration;
    @BindView(R.id.sr_edt_incident_title)
    CustomEditText sr_edt_incident_title;
    @BindView(R.id.sr_edt_incident_description)
    CustomEditText sr_edt_incident_description;
    @BindView(R.id.sr_edt_damage) CustomEditText sr_edt_damage;
    @BindView(R.id.sr_edt_client)
    CustomEditText sr_edt_client;
    @BindView(R.id.sr_edt_starting_place)
    CustomEditText sr_edt_starting_place;
    @BindView(R.id.sr_edt_destination)
    CustomEditText sr_edt_destination;
    @BindView(R.id.sr_edt_pilot_last_name)
    CustomEditText sr_edt_pilot_last_name;
    @BindView(R.id.sr_edt_pilot_first_name)
    CustomEditText sr_edt_pilot_first_name;
    @BindView(R.id.sr_edt_sight)
    CustomEditText sr_edt_sight;
    @BindView(R.id.sr_edt_wind)
    CustomEditText sr_edt_wind;
    @BindView(R.id.sr_edt_weather)
    CustomEditText sr_edt_weather;
    @BindView(R.id.sr_edt_comment)
    CustomEditText sr_edt_comment;
    @BindView(R.id.sr_btn_incident_description) CustomEditText sr_btn_incident_description;

    /**
     * The activity's report, fetched in onResume only while this is null, then shared by onPause,
     * fillTextsFromSafetyReport and setCountry; those calls need onResume to have run first.
     */
    private SafetyReport safetyReport;
    /**
     * Both picker listeners are built in onCreateView and handed to the picker dialogs in
     * displayDatePickerFragment and displayTimePickerFragment.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;

    private Gson gson = new Gson();

    /**
     * Cached by fillTextsFromSafetyReport and read by buildSafetyReportCreateRequest, so the
     * request holds the values shown at the last refill; time is kept in its displayed form with a
     * colon.
     */
    private Date date;
    private String time;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = super.onCreateView(inflater, container, savedInstanceState);

        // The permission check runs on each view creation. If it is granted, loadPosition fills
        // the coordinates; if it is denied, nothing happens and the coordinate fields stay as the
        // report has them.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadPosition();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        if (firstTime) {
                            firstTime = false;
                            token.continuePermissionRequest();
                            Toast.makeText(getContext(), R.string.error_no_permission_location_multiple_times, Toast.LENGTH_LONG).show();
                        }
                        else {
                            token.cancelPermissionRequest();
                        }
                    }
                }).check();

       // Made only once per fragment instance, so a rebuilt view keeps the same presenter and
       // whatever state it holds.
       if (presenter == null) {
           presenter = new SafetyReportNewReportFragmentPresenterImpl(this);
       }

       // The cast needs this fragment to be hosted by SafetyReportActivity; any other host throws
       // ClassCastException here.
       final SafetyReportActivity activity = (SafetyReportActivity) getActivity();

       // The flag tells the activity which report field the long-text screen edits (false for
       // damage, true for incident description), and setText passes in the current text to edit.
       sr_edt_damage.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               activity.setBooleanIncidentDescription(false);
               activity.setText(sr_edt_damage.getText().toString());
               changeFragment(SafetyReportLongTextFragment.class, true, SafetyReportLongTextFragment.TAG);
           }
       });

       sr_edt_company_type.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               changeFragment(SafetyReportCompanyTypeFragment.class, true, SafetyReportCompanyTypeFragment.TAG);
           }
       });

       sr_edt_incident_description.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               activity.setBooleanIncidentDescription(true);
               activity.setText(sr_edt_incident_description.getText().toString());
               changeFragment(SafetyReportLongTextFragment.class, true, SafetyReportLongTextFragment.TAG );
           }
       });

       // This reacts to focus changes rather than clicks. Gaining focus opens the long-text screen
       // for the incident description with its current text; losing it does nothing.
       sr_btn_incident_description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
           @Override
           public void onFocusChange(View v, boolean hasFocus) {
               if (hasFocus) {
                   activity.setBooleanIncidentDescription(true);
                   activity.setText(sr_edt_incident_description.getText().toString());
                   changeFragment(SafetyReportLongTextFragment.class, true, SafetyReportLongTextFragment.TAG );
               }
           }
       });

       // The presenter decides what each of these clicks does; its answers come back through View
       // methods such as displayCountrySelectorFragment, displayDatePickerFragment,
       // displayTimePickerFragment and showMapFragment.
       sr_edt_country.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               presenter.onCountrySelectorClicked();
           }
       });

       sr_edt_company_name.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               changeFragment(OrganisationFragment.class, true, OrganisationFragment.TAG);
           }
       });

       sr_edt_date.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               presenter.onDateClicked();
           }
       });

       sr_edt_time.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               presenter.onTimeClicked();
           }
       });

       sr_edt_lattitude.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               presenter.onLatClicked();
           }
       });

       sr_edt_longitude.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               presenter.onLngClicked();
           }
       });



       onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
           @Override
           public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
               SafetyReport safetyReport = activity.getSafetyReport();
               // Each part is zero-padded to two digits with no locale, so 9 hours 5 minutes is
               // stored as "0905"; fillTextsFromSafetyReport relies on this four-character form
               // when it splits after two characters.
               String timeToStore = String.format((Locale)null, "%02d", hourOfDay) + String.format((Locale)null, "%02d", minute);
               safetyReport.setTime(timeToStore);
               fillTextsFromSafetyReport();
           }
       };

       onDateSetListener = new DatePickerDialog.OnDateSetListener() {
           @Override
           public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
               SafetyReport safetyReport = activity.getSafetyReport();
               //month starts from 0, as Calendar's does, so it is passed on as it is.
              Date date = new GregorianCalendar(year, month, dayOfMonth).getTime();
              // The date goes into the activity's report, and the refill then shows it formatted
              // and recaches the date field used by the request.
              safetyReport.setDate(date);
              fillTextsFromSafetyReport();
           }
       };

       // Posting the scroll waits until the scroll view has been laid out, so the saved offsets
       // apply to measured content.
       if (savedInstanceState != null) {
           final int[] position = savedInstanceState.getIntArray(SCROLL_POSITION);
           if (position != null) {
               nsv_base.post(new Runnable() {
                   public void run() {
                       nsv_base.scrollTo(position[0], position[1]);
                   }
               });
           }

       }
       return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safety_report_new;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The report reference is taken only once; later resumes reuse it.
        if (safetyReport == null) {
            SafetyReportActivity safetyReportActivity = (SafetyReportActivity) getActivity();
            safetyReport = safetyReportActivity.getSafetyReport();
        }

        fillTextsFromSafetyReport();
        // fillTextsFromSafetyReport has already set these texts; what these blocks add is clearing
        // an error mark left by displayNotAllRequiredFieldsFilled once the field has a value after
        // returning from another screen. The getters must not return null, or isEmpty throws.
        if (!safetyReport.getDamage().isEmpty()) {
            sr_edt_damage.setText(safetyReport.getDamage());
            sr_edt_damage.setError(null);
        }

        if (!safetyReport.getIncidentDescription().isEmpty()) {
            sr_edt_incident_description.setText(safetyReport.getIncidentDescription());
            sr_edt_incident_description.setError(null);
        }

        if (!safetyReport.getCompanyType().isEmpty()) {
            sr_edt_company_type.setText(safetyReport.getCompanyType());
            sr_edt_company_type.setError(null);
        }

        // Zero counts as "no coordinate", so a stored value of exactly 0.0 is not shown;
        // loadPosition and buildSafetyReportCreateRequest use the same zero meaning.
        if (safetyReport.getLatitude() != 0) {
            sr_edt_lattitude.setText(Double.toString(safetyReport.getLatitude()));
        }

        if (safetyReport.getLongitude() != 0) {
            sr_edt_longitude.setText(Double.toString(safetyReport.getLongitude()));
        }
        // The chosen organisation is kept as Gson JSON under ORGANISATION_OBJECT; without it the
        // default organisation's name is shown. The company name is not stored in the report and
        // is read again on each resume.
        String organisationObject = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);
        if (organisationObject != null) {
           Organisation org = gson.fromJson(organisationObject, Organisation.class);
            sr_edt_company_name.setText(org.getName());
        }
        else {
            //default organisation
            Organisation org = Organisation.buildDefaultOrganisation();
            sr_edt_company_name.setText(org.getName());
        }

    }

    @Override
    public void showMapFragment() {
        changeFragment(SafetyReportMapViewFragment.class, true, SafetyReportMapViewFragment.TAG);
    }

    @Override
    public void onPause() {
        super.onPause();


        // Only fields typed directly on this form are copied back. Damage, description, company
        // type, date, time and coordinates are written into the report by their own screens or
        // listeners, so copying their field texts here is not needed.
        safetyReport.setCountry(sr_edt_country.getText().toString());
        safetyReport.setLastNameReporter(sr_edt_reporter_last_name.getText().toString());
        safetyReport.setFirstNameReporter(sr_edt_reporter_first_name.getText().toString());
        safetyReport.setAircraftType(sr_edt_aircraft_type.getText().toString());
        safetyReport.setSpecificAircraftType(sr_edt_specific_aircraft_type.getText().toString());
        safetyReport.setRegistration(sr_edt_registration.getText().toString());
        safetyReport.setIncidentTitle(sr_edt_incident_title.getText().toString());
        safetyReport.setClient(sr_edt_client.getText().toString());
        safetyReport.setStartingPlace(sr_edt_starting_place.getText().toString());
        safetyReport.setDestination(sr_edt_destination.getText().toString());
        safetyReport.setLastNamePilot(sr_edt_pilot_last_name.getText().toString());
        safetyReport.setFirstNamePilot(sr_edt_pilot_first_name.getText().toString());
        safetyReport.setSight(sr_edt_sight.getText().toString());
        safetyReport.setWind(sr_edt_wind.getText().toString());
        safetyReport.setWeather(sr_edt_weather.getText().toString());
        safetyReport.setComment(sr_edt_comment.getText().toString());

    }

    private void fillTextsFromSafetyReport() {
        sr_edt_country.setText(safetyReport.getCountry());

        sr_edt_company_type.setText(safetyReport.getCompanyType());

        // The date uses the device's short date format for display, while the request later uses a
        // fixed format.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());

        date = safetyReport.getDate();
        time = safetyReport.getTime();

        // The report's date must be non-null and its time at least two characters long. Since time
        // is re-read from the report on each call, the colon is never added twice: "1430" shows as
        // "14:30" every time.
        sr_edt_date.setText(dateFormat.format(date));
        time = time.substring(0,2) + ":" + time.substring(2);
        sr_edt_time.setText(time);

        // "NULL" is the sentinel for an absent preference. Stored user names fill the reporter
        // names only while the report has none, so what the user typed there stays.
        String name = PreferenceHelper.getSharedPreferenceString(getContext(), "USER_NAME", "NULL");
        String surname = PreferenceHelper.getSharedPreferenceString(getContext(), "USER_SURNAME", "NULL");

        // With name "Ann" stored and an empty first name in the report, both the report and the
        // field get "Ann". Once the first name is non-empty, the stored name is ignored.
        if (!name.equals("NULL") && safetyReport.getFirstNameReporter().isEmpty()) {
            safetyReport.setFirstNameReporter(name);
            sr_edt_reporter_first_name.setText(name);
        }

        if (!surname.equals("NULL") && safetyReport.getLastNameReporter().isEmpty()) {
            safetyReport.setLastNameReporter(surname);
            sr_edt_reporter_last_name.setText(surname);
        }

        // These two always take the report's values, so text typed straight into them is replaced
        // on each refill.
        sr_edt_damage.setText(safetyReport.getDamage());
        sr_edt_incident_description.setText(safetyReport.getIncidentDescription());

    }


    @OnClick(R.id.btn_next)
    public void validateForm() {
       // Bound to btn_next. The request is built from the field texts at this moment, plus the
       // cached date and time, and the presenter checks it; displayNotAllRequiredFieldsFilled and
       // showSendingDialog are the View callbacks it has for the result.
       presenter.validateForm(buildSafetyReportCreateRequest());
    }

    @Override
    public void displayCountrySelectorFragment() {
        CountryPickerFragment countryPicker = new CountryPickerFragment();
        countryPicker.setShowDialCode(false);
        // The presenter is given the chosen country as the picker callback; setCountry is the View
        // method that puts a country into the report and the field.
        countryPicker.setCallback(presenter);
        countryPicker.show(getFragmentManager(), CountryPickerFragment.TAG);
    }

    @Override
    public void setCountry(String country) {
        // Writing both the report and the field keeps the choice in place across the
        // onPause/onResume refill.
        safetyReport.setCountry(country);
        sr_edt_country.setText(country);
    }

    @Override
    public void showSendingDialog() {
        SendingDialogFragment sendingDialog = new SendingDialogFragment();
        // Both dialogs report back to the presenter, not to this fragment.
        sendingDialog.setCallback(presenter);
        sendingDialog.show(getFragmentManager(), SendingDialogFragment.TAG);
    }

    @Override
    public void showSuccessDialog() {
        SuccessDialogFragment dialog = new SuccessDialogFragment();
        dialog.setCallback(presenter);
        dialog.show(getFragmentManager(), SuccessDialogFragment.TAG);
    }

    @Override
    public void changeToHomeActivity() {
        // The activity may already be gone when this callback arrives, so finishing is skipped
        // then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     *
     * @return - builds safety report create request model
     */
    private SafetyReportCreateRequest buildSafetyReportCreateRequest() {

        // Six digits: day, then month, then two-digit year. Locale.US keeps ASCII digits whatever
        // the device locale is.
        DateFormat dateFormat = new SimpleDateFormat("ddMMyy", Locale.US);

        float lattitude;
        float longitude;
        // Only the latitude text decides the branch: when it is empty, both coordinates are sent
        // as 0, the same value the rest of the class treats as unset.
        if (!sr_edt_lattitude.getText().toString().equals(""))
        {
         lattitude = Float.valueOf(sr_edt_lattitude.getText().toString());
         longitude = Float.valueOf(sr_edt_longitude.getText().toString());
        }
        else {
            lattitude = 0f;
            longitude = 0f;
        }

        // Arguments go by position, so this order must match the SafetyReportCreateRequest
        // constructor. time is the "HH:mm" string cached by fillTextsFromSafetyReport.
        return new SafetyReportCreateRequest(
                sr_edt_country.getText().toString(),
                sr_edt_company_type.getText().toString(),
                sr_edt_company_name.getText().toString(),
                dateFormat.format(date),
                time,
                sr_edt_reporter_last_name.getText().toString(),
                sr_edt_reporter_first_name.getText().toString(),
                sr_edt_aircraft_type.getText().toString(),
                sr_edt_specific_aircraft_type.getText().toString(),
                sr_edt_registration.getText().toString(),
                sr_edt_incident_title.getText().toString(),
                sr_edt_incident_description.getText().toString(),
                sr_edt_damage.getText().toString(),
                sr_edt_client.getText().toString(),
                sr_edt_starting_place.getText().toString(),
                sr_edt_destination.getText().toString(),
                sr_edt_pilot_last_name.getText().toString(),
                sr_edt_pilot_first_name.getText().toString(),
                sr_edt_sight.getText().toString(),
                sr_edt_wind.getText().toString(),
                sr_edt_weather.getText().toString(),
                sr_edt_comment.getText().toString(),
                lattitude,
                longitude
        );
    }

    @Override
    public void displayNotAllRequiredFieldsFilled() {
        // Each listed field marks itself only if it is empty. Specific aircraft type, client, wind
        // and weather are not in the list and never get a mark from here.
        sr_edt_country.displayErrorIfEmpty();
        sr_edt_company_type.displayErrorIfEmpty();
        sr_edt_company_name.displayErrorIfEmpty();
        sr_edt_date.displayErrorIfEmpty();
        sr_edt_time.displayErrorIfEmpty();
        sr_edt_lattitude.displayErrorIfEmpty();
        sr_edt_longitude.displayErrorIfEmpty();
        sr_edt_reporter_last_name.displayErrorIfEmpty();
        sr_edt_reporter_first_name.displayErrorIfEmpty();
        sr_edt_aircraft_type.displayErrorIfEmpty();
        sr_edt_registration.displayErrorIfEmpty();
        sr_edt_incident_title.displayErrorIfEmpty();
        sr_edt_incident_description.displayErrorIfEmpty();
        sr_edt_damage.displayErrorIfEmpty();
        sr_edt_starting_place.displayErrorIfEmpty();
        sr_edt_destination.displayErrorIfEmpty();
        sr_edt_pilot_last_name.displayErrorIfEmpty();
        sr_edt_pilot_first_name.displayErrorIfEmpty();
        sr_edt_sight.displayErrorIfEmpty();
        sr_edt_comment.displayErrorIfEmpty();
    }

    @Override
    public void displayDatePickerFragment() {
        DatePickerFragment datePicker = new DatePickerFragment();
        // The chosen date reaches the activity's report through the listener built in
        // onCreateView, which then refills the form.
        datePicker.setCallback(onDateSetListener);
        datePicker.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void displayTimePickerFragment() {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setCallback(onTimeSetListener);
        timePicker.show(getFragmentManager(), "timePicker");
    }

    private void loadPosition() {
        // Only the passive provider's last known fix is read, and no new fix is requested. When
        // none exists, the call returns null, getLongitude throws NullPointerException, and the
        // no-location toast is shown. Without the permission, SecurityException leads to the
        // permission toast.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        try {
            Location lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            float longitude = (float) lastLocation.getLongitude();
            float lattitude = (float) lastLocation.getLatitude();

            SafetyReportActivity parentActivity = (SafetyReportActivity) getActivity();
            SafetyReport parentSafetyReport = parentActivity.getSafetyReport();

            float parentLatitude = parentSafetyReport.getLatitude();
            float parentLongitude = parentSafetyReport.getLongitude();

            // The report takes the device position only while both of its coordinates are zero, so
            // a position already set is kept. The fields show the device position either way;
            // onResume later replaces them with the report's non-zero values.
            if (parentLatitude == 0 && parentLongitude == 0) {
                parentSafetyReport.setLatitude(lattitude);
                parentSafetyReport.setLongitude(longitude);
            }

            sr_edt_longitude.setText(String.valueOf(longitude));
            sr_edt_lattitude.setText(String.valueOf(lattitude));
        }
        catch (SecurityException e) {
            Toast.makeText(getContext(), R.string.error_no_permission_locations, Toast.LENGTH_LONG).show();
        }
        catch (NullPointerException e) {
            Toast.makeText(getContext(), R.string.error_no_location, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current x and y offsets before the base class saves its state; onCreateView
        // restores them after layout.
        outState.putIntArray(SCROLL_POSITION, new int[]{nsv_base.getScrollX(), nsv_base.getScrollY()});
        super.onSaveInstanceState(outState);
    }
}
