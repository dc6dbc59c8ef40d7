/*
 * Screen container for the checklist feature: onCreate builds a presenter with itself as the view,
 * and on a fresh start the presenter's startup can call changeToChecklistOverviewView to put the
 * overview fragment into the container. The list of checklists and the current checklist are plain
 * fields that are not saved to the instance state, so after the activity is recreated any caller
 * of the getters gets null until a setter runs again.
 */
package com.sellabex.safetytools.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.checklist.ChecklistOverviewFragment;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.presentation.checklist.ChecklistActivityPresenter;
import com.sellabex.safetytools.presentation.checklist.impl.ChecklistActivityPresenterImpl;

import java.util.ArrayList;

/**
 * Hosts the checklist screens and keeps the loaded checklists and the chosen one for them.
 */
public class ChecklistActivity extends AppCompatActivity implements ChecklistActivityPresenter.View {

    private ChecklistActivityPresenter presenter;
    private ArrayList<CheckList> checkListArray;
    private CheckList currentCheckList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setTitle(R.string.home_checklist);

        presenter = new ChecklistActivityPresenterImpl(this);
        // On recreation the fragment manager restores the shown fragment itself, so skipping
        // startup leaves that fragment in place rather than replacing it with a fresh overview.
        if (savedInstanceState == null) {
            presenter.handleStartUp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the presenter's subscriptions whenever the activity leaves the foreground; nothing
        // in this class starts them again on resume.
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void changeToChecklistOverviewView() {
        // Not added to the back stack, so back from the overview leaves the activity instead of
        // showing an empty container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ChecklistOverviewFragment(), ChecklistOverviewFragment.TAG)
                .commit();
    }

    public ArrayList<CheckList> getCheckListArray() {
        return checkListArray;
    }

    public void setCheckListArray(ArrayList<CheckList> checkListArray) {
        this.checkListArray = checkListArray;
    }

    public CheckList getCurrentCheckList() {
        return currentCheckList;
    }

    public void setCurrentCheckList(CheckList currentCheckList) {
        this.currentCheckList = currentCheckList;
    }
}
