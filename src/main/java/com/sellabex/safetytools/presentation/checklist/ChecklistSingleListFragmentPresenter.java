/*
 * Section list contract: the view displays a list of sections, and the presenter restores such a
 * list.
 */
package com.sellabex.safetytools.presentation.checklist;

import com.sellabex.safetytools.models.adapters.Section;

import java.util.ArrayList;

public interface ChecklistSingleListFragmentPresenter {

    interface View {

        void displayList(ArrayList<Section> sections);

    }

    void restoreList(ArrayList<Section> sections);
}
