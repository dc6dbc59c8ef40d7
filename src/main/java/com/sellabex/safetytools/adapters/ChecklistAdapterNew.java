/*
 * Shows a mixed list of item rows and section headers in a RecyclerView and hands every view
 * decision to a LayoutProvider. getItemViewType labels each row TYPE_ITEM or TYPE_SECTION,
 * RecyclerView passes that label to createViewHolder, and onBindViewHolder sends the row's item or
 * section value to the matching bind method.
 */
package com.sellabex.safetytools.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sellabex.safetytools.adapters.interfaces.AdapterRow;
import com.sellabex.safetytools.adapters.interfaces.LayoutProvider;

import java.util.ArrayList;
import java.util.List;

public class ChecklistAdapterNew <T, G> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The provider gets these values as viewType, so the holder it builds for a value must suit
     * the bind call used for that row kind.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;

    private List<AdapterRow<T, G>> data = new ArrayList<>();

    private LayoutProvider<T, G> layoutProvider;



    public ChecklistAdapterNew(LayoutProvider<T, G> layoutProvider) {
        this.layoutProvider = layoutProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return layoutProvider.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row whose isRow() is false is bound as a section header.
        AdapterRow<T, G> data = this.data.get(position);
        if (data.isRow()) {
            layoutProvider.bindViewHolderItem(holder, data.getRow());
        } else {
            layoutProvider.bindViewHolderSection(holder, data.getSection());
        }

    }

    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if (this.data.get(position).isRow()) {
            return TYPE_ITEM;
        } else {
            return TYPE_SECTION;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<AdapterRow<T, G>> getData() {
        return data;
    }

    public void setData(List<AdapterRow<T, G>> data) {
        // The list is stored by reference; edits made to it later show only after another notify
        // call.
        this.data = data;
        notifyDataSetChanged();
    }
}
