/*
 * Supplies a fixed list of four safety report company types to the picker view and remembers the
 * one the user taps. A tap stores the choice and closes the picker at once, and
 * getSelectedSafetyReportCompanyType falls back to the first list entry when nothing was tapped.
 * The list can also be set from saved state through restoreOperatorList.
 */
package com.sellabex.safetytools.presentation.safetyreporting.impl;

import com.sellabex.safetytools.models.safetyreport.SafetyReportCompanyType;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportCompanyTypeFragmentPresenter;

import java.util.ArrayList;

public class SafetyReportCompanyTypeFragmentPresenterImpl implements SafetyReportCompanyTypeFragmentPresenter{

    private View view;
    private ArrayList<SafetyReportCompanyType> safetyReportCompanyTypes;
    private SafetyReportCompanyType selectedSafetyReportCompanyType;

    public SafetyReportCompanyTypeFragmentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void stopSubscriptionsOnPause() {

    }

    @Override
    public void loadOperators() {
        // A fresh list is built on each call, with ids 0 to 3 in display order, so the first
        // entry, id 0, is the default choice.
        safetyReportCompanyTypes = new ArrayList<>();
        safetyReportCompanyTypes.add(new SafetyReportCompanyType(0,"ATO"));
        safetyReportCompanyTypes.add(new SafetyReportCompanyType(1,"AOC"));
        safetyReportCompanyTypes.add(new SafetyReportCompanyType(2,"SPO"));
        safetyReportCompanyTypes.add(new SafetyReportCompanyType(3,"Private Flight"));

        view.displayOperators(safetyReportCompanyTypes);
    }

    @Override
    public void restoreOperatorList(ArrayList<SafetyReportCompanyType> safetyReportCompanyTypes) {
        this.safetyReportCompanyTypes = safetyReportCompanyTypes;

    }

    @Override
    public ArrayList<SafetyReportCompanyType> getSafetyReportCompanyTypes() {
        return this.safetyReportCompanyTypes;
    }

    @Override
    public SafetyReportCompanyType getSelectedSafetyReportCompanyType() {
        // Before any tap this returns the entry at index 0, so the list must be loaded or restored
        // first.
        if (selectedSafetyReportCompanyType == null) {
            return safetyReportCompanyTypes.get(0);
        } else {
            return selectedSafetyReportCompanyType;
        }
    }

    @Override
    public void onSafetyReportCompanyTypeSelected(SafetyReportCompanyType selectedSafetyReportCompanyType) {
        this.selectedSafetyReportCompanyType = selectedSafetyReportCompanyType;
        view.dismissFragment();
    }
}
