package com.sellabex.safetytools.adapters.frat.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sellabex.safetytools.adapters.frat.FratQuestionAdapter;

/**
 * Builds and binds the view holders for each kind of FRAT row.
 */
public interface LayoutProviderFrat<T, G, A, C> {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolderQuestion(RecyclerView.ViewHolder viewHolder, T question);

    /**
     * position, the answer's row in the adapter, is handed back so the listener can tell which
     * answer was tapped.
     */
    void bindViewHolderAnswer(RecyclerView.ViewHolder viewHolder, A answer, OnAnswerClickListener listener, int position);

    void bindViewHolderSection(RecyclerView.ViewHolder viewHolder, G section);

    void bindViewHolderHeader(RecyclerView.ViewHolder viewHolder, C header);

    /**
     * The footer gets the completion state and the callback to fire when the user continues.
     */
    void bindViewHolderFooter(RecyclerView.ViewHolder viewHolder, boolean isFinished, FratQuestionAdapter.OnAdapterContinueCallback callback);

}
