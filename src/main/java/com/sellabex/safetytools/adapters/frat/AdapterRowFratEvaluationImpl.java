/*
 * Flattens a tree of FRAT sections, questions, answers and mitigation measures into a flat list of
 * row wrappers for an evaluation screen. The static convert walks the sections depth-first and
 * emits one wrapper per visible node. Each wrapper sets just one of its fields, and the is* checks
 * report the row's kind from whichever field is non-null. While building the list, convert also
 * writes the question id and the selectable flag onto the answer and measure objects themselves,
 * so the caller's models change too.
 */
package com.sellabex.safetytools.adapters.frat;

import com.sellabex.safetytools.adapters.frat.interfaces.AdapterRowFratEvaluation;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratEvaluationMitigationHeader;
import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation for AdapterRowFratEvaluation
 */

public class AdapterRowFratEvaluationImpl implements AdapterRowFratEvaluation<FratQuestion, FratSection, FratAnswer, FratEvaluationMitigationHeader, FratMitigationMeasure> {
    /**
     * Only one of these fields is non-null in any row that convert builds; every other field stays
     * null.
     */
    private FratQuestion                    question;
    private FratSection                     section;
    private FratAnswer                      answer;
    private FratEvaluationMitigationHeader  header;
    private FratMitigationMeasure           mitigationMeasure;

    /**
     * Used by convert with three null arguments, so that exactly one of question, section, answer
     * or header is set.
     */
    public AdapterRowFratEvaluationImpl(FratQuestion question, FratSection section, FratAnswer answer, FratEvaluationMitigationHeader header){
        this.question   = question;
        this.section    = section;
        this.answer     = answer;
        this.header     = header;
    }

    /**
     * Builds a mitigation row; the other four fields stay null.
     */
    public AdapterRowFratEvaluationImpl(FratMitigationMeasure mitigationMeasure){
        this.mitigationMeasure = mitigationMeasure;
    }
    /**
     * Takes a filled List and converts the whole tree into a rowable dataset
     * @param list
     * @return populated list
     */
    public static ArrayList<AdapterRowFratEvaluation<FratQuestion, FratSection, FratAnswer, FratEvaluationMitigationHeader, FratMitigationMeasure>> convert(List<FratSection> list, FratEvaluationMitigationHeader header, boolean answersSelectable, boolean mitigationsSelectable){
        ArrayList<AdapterRowFratEvaluation<FratQuestion, FratSection, FratAnswer, FratEvaluationMitigationHeader, FratMitigationMeasure>> result = new ArrayList<>();

        // The header row comes first, and only when a header is given, so the list may start with
        // a section row instead.
        if(header != null)
            result.add(new AdapterRowFratEvaluationImpl(null, null, null, header));

        for(FratSection section : list){
            result.add(new AdapterRowFratEvaluationImpl(null, section, null, null));

            for(FratQuestion question : section.getQuestions()){
                ArrayList<FratAnswer> mAnswers = question.getAnswers();
                // A question with no answers gets no row of its own, but its mitigation measures
                // below are still added.
                if(mAnswers.isEmpty() == false)
                    result.add(new AdapterRowFratEvaluationImpl(question, null, null, null));

                for(FratAnswer answer : mAnswers){
                    // Only answers already marked selected become rows. The question id and the
                    // selectable flag are written onto the answer object itself.
                    if(answer.isSelected()) {
                        answer.setSelectable(answersSelectable);
                        answer.setQuestionId(question.getId());
                        result.add(new AdapterRowFratEvaluationImpl(null, null, answer, null));
                    }
                }

                // Every measure becomes a row, whether or not it is selected, so the adapter can
                // toggle it later.
                for(FratMitigationMeasure measure : question.getMitigationMeasures()){
                    measure.setQuestionId(question.getId());
                    measure.setSelectable(mitigationsSelectable);
                    result.add(new AdapterRowFratEvaluationImpl(measure));
                }
            }
        }
        return result;
    }

    @Override
    public FratQuestion getQuestion() {
        return question;
    }

    @Override
    public FratSection getSection() {
        return section;
    }

    @Override
    public FratAnswer getAnswer() {
        return answer;
    }

    @Override
    public FratEvaluationMitigationHeader getHeader() {
        return header;
    }

    @Override
    public FratMitigationMeasure getMitigation() {
        return mitigationMeasure;
    }

    @Override
    public boolean isQuestion() {
        return question != null;
    }

    @Override
    public boolean isSection() {
        return section != null;
    }

    @Override
    public boolean isAnswer() {
        return answer != null;
    }

    @Override
    public boolean isHeader() {
        return header != null;
    }

    @Override
    public boolean isMitigation() {
        return mitigationMeasure != null;
    }

    /**
     * This dataset never has a footer row.
     */
    @Override
    public boolean isFooter() {
        return false;
    }
}
