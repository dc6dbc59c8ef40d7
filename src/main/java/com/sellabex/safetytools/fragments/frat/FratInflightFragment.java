/*
 * Shows a list of in-progress assessments for one organisation and hands a chosen assessment to
 * its host activity. onCreateView builds the presenter and list adapter on first use and attaches
 * the adapter to the list. It then seeds the presenter from saved state or fragment arguments
 * under the "data" key, and asks the presenter to load assessments for the stored or default
 * organisation. The presenter reports back through displayAssessments, displayEmptyFrats and
 * assessmentSelected. The fragment writes the presenter's list out when state is saved and stops
 * the presenter's subscriptions on pause.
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
import com.sellabex.safetytools.presentation.frat.FratInflightFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratInflightFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.List;

public class FratInflightFragment extends NetworkFragment implements FratInflightFragmentPresenter.View {

    public static final String TAG = FratInflightFragment.class.getName();

    /**
     * Both fields are set by FratInflightFragment_ViewBinding's constructor and set back to null
     * by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.fragment_frat_rv_assessments) RecyclerView fragment_frat_rv_assessments;
    @BindView(R.id.fragment_frat_txt_no_inflight_frats) CustomTextView fragment_frat_txt_no_inflight_frats;

    FratInflightFragmentPresenter presenter;
    AssessmentListAdapter assessmentListAdapter;

    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The bound view fields are read right after this call, so it has to come first.
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // The presenter and adapter are built only once per instance. Rebuilding them when the
        // view is recreated would drop the list the presenter already holds; each new view's
        // RecyclerView gets a layout manager and the adapter.
        if(presenter == null) {
            presenter = new FratInflightFragmentPresenterImpl(this);
            assessmentListAdapter = new AssessmentListAdapter(presenter,false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_rv_assessments.setLayoutManager(layoutManager);
        fragment_frat_rv_assessments.setAdapter(assessmentListAdapter);


        // Saved state takes precedence over arguments, so after a recreation the saved list is
        // used and the arguments' list only seeds a first creation. Either source can hand over
        // null, because onSaveInstanceState may skip the key.
        if (savedInstanceState != null) {
            presenter.restoreAssessmentList(savedInstanceState.<FratAssessment>getParcelableArrayList("data"));

        } else {
            final Bundle extras = getArguments();
            if (extras != null) {
                presenter.restoreAssessmentList(extras.<FratAssessment>getParcelableArrayList("data"));
            }
        }

        // Assessments are always loaded for some organisation. A stored JSON organisation is used
        // when present, else the default one.
        String json = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT",null);

        if(json != null) {
            // Only the id of the deserialised organisation is used; stored text that Gson cannot
            // parse makes fromJson throw.
            Organisation organisation = gson.fromJson(json,Organisation.class);
            // Loading runs on every view creation, after any restore above.
            presenter.loadAssessments(organisation.getId());
        } else {
            Organisation organisation = Organisation.buildDefaultOrganisation();
            presenter.loadAssessments(organisation.getId());
        }

        return view;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_frat_inflight;
    }


    @Override
    public void displayAssessments(List<FratAssessment> data) {
        // The adapter's rows are replaced by the list the presenter passes.
        assessmentListAdapter.setData(data);
    }

    @Override
    public void displayEmptyFrats(boolean b) {
        // true shows the empty-list message. false hides it as INVISIBLE, so it still takes up its
        // space in the layout.
        if(b){
            fragment_frat_txt_no_inflight_frats.setVisibility(View.VISIBLE);
        } else {
            fragment_frat_txt_no_inflight_frats.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The list is only written when non-null, and not at all when the view was never made.
        // Restoring then reads null for "data", which restoreAssessmentList must accept.
        if (presenter != null && presenter.getFratAssessments() != null) {
            outState.putParcelableArrayList("data", presenter.getFratAssessments());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void assessmentSelected(FratAssessment data) {

        // The host must be FRATActivity, or the cast throws ClassCastException. The assessment is
        // stored on the activity before the frat it carries is loaded.
        FRATActivity fratActivity = (FRATActivity)getActivity();
        fratActivity.setFratAssessment(data);
        fratActivity.loadFrat(data.getFrat());

    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is set by onCreateView, so a pause before any view was created would fail
        // here.
        presenter.stopSubscriptionsOnPause();
    }
}
