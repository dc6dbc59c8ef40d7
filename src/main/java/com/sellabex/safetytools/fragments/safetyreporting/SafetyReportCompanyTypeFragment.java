/*
 * Lists company types in a RecyclerView so one can be chosen for the report held by
 * SafetyReportActivity. onCreateView gives the presenter a list restored from saved state or from
 * the arguments, both under the key "data", and then calls loadOperators. Data reaches the screen
 * only through displayOperators, which replaces the adapter's contents. When the presenter calls
 * dismissFragment, the name of its selected type is written into the activity's SafetyReport and
 * the back stack is popped. The fragment has to be hosted by SafetyReportActivity, because
 * dismissFragment casts to it.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.adapters.SafetyReportCompanyTypeAdapter;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCompanyType;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportCompanyTypeFragmentPresenter;
import com.sellabex.safetytools.presentation.safetyreporting.impl.SafetyReportCompanyTypeFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;

public class SafetyReportCompanyTypeFragment extends BaseFragment implements SafetyReportCompanyTypeFragmentPresenter.View {
    public static final String TAG = SafetyReportCompanyTypeFragment.class.getCanonicalName();

    private Gson gson = new Gson();
    private SafetyReportCompanyTypeFragmentPresenter presenter;
    private SafetyReportCompanyTypeAdapter safetyReportCompanyTypeAdapter;
    /**
     * SafetyReportCompanyTypeFragment_ViewBinding assigns this field and the two text views below,
     * so they cannot be private.
     */
    @BindView(R.id.fragment_safety_report_company_type_rv_company_type) RecyclerView fragment_safety_report_company_type_rv_company_type;

    @BindView(R.id.fragment_safety_report_company_type_txt_text) CustomTextView fragment_safety_report_company_type_txt_text;
    @BindView(R.id.fragment_safety_report_company_type_txt_title) CustomTextView fragment_safety_report_company_type_txt_title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is used right after this call, so the bound views have to exist by the
        // time it returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter and adapter are created only once per fragment instance, so a view
        // recreated from the back stack reuses the existing presenter and its selection; each new
        // view's RecyclerView gets a layout manager and the adapter.
        if (this.presenter == null) {
            this.presenter = new SafetyReportCompanyTypeFragmentPresenterImpl(this);
            this.safetyReportCompanyTypeAdapter = new SafetyReportCompanyTypeAdapter(this.presenter);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fragment_safety_report_company_type_rv_company_type.setLayoutManager(linearLayoutManager);
        fragment_safety_report_company_type_rv_company_type.setAdapter(this.safetyReportCompanyTypeAdapter);

        // Saved state wins over the arguments. If neither is present, nothing is restored and
        // loadOperators runs on its own.
        if (savedInstanceState != null) {
            this.presenter.restoreOperatorList(savedInstanceState.getParcelableArrayList("data"));
        } else if (this.getArguments() != null) {
            Bundle arg = this.getArguments();
            this.presenter.restoreOperatorList(arg.getParcelableArrayList("data"));
        }
        // This runs on every view creation, including after a restore, so the adapter is refilled
        // each time the view is rebuilt.
        this.presenter.loadOperators();

        return v;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safety_report_company_type;
    }

    @Override
    public void displayOperators(ArrayList<SafetyReportCompanyType> companyTypes) {
        // The adapter is created together with the presenter in onCreateView, so this callback
        // relies on that having run first.
        this.safetyReportCompanyTypeAdapter.setData(companyTypes);
    }

    @Override
    public void dismissFragment() {
        // The choice is written into the report before the pop, so the screen underneath sees the
        // name as soon as it is visible again.
        SafetyReport safetyReport = ((SafetyReportActivity) this.getActivity()).getSafetyReport();
        safetyReport.setCompanyType(this.presenter.getSelectedSafetyReportCompanyType().getName());
        this.getFragmentManager().popBackStack();
    }
}
