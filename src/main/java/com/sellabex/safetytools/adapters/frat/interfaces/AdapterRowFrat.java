/*
 * Describes one adapter row that may carry a question, section, answer or header, with boolean
 * flags telling which kind of row it is, including a footer row that has no getter.
 */
package com.sellabex.safetytools.adapters.frat.interfaces;

public interface AdapterRowFrat<T, G, A, C> {

    T getQuestion();

    G getSection();

    A getAnswer();

    C getHeader();

    boolean isQuestion();

    boolean isSection();

    boolean isHeader();

    boolean isFooter();

    boolean isAnswer();
}
