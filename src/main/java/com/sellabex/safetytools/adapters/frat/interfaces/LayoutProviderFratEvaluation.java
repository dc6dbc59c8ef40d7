/*
 * Extends the raw LayoutProviderFrat with a binder for mitigation rows, which hands its
 * mitigationIndex back to the click listener, and an answer binder that takes neither a listener
 * nor a position.
 */
package com.sellabex.safetytools.adapters.frat.interfaces;

import android.support.v7.widget.RecyclerView;

public interface LayoutProviderFratEvaluation<T, G, A, C, M> extends LayoutProviderFrat{

    void bindViewHolderAnswer(RecyclerView.ViewHolder viewHolder, A answer);
    void bindViewHolderMitigation(RecyclerView.ViewHolder viewHolder, M mitigation, OnAnswerClickListener listener, int mitigationIndex);

}
