/*
 * Shows the question checklist for the hosting activity's current flight stage and saves the
 * answers into that activity's assessment. loadText fills stageInfo with a title and description
 * for stage 0, 1 or 2, and displayChecklist turns the current checklist's sections into rows
 * together with stageInfo, so loadText has to run first for the text to appear. Pressing continue
 * in the adapter goes to the presenter, and saveAnswersToAssessment stores the results as a stage
 * and moves on to the evaluation screen. The activity is cast to FRATActivity everywhere, so this
 * fragment works only inside that activity.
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

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.adapters.frat.AdapterRowFratImpl;
import com.sellabex.safetytools.adapters.frat.FratQuestionAdapter;
import com.sellabex.safetytools.adapters.frat.LayoutProviderFratImpl;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratAssessmentStage;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.models.frat.FratStageInfo;
import com.sellabex.safetytools.presentation.frat.FratChecklistFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratChecklistFragmentPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class FratChecklistFragment extends NetworkFragment implements FratChecklistFragmentPresenter.View,
        FratQuestionAdapter.OnAdapterContinueCallback{

    public static final String TAG = FratInflightFragment.class.getName();

    /**
     * Built again on every displayChecklist, so any answers it held before are lost at that point.
     */
    private FratQuestionAdapter<FratQuestion, FratSection, FratAnswer, FratStageInfo> fratQuestionAdapter;

    @BindView(R.id.fragment_frat_checklist_rv_checklist)
    RecyclerView fragment_frat_checklist_rv_checklist;

    FratChecklistFragmentPresenter presenter;

    /**
     * Shared between loadText and displayChecklist: loadText fills it and displayChecklist passes
     * it into the row conversion.
     */
    FratStageInfo stageInfo = new FratStageInfo();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept across view recreation; init still runs on every new view.
        if(presenter==null){
            presenter = new FratChecklistFragmentPresenterImpl(this);
        }
        presenter.init();
        return view;
    }

    @Override
    public void loadText(){
        // Stages 0, 1 and 2 map to preflight, inflight and postflight; any other number leaves
        // stageInfo as it was.
        switch (((FRATActivity) getActivity()).getCurrentStage()){
            case 0:
                stageInfo.setTitle(getString(R.string.frat_txt_preflight));
                stageInfo.setDescription(getString(R.string.frat_question_preflight_description));
                break;
            case 1:
                stageInfo.setTitle(getString(R.string.frat_txt_inflight));
                stageInfo.setDescription(getString(R.string.frat_question_inflight_description));
                break;
            case 2:
                stageInfo.setTitle(getString(R.string.frat_txt_postflight));
                stageInfo.setDescription(getString(R.string.frat_question_postflight_description));
                break;
        }
    }

    @Override
    public void displayChecklist(){

        LayoutProviderFratImpl questionFratlayoutProvider = new LayoutProviderFratImpl();
        // The fragment is passed as OnAdapterContinueCallback, so the adapter's continue action
        // reaches Continue below.
        fratQuestionAdapter = new FratQuestionAdapter<>(questionFratlayoutProvider, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        fragment_frat_checklist_rv_checklist.setLayoutManager(linearLayoutManager);
        fragment_frat_checklist_rv_checklist.setAdapter(fratQuestionAdapter);

        FratChecklist fratChecklist = ((FRATActivity)getActivity()).getCurrentChecklist();
        // Rows come from the activity's current checklist sections together with the stage title
        // and description.
        fratQuestionAdapter.setData(AdapterRowFratImpl.convert(fratChecklist.getSections(), stageInfo));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_checklist;
    }

    @Override
    public void Continue() {
        // The presenter decides what follows; saveAnswersToAssessment is a View method it can
        // call.
        presenter.continueClicked();
    }

    @Override
    public void saveAnswersToAssessment() {
        FratAssessmentStage stage = new FratAssessmentStage();

        // Collects whatever answers the adapter currently holds for the shown checklist.
        stage.setResults(fratQuestionAdapter.getResults());

        // The stage number becomes the name used to match stored stages, for example 1 becomes
        // "INFLIGHT".
        switch(((FRATActivity)getActivity()).getCurrentStage()){
            case 0:
                stage.setStage("PREFLIGHT");
                break;
            case 1:
                stage.setStage("INFLIGHT");
                break;
            case 2:
                stage.setStage("POSTFLIGHT");
                break;
        }

        List<FratAssessmentStage> stages = new ArrayList<>();
        stages.add(stage);

        boolean assessmentStageExists = false;
        // Repeating a stage replaces the answers already stored for it.
        for(FratAssessmentStage assessmentStage: ((FRATActivity)getActivity()).getFratAssessment().getStages()){
            if(assessmentStage.getStage().equals(stage.getStage())){
                assessmentStageExists = true;
                assessmentStage.setResults(stage.getResults());
            }
        }

        // Only a stage not yet in the assessment is appended, so each stage name appears once.
        if(!assessmentStageExists) {
            ((FRATActivity) getActivity()).getFratAssessment().addToStage(stage);
        }
        // Moves to the evaluation screen only after the answers have been merged into the
        // assessment.
        changeFragment(FratEvaluationFragment.class, true, FratEvaluationFragment.TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's subscriptions whenever the screen pauses.
        presenter.stopSubscriptionsOnPause();
    }
}
