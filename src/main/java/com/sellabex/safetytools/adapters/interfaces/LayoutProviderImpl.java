/*
 * Supplies the checklist row views for ChecklistAdapterNew. createViewHolder picks a layout by
 * view type and wraps it in the matching holder, and the two bind methods cast the holder back and
 * copy the model's text into its views. A holder given to a bind method must have come from
 * createViewHolder with the matching type, because each bind casts it without checking.
 */
package com.sellabex.safetytools.adapters.interfaces;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.ChecklistAdapterNew;
import com.sellabex.safetytools.models.adapters.ListItem;
import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.views.CustomTextView;

/**
 * Creating a new implementation of the layout provider to provide the views for the checklist adapter
 */
public class LayoutProviderImpl implements LayoutProvider<ListItem, Section> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {

        // Get the layout required: 0 is a list item, 1 is a section
        switch (viewType) {
            case ChecklistAdapterNew.TYPE_ITEM: {
                // Passing parent with attachToRoot false lets the layout's params resolve against
                // the RecyclerView while leaving the RecyclerView to attach the view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checklist_list_item, parent, false);
                return new ListItemViewHolder(view);
            }
            case ChecklistAdapterNew.TYPE_SECTION: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checklist_section, parent, false);
                return new SectionViewHolder(view);
            }
            default:
                // Any other view type fails, so the adapter may only report TYPE_ITEM or
                // TYPE_SECTION.
                throw new IllegalArgumentException("This view type is not supported");
        }
    }

    @Override
    public void bindViewHolderItem(RecyclerView.ViewHolder viewHolder, ListItem item) {

        //Map the data.
        ListItemViewHolder listItemViewHolder = (LayoutProviderImpl.ListItemViewHolder) viewHolder;
        // Passing a SectionViewHolder here would throw ClassCastException at the cast above.
        listItemViewHolder.adapter_checklist_txt_check.setText(item.getCheck());
        listItemViewHolder.adapter_checklist_txt_label.setText(item.getLabel());

    }

    @Override
    public void bindViewHolderSection(RecyclerView.ViewHolder viewHolder, Section section) {

        //Map the data
        SectionViewHolder sectionViewHolder = (LayoutProviderImpl.SectionViewHolder) viewHolder;
        // Only the title is written. The base layout is left as inflated.
        sectionViewHolder.adapter_checklist_txt_title.setText(section.getTitle());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its LayoutProviderImpl.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_checklist_txt_label)
        CustomTextView adapter_checklist_txt_label;

        @BindView(R.id.adapter_checklist_txt_check)
        CustomTextView adapter_checklist_txt_check;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. This must run before any bind method reads
            // them.
            ButterKnife.bind(this, itemView);

        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_checklist_base)
        ConstraintLayout adapter_checklist_base;

        @BindView(R.id.adapter_checklist_txt_title)
        CustomTextView adapter_checklist_txt_title;

        public SectionViewHolder(View itemView) {
            super(itemView);
            // Binds the base layout and title view so bindViewHolderSection can set the title.
            ButterKnife.bind(this, itemView);

        }
    }

}
