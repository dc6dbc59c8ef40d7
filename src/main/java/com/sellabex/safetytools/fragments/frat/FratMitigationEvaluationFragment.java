/*
 * Shows the risk evaluation before and after mitigation for the host activity's current checklist
 * and assessment, and offers fly and cancel actions. onCreateView builds the presenter once from
 * FRATActivity, then calls presenter.init() on every view creation. initAdapter and goBack are
 * view callbacks for the presenter: the first fills the list or shows the no-mitigations message,
 * and the second returns through the activity. The fly and cancel clicks are passed straight to
 * the presenter, and its subscriptions stop on pause.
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
import com.sellabex.safetytools.views.CustomTextView;

import java.util.List;

public class FratMitigationEvaluationFragment extends NetworkFragment implements FratEvaluationFragmentPresenter.View{

    public static final String TAG = FratMitigationEvaluationFragment.class.getName();

    @BindView(R.id.fragment_frat_evaluation_rv_evaluation)  RecyclerView fragment_frat_evaluation_rv_evaluation;
    @BindView(R.id.fragment_frat_evaluation_btn_cancel)     CustomButton fragment_frat_evaluation_btn_cancel;
    @BindView(R.id.fragment_frat_evaluation_btn_fly)        CustomButton fragment_frat_evaluation_btn_fly;
    @BindView(R.id.fragment_frat_evaluation_tv_no_mitigations)  CustomTextView fragment_frat_evaluation_tv_no_mitigations;

    private FratEvaluationMitigationAdapter fratEvaluationMitigationAdapter;

    private FratEvaluationFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The checklist and assessment are read from the activity only when the presenter is made.
        // A recreated view on the same instance keeps the presenter built with the first values.
        if(presenter == null) {

            FratChecklist currentChecklist = ((FRATActivity)getActivity()).getCurrentChecklist();
            FratAssessment assessment = ((FRATActivity)getActivity()).getFratAssessment();
            presenter = new FratEvaluationFragmentPresenterImpl(this, assessment, currentChecklist);

        }
        // init runs for every new view, not just the first, unlike the construction above.
        presenter.init();
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_mitigation_evaluation;
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_fly)
    public void fly(){
        presenter.fly();
    }

    @OnClick(R.id.fragment_frat_evaluation_btn_cancel)
    public void cancel(){
        presenter.cancel();
    }


    @Override
    public void initAdapter() {

        LayoutProviderFratEvaluationImpl layoutProviderFratEvaluation = new LayoutProviderFratEvaluationImpl();
        // A new adapter and layout manager are created on each call, replacing whatever the list
        // showed before.
        fratEvaluationMitigationAdapter = new FratEvaluationMitigationAdapter<>(layoutProviderFratEvaluation);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_evaluation_rv_evaluation.setLayoutManager(layoutManager);
        fragment_frat_evaluation_rv_evaluation.setAdapter(fratEvaluationMitigationAdapter);

        // A null result from the presenter is the case with nothing to list, which the else branch
        // handles.
        List<FratSection> data = presenter.getChecklistResult(false,true);

        if(data!=null){

            int preMitigationScore = presenter.getEvaluationScore();
            int mitigationScore = presenter.getFinalScore();

            // Only the final score is clamped at zero; for example, a final score of -3 is shown
            // as 0, while the pre-mitigation score is shown as given.
            if(mitigationScore<0){
                mitigationScore=0;
            }

            // The header row carries both scores and the highest severities before and after
            // mitigation, and is passed into the row conversion with the section data.
            FratEvaluationMitigationHeader header = new FratEvaluationMitigationHeader(preMitigationScore,
                    mitigationScore, presenter.getHighestSevere(),presenter.getHighestMitigationSevere(),true);
            fratEvaluationMitigationAdapter.setData(AdapterRowFratEvaluationImpl.convert(data, header,false,false));

        } else {

            // The list stays attached but gets no data, so only the message is visible.
            fragment_frat_evaluation_tv_no_mitigations.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The host must be FRATActivity, or the cast throws.
     */
    @Override
    public void goBack(){
        ((FRATActivity)getActivity()).goBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is created in onCreateView, which must have run before any pause.
        presenter.stopSubscriptionsOnPause();
    }
}
