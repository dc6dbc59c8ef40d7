/*
 * Collects the flight details for a new assessment, passes them to the presenter for validation,
 * and serves as the presenter's View so it can show errors and pickers and then move on.
 * onCreateView builds the presenter and restores the id from saved state or from the arguments. It
 * calls init only on a fresh start, and it creates the two listeners that the picker dialogs later
 * call back into. The time listener writes into whichever field was tapped last, so
 * clickedTimeEditText must be set before the time picker is shown. getData gathers every field and
 * the stored organisation into one request object.
 */
package com.sellabex.safetytools.fragments.frat;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.fragments.picker.DatePickerFragment;
import com.sellabex.safetytools.fragments.picker.TimePickerFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratCreateAssessmentRequest;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.frat.FratCreateNewFratFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratCreateNewFratFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class FratCreateNewAssessmentFragment extends NetworkFragment implements FratCreateNewFratFragmentPresenter.View {

    public static final String TAG = FratNewFragment.class.getName();

    @BindView(R.id.frat_txt_date)
    CustomEditText frat_txt_date;

    @BindView(R.id.frat_txt_callsign)
    CustomEditText frat_txt_callsign;

    @BindView(R.id.frat_txt_eobt)
    CustomEditText frat_txt_eobt;

    @BindView(R.id.frat_txt_eet)
    CustomEditText frat_txt_eet;

    @BindView(R.id.frat_txt_dep)
    CustomEditText frat_txt_dep;

    @BindView(R.id.frat_txt_dest)
    CustomEditText frat_txt_dest;

    @BindView(R.id.frat_txt_altn)
    CustomEditText frat_txt_altn;

    @BindView(R.id.frat_txt_pob)
    CustomEditText frat_txt_pob;

    @BindView(R.id.frat_txt_crew)
    CustomEditText frat_txt_crew;

    /**
     * Holds the assessment id, which is only assigned through saveFratId. It is saved under "data"
     * in onSaveInstanceState and passed to FRATActivity.loadFrat when moving on.
     */
    private int fratId;

    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    /**
     * Target of onTimeSetListener. onEetTimeClicked or onEobtTimeClicked sets it just before the
     * presenter is asked for a picker, and it is null until one of them has run.
     */
    private CustomEditText clickedTimeEditText;

    private Gson gson = new Gson();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter is kept when the fragment instance survives, so it is only created when
        // absent.
        if (presenter == null) {
            presenter = new FratCreateNewFratFragmentPresenterImpl(this);
        }
        // On a restored state the saved id is used and init is skipped, so the fields are not
        // reset to today's date and the default crew. On a fresh start the id comes from the
        // arguments, if there are any, and then init runs.
        if (savedInstanceState != null) {
            presenter.restoreFratId(savedInstanceState.getInt("data"));
        } else {

            Bundle args = getArguments();
            if (args != null) {
                presenter.restoreFratId(args.getInt("data"));
            }

            presenter.init();
        }

        onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // A null locale means no localization, so the digits are never localized. For
                // example, 9 and 5 give "09:05". Setting the text also clears any earlier
                // required-field error.
                String time_str = String.format((Locale) null, "%02d", hourOfDay) + ":" + String.format((Locale) null, "%02d", minute);
                clickedTimeEditText.setText(time_str);
                clickedTimeEditText.setError(null);
            }
        };

        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picked date is shown in the device's short date format, which getData parses
                // back with the same format. The picker's month is zero-based, as
                // GregorianCalendar expects, so it passes through unchanged.
                DateFormat f = android.text.format.DateFormat.getDateFormat(getContext());
                Date d = new GregorianCalendar(year, month, day).getTime();
                frat_txt_date.setText(f.format(d));
            }
        };

        return view;
    }

    @OnClick(R.id.frat_txt_eet)
    public void onEetTimeClicked() {
        clickedTimeEditText = frat_txt_eet;
        // EET passes true to the presenter and EOBT passes false; the tapped field is recorded
        // first so the picker's result lands in it.
        presenter.onTimeClicked(true);
    }

    @OnClick(R.id.frat_txt_eobt)
    public void onEobtTimeClicked() {
        clickedTimeEditText = frat_txt_eobt;
        presenter.onTimeClicked(false);
    }

    @OnClick(R.id.frat_txt_date)
    public void onDateClicked() {
        presenter.onDateClicked();
    }

    @OnClick(R.id.frat_btn_create_new_continue)
    public void validateForm() {
        hideKeyboard();
        // The keyboard is hidden first, then the presenter judges the built request.
        presenter.validateForm(getData());
    }

    @Override
    public void displayNotAllRequiredFieldsFilled() {
        // Every field is checked rather than stopping at the first empty one, so all missing
        // fields show their error together.
        frat_txt_date.displayErrorIfEmpty();
        frat_txt_callsign.displayErrorIfEmpty();
        frat_txt_eobt.displayErrorIfEmpty();
        frat_txt_eet.displayErrorIfEmpty();
        frat_txt_dep.displayErrorIfEmpty();
        frat_txt_dest.displayErrorIfEmpty();
        frat_txt_altn.displayErrorIfEmpty();
        frat_txt_pob.displayErrorIfEmpty();
        frat_txt_crew.displayErrorIfEmpty();
    }

    /**
     * Reads the current text of every field. A date that can't be parsed or an empty pob field
     * still yields a request, with fallback values.
     */
    private FratCreateAssessmentRequest getData() {

        String dep = frat_txt_dep.getText().toString();

        // Sent as a string, and it is "0" if saveFratId was never called.
        String fratId = Integer.toString(this.fratId);

        String organisationId;
        // The organisation is stored as a JSON string in shared preferences. When none is stored,
        // the default organisation's id is used instead.
        String organisationString = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);
        if (organisationString != null) {
            Organisation organisation = gson.fromJson(organisationString, Organisation.class);
            organisationId = Integer.toString(organisation.getId());
        } else {
            organisationId = Integer.toString(Organisation.buildDefaultOrganisation().getId());
        }

        // the locale date from the field is sent as yyyy-MM-dd
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
        // The wire format always takes ASCII digits, whatever the device's locale.
        SimpleDateFormat preferredDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // This stays empty if the date field can't be parsed. In that case a toast is shown and
        // the request is still returned with an empty date.
        String date = "";

        String eet = frat_txt_eet.getText().toString();
        String eobt = frat_txt_eobt.getText().toString();

        try {
            // Parses with the same device format that init and onDateSetListener use to write the
            // field, then rewrites the date as year-month-day separated by hyphens.
            Date tempDate = dateFormat.parse(frat_txt_date.getText().toString());
            date = preferredDateFormat.format(tempDate);
        } catch (ParseException e) {
            Toast.makeText(getContext(), "Could not parse Date", Toast.LENGTH_LONG).show();
        }

        // An empty pob field becomes 0; any other text is parsed as a whole number.
        int pob = 0;

        String pobStr = frat_txt_pob.getText().toString();
        if (!pobStr.isEmpty()) {
            pob = Integer.parseInt(pobStr);
        }

        String callsign = frat_txt_callsign.getText().toString();
        String destination = frat_txt_dest.getText().toString();
        String altn = frat_txt_altn.getText().toString();
        String crew = frat_txt_crew.getText().toString();
        // The request is always created with isArchived set to false.
        boolean isArchived = false;

        // The constructor arguments are positional, so this order must match the request class.
        return new FratCreateAssessmentRequest(dep, fratId, organisationId, date,
                eet, pob, callsign, isArchived, eobt, destination, altn, crew);
    }

    @Override
    public void continueToNextStep() {
        // The host activity is expected to be FRATActivity, or the cast fails.
        FRATActivity activity = ((FRATActivity) getActivity());
        activity.loadFrat(fratId);
    }

    @Override
    public void displayDatePickerFragment() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setCallback(onDateSetListener);
        // The listener, created in onCreateView, is attached before show so the chosen date
        // reaches onDateSetListener.
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void displayTimePickerFragment(boolean hideCurrentTime) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setCallback(onTimeSetListener);
        // The flag only decides whether hideCurrentTime is called before the picker is shown.
        if (hideCurrentTime) {
            timePickerFragment.hideCurrentTime();
        }
        timePickerFragment.show(getFragmentManager(), "timePicker");
    }

    @Override
    public void init() {
        // getting today's date and set it as date
        Date d = Calendar.getInstance().getTime();
        // Uses the same short format as the date listener, so getData can parse the text back.
        DateFormat f = android.text.format.DateFormat.getDateFormat(getContext());
        frat_txt_date.setText(f.format(d));

        // Missing name preferences fall back to the literal "NULL". The crew field gets the first
        // name plus the surname's first letter and a dot, so with nothing stored it reads "NULL
        // N.".
        String userFirstName = PreferenceHelper.getSharedPreferenceString(getContext(), "USER_NAME", "NULL");
        String userLastName = PreferenceHelper.getSharedPreferenceString(getContext(), "USER_SURNAME", "NULL");

        frat_txt_crew.setText(userFirstName + " " + userLastName.substring(0, 1) + ".");
    }

    @Override
    public void saveFratId(int fratId) {
        this.fratId = fratId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same "data" key that onCreateView reads on restore.
        outState.putInt("data", this.fratId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void displaySomethingNotCorrectError() {
        Toast.makeText(getContext(), "Something is not filled out correctly", Toast.LENGTH_LONG).show();
    }

    @Override
    public void saveAssessment(FratAssessment fratResponse) {
        FRATActivity activity = ((FRATActivity) getActivity());
        // Hands the assessment to the activity. FratEvaluationFragment reads the activity's
        // assessment through getFratAssessment.
        activity.setFratAssessment(fratResponse);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's subscriptions on every pause.
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_create_new_assessment;
    }

    /**
     * Package-private and created lazily in onCreateView, so it is null before then.
     */
    FratCreateNewFratFragmentPresenter presenter;
}
