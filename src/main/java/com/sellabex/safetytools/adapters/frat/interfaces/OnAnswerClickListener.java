package com.sellabex.safetytools.adapters.frat.interfaces;

/**
 * Callback for taps on an answer or mitigation row.
 */
public interface OnAnswerClickListener {

    /**
     * position is the index passed in at bind time.
     */
    void OnAnswerClick(int position);
}
