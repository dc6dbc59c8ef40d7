/*
 * Edits one long text of the SafetyReport held by SafetyReportActivity: either the incident
 * description or the damage text, chosen by a flag the activity provides. onCreateView fills the
 * editor with the activity's text, focuses it and brings up the keyboard. The Done button goes to
 * the presenter through onDoneClicked, and the presenter's callback changeToNewReportFragment
 * hides the keyboard, stores the text in the chosen field and pops the back stack.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.app.Service;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportLongTextFragmentPresenter;
import com.sellabex.safetytools.presentation.safetyreporting.impl.SafetyReportLongTextFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomEditText;

public class SafetyReportLongTextFragment extends BaseFragment implements SafetyReportLongTextFragmentPresenter.View {
    public static final String TAG = SafetyReportLongTextFragment.class.getCanonicalName();
    private SafetyReportLongTextFragmentPresenter presenter;

    /**
     * This is read again from the activity each time the view is created. True sends the text to
     * the incident description and false sends it to the damage field.
     */
    public boolean incidentDescription = false;

    @BindView(R.id.sr_longedt_text_input)
    CustomEditText sr_longedt_text_input;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        if (this.presenter == null) {
            this.presenter = new SafetyReportLongTextFragmentPresenterImpl(this);
        }

        // The editor takes focus first so that the keyboard's input goes to it. toggleSoftInput
        // flips the keyboard rather than forcing it open, so a keyboard already shown implicitly
        // would be hidden instead.
        sr_longedt_text_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        SafetyReportActivity activity = (SafetyReportActivity)this.getActivity();
        this.incidentDescription = activity.isBooleanIncidentDescription();
        // The editor is prefilled from the activity whichever of the two fields is being edited.
        this.sr_longedt_text_input.setText(activity.getText());
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.sr_btn_done)
    @Override
    public void goBackToSafetyReporting() {
        // Tapping Done does not save anything here; saving happens only if the presenter calls
        // changeToNewReportFragment.
        this.presenter.onDoneClicked();

    }

    /**
     * Hides the keyboard before leaving, whether or not it is still open from onCreateView.
     */
    @Override
    public void changeToNewReportFragment() {
        SafetyReport safetyReport = ((SafetyReportActivity) this.getActivity()).getSafetyReport();
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sr_longedt_text_input.getWindowToken(), 0);

        // The flag was read when the view was created, so it decides which of the two report
        // fields is overwritten.
        if (incidentDescription) {
            safetyReport.setIncidentDescription(sr_longedt_text_input.getText().toString());
        } else {
            safetyReport.setDamage(sr_longedt_text_input.getText().toString());
        }

        // Popping returns to the previous screen, which can already read the updated report.
        this.getFragmentManager().popBackStack();
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safety_report_long_text;
    }
}
