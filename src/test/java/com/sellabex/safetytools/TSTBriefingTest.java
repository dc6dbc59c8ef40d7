/*
 * Drives the TST briefing flow through the UI against the local BackendServer. Each test reaches
 * the screen through openTst, which uses a stored login, the home screen and the first home entry.
 * The tests then type into fields, click buttons and read the outcome back from views, from the
 * fragment shown or from that fragment's arguments. The helpers chain, toSignature on toChecklist
 * on openTst, so each step assumes the screen before it was reached. Tests that restart the server
 * assign the new one to the inherited backend field, so it is the one stopped later.
 */
package com.sellabex.safetytools;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.activities.TSTBriefingActivity;
import com.sellabex.safetytools.fragments.tstbriefing.TSTBriefingFinishFragment;
import com.sellabex.safetytools.fragments.tstbriefing.TSTBriefingListFragment;
import com.sellabex.safetytools.fragments.tstbriefing.TSTBriefingNewFragment;
import com.sellabex.safetytools.fragments.tstbriefing.TSTBriefingSignatureFragment;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The TST briefing from the home menu: search, the person's form, the checklist and the signature. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TSTBriefingTest extends AppTestBase {

    /**
     * Gives each test a fresh directory that is removed after it; only the empty-checklist test
     * uses it, for its copy of the seed.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // seed staff (dial code +1 from the test locale): briefed 30 days ago, 400 days ago, never
    private static final String VALID = "5550100101", EXPIRED = "5550100102", NEVER = "5550100103", UNKNOWN = "5550100199";

    @Test
    public void searchShowsTheNameAndExpiryOfAKnownPerson() {
        TSTBriefingActivity activity = openTst();
        search(activity, VALID);
        // The expected expiry is the briefing date (today minus 30 days) plus one year, formatted
        // as dd.MM.yyyy. staffView computes it the same way, from the date the server derived from
        // the seeded days_ago.
        assertEquals("Lena Fischer\nBriefing valid until " + date(LocalDate.now().minusDays(30).plusYears(1)), explain(activity));
    }

    @Test
    public void newBriefingAfterARejectedSearchOpensAnEmptyForm() {
        TSTBriefingActivity activity = openTst();
        search(activity, VALID);
        // The rejected search comes after a successful one, so the empty form checks that the
        // earlier person no longer prefills it.
        search(activity, "12ab");
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        assertEquals("", text(activity, R.id.tst_briefing_new_et_first_name));
    }

    @Test
    public void searchAfterReturningFromTheFormShowsTheConnectivityError() {
        TSTBriefingActivity activity = openTst();
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        // The test goes into the form and back first, so the search is made from the search screen
        // as it is after returning.
        activity.onBackPressed();
        idle();
        // With the server stopped, nothing listens on the port, so the search request cannot
        // connect and the no-connection snackbar is expected.
        backend.stop();
        search(activity, VALID);
        assertEquals(activity.getString(R.string.network_error_no_connection), snackbarText(activity));
    }

    @Test
    public void searchTellsInvalidExpiredNeverBriefedAndUnknownNumbers() {
        TSTBriefingActivity activity = openTst();
        search(activity, "12ab");
        assertEquals("Invalid phone number", explain(activity));
        search(activity, EXPIRED);
        // Briefed 400 days ago plus one year gives an expiry about 35 days in the past, which
        // staffView reports as expired because today is after it.
        assertEquals("The briefing expired on " + date(LocalDate.now().minusDays(400).plusYears(1)) + ". Please renew it.", explain(activity));
        search(activity, NEVER);
        assertEquals("This user exists but has not signed a briefing yet.", explain(activity));
        // UNKNOWN is in none of the seeded staff, so staffSearch answers 404.
        search(activity, UNKNOWN);
        assertEquals("No briefing user with this phone number. Create a new briefing.", explain(activity));
    }

    @Test
    public void newBriefingCreatesThePersonAndGoesToTheChecklist() {
        TSTBriefingActivity activity = openTst();
        search(activity, UNKNOWN);
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        assertEquals("+1", text(activity, R.id.tst_briefing_new_et_country_picker));
        fillForm(activity, "Max", "Muster", "max@example.com", UNKNOWN);
        // The number is not yet among the staff, so createStaff accepts the person; the checklist
        // fragment appearing is the sign that saving succeeded.
        click(activity, R.id.tst_briefing_new_bt_save);
        assertTrue(shown(activity) instanceof TSTBriefingListFragment);

        activity.onBackPressed(); // a correction updates the person just created
        idle();
        field(activity, R.id.tst_briefing_new_et_function).setText("Instructor");
        // This second save must update the person: createStaff would refuse the same number with
        // 400. updateStaff changes only the keys that are filled in, here all of fillForm's values
        // plus the new function.
        click(activity, R.id.tst_briefing_new_bt_save);
        assertTrue(shown(activity) instanceof TSTBriefingListFragment);
    }

    @Test
    public void formMarksEmptyFieldsAndAMalformedEmailAndRefusesAKnownNumber() {
        TSTBriefingActivity activity = openTst();
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        // Only the first name is valid here: the last name and number are empty and "max@" has no
        // domain.
        fillForm(activity, "Max", "", "max@", "");
        click(activity, R.id.tst_briefing_new_bt_save);
        assertNull(field(activity, R.id.tst_briefing_new_et_first_name).getError());
        assertEquals("This field is required", field(activity, R.id.tst_briefing_new_et_last_name).getError().toString());
        assertEquals("Wrong format", field(activity, R.id.tst_briefing_new_et_email).getError().toString());
        // Only the presence of an error is checked for the phone number, not its wording.
        assertNotNull(field(activity, R.id.tst_briefing_new_et_phone_number).getError());

        // EXPIRED already belongs to a seeded person, so createStaff answers 400 and the form must
        // stay on screen with the message.
        fillForm(activity, "Max", "Muster", "max@example.com", EXPIRED);
        click(activity, R.id.tst_briefing_new_bt_save);
        assertTrue(shown(activity) instanceof TSTBriefingNewFragment);
        assertTrue(screen(activity).contains("A briefing user with this phone number already exists."));
    }

    @Test
    public void newBriefingForAFoundPersonIsPrefilledAndUpdatesIt() {
        TSTBriefingActivity activity = openTst();
        search(activity, EXPIRED);
        // After a successful search the form opens filled with the found person, and saving then
        // goes to updateStaff for that person's id.
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        assertEquals("Tom", text(activity, R.id.tst_briefing_new_et_first_name));
        assertEquals("+1", text(activity, R.id.tst_briefing_new_et_country_picker));
        assertEquals(EXPIRED, text(activity, R.id.tst_briefing_new_et_phone_number));
        field(activity, R.id.tst_briefing_new_et_company).setText("Peak Guides");
        click(activity, R.id.tst_briefing_new_bt_save);
        assertTrue(shown(activity) instanceof TSTBriefingListFragment);
    }

    @Test
    public void checklistShowsTheSectionsAndNextOpensTheSignatureForThatPerson() {
        TSTBriefingActivity activity = toChecklist(UNKNOWN);
        String screen = screen(activity);
        // The whole screen text is passed as the failure message, so a failing run shows what was
        // actually displayed.
        assertTrue(screen, screen.contains("Approaching the helicopter") && screen.contains("Only from the front, in view of the pilot"));
        click(activity, R.id.tst_briefing_list_bt_next);
        // The signature fragment receives the briefing request as a parcelable under the key
        // "data".
        TSTBriefingNewRequest request = shown(activity).getArguments().getParcelable("data");
        // 4 is the id nextId gives the person just created, one above the highest seeded staff id.
        assertEquals(4, request.getThirdparty());
        // 1 is the checklist_id that createStaff stores, taken from the first entry of the seeded
        // TST checklists.
        assertEquals(1, request.getChecklist());
    }

    @Test
    public void checklistShowsItsErrorWhenThereIsNone() throws Exception {
        File seed = tmp.newFolder();
        // Copies every seed file so that only the TST checklists differ from the normal data.
        for (File f : new File(BackendServer.SEED_DIR).listFiles()) Files.copy(f.toPath(), new File(seed, f.getName()).toPath());
        // An empty JSON array leaves the server with no TST checklist at all.
        Files.write(new File(seed, "tst_checklists.json").toPath(), "[]".getBytes());
        // The running server is stopped first to free port 8088 for the restart from the modified
        // folder.
        backend.stop();
        backend = BackendServer.start(8088, seed.getPath());
        TSTBriefingActivity activity = openTst();
        // A found person is used so that saving goes to updateStaff; createStaff reads the first
        // TST checklist and gets a 400 answer when the list is empty.
        search(activity, VALID);
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        click(activity, R.id.tst_briefing_new_bt_save);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tst_briefing_list_txt_error).getVisibility());
    }

    @Test
    public void signedBriefingIsLoggedAndTheFinishButtonReturnsHome() {
        TSTBriefingActivity activity = toSignature(UNKNOWN);
        // The action bar is hidden while the signature screen is shown.
        assertFalse(activity.getSupportActionBar().isShowing());
        sign(activity);
        click(activity, R.id.tst_briefing_signature_bt_done);
        assertTrue(shown(activity) instanceof TSTBriefingFinishFragment);
        click(activity, R.id.tst_briefing_finish_bt_home);
        // The home button ends the activity rather than starting a new screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signatureRefusedWhenClearedOrThePersonIsUnknown() throws Exception {
        TSTBriefingActivity activity = toSignature(UNKNOWN);
        sign(activity);
        // Clearing empties the pad, and the next assertion checks that before Done is pressed.
        click(activity, R.id.tst_briefing_signature_bt_clear);
        assertTrue(((SignaturePad) activity.findViewById(R.id.tst_briefing_signature_sp)).isEmpty());
        click(activity, R.id.tst_briefing_signature_bt_done);
        assertTrue(screen(activity).contains("The signature was not accepted. Please sign again."));

        backend.stop(); // a fresh stand-in does not know the person created before
        // The new server reads the seed again, so briefingLog cannot find the staff id created
        // earlier and answers 404. The test expects the message and the signature screen to stay.
        backend = BackendServer.start(8088);
        sign(activity);
        click(activity, R.id.tst_briefing_signature_bt_done);
        assertTrue(screen(activity).contains("The briefing user was not found."));
        assertTrue(shown(activity) instanceof TSTBriefingSignatureFragment);
    }

    // ---- helpers ----

    private TSTBriefingActivity openTst() {
        storeLogin("Anna", "Berg");
        HomeActivity home = next(startApp(), HomeActivity.class);
        // Assumes the TST briefing is the first entry in home_ll_entries; a different menu order
        // would send every test here to another screen.
        click(((ViewGroup) home.findViewById(R.id.home_ll_entries)).getChildAt(0));
        return next(home, TSTBriefingActivity.class);
    }

    private TSTBriefingActivity toChecklist(String number) {
        TSTBriefingActivity activity = openTst();
        // Always starts a new briefing without searching, so with an unknown number saving creates
        // a new staff member with the fixed Max Muster data.
        click(activity, R.id.tst_briefing_search_bt_new_briefing);
        fillForm(activity, "Max", "Muster", "max@example.com", number);
        click(activity, R.id.tst_briefing_new_bt_save);
        return activity;
    }

    private TSTBriefingActivity toSignature(String number) {
        TSTBriefingActivity activity = toChecklist(number);
        click(activity, R.id.tst_briefing_list_bt_next);
        return activity;
    }

    private static void search(TSTBriefingActivity activity, String number) {
        field(activity, R.id.tst_briefing_search_et_phone_number).setText(number);
        click(activity, R.id.tst_briefing_search_ib_search);
    }

    private static void fillForm(TSTBriefingActivity activity, String first, String last, String email, String number) {
        field(activity, R.id.tst_briefing_new_et_first_name).setText(first);
        field(activity, R.id.tst_briefing_new_et_last_name).setText(last);
        // Company and function are fixed, so every form fill passes them.
        field(activity, R.id.tst_briefing_new_et_company).setText("Snow Park");
        field(activity, R.id.tst_briefing_new_et_function).setText("Patrol");
        field(activity, R.id.tst_briefing_new_et_email).setText(email);
        field(activity, R.id.tst_briefing_new_et_phone_number).setText(number);
    }

    /** A stroke across the pad: down, moves, up. */
    private static void sign(TSTBriefingActivity activity) {
        View pad = activity.findViewById(R.id.tst_briefing_signature_sp);
        // All events share the down time t; each event time counts up from it, 10 ms per move and
        // 120 ms for the release.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // The ten moves run from (35, 25) to (170, 70), 15 px right and 5 px down each step,
            // and the release ends the stroke at (180, 80).
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 5 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 180, 80, 0));
        // Runs the main-looper work that the touch events queued, so the pad holds the stroke
        // before the next click.
        idle();
    }

    private static EditText field(TSTBriefingActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static String text(TSTBriefingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String explain(TSTBriefingActivity activity) {
        return text(activity, R.id.tst_briefing_search_txt_explain);
    }

    private static String date(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /** Every text on the screen, snackbars included, one a line. */
    private static String screen(TSTBriefingActivity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
