/*
 * Contract for picking a safety report company type: the presenter builds or restores the list,
 * receives the user's choice through the adapter callback, answers which type is selected, and
 * lets the view show the list or close itself.
 */
package com.sellabex.safetytools.presentation.safetyreporting;

import com.sellabex.safetytools.adapters.SafetyReportCompanyTypeAdapter;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCompanyType;
import com.sellabex.safetytools.presentation.base.BasePresenter;

import java.util.ArrayList;

public interface SafetyReportCompanyTypeFragmentPresenter extends BasePresenter,
        SafetyReportCompanyTypeAdapter.CompanyTypeAdapterCallback {

    void loadOperators();
    void restoreOperatorList(ArrayList<SafetyReportCompanyType> safetyReportCompanyTypes);
    ArrayList<SafetyReportCompanyType> getSafetyReportCompanyTypes();

    SafetyReportCompanyType getSelectedSafetyReportCompanyType();

    interface View {

        void displayOperators(ArrayList<SafetyReportCompanyType> operators);
        void dismissFragment();

    }

}
