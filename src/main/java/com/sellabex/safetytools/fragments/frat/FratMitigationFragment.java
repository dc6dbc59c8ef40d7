/*
 * Lists the risks of the host activity's current checklist with selectable mitigation measures and
 * submits the chosen ones. The presenter is built once per instance from FRATActivity, and init
 * runs on every view creation. setupAdapter is the presenter's callback that fills the list, or
 * hides the evaluation section and shows a no-risks message. mitigate sends the adapter's selected
 * measures to the presenter, and goToEvaluation moves on to FratMitigationEvaluationFragment. A
 * mitigate click needs setupAdapter to have run first, because it reads the adapter that method
 * creates.
 */
package com.sellabex.safetytools.fragments.frat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.adapters.frat.AdapterRowFratEvaluationImpl;
import com.sellabex.safetytools.adapters.frat.FratEvaluationMitigationAdapter;
import com.sellabex.safetytools.adapters.frat.LayoutProviderFratEvaluationImpl;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.frat.FratMitigationFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratMitigationFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class FratMitigationFragment extends BaseFragment implements FratMitigationFragmentPresenter.View {

    public static final String TAG = FratMitigationFragment.class.getName();

    @BindView(R.id.fragment_frat_evaluation_rv_mitigation)
    RecyclerView fragment_frat_evaluation_rv_mitigation;

    @BindView(R.id.fragment_frat_evaluation_btn_mitigation)
    CustomButton fragment_frat_evaluation_btn_mitigation;

    @BindView(R.id.fragment_frat_evaluation_ll_show_evaluation)
    LinearLayout fragment_frat_evaluation_ll_show_evaluation;

    @BindView(R.id.fragment_frat_evaluation_tv_no_risks)
    CustomTextView fragment_frat_evaluation_tv_no_risks;

    FratMitigationFragmentPresenter presenter;
    FratEvaluationMitigationAdapter fratEvaluationMitigationAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The checklist and assessment are read from the activity only when the presenter is first
        // created.
        if (presenter == null) {
            FratChecklist fratChecklist = ((FRATActivity) getActivity()).getCurrentChecklist();
            FratAssessment assessment = ((FRATActivity) getActivity()).getFratAssessment();
            presenter = new FratMitigationFragmentPresenterImpl(this, assessment, fratChecklist);
        }

        presenter.init();
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_mitigation;
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_mitigation)
    public void mitigate(){
        // fratEvaluationMitigationAdapter is null until setupAdapter has run, and the raw
        // ArrayList leaves the element type unchecked here.
        ArrayList fratMitigationActions = fratEvaluationMitigationAdapter.getSelectedMitigationMeasure();
        presenter.mitigate(fratMitigationActions);
    }

    @Override
    public void goToEvaluation(){
        changeFragment(FratMitigationEvaluationFragment.class,true, FratMitigationEvaluationFragment.TAG);
    }

    @Override
    public void setupAdapter() {

        LayoutProviderFratEvaluationImpl layoutProviderFratEvaluation = new LayoutProviderFratEvaluationImpl();

        fratEvaluationMitigationAdapter = new FratEvaluationMitigationAdapter<>(layoutProviderFratEvaluation);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_evaluation_rv_mitigation.setLayoutManager(layoutManager);
        fragment_frat_evaluation_rv_mitigation.setAdapter(fratEvaluationMitigationAdapter);


        // The no-argument result is used here, where the evaluation screen asks for
        // getChecklistResult(false, true); null means there are no risks to list.
        List<FratSection> data = presenter.getChecklistResult();


        if(data!=null){

            // No header row is passed here, and both flags are true, unlike the evaluation
            // screen's header with false, false.
            fratEvaluationMitigationAdapter.setData(AdapterRowFratEvaluationImpl.convert(data, null,true,true));

        } else {

            // With no risks, the evaluation section is hidden but keeps its space, since it is
            // INVISIBLE, and the no-risks message is shown instead.
            fragment_frat_evaluation_ll_show_evaluation.setVisibility(View.INVISIBLE);
            fragment_frat_evaluation_tv_no_risks.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is created in onCreateView, which must have run before any pause.
        presenter.stopSubscriptionsOnPause();
    }
}
