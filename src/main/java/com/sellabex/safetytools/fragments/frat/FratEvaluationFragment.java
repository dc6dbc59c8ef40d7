/*
 * Shows the evaluation of a checklist as a list and lets the user fly, mitigate or cancel. The
 * presenter is built once from the assessment and checklist held by FRATActivity, while init runs
 * on every onCreateView. initAdapter and goBack are the View callbacks the presenter interface
 * declares. initAdapter fills the RecyclerView with a header built from the presenter's scores and
 * severities, followed by the checklist rows. The mitigate button switches straight to
 * FratMitigationFragment without going through the presenter.
 */
package com.sellabex.safetytools.fragments.frat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.adapters.frat.AdapterRowFratEvaluationImpl;
import com.sellabex.safetytools.adapters.frat.FratEvaluationMitigationAdapter;
import com.sellabex.safetytools.adapters.frat.LayoutProviderFratEvaluationImpl;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratEvaluationMitigationHeader;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.frat.FratEvaluationFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratEvaluationFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;

import java.util.List;

public class FratEvaluationFragment extends NetworkFragment implements FratEvaluationFragmentPresenter.View {

    public static final String TAG = FratEvaluationFragment.class.getName();

    @BindView(R.id.fragment_frat_evaluation_rv_evaluation)
    RecyclerView fragment_frat_evaluation_rv_evaluation;

    @BindView(R.id.fragment_frat_evaluation_btn_cancel)
    CustomButton fragment_frat_evaluation_btn_cancel;

    @BindView(R.id.fragment_frat_evaluation_btn_fly)
    CustomButton fragment_frat_evaluation_btn_fly;

    @BindView(R.id.fragment_frat_evaluation_btn_mitigate)
    CustomButton fragment_frat_evaluation_btn_mitigate;

    private FratEvaluationMitigationAdapter fratEvaluationMitigationAdapter;

    private FratEvaluationFragmentPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The activity's checklist and assessment are read only when the presenter is first built,
        // not on each view creation.
        if (presenter == null) {
            FratChecklist currentChecklist = ((FRATActivity) getActivity()).getCurrentChecklist();
            FratAssessment currentAssessment = ((FRATActivity) getActivity()).getFratAssessment();
            presenter = new FratEvaluationFragmentPresenterImpl(this, currentAssessment, currentChecklist);
        }

        // Runs on every view creation, not only when the presenter is new.
        presenter.init();

        return view;
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_fly)
    public void fly() {
        presenter.fly();
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_mitigate)
    public void mitigate() {
        changeFragment(FratMitigationFragment.class, true, FratMitigationFragment.TAG);
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_cancel)
    public void cancel() {
        presenter.cancel();
    }

    @Override
    public void initAdapter() {
        LayoutProviderFratEvaluationImpl layoutProvider = new LayoutProviderFratEvaluationImpl();
        // A fresh adapter and layout manager are attached to the current RecyclerView each time
        // initAdapter runs.
        fratEvaluationMitigationAdapter = new FratEvaluationMitigationAdapter<>(layoutProvider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fragment_frat_evaluation_rv_evaluation.setLayoutManager(linearLayoutManager);
        fragment_frat_evaluation_rv_evaluation.setAdapter(fratEvaluationMitigationAdapter);

        // The two flags are passed to the presenter unchanged. A null result leaves the adapter
        // without data, header included.
        List<FratSection> checklistResult = presenter.getChecklistResult(true,false);

        if (checklistResult != null) {
            int highestScore = presenter.getEvaluationScore();
            int finalScore = presenter.getFinalScore();
            // The remaining flyable score is the highest score minus the final score, clamped at
            // 0. For example, 30 and 25 give 5, while 30 and 35 give 0 rather than -5.
            int remainFlyableScore = highestScore - finalScore;
            if (remainFlyableScore < 0) {
                remainFlyableScore = 0;
            }

            FratEvaluationMitigationHeader header = new FratEvaluationMitigationHeader(highestScore, remainFlyableScore, presenter.getHighestSevere(), presenter.getHighestMitigationSevere(), false);
            // convert combines the header and the checklist sections into the adapter's row list.
            fratEvaluationMitigationAdapter.setData(AdapterRowFratEvaluationImpl.convert(checklistResult, header, false,false));
        }
    }

    @Override
    public void goBack() {
        ((FRATActivity) getActivity()).goBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's subscriptions on every pause.
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_evaluation;
    }

}
