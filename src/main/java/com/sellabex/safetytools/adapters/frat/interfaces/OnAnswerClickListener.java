package com.sellabex.safetytools.adapters.frat.interfaces;

/**
 * Callback for taps on an answer or mitigation row.
 */
public interface OnAnswerClickListener {

    /**
     * clickSection is the index passed in at bind time.
     */
    void OnAnswerClick(int clickSection);
}
