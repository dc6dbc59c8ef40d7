/*
 * Drives the checklist tool end to end against the test backend that AppTestBase starts. Each test
 * stores a login and optionally an organisation, starts the app, opens the home entry that leads
 * to ChecklistActivity and checks that the overview fragment is shown. The rows helper reads the
 * visible checklist RecyclerView by collecting every TextView text depth first, so a section
 * title, an item and its value each become a separate entry. Tests cover the overview list, its
 * empty and no-connection hint, picking a checklist, a recreated view and back navigation.
 */
package com.sellabex.safetytools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellabex.safetytools.activities.ChecklistActivity;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.fragments.checklist.ChecklistOverviewFragment;
import com.sellabex.safetytools.fragments.checklist.ChecklistSingleListFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.organisation.Organisation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChecklistTest extends AppTestBase {

    /** From the start to the checklist overview, with the given organisation picked (or none). */
    private ChecklistActivity openChecklists(Organisation organisation) {
        storeLogin("Anna", "Berg");
        // Null leaves the organisation preference untouched; the tests that pass null expect the
        // lists Before start and Before landing.
        if (organisation != null) {
            PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(),
                    PreferenceHelper.ORGANISATION_OBJECT, new Gson().toJson(organisation));
        }
        HomeActivity home = next(startApp(), HomeActivity.class);
        // Child 2 of the home entries is the one that starts ChecklistActivity, which the next
        // call asserts.
        click(((ViewGroup) home.findViewById(R.id.home_ll_entries)).getChildAt(2));
        ChecklistActivity activity = next(home, ChecklistActivity.class);
        assertTrue(shown(activity) instanceof ChecklistOverviewFragment);
        return activity;
    }

    /** The texts of the shown list's rows, in order. */
    private static List<String> rows(ChecklistActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.fragment_checklist_rv_checklists), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Every TextView adds its text, even empty or hidden ones, unlike FratTest.texts, which
        // skips invisible views and empty texts.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static TextView hint(ChecklistActivity activity) {
        return (TextView) activity.findViewById(R.id.fragment_checklist_txt_no_checklists);
    }

    private static void pick(ChecklistActivity activity, int position) {
        // getChildAt counts the laid-out children of the RecyclerView, so the position only
        // matches the adapter position while all rows fit on screen and nothing has scrolled.
        click(((RecyclerView) activity.findViewById(R.id.fragment_checklist_rv_checklists)).getChildAt(position));
        assertTrue(shown(activity) instanceof ChecklistSingleListFragment);
    }

    @Test
    public void overviewListsTheChosenOrganisationsChecklists() {
        ChecklistActivity activity = openChecklists(new Organisation(2, "Alpine Air Rescue"));
        assertEquals(Arrays.asList("Rescue hoist"), rows(activity));
        assertEquals(View.GONE, hint(activity).getVisibility());
    }

    @Test
    public void emptyListShowsTheNoChecklistsHint() {
        ChecklistActivity activity = openChecklists(new Organisation(3, "Lakeside Flight School"));
        // An organisation with no checklists gives no rows, and the hint shows the no-checklists
        // text rather than the no-connection one.
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, hint(activity).getVisibility());
        assertEquals(activity.getString(R.string.checklist_txt_no_checklists), hint(activity).getText().toString());
    }

    @Test
    public void failedCallShowsTheNoConnectionText() {
        // An error status (unknown organisation), then an unreachable backend.
        assertNoConnectionText(openChecklists(new Organisation(99, "Unknown")));
        // Stopping the backend makes the second open fail for want of a connection, the other
        // failure path that must show the same text.
        backend.stop();
        assertNoConnectionText(openChecklists(null));
    }

    private static void assertNoConnectionText(ChecklistActivity activity) {
        assertEquals(View.VISIBLE, hint(activity).getVisibility());
        assertEquals(activity.getString(R.string.checklist_txt_no_connection), hint(activity).getText().toString());
    }

    @Test
    public void pickingAChecklistShowsItsSectionsAndItems() {
        ChecklistActivity activity = openChecklists(null);
        assertEquals(Arrays.asList("Before start", "Before landing"), rows(activity));
        pick(activity, 0);
        // Texts interleave in the order collect reaches them, so the titles and the item and value
        // texts of both sections appear in layout order.
        assertEquals(Arrays.asList("Cabin", "Seat belts", "Fastened", "Doors", "Closed and locked",
                "Engine start", "Fuel pump", "On", "Mixture", "Rich", "Beacon", "On"), rows(activity));
    }

    @Test
    public void invisibleSectionGetsNoTitleRow() {
        ChecklistActivity activity = openChecklists(null);
        pick(activity, 1);
        // The invisible section contributes no title text, so nine texts remain: one title and
        // four item and value pairs.
        assertEquals(Arrays.asList("Approach", "ATIS", "Received", "Altimeter", "Set",
                "Landing light", "On", "Flaps", "Full"), rows(activity));
    }

    @Test
    public void recreatedViewShowsTheChecklistAgain() {
        ChecklistActivity activity = openChecklists(null);
        pick(activity, 1);
        // Detaching and reattaching rebuilds the single list fragment's view; the nine texts of
        // the second checklist must come back without picking it again.
        recreateView(shown(activity));
        assertEquals(9, rows(activity).size());
    }

    @Test
    public void backReturnsToTheOverviewWithItsList() {
        ChecklistActivity activity = openChecklists(null);
        pick(activity, 1);
        // Back pops the single list, and the overview must fill its list again from its recreated
        // view.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof ChecklistOverviewFragment);
        assertEquals(Arrays.asList("Before start", "Before landing"), rows(activity));
    }
}
