/*
 * Adds a typed answer getter, a mitigation value and a mitigation flag to the raw AdapterRowFrat
 * row.
 */
package com.sellabex.safetytools.adapters.frat.interfaces;

public interface AdapterRowFratEvaluation<T, G, A, C, M> extends AdapterRowFrat{

    A getAnswer();

    M getMitigation();

    boolean isMitigation();

}
