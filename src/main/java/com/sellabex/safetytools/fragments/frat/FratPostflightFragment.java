/*
 * Lists FRAT assessments for the post-flight step and hands a chosen one back to the hosting
 * activity. onCreateView builds the presenter and adapter once and wires the RecyclerView. It then
 * restores a list from saved state or arguments under "data", and asks the presenter to load
 * assessments for the organisation stored in preferences or for the default one. The presenter
 * calls back displayAssessments and displayEmptyFrats. onSaveInstanceState writes the presenter's
 * list back under "data", and onPause stops the presenter's subscriptions.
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

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.adapters.frat.AssessmentListAdapter;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.frat.FratPostflightFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratPostflightFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.List;

public class FratPostflightFragment extends NetworkFragment implements FratPostflightFragmentPresenter.View {
    public static final String TAG = FratPostflightFragment.class.getName();

    @BindView(R.id.fragment_frat_rv_assessments)
    RecyclerView fragment_frat_rv_assessments;

    @BindView(R.id.fragment_frat_txt_no_postflight_frats)
    CustomTextView fragment_frat_txt_no_postflight_frats;

    AssessmentListAdapter assessmentListAdapter;

    FratPostflightFragmentPresenter presenter;
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter and adapter are built only once per fragment instance, so a recreated view
        // reuses the same ones and the list they hold.
        if (presenter == null) {
            presenter = new FratPostflightFragmentPresenterImpl(this);
            assessmentListAdapter = new AssessmentListAdapter(presenter, false);
        }
        // Each new view's RecyclerView gets a layout manager and the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_rv_assessments.setLayoutManager(layoutManager);
        fragment_frat_rv_assessments.setAdapter(assessmentListAdapter);

        // Saved state takes priority over arguments. Arguments are read only on first creation,
        // when there is no saved bundle.
        if (savedInstanceState != null) {
            presenter.restoreAssessmentList(savedInstanceState.<FratAssessment>getParcelableArrayList("data"));
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                presenter.restoreAssessmentList(bundle.<FratAssessment>getParcelableArrayList("data"));
            }
        }

        // The organisation is kept as JSON under "ORGANISATION_OBJECT". Both branches call
        // loadAssessments, so a load runs on every view creation, even after a restore.
        String organisationAsJson = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);

        if (organisationAsJson != null) {
            Organisation organisation = gson.fromJson(organisationAsJson, Organisation.class);
            presenter.loadAssessments(organisation.getId());
        } else {
            //set up the default
            Organisation organisation = Organisation.buildDefaultOrganisation();
            presenter.loadAssessments(organisation.getId());
        }

        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_postflight;
    }


    @Override
    public void displayAssessments(List<FratAssessment> frats) {
        assessmentListAdapter.setData(frats);
    }


    @Override
    public void displayEmptyFrats(boolean empty) {
        // INVISIBLE, unlike GONE, keeps the label's space in the layout when it is hidden.
        if (empty) {
            fragment_frat_txt_no_postflight_frats.setVisibility(View.VISIBLE);
        } else {
            fragment_frat_txt_no_postflight_frats.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null && presenter.getFratAssessments() != null) {
            // This is skipped when the presenter holds no list or the view was never made, so
            // restore then gets null.
            outState.putParcelableArrayList("data", presenter.getFratAssessments());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void assessmentSelected(FratAssessment fratAssessment) {
        // The host activity must be a FRATActivity, or this cast throws ClassCastException. The
        // assessment is stored on the activity before its FRAT is loaded.
        FRATActivity fratActivity = (FRATActivity) getActivity();
        fratActivity.setFratAssessment(fratAssessment);
        fratActivity.loadFrat(fratAssessment.getFrat());
    }

    @Override
    public void onPause() {
        super.onPause();
        // This relies on the presenter made in onCreateView, and stops its running subscriptions
        // whenever the fragment pauses.
        presenter.stopSubscriptionsOnPause();
    }
}
