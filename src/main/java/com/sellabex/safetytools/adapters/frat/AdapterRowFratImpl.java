/*
 * Flattens FRAT sections into an ordered list of row wrappers for a checklist screen. convert
 * emits a header row, then each section followed by its questions and all of their answers, and
 * ends with one footer row. Each row sets at most one field, and the is* checks read the row's
 * kind from that field. isFooter is true for any row whose four fields are all null.
 */
package com.sellabex.safetytools.adapters.frat;

import com.sellabex.safetytools.adapters.frat.interfaces.AdapterRowFrat;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.models.frat.FratStageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation for AdapterRowFrat
 */

public class AdapterRowFratImpl implements AdapterRowFrat<FratQuestion, FratSection, FratAnswer, FratStageInfo> {
    private FratQuestion    question;
    private FratSection     section;
    private FratAnswer      answer;
    private FratStageInfo   stageInfo;

    /**
     * A row with every field null, which isFooter reports as the footer.
     */
    public AdapterRowFratImpl(){
        question    = null;
        section     = null;
        answer      = null;
        stageInfo   = null;
    }

    public AdapterRowFratImpl(FratQuestion question, FratSection section, FratAnswer answer, FratStageInfo stageInfo){
        this.question   = question;
        this.section    = section;
        this.answer     = answer;
        this.stageInfo  = stageInfo;
    }

    /**
     * Takes a filled List and converts the whole tree into a rowable dataset
     * @param list
     * @return populated list
     */
    public static ArrayList<AdapterRowFrat<FratQuestion, FratSection, FratAnswer, FratStageInfo>> convert(List<FratSection> list, FratStageInfo stageInfo){
        ArrayList<AdapterRowFrat<FratQuestion, FratSection, FratAnswer, FratStageInfo>> result = new ArrayList<>();

        // Always added. If stageInfo is null, this row has every field null and so also counts as
        // a footer.
        result.add(new AdapterRowFratImpl(null, null, null, stageInfo));
        for(FratSection section : list){
            result.add(new AdapterRowFratImpl(null, section, null, null));
            for(FratQuestion question : section.getQuestions()){
                result.add(new AdapterRowFratImpl(question, null, null, null));
                // Unlike the evaluation adapter, every answer gets a row whether or not it is
                // selected. The question id is written onto each answer so that a later click can
                // find its question.
                for(FratAnswer answer : question.getAnswers()){
                    answer.setQuestionId(question.getId());
                    result.add(new AdapterRowFratImpl(null, null, answer, null));
                }
            }
        }

        // The all-null footer always closes the list, even when the section list is empty.
        result.add(new AdapterRowFratImpl());

        return result;
    }

    @Override
    public FratQuestion getQuestion() {
        return question;
    }

    @Override
    public FratAnswer getAnswer() {
        return answer;
    }

    @Override
    public FratSection getSection() {
        return section;
    }

    @Override
    public FratStageInfo getHeader() {
        return stageInfo;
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
        return stageInfo != null;
    }

    @Override
    public boolean isFooter() {
        // The footer is defined by absence: a row that is none of the other four kinds.
        return !(isQuestion() || isAnswer() || isSection() || isHeader());
    }
}
