/*
 * Shows the checklist names for the chosen organisation and hands a picked checklist to the
 * single-list screen. On view creation it builds the presenter and StringListAdapter once,
 * attaches the adapter, and asks the presenter to load lists for the organisation saved in
 * preferences, or for a default organisation if none is saved. The checklist array itself lives on
 * the hosting ChecklistActivity. It is copied into the presenter on resume and copied back
 * whenever lists are shown. The View callbacks fill the adapter, toggle the empty or no-connection
 * message, and open a chosen checklist.
 */
package com.sellabex.safetytools.fragments.checklist;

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
import com.sellabex.safetytools.activities.ChecklistActivity;
import com.sellabex.safetytools.adapters.StringListAdapter;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.checklist.ChecklistOverviewFragmentPresenter;
import com.sellabex.safetytools.presentation.checklist.impl.ChecklistOverviewFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;

public class ChecklistOverviewFragment extends NetworkFragment implements ChecklistOverviewFragmentPresenter.View {

    /**
     * The fully qualified class name, used as this fragment's tag.
     */
    public static final String TAG = ChecklistOverviewFragment.class.getName();

    @BindView(R.id.fragment_checklist_rv_checklists)
    RecyclerView fragment_checklist_rv_checklist;

    @BindView(R.id.fragment_checklist_txt_no_checklists)
    CustomTextView fragment_checklist_txt_no_checklists;

    //Data
    private ChecklistOverviewFragmentPresenter presenter;
    /**
     * Built together with the presenter, which it receives, so both live as long as the fragment
     * instance and not just one view.
     */
    private StringListAdapter stringListAdapter;
    private Gson gson = new Gson();

    @Override
    public int getLayout() {
        return R.layout.fragment_checklist_overview;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter and adapter are created only for the first view, and a recreated view
        // reuses them and the adapter's data.
        if (this.presenter == null) {
            this.presenter = new ChecklistOverviewFragmentPresenterImpl(this);
            this.stringListAdapter = new StringListAdapter(presenter);
        }

        //Create the layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A fresh layout manager is made for each view, since one LayoutManager cannot serve two
        // RecyclerViews.
        this.fragment_checklist_rv_checklist.setLayoutManager(layoutManager);

        //Create the adapter
        this.fragment_checklist_rv_checklist.setAdapter(stringListAdapter);

        // Request the organisation object.
        String organisationString = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);

        // If user hasn't selected an organisation, use the default organisation
        if (organisationString != null) {
            // The organisation is stored as Gson JSON under ORGANISATION_OBJECT, and only its id
            // is used here.
            Organisation organisation = gson.fromJson(organisationString, Organisation.class);
            // loadLists runs on every view creation, so coming back to this screen reloads the
            // lists.
            presenter.loadLists(organisation.getId());
        } else {
            // With no saved organisation, the lists of the default organisation are loaded
            // instead.
            Organisation organisation = Organisation.buildDefaultOrganisation();
            presenter.loadLists(organisation.getId());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get the state of all checklists.
        presenter.setChecklists(((ChecklistActivity)getActivity()).getCheckListArray());
        // Order matters: the activity's array must reach the presenter before restoreChecklists
        // works on it.
        presenter.restoreChecklists();
    }

    @Override
    public void showLists(ArrayList<String> newList) {
        ((ChecklistActivity)getActivity()).setCheckListArray(presenter.getChecklists());
        this.stringListAdapter.setData(newList);
    }

    @Override
    public void displayNoChecklists(boolean shouldDisplay) {
        // Hiding uses GONE, so the message takes no layout space while lists are shown.
        if (shouldDisplay == true) {
            fragment_checklist_txt_no_checklists.setText(R.string.checklist_txt_no_checklists);
            fragment_checklist_txt_no_checklists.setVisibility(View.VISIBLE);
        }
        else {
            fragment_checklist_txt_no_checklists.setVisibility(View.GONE);
        }
    }

    private void saveChecklists() {
        presenter.getChecklists();
    }

    @Override
    public void changeToChecklist(CheckList checkList) {
        ((ChecklistActivity)getActivity()).setCurrentCheckList(checkList);
        // The checklist is stored on the activity first, because ChecklistSingleListFragment reads
        // it back from there when its view is created.
        changeFragment(ChecklistSingleListFragment.class, true, ChecklistSingleListFragment.TAG);
    }

    @Override
    public void displayNoConnection() {
        // The same text view holds the empty message, so this replaces whichever message was
        // shown.
        fragment_checklist_txt_no_checklists.setText(R.string.checklist_txt_no_connection);
        fragment_checklist_txt_no_checklists.setVisibility(View.VISIBLE);
    }
}
