/*
 * Wraps a checklist ListItem and its Section as one adapter row, and flattens a list of sections
 * into the row list the checklist adapter shows. A row whose item is null stands for a section
 * header.
 */
package com.sellabex.safetytools.adapters.interfaces;

import com.sellabex.safetytools.models.adapters.ListItem;
import com.sellabex.safetytools.models.adapters.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a new {@link AdapterRow} implementation
 */
public class AdapterRowImpl implements AdapterRow<ListItem, Section> {

    private ListItem row;
    private Section section;

    public AdapterRowImpl(ListItem row, Section section) {

        this.row = row;
        this.section = section;
    }

    @Override
    public ListItem getRow() {

        return row;
    }

    @Override
    public Section getSection() {

        return section;
    }

    @Override
    public boolean isRow() {

        // A null row marks a header entry, which convert creates for each visible section.
        return this.row != null;
    }

    /**
     * Converts a section to a list of rows and sections
     */
    public static ArrayList<AdapterRow<ListItem, Section>> convert(List<Section> sections) {
        ArrayList<AdapterRow<ListItem, Section>> convertedList = new ArrayList<>();
        for (Section section : sections) {
            // Hidden sections get no header row, but their items are still added. For example, a
            // hidden section with two items yields two rows, and a visible one yields three.
            if (section.isVisible()) {
                convertedList.add(new AdapterRowImpl(null, section));
            }
            for (ListItem listItem : section.getItems()) {
                convertedList.add(new AdapterRowImpl(listItem, section));
            }
        }
        return convertedList;
    }
}
