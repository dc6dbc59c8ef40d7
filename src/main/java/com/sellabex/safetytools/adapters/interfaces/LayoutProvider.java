/*
 * Declares the view side of a sectioned RecyclerView adapter. A holder is created for a view type,
 * then either an item or a section is bound into it.
 */
package com.sellabex.safetytools.adapters.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Provides definitions for interacting with the {@link RecyclerView.Adapter}
 */
public interface LayoutProvider<T, G> {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolderItem(RecyclerView.ViewHolder viewHolder, T item);

    void bindViewHolderSection(RecyclerView.ViewHolder viewHolder, G section);

}
