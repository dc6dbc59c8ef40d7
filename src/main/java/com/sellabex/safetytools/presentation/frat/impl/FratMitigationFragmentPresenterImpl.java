/*
 * Backs the mitigation step of an assessment. It works on an assessment and a checklist passed in
 * through the constructor. getChecklistResult builds a reduced copy of the checklist for the view,
 * keeping only the questions that have a selected answer with nonzero severity. mitigate writes
 * the user's chosen measures into the results of the assessment's last stage, changing that
 * assessment in place, and then sends the view on to evaluation. init only asks the view to set up
 * its adapter.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratResult;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.frat.FratMitigationFragmentPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FratMitigationFragmentPresenterImpl implements FratMitigationFragmentPresenter {

    Disposable disposable;
    FratMitigationFragmentPresenter.View view;
    NGFTApi ngftApi;
    FratAssessment assessment = null;
    FratChecklist checklist = null;

    public FratMitigationFragmentPresenterImpl(FratMitigationFragmentPresenter.View view, FratAssessment assessment, FratChecklist checklist) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
        this.assessment = assessment;
        this.checklist = checklist;
    }

    @Override
    public void init() {

        view.setupAdapter();

    }

    @Override
    public List<FratSection> getChecklistResult() {

        // Each kept section and question is a new object that carries only the id and text, but
        // the answers added to it are the original answer objects; for example, a section where
        // one question has a selected answer of severity 3 and another has only severity-0
        // selections comes back with just the first question.
        List<FratSection> sections = new ArrayList<>();

        boolean hasAnswers = false;

        for (FratSection section : this.checklist.getSections()) {

            FratSection fratSection = new FratSection();
            fratSection.setId(section.getId());
            fratSection.setSection(section.getSection());
            ArrayList<FratQuestion> questions = new ArrayList<>();

            boolean hasAnswersLevel2 = false;

            for (FratQuestion question : section.getQuestions()) {

                FratQuestion fratQuestion = new FratQuestion();
                fratQuestion.setId(question.getId());
                fratQuestion.setQuestion(question.getQuestion());

                ArrayList<FratAnswer> answers = new ArrayList<>();
                // There are three flags, one per nesting level: hasAnswersLevel3 keeps a question,
                // hasAnswersLevel2 keeps its section, and hasAnswers decides between returning the
                // list and returning null.
                boolean hasAnswersLevel3 = false;

                for (FratAnswer answer : question.getAnswers()) {

                    if (answer.isSelected()) {
                        // A selected answer with severity 0 is treated as unanswered, so it never
                        // keeps a question or a section.
                        if (answer.getSeverity() != 0) {
                            answers.add(answer);
                            hasAnswers = true;
                            hasAnswersLevel2 = true;
                            hasAnswersLevel3 = true;
                        }
                    }
                }

                // Mitigation measures are copied by reference for every question, but only
                // questions with a qualifying answer end up in the result.
                fratQuestion.setMitigationMeasures(question.getMitigationMeasures());

                if (hasAnswersLevel3) {

                    fratQuestion.setAnswers(answers);
                    questions.add(fratQuestion);

                }
            }

            fratSection.setQuestions(questions);

            if (hasAnswersLevel2) {
                sections.add(fratSection);
            }

        }

        // When nothing qualifies, the caller gets null rather than an empty list and must check
        // for it.
        if (hasAnswers) {
            return sections;
        } else {
            return null;
        }

    }

    @Override
    public void mitigate(ArrayList<FratMitigationMeasure> mitigations) {

        // The last stage is the one being answered, the one fly sends; an assessment with no stages throws here.
        for (FratResult result : assessment.getStages().get(assessment.getStages().size() - 1).getResults()) {

            int question_id = result.getQuestion();
            // Clearing the result first means a question with no matching measure ends with null,
            // even if it had a choice before.
            result.setSelected_mitigation(null);

            for (FratMitigationMeasure mitigation : mitigations) {

                if (mitigation.getQuestionId() == question_id) {
                    // Every match overwrites the previous one, so if several measures share a
                    // question id, the last one in the list is stored as the single-element array.
                    result.setSelected_mitigation(new int[]{mitigation.getId()});
                }

            }
        }

        // Navigation happens only after every result of the last stage has been updated.
        view.goToEvaluation();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
