/*
 * Exercises the FRAT evaluation screen that follows a stage's questions, using the helpers
 * imported from FratTest: openFrat, newAssessment, answer, tap and screen. Each test creates
 * assessment 1 on the test backend and answers the preflight questions. The evaluation's first
 * texts give the title, the risk level and the score, and Fly, Cancel and Mitigate then write to
 * the backend, which the tests read back as JSON through backend.assessment. The tall screen
 * qualifier keeps every row laid out so that text searches find them. The last test binds
 * evaluation rows directly to check that recycled holders are reset.
 */
package com.sellabex.safetytools;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.adapters.frat.LayoutProviderFratEvaluationImpl;
import com.sellabex.safetytools.fragments.frat.FratInflightFragment;
import com.sellabex.safetytools.fragments.frat.FratPostflightFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratQuestion;

import java.util.Arrays;
import java.util.List;

import static com.sellabex.safetytools.FratTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The FRAT evaluation of a stage: scores, fly, cancel and mitigation. */
@Config(qualifiers = "w480dp-h3000dp")
public class FratEvaluationTest extends AppTestBase {

    /** The stored result of the given stage and index, as JSON. */
    static String result(JsonObject assessment, int stage, int index) {
        // Walks stages[stage].results[index] of the stored assessment and returns it as compact
        // JSON, so assertions compare exact fields and their order.
        return assessment.getAsJsonArray("stages").get(stage).getAsJsonObject().getAsJsonArray("results").get(index).toString();
    }

    @Test
    public void evaluationScoresTheChosenAnswersSeverities() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        assertEquals(Arrays.asList("Risk evaluation", "Low risk", "0"), texts(screen(frat)).subList(0, 3));
        // Back returns from the evaluation to the questions with the earlier answers kept, so only
        // the changed answers need tapping before the evaluation opens again.
        frat.onBackPressed();
        idle();
        answer(frat, "8 to 10 h", "5 to 8 km");
        assertEquals(Arrays.asList("Risk evaluation", "Medium risk", "2"), texts(screen(frat)).subList(0, 3));
        frat.onBackPressed();
        idle();
        answer(frat, "Less than 8 h", "Less than 5 km");
        assertEquals(Arrays.asList("Risk evaluation", "High risk", "4"), texts(screen(frat)).subList(0, 3));
    }

    @Test
    public void flySendsTheStagesLastAnswersAndReturnsToTheTabs() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        answer(frat, "Less than 8 h", "More than 10", "More than 8 km", "Above 15 kt");
        frat.onBackPressed();
        idle();
        // Only the rest-hours answer changes after going back; the stored result for question 1001
        // is selected_answer 2, the last choice, not the first.
        answer(frat, "8 to 10 h");
        tap(screen(frat), "Fly");
        // The stage is sent with one result per question in question order, and without
        // selected_mitigation when no measure was chosen.
        assertEquals("{\"stage\":\"PREFLIGHT\",\"results\":[{\"question\":1001,\"selected_answer\":2},{\"question\":1002,\"selected_answer\":4},"
                + "{\"question\":1003,\"selected_answer\":7},{\"question\":1004,\"selected_answer\":12}]}", backend.assessment(1).getAsJsonArray("stages").get(0).toString());
        // After Fly the tab strip shows again and the fragment container is hidden.
        assertEquals(View.VISIBLE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
        assertEquals(View.GONE, frat.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void cancelArchivesTheAssessmentAndReturnsToTheTabs() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Cancel");
        // Cancel marks the stored assessment as archived; it stays on the backend.
        assertTrue(backend.assessment(1).get("is_archived").getAsBoolean());
        assertEquals(View.VISIBLE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
    }

    @Test
    public void mitigationListsTheRiskyAnswersMeasuresLowersTheScoreAndIsSent() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        // These answers give Medium risk with score 3; only the measures tied to risky answers are
        // listed, so the alternate-weather measure must be absent.
        answer(frat, "Less than 8 h", "3 to 10", "More than 8 km", "Below 10 kt");
        assertEquals(Arrays.asList("Risk evaluation", "Medium risk", "3"), texts(screen(frat)).subList(0, 3));
        tap(screen(frat), "Mitigate");
        List<String> shownTexts = texts(screen(frat));
        assertTrue(shownTexts.containsAll(Arrays.asList("Add a second pilot", "Shorten the planned duty", "Fly with an instructor")));
        assertFalse(shownTexts.contains("Plan an alternate with better weather"));
        // Picks two measures and applies them, then goes back and taps Fly with an instructor
        // again, which leaves one measure chosen, as the single id in the stored result shows.
        tap(screen(frat), "Add a second pilot", "Fly with an instructor", "Apply mitigation");
        frat.onBackPressed();
        idle();
        tap(screen(frat), "Fly with an instructor", "Apply mitigation");
        // Before mitigation keeps the unmitigated score of 3, while after mitigation shows 1 and
        // Low risk.
        assertEquals(Arrays.asList("Before mitigation", "Medium risk", "3", "After mitigation", "Low risk", "1"), texts(screen(frat)).subList(0, 6));
        tap(screen(frat), "Fly");
        // Only the mitigated result carries selected_mitigation; the result for question 1002 has
        // none.
        assertEquals("{\"question\":1001,\"selected_answer\":3,\"selected_mitigation\":[1]}", result(backend.assessment(1), 0, 0));
        assertEquals("{\"question\":1002,\"selected_answer\":5}", result(backend.assessment(1), 0, 1));
    }

    @Test
    public void mitigationShowsItsEmptyStates() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Mitigate");
        assertEquals(Arrays.asList("There are no risks to mitigate."), texts(screen(frat)));
        frat.onBackPressed();
        // Two backs are needed: from the empty mitigation screen to the evaluation, then to the
        // questions.
        frat.onBackPressed();
        idle();
        answer(frat, "Less than 8 h");
        tap(screen(frat), "Mitigate");
        // Applying with nothing chosen shows the no-measures text instead of a before and after
        // evaluation.
        tap(screen(frat), "Apply mitigation");
        assertEquals("No mitigation measures were chosen.", texts(screen(frat)).get(0));
    }

    /** Answers the shown stage, picks the given mitigation and flies. */
    static void flyMitigated(FRATActivity frat, String mitigation, String... answers) {
        // The mitigation must be a measure offered for these answers, or tap throws an
        // AssertionError listing the shown texts.
        answer(frat, answers);
        tap(screen(frat), "Mitigate");
        tap(screen(frat), mitigation, "Apply mitigation");
        tap(screen(frat), "Fly");
    }

    @Test
    public void chosenMitigationsReachTheFlownStageInEveryStage() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        flyMitigated(frat, "Shorten the planned duty", "8 to 10 h", "More than 10", "More than 8 km", "Below 10 kt");
        // Tab 1 lists in-flight assessments; the assessment whose preflight stage was just flown
        // appears there under its callsign and route.
        selectTab(frat, 1);
        tap(page(frat, FratInflightFragment.class), "DEABC: EDDM - LOWI");
        flyMitigated(frat, "Divert to the nearest aerodrome", "Reserve reached", "As forecast", "Low");
        selectTab(frat, 2);
        tap(page(frat, FratPostflightFragment.class), "DEABC: EDDM - LOWI");
        // The post-flight stage is flown last, after which the stored assessment must be marked
        // debriefed.
        flyMitigated(frat, "File a safety report", "Minor", "No remarks");

        JsonObject stored = backend.assessment(1);
        // Each stage keeps its own chosen measure: the first results of stages 0, 1 and 2 carry
        // mitigation ids 2, 7 and 11.
        assertEquals("{\"question\":1001,\"selected_answer\":2,\"selected_mitigation\":[2]}", result(stored, 0, 0));
        assertEquals("{\"question\":1005,\"selected_answer\":15,\"selected_mitigation\":[7]}", result(stored, 1, 0));
        assertEquals("{\"question\":1008,\"selected_answer\":23,\"selected_mitigation\":[11]}", result(stored, 2, 0));
        assertTrue(stored.get("is_debriefed").getAsBoolean());
    }

    /** A row that showed a severe answer or a measure that can't be chosen shows its next item as that item is. */
    @Test
    public void recycledEvaluationRowsShowTheirOwnRiskAndSelectability() {
        // A themed context so the row layouts resolve the app theme's attributes when inflated
        // outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutProviderFratEvaluationImpl rows = new LayoutProviderFratEvaluationImpl();
        RecyclerView.ViewHolder question = rows.createViewHolder(new FrameLayout(context), 1);
        Gson gson = new Gson();
        rows.bindViewHolderQuestion(question, gson.fromJson("{\"answers\":[{\"severity\":2,\"selected\":true}]}", FratQuestion.class));
        // Rebinding with an unselected answer must reset the risk dot to risk_ok; a holder that
        // kept the previous colour fails here.
        rows.bindViewHolderQuestion(question, gson.fromJson("{\"answers\":[{\"severity\":2}]}", FratQuestion.class));
        ImageView risk = question.itemView.findViewById(R.id.adapter_frat_evaluation_iv_question_risk);
        assertEquals(ContextCompat.getColor(context, R.color.risk_ok), ((GradientDrawable) risk.getDrawable()).getColor().getDefaultColor());

        RecyclerView.ViewHolder measure = rows.createViewHolder(new FrameLayout(context), 4);
        FratMitigationMeasure open = new FratMitigationMeasure(2, "Wait for better weather", 1, 1);
        open.setSelectable(true);
        // The first measure is bound without setSelectable(true) and the second with it, so the
        // text colour must return to text_primary.
        rows.bindViewHolderMitigation(measure, new FratMitigationMeasure(1, "Brief the crew", 1, 1), null, 0);
        rows.bindViewHolderMitigation(measure, open, null, 1);
        TextView text = measure.itemView.findViewById(R.id.adapter_frat_mitigation_txt_mitigation);
        assertEquals(ContextCompat.getColor(context, R.color.text_primary), text.getCurrentTextColor());
    }
}
