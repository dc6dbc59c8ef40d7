package com.sellabex.safetytools.adapters.interfaces;

/**
 * Provides definitions for accessing sections and rows in an MVP adapter
 */
public interface AdapterRow<T, G> {

    /**
     * Returns null for a section header row.
     */
    T getRow();

    G getSection();

    /**
     * True when the row carries an item; false means it is a section header.
     */
    boolean isRow();
}
