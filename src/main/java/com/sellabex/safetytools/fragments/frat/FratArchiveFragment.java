/*
 * Shows the list of archived assessments for the organisation stored in preferences. onCreateView
 * creates the presenter and adapter once, brings back a list held under the key "data" from saved
 * state or arguments, and then asks the presenter to load assessments for the organisation's id.
 * The presenter reports back through displayAssessments and displayEmptyFrats. onPause stops the
 * presenter's subscriptions, and onSaveInstanceState writes the list back under the same key so it
 * can be restored.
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
import com.sellabex.safetytools.adapters.frat.AssessmentListAdapter;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.frat.FratArchiveFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratArchiveFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.List;

public class FratArchiveFragment extends NetworkFragment implements FratArchiveFragmentPresenter.View {

    public static final String TAG = FratArchiveFragment.class.getName();

    /**
     * Turns the organisation JSON kept in shared preferences back into an Organisation object.
     */
    private Gson gson = new Gson();

    FratArchiveFragmentPresenter presenter;
    AssessmentListAdapter assessmentListAdapter;

    @BindView(R.id.fragment_frat_rv_assessments)
    RecyclerView fragment_frat_rv_assessments;

    @BindView(R.id.fragment_frat_txt_no_archived_frats)
    CustomTextView fragment_frat_txt_no_archived_frats;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound RecyclerView is used right below, so it must already be bound by the time this
        // call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter and adapter are built only once, even if the view is recreated for the
        // same instance; each new view's RecyclerView gets them.
        if (presenter == null) {
            presenter = new FratArchiveFragmentPresenterImpl(this);
            assessmentListAdapter = new AssessmentListAdapter(presenter, true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_rv_assessments.setLayoutManager(layoutManager);
        fragment_frat_rv_assessments.setAdapter(assessmentListAdapter);

        // Saved state takes priority over arguments; either may lack "data", in which case the
        // presenter receives null.
        if (savedInstanceState != null) {
            presenter.restoreAssessmentList(savedInstanceState.getParcelableArrayList("data"));
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                presenter.restoreAssessmentList(bundle.getParcelableArrayList("data"));
            }
        }

        // When no organisation is stored, the default organisation's id is used, so assessments are
        // always loaded.
        String organisationString = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);
        if (organisationString != null) {
            // The stored string must be valid JSON for Organisation, because its id is read right
            // away.
            Organisation organisation = gson.fromJson(organisationString, Organisation.class);
            presenter.loadAssessments(organisation.getId());
        } else {
            Organisation organisation = Organisation.buildDefaultOrganisation();
            presenter.loadAssessments(organisation.getId());
        }

        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_archive;
    }

    @Override
    public void displayAssessments(List<FratAssessment> assessments) {
        // Replaces the adapter's rows with the list the presenter delivers.
        assessmentListAdapter.setData(assessments);
    }

    @Override
    public void displayEmptyFrats(boolean display) {
        if (display) {
            fragment_frat_txt_no_archived_frats.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the message but keeps its space in the layout.
            fragment_frat_txt_no_archived_frats.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's work whenever the screen leaves the foreground, so results are not
        // delivered to a paused view.
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is written only when it is not null and the view was made, so a restore may
        // find no "data" entry.
        if (presenter != null && presenter.getFratAssessments() != null)
            outState.putParcelableArrayList("data", presenter.getFratAssessments());
        super.onSaveInstanceState(outState);
    }
}
