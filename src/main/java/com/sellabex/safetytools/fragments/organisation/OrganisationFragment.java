/*
 * Lets the user pick one organisation from a list and keep it as the current one. A presenter
 * holds the list and the selection, and an adapter that shares the same presenter shows the list
 * in a RecyclerView. On each view creation the list is restored from the saved state or the
 * arguments under "data", and then loading is started; displayOperators is the View callback that
 * fills the adapter. Save writes the selected organisation as JSON to shared preferences under
 * "ORGANISATION_OBJECT", the same entry displayOperators reads to preselect a row. dismissFragment
 * notifies an optional callback and pops the back stack.
 */
package com.sellabex.safetytools.fragments.organisation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.OrganisationAdapter;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.operator.OrganisationFragmentPresenter;
import com.sellabex.safetytools.presentation.operator.impl.OrganisationFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;

import java.util.ArrayList;

public class OrganisationFragment extends NetworkFragment implements OrganisationFragmentPresenter.View {

    public static final String TAG = OrganisationFragment.class.getName();

    @BindView(R.id.organisation_rv_organisation)
    RecyclerView organisation_rv_organisation;
    @BindView(R.id.organisation_bt_save_organisation)
    CustomButton organisation_bt_save_organisation;

    private OrganisationFragmentPresenter presenter;
    private OrganisationAdapter organisationAdapter;
    /**
     * Optional: it is set from outside through setCallback and may stay null.
     */
    private OrganisationCallback callback;

    /**
     * Used both to write the selection on Save and to read it back in displayOperators, so both
     * sides share the same JSON form.
     */
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter gets the same presenter instance and is made only once, together with the
        // presenter; each new view's RecyclerView gets it.
        if(presenter == null) {
            this.presenter = new OrganisationFragmentPresenterImpl(this);
            this.organisationAdapter = new OrganisationAdapter(this.presenter);
        }
        // A layout manager can belong to only one RecyclerView, so each new view gets a fresh one
        // while the adapter is reused.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        this.organisation_rv_organisation.setLayoutManager(manager);
        this.organisation_rv_organisation.setAdapter(organisationAdapter);

        // Saved state takes precedence over the arguments; with neither present, nothing is
        // restored before loading starts.
        if(savedInstanceState != null) {
            this.presenter.restoreOperatorList(savedInstanceState.getParcelableArrayList("data"));
        } else {
            Bundle bundle = getArguments();

            if(bundle != null) {
                this.presenter.restoreOperatorList(bundle.getParcelableArrayList("data"));
            }
        }

        // Runs on every view creation, including after a restore.
        this.presenter.loadOperators();

        return view;
    }

    public void setCallback(final OrganisationCallback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.organisation_bt_save_organisation)
    public void onSaveClicked(View v) {
        // The preference is written before the presenter hears of the click, so the stored JSON
        // already holds the new selection by the time the presenter acts.
        PreferenceHelper.setSharedPreferenceString(
                getContext(),
                "ORGANISATION_OBJECT",
                gson.toJson(presenter.getSelectedOrganisation()));
        this.presenter.saveOrganisationClicked();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The list is saved only when the presenter has one; otherwise the bundle has no "data"
        // entry.
        if(this.presenter.getOrganisations() != null) {
            outState.putParcelableArrayList("data", this.presenter.getOrganisations());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * After new data is set, the selection comes from the stored JSON and is what Save keeps. When
     * nothing is stored, the default organisation's id is used instead.
     */
    @Override
    public void displayOperators(final ArrayList<Organisation> operators) {
        // For example, a stored organisation with id 7 makes the adapter mark id 7, and that
        // organisation is also handed to the presenter as the selection.
        this.organisationAdapter.setData(operators);
        final int organisationID;
        String organisationAsString = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);

        if(organisationAsString != null) {
            Organisation organisation = gson.fromJson(organisationAsString, Organisation.class);
            organisationID = organisation.getId();
            presenter.onOrganisationSelected(organisation);
        } else {
            organisationID = Organisation.buildDefaultOrganisation().getId();
        }
        this.organisationAdapter.setSelectedOrganisation(organisationID);
    }

    @Override
    public void dismissFragment() {
        // With no callback set, the fragment still pops itself off the back stack.
        if(callback != null) {
            callback.organisationSavedUpdateView();
        }

        getFragmentManager().popBackStack();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_organisaton;
    }

    /**
     * Implemented by whoever opened this fragment, so it can refresh its own view after a save.
     */
    public interface OrganisationCallback {
        void organisationSavedUpdateView();
    }
}
