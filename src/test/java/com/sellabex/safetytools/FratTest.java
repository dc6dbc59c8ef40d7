package com.sellabex.safetytools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.fragments.frat.FratArchiveFragment;
import com.sellabex.safetytools.fragments.frat.FratChecklistFragment;
import com.sellabex.safetytools.fragments.frat.FratCreateNewAssessmentFragment;
import com.sellabex.safetytools.fragments.frat.FratEvaluationFragment;
import com.sellabex.safetytools.fragments.frat.FratInflightFragment;
import com.sellabex.safetytools.fragments.frat.FratNewFragment;
import com.sellabex.safetytools.fragments.frat.FratPostflightFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The FRAT tool from the home menu: lists, new assessment, questions, evaluation, fly and cancel. */
@Config(qualifiers = "w480dp-h3000dp")
public class FratTest extends AppTestBase {

    static final String[] LOW_PREFLIGHT = {"More than 10 h", "More than 10", "More than 8 km", "Below 10 kt"};

    FRATActivity openFrat() {
        storeLogin("Anna", "Berg");
        HomeActivity home = next(startApp(), HomeActivity.class);
        click(((ViewGroup) home.findViewById(R.id.home_ll_entries)).getChildAt(1));
        return next(home, FRATActivity.class);
    }

    /** The texts of the shown views under the given one, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown row (or button) that holds the given text. */
    static void tap(View root, String... texts) {
        for (String text : texts) {
            View v = find(root, text);
            if (v == null) throw new AssertionError("not shown: " + text + " in " + texts(root));
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            click(v);
        }
    }

    static View screen(FRATActivity frat) {
        return shown(frat).getView();
    }

    /** The root view of the tab page of the given class. */
    static View page(FRATActivity frat, Class<? extends Fragment> type) {
        for (Fragment f : frat.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static void selectTab(FRATActivity frat, int index) {
        TabLayout tabs = frat.findViewById(R.id.activity_frat_tl);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    static void type(FRATActivity frat, int id, String text) {
        ((EditText) frat.findViewById(id)).setText(text);
    }

    /** Picks the VFR FRAT on the New tab, fills the form and creates the assessment. */
    static void newAssessment(FRATActivity frat, String callsign) {
        tap(page(frat, FratNewFragment.class), "VFR Passenger Flight");
        type(frat, R.id.frat_txt_callsign, callsign);
        type(frat, R.id.frat_txt_eobt, "09:05");
        type(frat, R.id.frat_txt_eet, "01:30");
        type(frat, R.id.frat_txt_dep, "EDDM");
        type(frat, R.id.frat_txt_dest, "LOWI");
        type(frat, R.id.frat_txt_altn, "LOWS");
        type(frat, R.id.frat_txt_pob, "3");
        click(frat, R.id.frat_btn_create_new_continue);
    }

    /** Answers the shown questions and opens the evaluation. */
    static void answer(FRATActivity frat, String... answers) {
        tap(screen(frat), answers);
        tap(screen(frat), "Show safety evaluation");
    }

    static void pick(TimePickerDialog dialog, int hour, int minute) {
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String error(FRATActivity frat, int id) {
        CharSequence e = ((EditText) frat.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    static boolean checked(FRATActivity frat, String answer) {
        View row = (View) find(screen(frat), answer).getParent();
        return row.findViewById(R.id.adapter_frat_answer_img_check).getVisibility() == View.VISIBLE;
    }

    static String stageSent(JsonObject assessment, int index) {
        return assessment.getAsJsonArray("stages").get(index).toString();
    }

    /** The stored result of the given stage and index, as JSON. */
    static String result(JsonObject assessment, int stage, int index) {
        return assessment.getAsJsonArray("stages").get(stage).getAsJsonObject().getAsJsonArray("results").get(index).toString();
    }

    @Test
    public void newTabListsTheOrganisationsFratsAndPickingOneOpensTheForm() {
        FRATActivity frat = openFrat();
        assertEquals(Arrays.asList("VFR Passenger Flight", "Mountain Rescue Mission"), texts(page(frat, FratNewFragment.class)));
        tap(page(frat, FratNewFragment.class), "Mountain Rescue Mission");
        assertTrue(shown(frat) instanceof FratCreateNewAssessmentFragment);
        assertEquals(View.GONE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
    }

    @Test
    public void newAssessmentIsStoredAndOpensThePreflightQuestions() {
        FRATActivity frat = openFrat();
        tap(page(frat, FratNewFragment.class), "VFR Passenger Flight");
        String today = android.text.format.DateFormat.getDateFormat(frat).format(new Date());
        assertEquals(Arrays.asList(today, "Anna B.", "Continue"), texts(screen(frat)));

        click(frat, R.id.frat_btn_create_new_continue);
        assertEquals("This field is required", error(frat, R.id.frat_txt_callsign));
        assertEquals("This field is required", error(frat, R.id.frat_txt_pob));
        assertNull(error(frat, R.id.frat_txt_crew));
        assertNull(backend.assessment(1));

        click(frat, R.id.frat_txt_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(frat, R.id.frat_txt_eobt);
        pick((TimePickerDialog) ShadowDialog.getLatestDialog(), 9, 5);
        click(frat, R.id.frat_txt_eet);
        pick((TimePickerDialog) ShadowDialog.getLatestDialog(), 1, 30);
        assertEquals(Arrays.asList("3/5/27", "09:05", "01:30", "Anna B.", "Continue"), texts(screen(frat)));
        type(frat, R.id.frat_txt_callsign, "DEABC");
        type(frat, R.id.frat_txt_dep, "EDDM");
        type(frat, R.id.frat_txt_dest, "LOWI");
        type(frat, R.id.frat_txt_altn, "LOWS");
        type(frat, R.id.frat_txt_pob, "3");
        click(frat, R.id.frat_btn_create_new_continue);

        JsonObject stored = backend.assessment(1);
        assertEquals("{\"id\":1,\"organisation\":1,\"frat\":1,\"date\":\"2027-03-05\",\"callsign\":\"DEABC\",\"departure\":\"EDDM\","
                + "\"destination\":\"LOWI\",\"alternate\":\"LOWS\",\"crew\":\"Anna B.\",\"eobt\":\"09:05:00\",\"eet\":\"01:30:00\","
                + "\"fratName\":\"VFR Passenger Flight\",\"pob\":3,\"stages\":[],\"is_archived\":false,\"is_debriefed\":false}", stored.toString());
        assertEquals(1, frat.getFratAssessment().getId());
        assertTrue(shown(frat) instanceof FratChecklistFragment);
        assertEquals(Arrays.asList("Pre-flight", "Answer every question before the flight.", "Crew", "How many hours of rest did the pilot have?"),
                texts(screen(frat)).subList(0, 4));
    }

    @Test
    public void rejectedAssessmentShowsItsToastAndStaysOnTheForm() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "  ");
        assertEquals("Something is not filled out correctly", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(frat) instanceof FratCreateNewAssessmentFragment);
        assertNull(backend.assessment(1));
    }

    @Test
    public void continueShowsOnlyWhenEveryQuestionIsAnsweredAndOpensTheEvaluation() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        View continueButton = screen(frat).findViewById(R.id.fragment_frat_checklist_btn_show_safety_evaluation);
        tap(screen(frat), "8 to 10 h", "Less than 8 h");
        assertFalse(checked(frat, "8 to 10 h"));
        assertTrue(checked(frat, "Less than 8 h"));
        tap(screen(frat), "3 to 10", "More than 8 km");
        assertEquals(View.INVISIBLE, continueButton.getVisibility());
        tap(screen(frat), "Below 10 kt");
        assertEquals(View.VISIBLE, continueButton.getVisibility());

        click(continueButton);
        assertTrue(shown(frat) instanceof FratEvaluationFragment);
        assertEquals("PREFLIGHT", frat.getFratAssessment().getStages().get(0).getStage());
        assertEquals(4, frat.getFratAssessment().getStages().get(0).getResults().size());
    }

    @Test
    public void evaluationScoresTheChosenAnswersSeverities() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        assertEquals(Arrays.asList("Risk evaluation", "Low risk", "0"), texts(screen(frat)).subList(0, 3));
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
    public void flySendsTheStageAndReturnsToTheTabs() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        answer(frat, "8 to 10 h", "More than 10", "More than 8 km", "Above 15 kt");
        tap(screen(frat), "Fly");
        assertEquals("{\"stage\":\"PREFLIGHT\",\"results\":[{\"question\":1001,\"selected_answer\":2},{\"question\":1002,\"selected_answer\":4},"
                + "{\"question\":1003,\"selected_answer\":7},{\"question\":1004,\"selected_answer\":12}]}", stageSent(backend.assessment(1), 0));
        assertEquals(View.VISIBLE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
        assertEquals(View.GONE, frat.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void cancelArchivesTheAssessmentAndReturnsToTheTabs() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Cancel");
        assertTrue(backend.assessment(1).get("is_archived").getAsBoolean());
        assertEquals(View.VISIBLE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
    }

    @Test
    public void mitigationListsTheRiskyAnswersMeasuresLowersTheScoreAndIsSent() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        answer(frat, "Less than 8 h", "3 to 10", "More than 8 km", "Below 10 kt");
        assertEquals(Arrays.asList("Risk evaluation", "Medium risk", "3"), texts(screen(frat)).subList(0, 3));
        tap(screen(frat), "Mitigate");
        List<String> shownTexts = texts(screen(frat));
        assertTrue(shownTexts.containsAll(Arrays.asList("Add a second pilot", "Shorten the planned duty", "Fly with an instructor")));
        assertFalse(shownTexts.contains("Plan an alternate with better weather"));
        tap(screen(frat), "Add a second pilot", "Apply mitigation");
        assertEquals(Arrays.asList("Before mitigation", "Medium risk", "3", "After mitigation", "Low risk", "1"), texts(screen(frat)).subList(0, 6));
        tap(screen(frat), "Fly");
        assertEquals("{\"question\":1001,\"selected_answer\":3,\"selected_mitigation\":[1]}", result(backend.assessment(1), 0, 0));
    }

    @Test
    public void mitigationShowsItsEmptyStates() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Mitigate");
        assertEquals(Arrays.asList("There are no risks to mitigate."), texts(screen(frat)));
        frat.onBackPressed();
        frat.onBackPressed();
        idle();
        answer(frat, "Less than 8 h");
        tap(screen(frat), "Mitigate");
        tap(screen(frat), "Apply mitigation");
        assertEquals("No mitigation measures were chosen.", texts(screen(frat)).get(0));
    }

    /** Creates an assessment and flies its preflight stage with low answers. */
    static void flyPreflight(FRATActivity frat, String callsign) {
        newAssessment(frat, callsign);
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Fly");
    }

    /** Answers the shown stage, picks the given mitigation and flies. */
    static void flyMitigated(FRATActivity frat, String mitigation, String... answers) {
        answer(frat, answers);
        tap(screen(frat), "Mitigate");
        tap(screen(frat), mitigation, "Apply mitigation");
        tap(screen(frat), "Fly");
    }

    @Test
    public void inflightAndPostflightTabsListTheirStageNewestFirstAndOpenItsQuestions() {
        FRATActivity frat = openFrat();
        flyPreflight(frat, "DEAAA");
        flyPreflight(frat, "DEBBB");
        selectTab(frat, 1);
        String when = new SimpleDateFormat("d.MM.yyyy").format(new Date()) + ", 01:30";
        assertEquals(Arrays.asList("VFR Passenger Flight", when, "DEBBB: EDDM - LOWI", "VFR Passenger Flight", when, "DEAAA: EDDM - LOWI"),
                texts(page(frat, FratInflightFragment.class)));
        tap(page(frat, FratInflightFragment.class), "DEBBB: EDDM - LOWI");
        assertEquals(2, frat.getFratAssessment().getId());
        assertEquals(Arrays.asList("In-flight", "Answer every question during the flight.", "En route", "Fuel remaining compared to the plan?"),
                texts(screen(frat)).subList(0, 4));
        answer(frat, "As planned or more", "As forecast", "Low");
        tap(screen(frat), "Fly");

        selectTab(frat, 2);
        assertEquals(Arrays.asList("VFR Passenger Flight", when, "DEBBB: EDDM - LOWI"), texts(page(frat, FratPostflightFragment.class)));
        tap(page(frat, FratPostflightFragment.class), "DEBBB: EDDM - LOWI");
        assertEquals(Arrays.asList("Post-flight", "Answer every question after the flight.", "Debriefing", "Were there incidents during the flight?"),
                texts(screen(frat)).subList(0, 4));
    }

    @Test
    public void chosenMitigationsReachTheFlownStageInEveryStage() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEABC");
        flyMitigated(frat, "Shorten the planned duty", "8 to 10 h", "More than 10", "More than 8 km", "Below 10 kt");
        selectTab(frat, 1);
        tap(page(frat, FratInflightFragment.class), "DEABC: EDDM - LOWI");
        flyMitigated(frat, "Divert to the nearest aerodrome", "Reserve reached", "As forecast", "Low");
        selectTab(frat, 2);
        tap(page(frat, FratPostflightFragment.class), "DEABC: EDDM - LOWI");
        flyMitigated(frat, "File a safety report", "Minor", "No remarks");

        JsonObject stored = backend.assessment(1);
        assertEquals("{\"question\":1001,\"selected_answer\":2,\"selected_mitigation\":[2]}", result(stored, 0, 0));
        assertEquals("{\"question\":1005,\"selected_answer\":15,\"selected_mitigation\":[7]}", result(stored, 1, 0));
        assertEquals("{\"question\":1008,\"selected_answer\":23,\"selected_mitigation\":[11]}", result(stored, 2, 0));
        assertTrue(stored.get("is_debriefed").getAsBoolean());
    }

    @Test
    public void archiveListsCancelledAndDebriefedAssessmentsWithTheirBadges() {
        FRATActivity frat = openFrat();
        newAssessment(frat, "DEAAA");
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Cancel");
        flyPreflight(frat, "DEBBB");
        selectTab(frat, 1);
        tap(page(frat, FratInflightFragment.class), "DEBBB: EDDM - LOWI");
        answer(frat, "As planned or more", "As forecast", "Low");
        tap(screen(frat), "Fly");
        selectTab(frat, 2);
        tap(page(frat, FratPostflightFragment.class), "DEBBB: EDDM - LOWI");
        answer(frat, "None", "No remarks");
        tap(screen(frat), "Fly");

        selectTab(frat, 3);
        String when = new SimpleDateFormat("d.MM.yyyy").format(new Date()) + ", 01:30";
        assertEquals(Arrays.asList("VFR Passenger Flight", when, "DEBBB: EDDM - LOWI", "Debriefed", "VFR Passenger Flight", when, "DEAAA: EDDM - LOWI", "Cancelled"),
                texts(page(frat, FratArchiveFragment.class)));
    }

    @Test
    public void listsShowTheirEmptyStateTexts() {
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.ORGANISATION_OBJECT, "{\"id\":3,\"name\":\"Lakeside Flight School\"}");
        FRATActivity frat = openFrat();
        assertEquals(Arrays.asList("No FRATs available."), texts(page(frat, FratNewFragment.class)));
        assertEquals(Arrays.asList("No in-flight assessments."), texts(page(frat, FratInflightFragment.class)));
        selectTab(frat, 2);
        assertEquals(Arrays.asList("No post-flight assessments."), texts(page(frat, FratPostflightFragment.class)));
        selectTab(frat, 3);
        assertEquals(Arrays.asList("No archived assessments."), texts(page(frat, FratArchiveFragment.class)));
    }
}
