/*
 * Hands a saved list of sections straight back to the view's displayList, so a recreated screen
 * shows them again without a request.
 */
package com.sellabex.safetytools.presentation.checklist.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.presentation.checklist.ChecklistSingleListFragmentPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ChecklistSingleListFragmentPresenterImpl implements ChecklistSingleListFragmentPresenter {

    private NGFTApi ngftApi;
    private View view;
    private Disposable disposable;
    private ArrayList<CheckList> checklists;

    public ChecklistSingleListFragmentPresenterImpl(View view) {
        this.view = view;
        // Takes the shared client from NGFTApi.Client.getInstance() instead of building one.
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    /**
     * The sections are passed on as given, with no API call.
     */
    @Override
    public void restoreList(ArrayList<Section> sections) {
        view.displayList(sections);
    }
}
