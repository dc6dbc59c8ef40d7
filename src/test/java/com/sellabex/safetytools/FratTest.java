/*
 * Drives the FRAT tool from the home menu against the test backend and holds the static helpers
 * that FratEvaluationTest imports. Navigation helpers open the FRAT activity, select tabs and
 * pages, fill the new-assessment form and answer questions by tapping visible texts. texts and
 * find walk the view tree depth first and skip views that are not VISIBLE, so assertions see what
 * is on screen. Tests cover the four tab lists and their empty texts, creating an assessment and
 * its validation, answering a stage, flying stages across tabs, archive badges, recreated tab
 * views, recycled rows and parcelling a FRAT. The tall screen qualifier keeps list rows laid out
 * so text searches miss none.
 */
package com.sellabex.safetytools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.adapters.frat.AssessmentListAdapter;
import com.sellabex.safetytools.fragments.frat.FratArchiveFragment;
import com.sellabex.safetytools.fragments.frat.FratChecklistFragment;
import com.sellabex.safetytools.fragments.frat.FratCreateNewAssessmentFragment;
import com.sellabex.safetytools.fragments.frat.FratEvaluationFragment;
import com.sellabex.safetytools.fragments.frat.FratInflightFragment;
import com.sellabex.safetytools.fragments.frat.FratNewFragment;
import com.sellabex.safetytools.fragments.frat.FratPostflightFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratResponse;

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
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The FRAT tool from the home menu: its lists, a new assessment and the questions of each stage. */
@Config(qualifiers = "w480dp-h3000dp")
public class FratTest extends AppTestBase {

    /**
     * Answers to the four preflight questions that the evaluation scores 0, Low risk; used
     * wherever a stage must be flown without risk.
     */
    static final String[] LOW_PREFLIGHT = {"More than 10 h", "More than 10", "More than 8 km", "Below 10 kt"};

    /** From the start with a stored login: home, then its FRAT entry. */
    static FRATActivity openFrat(AppTestBase test) {
        // A stored login sends the start straight to home; the crew field later shows it as Anna
        // B.
        test.storeLogin("Anna", "Berg");
        HomeActivity home = test.next(test.startApp(), HomeActivity.class);
        // Child 1 of the home entries opens FRAT, which next asserts by class.
        click(((ViewGroup) home.findViewById(R.id.home_ll_entries)).getChildAt(1));
        return test.next(home, FRATActivity.class);
    }

    /** The texts of the shown views under the given one, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so hidden rows and placeholders
        // never reach the result.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped so that unfilled fields do not appear; the form assertions rely
        // on this.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly, and the first match in depth-first order wins, so
        // duplicate texts resolve to the topmost one.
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
            // The message lists the visible texts, to show what was on screen instead.
            if (v == null) throw new AssertionError("not shown: " + text + " in " + texts(root));
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            click(v);
        }
    }

    static View screen(FRATActivity frat) {
        // The fragment in the activity's container, that is, the form, questions or evaluation
        // pushed over the tabs.
        return shown(frat).getView();
    }

    /** The root view of the tab page of the given class. */
    static View page(FRATActivity frat, Class<? extends Fragment> type) {
        // Searches every fragment of the activity, so tab pages are found even when they are not
        // in the container.
        for (Fragment f : frat.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static void selectTab(FRATActivity frat, int index) {
        TabLayout tabs = frat.findViewById(R.id.activity_frat_tl);
        // The tab strip's first child holds one view per tab, so index selects the tab: 0 New, 1
        // In-flight, 2 Post-flight, 3 Archive.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /**
     * Sets the text directly, bypassing any picker dialog that a click on the field opens.
     */
    static void type(FRATActivity frat, int id, String text) {
        ((EditText) frat.findViewById(id)).setText(text);
    }

    /** Picks the VFR FRAT on the New tab, fills the form and creates the assessment. */
    static void newAssessment(FRATActivity frat, String callsign) {
        tap(page(frat, FratNewFragment.class), "VFR Passenger Flight");
        type(frat, R.id.frat_txt_callsign, callsign);
        // EOBT and EET are typed as HH:mm; the stored assessment carries them with seconds, as
        // 09:05:00 and 01:30:00.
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
        // Confirms with the positive button so the dialog's listener writes the time into the
        // field.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String error(FRATActivity frat, int id) {
        CharSequence e = ((EditText) frat.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    static boolean checked(FRATActivity frat, String answer) {
        // The answer text and its check image are taken to share the same parent row.
        View row = (View) find(screen(frat), answer).getParent();
        return row.findViewById(R.id.adapter_frat_answer_img_check).getVisibility() == View.VISIBLE;
    }

    /** Date and time as the assessment lists show them for the assessments made today. */
    static String today() {
        // Unpadded day, two-digit month and four-digit year in the default locale, followed by the
        // EET 01:30 that newAssessment types.
        return new SimpleDateFormat("d.MM.yyyy").format(new Date()) + ", 01:30";
    }

    @Test
    public void newTabListsTheOrganisationsFratsAndPickingOneOpensTheForm() {
        FRATActivity frat = openFrat(this);
        // The FRAT names of the test organisation, in the order the backend returns them.
        assertEquals(Arrays.asList("VFR Passenger Flight", "Mountain Rescue Mission"), texts(page(frat, FratNewFragment.class)));
        tap(page(frat, FratNewFragment.class), "Mountain Rescue Mission");
        assertTrue(shown(frat) instanceof FratCreateNewAssessmentFragment);
        assertEquals(View.GONE, frat.findViewById(R.id.activity_frat_ll_tabs).getVisibility());
    }

    @Test
    public void newAssessmentIsStoredAndOpensThePreflightQuestions() {
        FRATActivity frat = openFrat(this);
        tap(page(frat, FratNewFragment.class), "VFR Passenger Flight");
        // The date field starts on today in the device's short date format, and the crew field is
        // prefilled from the stored login.
        String today = android.text.format.DateFormat.getDateFormat(frat).format(new Date());
        assertEquals(Arrays.asList(today, "Anna B.", "Continue"), texts(screen(frat)));

        click(frat, R.id.frat_btn_create_new_continue);
        // Empty required fields get the error, the prefilled crew field keeps none, and nothing
        // reaches the backend.
        assertEquals("This field is required", error(frat, R.id.frat_txt_callsign));
        assertEquals("This field is required", error(frat, R.id.frat_txt_pob));
        assertNull(error(frat, R.id.frat_txt_crew));
        assertNull(backend.assessment(1));

        click(frat, R.id.frat_txt_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 is the third month, shown as 3 in the field and
        // as 03 in the stored date.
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
        // On an empty backend the assessment gets id 1, starts with no stages and is neither
        // archived nor debriefed; pob is sent as a number.
        assertEquals("{\"id\":1,\"organisation\":1,\"frat\":1,\"date\":\"2027-03-05\",\"callsign\":\"DEABC\",\"departure\":\"EDDM\","
                + "\"destination\":\"LOWI\",\"alternate\":\"LOWS\",\"crew\":\"Anna B.\",\"eobt\":\"09:05:00\",\"eet\":\"01:30:00\","
                + "\"fratName\":\"VFR Passenger Flight\",\"pob\":3,\"stages\":[],\"is_archived\":false,\"is_debriefed\":false}", stored.toString());
        // The activity keeps the created assessment with the backend's id for the stage screens
        // that follow.
        assertEquals(1, frat.getFratAssessment().getId());
        assertTrue(shown(frat) instanceof FratChecklistFragment);
        assertEquals(Arrays.asList("Pre-flight", "Answer every question before the flight.", "Crew", "How many hours of rest did the pilot have?"),
                texts(screen(frat)).subList(0, 4));
    }

    @Test
    @Config(qualifiers = "+ar-rEG")
    public void newAssessmentSendsItsDateInAsciiDigitsUnderAnArabicLocale() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), backend.assessment(1).get("date").getAsString());
    }

    @Test
    public void rejectedAssessmentShowsItsToastAndStaysOnTheForm() {
        FRATActivity frat = openFrat(this);
        // A callsign of only spaces gets past the empty-field check but is not accepted, so the
        // toast shows and no assessment is stored.
        newAssessment(frat, "  ");
        assertEquals("Something is not filled out correctly", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(frat) instanceof FratCreateNewAssessmentFragment);
        assertNull(backend.assessment(1));
    }

    @Test
    public void continueShowsOnlyWhenEveryQuestionIsAnsweredAndOpensTheEvaluation() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEABC");
        View continueButton = screen(frat).findViewById(R.id.fragment_frat_checklist_btn_show_safety_evaluation);
        // Tapping a second answer to the same question moves the check to it, so each question
        // holds one answer.
        tap(screen(frat), "8 to 10 h", "Less than 8 h");
        assertFalse(checked(frat, "8 to 10 h"));
        assertTrue(checked(frat, "Less than 8 h"));
        tap(screen(frat), "3 to 10", "More than 8 km");
        // With three of the four questions answered, the button is INVISIBLE, keeping its space,
        // until the last one is answered.
        assertEquals(View.INVISIBLE, continueButton.getVisibility());
        tap(screen(frat), "Below 10 kt");
        assertEquals(View.VISIBLE, continueButton.getVisibility());

        click(continueButton);
        assertTrue(shown(frat) instanceof FratEvaluationFragment);
        // Continue puts the preflight stage with all four results on the activity's assessment
        // before any Fly.
        assertEquals("PREFLIGHT", frat.getFratAssessment().getStages().get(0).getStage());
        assertEquals(4, frat.getFratAssessment().getStages().get(0).getResults().size());
    }

    /** Creates an assessment and flies its preflight stage with low answers. */
    static void flyPreflight(FRATActivity frat, String callsign) {
        newAssessment(frat, callsign);
        answer(frat, LOW_PREFLIGHT);
        tap(screen(frat), "Fly");
    }

    @Test
    public void inflightAndPostflightTabsListTheirStageNewestFirstAndOpenItsQuestions() {
        FRATActivity frat = openFrat(this);
        flyPreflight(frat, "DEAAA");
        flyPreflight(frat, "DEBBB");
        selectTab(frat, 1);
        // Newest first: DEBBB, created second, is listed above DEAAA; each row shows the FRAT
        // name, the date with EET, and the callsign with the route.
        assertEquals(Arrays.asList("VFR Passenger Flight", today(), "DEBBB: EDDM - LOWI", "VFR Passenger Flight", today(), "DEAAA: EDDM - LOWI"),
                texts(page(frat, FratInflightFragment.class)));
        tap(page(frat, FratInflightFragment.class), "DEBBB: EDDM - LOWI");
        // Opening a row makes it the activity's current assessment; DEBBB was stored as id 2.
        assertEquals(2, frat.getFratAssessment().getId());
        assertEquals(Arrays.asList("In-flight", "Answer every question during the flight.", "En route", "Fuel remaining compared to the plan?"),
                texts(screen(frat)).subList(0, 4));
        answer(frat, "As planned or more", "As forecast", "Low");
        tap(screen(frat), "Fly");

        selectTab(frat, 2);
        // Only DEBBB flew its in-flight stage, so it alone reaches the post-flight list.
        assertEquals(Arrays.asList("VFR Passenger Flight", today(), "DEBBB: EDDM - LOWI"), texts(page(frat, FratPostflightFragment.class)));
        tap(page(frat, FratPostflightFragment.class), "DEBBB: EDDM - LOWI");
        assertEquals(Arrays.asList("Post-flight", "Answer every question after the flight.", "Debriefing", "Were there incidents during the flight?"),
                texts(screen(frat)).subList(0, 4));
    }

    @Test
    public void archiveListsCancelledAndDebriefedAssessmentsWithTheirBadges() {
        FRATActivity frat = openFrat(this);
        newAssessment(frat, "DEAAA");
        answer(frat, LOW_PREFLIGHT);
        // Cancelling DEAAA at preflight archives it, while DEBBB goes through all three stages and
        // ends debriefed.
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
        // The archive also lists newest first, each row ending with its Debriefed or Cancelled
        // badge.
        assertEquals(Arrays.asList("VFR Passenger Flight", today(), "DEBBB: EDDM - LOWI", "Debriefed", "VFR Passenger Flight", today(), "DEAAA: EDDM - LOWI", "Cancelled"),
                texts(page(frat, FratArchiveFragment.class)));
    }

    @Test
    public void recreatedTabViewsGetTheirListsAgain() {
        FRATActivity frat = openFrat(this);
        List<Class<? extends Fragment>> tabs = Arrays.asList(FratNewFragment.class, FratInflightFragment.class, FratPostflightFragment.class, FratArchiveFragment.class);
        for (int tab = 0; tab < tabs.size(); tab++) {
            selectTab(frat, tab);
            // Recreates the view of the selected page's fragment, after which its list must have
            // an adapter again.
            for (Fragment f : frat.getSupportFragmentManager().getFragments()) if (tabs.get(tab).isInstance(f)) recreateView(f);
            // Tab 0 uses the FRAT list id and the three assessment tabs share the assessment list
            // id.
            RecyclerView list = page(frat, tabs.get(tab)).findViewById(tab == 0 ? R.id.fragment_frat_rv_frats : R.id.fragment_frat_rv_assessments);
            assertNotNull(tabs.get(tab).getSimpleName(), list.getAdapter());
        }
    }

    /** A row that showed a debriefed, then an in-flight cancelled assessment keeps no badge of them. */
    @Test
    public void recycledAssessmentRowsDropTheBadgesOfTheirLastItem() {
        Gson gson = new Gson();
        // Three items share one holder: debriefed, archived, and neither, bound in that order.
        AssessmentListAdapter adapter = new AssessmentListAdapter(null, false);
        adapter.setData(Arrays.asList(gson.fromJson("{\"is_debriefed\":true}", FratAssessment.class),
                gson.fromJson("{\"is_archived\":true}", FratAssessment.class), gson.fromJson("{}", FratAssessment.class)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        View status = row.itemView.findViewById(R.id.adapter_frat_overview_assessments_txt_status_archive);
        View cancelled = row.itemView.findViewById(R.id.adapter_frat_overview_assessments_txt_status_cancelled);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Binding the archived item after the debriefed one must hide the archive status and show
        // the Cancelled badge.
        assertEquals(View.INVISIBLE, status.getVisibility());
        assertEquals(View.VISIBLE, cancelled.getVisibility());
        adapter.onBindViewHolder(row, 2);
        // A plain item must hide the Cancelled badge again, as GONE.
        assertEquals(View.GONE, cancelled.getVisibility());
    }

    @Test
    public void fratsWithoutSomeChecklistsSurviveAParcel() {
        FratResponse frat = new Gson().fromJson("{\"id\":5,\"name\":\"Ground run\",\"missionType\":{\"id\":1,\"name\":\"Test\"},"
                + "\"preflightChecklist\":{\"id\":51,\"stage\":\"PREFLIGHT\",\"sections\":[]}}", FratResponse.class);
        Parcel parcel = Parcel.obtain();
        // Two entries in one parcel check that the first, which has no in-flight checklist, leaves
        // the read position at the start of the second.
        parcel.writeTypedList(Arrays.asList(frat, frat));
        parcel.setDataPosition(0);
        List<FratResponse> back = parcel.createTypedArrayList(FratResponse.CREATOR);
        assertEquals("Ground run", back.get(1).getName());
        assertEquals("PREFLIGHT", back.get(1).getPreflightChecklist().getStage());
        assertNull(back.get(1).getInflightChecklist());
    }

    @Test
    public void listsShowTheirEmptyStateTexts() {
        // Organisation 3 has no FRATs or assessments on the backend; it is stored before openFrat
        // so that the start reads it.
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.ORGANISATION_OBJECT, "{\"id\":3,\"name\":\"Lakeside Flight School\"}");
        FRATActivity frat = openFrat(this);
        assertEquals(Arrays.asList("No FRATs available."), texts(page(frat, FratNewFragment.class)));
        // Checked before any tab switch, so this page already has its view while New is selected.
        assertEquals(Arrays.asList("No in-flight assessments."), texts(page(frat, FratInflightFragment.class)));
        selectTab(frat, 2);
        assertEquals(Arrays.asList("No post-flight assessments."), texts(page(frat, FratPostflightFragment.class)));
        selectTab(frat, 3);
        assertEquals(Arrays.asList("No archived assessments."), texts(page(frat, FratArchiveFragment.class)));
    }
}
