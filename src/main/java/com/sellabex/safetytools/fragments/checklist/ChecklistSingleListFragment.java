/*
 * Shows the sections and items of the checklist that the hosting ChecklistActivity holds as
 * current. Each view creation attaches a ChecklistAdapterNew backed by LayoutProviderImpl and
 * hands the current checklist's sections to the presenter's restoreList. The presenter answers
 * through displayList, which flattens the sections with AdapterRowImpl.convert before giving them
 * to the adapter.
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

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.ChecklistActivity;
import com.sellabex.safetytools.adapters.ChecklistAdapterNew;
import com.sellabex.safetytools.adapters.interfaces.AdapterRowImpl;
import com.sellabex.safetytools.adapters.interfaces.LayoutProviderImpl;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.models.adapters.ListItem;
import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.presentation.checklist.ChecklistSingleListFragmentPresenter;
import com.sellabex.safetytools.presentation.checklist.impl.ChecklistSingleListFragmentPresenterImpl;

import java.util.ArrayList;

public class ChecklistSingleListFragment extends NetworkFragment implements ChecklistSingleListFragmentPresenter.View {

    /**
     * Passed by ChecklistOverviewFragment as the tag when it switches to this fragment.
     */
    public static final String TAG = ChecklistSingleListFragment.class.getName();

    //Recycler view
    @BindView(R.id.fragment_checklist_rv_checklists)
    RecyclerView fragment_checklist_rv_checklist;

    //Data
    private ChecklistAdapterNew<ListItem, Section> checklistAdapter;
    private ChecklistSingleListFragmentPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_checklist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter and adapter are made on first creation; every new view's RecyclerView
        // gets a layout manager and the adapter.
        if (this.presenter == null) {
            this.presenter = new ChecklistSingleListFragmentPresenterImpl(this);

            this.checklistAdapter = new ChecklistAdapterNew<>(new LayoutProviderImpl());
        }

        //Create the layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A new layout manager is needed for every view, since a LayoutManager cannot be shared
        // between RecyclerViews.
        this.fragment_checklist_rv_checklist.setLayoutManager(layoutManager);

        //Create the adapter
        this.fragment_checklist_rv_checklist.setAdapter(this.checklistAdapter);
        // The current checklist must already be set on the activity, as changeToChecklist in the
        // overview does, or this chain of calls fails.
        this.presenter.restoreList(((ChecklistActivity)getActivity()).getCurrentCheckList().getBody().getSections());
        return view;
    }

    @Override
    public void displayList(ArrayList<Section> list) {
        // A hidden section loses its header row in the conversion but keeps its item rows.
        this.checklistAdapter.setData(AdapterRowImpl.convert(list));
    }
}
