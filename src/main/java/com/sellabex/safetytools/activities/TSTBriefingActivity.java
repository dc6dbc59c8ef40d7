/*
 * Container for the TST briefing screens: on a fresh start the presenter's startup can place the
 * search fragment, and toolbar clicks go through the presenter and come back to
 * onMenuItemSelected. changeToolbarToSignatureStyle is the one method that changes the toolbar.
 */
package com.sellabex.safetytools.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.tstbriefing.TSTBriefingSearchFragment;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingActivityPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTActivityPresenterImpl;

/**
 * Hosts the TST briefing screens, starting with the phone-number search; the up arrow goes back.
 */
public class TSTBriefingActivity extends AppCompatActivity implements TSTBriefingActivityPresenter.View {

    private TSTBriefingActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setTitle(R.string.home_tst_briefing);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter = new TSTActivityPresenterImpl(this);
        // Skipped on recreation so the restored fragment is kept.
        if (savedInstanceState == null) {
            presenter.startup();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onMenuItemSelected(item.getItemId());
        return true;
    }

    @Override
    public void onMenuItemSelected(int id) {
        if (id == android.R.id.home) {
            // Up goes through onBackPressed, so it first pops a fragment from the back stack and
            // only leaves the activity when none is left.
            onBackPressed();
        }
    }

    /**
     * The signature pad gets the whole (landscape) screen.
     */
    @Override
    public void changeToolbarToSignatureStyle() {
        getSupportActionBar().hide();
    }

    @Override
    public void changeToSearchView() {
        // Not added to the back stack, so the search screen is the bottom screen and back from it
        // ends the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new TSTBriefingSearchFragment(), TSTBriefingSearchFragment.TAG)
                .commit();
    }
}
