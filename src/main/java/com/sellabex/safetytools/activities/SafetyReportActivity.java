/*
 * Container for the safety report screens: on a fresh start the presenter's startup can place the
 * new-report form without a back stack entry. The activity owns the one SafetyReport the screens
 * fill in, plus a flag and a starting text for the long-text screen. None of this is saved to the
 * instance state, so after recreation the report starts empty again while the restored fragments
 * remain.
 */
package com.sellabex.safetytools.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.safetyreporting.SafetyReportNewReportFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportActivityPresenter;
import com.sellabex.safetytools.presentation.safetyreporting.impl.SafetyReportActivityPresenterImpl;

/**
 * Hosts the safety report screens. Holds the report they fill in together, and for the long-text
 * screen which field it edits (incident description or damage) and the text it starts from.
 */
public class SafetyReportActivity extends AppCompatActivity implements SafetyReportActivityPresenter.View {

    private SafetyReportActivityPresenter presenter;
    /**
     * Created with the activity and never replaced, since there is no setter; screens change the
     * report through this one shared instance.
     */
    private SafetyReport safetyReport = new SafetyReport();
    /**
     * Defaults to false until a screen sets it.
     */
    private boolean booleanIncidentDescription;
    /**
     * Starts as an empty string, not null.
     */
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setTitle(R.string.home_safety_report);

        presenter = new SafetyReportActivityPresenterImpl(this);
        // Skipped on recreation so the restored fragment is kept.
        if (savedInstanceState == null) {
            presenter.handleStartUp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void changeToNewReportView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SafetyReportNewReportFragment(), SafetyReportNewReportFragment.TAG)
                .commit();
    }

    public SafetyReport getSafetyReport() {
        return safetyReport;
    }

    public boolean isBooleanIncidentDescription() {
        return booleanIncidentDescription;
    }

    public void setBooleanIncidentDescription(boolean booleanIncidentDescription) {
        this.booleanIncidentDescription = booleanIncidentDescription;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
