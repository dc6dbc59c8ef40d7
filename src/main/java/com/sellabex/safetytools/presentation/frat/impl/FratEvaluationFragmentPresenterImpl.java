/*
 * Scores a filled FRAT checklist and sends the assessment's outcome to the API. Each score walks
 * checklist sections, questions and their answers or mitigation measures. The answer score sums
 * severities of selected answers, the maximum sums each question's highest severity, and the
 * mitigation score sums reductions of selected measures. These feed the final score and the 0, 1
 * or 2 levels from getHighestSevere and getHighestMitigationSevere, and getChecklistResult builds
 * filtered copies of the sections. fly patches the last stage's results and cancel cancels the
 * assessment; both share one disposable and call goBack on their success codes.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratAssessmentStage;
import com.sellabex.safetytools.models.frat.FratAssessmentStageRequest;
import com.sellabex.safetytools.models.frat.FratCancelRequest;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratPatchStageRequest;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratResult;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.frat.FratEvaluationFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FratEvaluationFragmentPresenterImpl implements FratEvaluationFragmentPresenter {

    private FratEvaluationFragmentPresenter.View view;
    private NGFTApi ngftApi;
    private Disposable disposable;

    /**
     * Given at construction and never replaced; fly and cancel read its id, and fly also reads its
     * stages.
     */
    private FratAssessment assessment;
    /**
     * Source of every score and of getChecklistResult; its answers and measures carry the user's
     * choices through isSelected.
     */
    private FratChecklist checklist;

    public FratEvaluationFragmentPresenterImpl(FratEvaluationFragmentPresenter.View view, FratAssessment assessment, FratChecklist checklist) {
        this.view = view;
        this.assessment = assessment;
        this.checklist = checklist;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void init() {
        view.initAdapter();
    }

    @Override
    public FratAssessment getAssessment() {
        return assessment;
    }

    @Override
    public int getEvaluationScore() {
        return getAnswerScore();
    }

    /**
     * Adds the severity of every selected answer in every question, so several selected answers in
     * one question all count; for example, selected answers of severity 3 and 2 give 5.
     */
    private int getAnswerScore() {
        int score = 0;
        for (FratSection section : this.checklist.getSections()) {
            for (FratQuestion question : section.getQuestions()) {
                for (FratAnswer answer : question.getAnswers()) {
                    if (answer.isSelected()) {
                        score += answer.getSeverity();
                    }
                }
            }
        }
        return score;
    }

    /**
     * For each question, takes the highest severity among all its answers, selected or not, and
     * sums these. Because highestSevere starts at 0, a question with no answers adds 0. For
     * example, questions with severities {1, 3} and {2, 5} give 3 + 5 = 8.
     */
    private int getMaxScore() {
        int score = 0;
        for (FratSection section : this.checklist.getSections()) {
            for (FratQuestion question : section.getQuestions()) {
                int highestSevere = 0;
                for (FratAnswer answer : question.getAnswers()) {
                    if (answer.getSeverity() > highestSevere) {
                        highestSevere = answer.getSeverity();
                    }
                }
                score += highestSevere;
            }
        }
        return score;
    }

    /**
     * Sends only the newest stage, the last one in the stage list, with its results copied into an
     * array and wrapped in a one-element stage array. An assessment with no stages makes get(size
     * - 1) throw IndexOutOfBoundsException before any request is made.
     */
    @Override
    public void fly() {
        //patch request
        FratAssessmentStage stage = assessment.getStages().get(assessment.getStages().size() - 1);
        ArrayList<FratResult> resultArrayList = stage.getResults();
        FratResult[] results = new FratResult[resultArrayList.size()];

        // Copies the results one by one into the array the request constructor takes, keeping list
        // order.
        for (int i = 0; i < resultArrayList.size(); i++) {
            results[i] = resultArrayList.get(i);
        }

        FratAssessmentStageRequest assessmentStageRequest = new FratAssessmentStageRequest(stage.getStage(), results);
        FratPatchStageRequest request = new FratPatchStageRequest(new FratAssessmentStageRequest[]{assessmentStageRequest});

        disposable = ngftApi.patchAssessment(assessment.getId(), request)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<FratAssessment>>() {
                    @Override
                    public void accept(Response<FratAssessment> response) throws Exception {
                        // Only FLY_SUCCESS sends the view back; any other code shows the generic
                        // error and leaves the view where it is.
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            case FLY_SUCCESS:
                                view.goBack();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayConnectivityError();
                        view.displayLoadingIndicator(false);
                    }
                });
    }

    /**
     * The assessment id goes both as the path argument and inside the FratCancelRequest body,
     * together with true.
     */
    @Override
    public void cancel() {
        //cancel request
        disposable = ngftApi.cancelAssessment(assessment.getId(), new FratCancelRequest(assessment.getId(), true))
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<FratAssessment>>() {
                    @Override
                    public void accept(Response<FratAssessment> cancelResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (cancelResponse.code()) {
                            case CANCEL_SUCCESS:
                                view.goBack();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure here shows the generic INTERNAL_SERVER_ERROR
                        // message, not the connectivity message that fly shows.
                        view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        view.displayLoadingIndicator(false);
                    }
                });

    }

    /**
     * Answer score minus mitigation score, floored at 0; for example, answers 7 and reductions 10
     * give 0, while answers 7 and reductions 3 give 4.
     */
    @Override
    public int getFinalScore() {
        int finalScore = getAnswerScore() - getMitigationScore();
        if (finalScore < 0) {
            finalScore = 0;
        }
        return finalScore;
    }

    /**
     * Adds the reduction of each selected measure across all questions, whether or not any answer
     * in that question is selected.
     */
    private int getMitigationScore() {
        int score = 0;
        for (FratSection section : this.checklist.getSections()) {
            for (FratQuestion question : section.getQuestions()) {
                for (FratMitigationMeasure measure : question.getMitigationMeasures()) {
                    if (measure.isSelected()) {
                        score += measure.getReduction();
                    }
                }
            }
        }
        return score;
    }

    /**
     * Builds new sections and questions that copy only id and text, then attaches answers or
     * measures according to the flags. With answers only, a question appears only if one of its
     * answers is selected, carrying just those answers. With both flags, every question appears
     * with its selected answers and all its measures. With mitigations only, a question appears
     * only if one of its measures is selected. With neither flag, no question qualifies and the
     * list is empty. A section is kept only if at least one of its questions is.
     */
    @Override
    public List<FratSection> getChecklistResult(boolean includeAnswers, boolean includeMitigations) {
        List<FratSection> resultSections = new ArrayList<>();

        boolean hasSections = false;
        for (FratSection section : this.checklist.getSections()) {

            // The checklist itself is left unchanged; the answer and measure objects placed in the
            // result are the checklist's own, not copies.
            FratSection resultSection = new FratSection();
            resultSection.setId(section.getId());
            resultSection.setSection(section.getSection());

            ArrayList<FratQuestion> questions = new ArrayList<>();
            boolean hasQuestions = false;

            for (FratQuestion question : section.getQuestions()) {
                FratQuestion resultQuestion = new FratQuestion();
                resultQuestion.setId(question.getId());
                resultQuestion.setQuestion(question.getQuestion());

                boolean addQuestion = false;

                ArrayList<FratAnswer> answers = new ArrayList<>();
                if (includeAnswers) {
                    for (FratAnswer answer : question.getAnswers()) {
                        if (answer.isSelected()) {
                            answers.add(answer);
                            addQuestion = true;
                        }
                    }
                }

                if (includeMitigations && includeAnswers) {
                    // The question's own measure list is attached as it is, selected or not.
                    resultQuestion.setMitigationMeasures(question.getMitigationMeasures());
                    addQuestion = true;
                }

                //we have only mitigations
                if (!includeAnswers && includeMitigations) {
                    ArrayList<FratMitigationMeasure> selectedMitigations = new ArrayList<>();
                    for (FratMitigationMeasure measure : question.getMitigationMeasures()) {
                        if (measure.isSelected()) {
                            selectedMitigations.add(measure);
                            // hasSections is set only here, once any selected measure is found,
                            // and is read only by the null check after the loop.
                            hasSections = true;
                            addQuestion = true;
                        }
                    }
                    resultQuestion.setMitigationMeasures(selectedMitigations);
                }
                // Set in every mode, so a mitigations-only question carries an empty answer list.
                resultQuestion.setAnswers(answers);

                if (addQuestion) {
                    questions.add(resultQuestion);
                    hasQuestions = true;
                }

            }
            if (hasQuestions) {
                resultSection.setQuestions(questions);
                resultSections.add(resultSection);
            }

        }
        // Only the mitigations-only combination can return null, which tells the caller that no
        // measure anywhere is selected.
        if (!includeAnswers && includeMitigations) {
            if (!hasSections) {

                return null;
            }
        }
        return resultSections;
    }

    /**
     * Grades the answer score against fractions of the maximum: below 20% gives 0, 40% or more
     * gives 2, anything between gives 1. For example, with max 10, score 1 gives 0, score 3 gives
     * 1 and score 4 gives 2. Comparing as double keeps fractions such as 0.2 × 7 = 1.4. With max
     * 0, for example an empty checklist, any score of 0 or more gives 2.
     */
    @Override
    public int getHighestSevere() {
        int maxScore = getMaxScore();
        int answerScore = getAnswerScore();
        if ((double) maxScore * 0.2 > answerScore) {
            return 0;
        } else if ((double) maxScore * 0.4 <= answerScore) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Uses the same bands as getHighestSevere but on answer score minus mitigation score, without
     * the floor at 0. A negative difference is always below 20% of the non-negative maximum, so it
     * gives 0. For example, max 10, answers 5 and reductions 2 give 3, which gives 1.
     */
    @Override
    public int getHighestMitigationSevere() {
        int maxScore = getMaxScore();
        int mitigationScore = getAnswerScore() - getMitigationScore();
        if ((double) maxScore * 0.2 > mitigationScore) {
            return 0;
        } else if ((double) maxScore * 0.4 <= mitigationScore) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Cancels whichever of fly or cancel started last, because both write this one field.
     */
    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
