/*
 * Robolectric tests of the home screen that run against the backend inherited from AppTestBase.
 * Each test starts the app with a stored login through startHome, then reads the organisation
 * label, taps the tool entries, the organisation picker or the toolbar menu, and checks views,
 * started intents and shared preferences. The label comes from the JSON stored under
 * PreferenceHelper.ORGANISATION_OBJECT. With nothing stored, both home and the picker use Default
 * Organisation.
 */
package com.sellabex.safetytools;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellabex.safetytools.activities.ChecklistActivity;
import com.sellabex.safetytools.activities.FRATActivity;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.activities.MenuActivity;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.activities.TSTBriefingActivity;
import com.sellabex.safetytools.fragments.menu.AppInfoFragment;
import com.sellabex.safetytools.fragments.organisation.OrganisationFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheStoredOrganisationAndOpensTheFourToolsInOrder() {
        // The organisation is stored before startHome, so home reads it from preferences when it
        // comes up; the label shows "Organisation: " followed by the name from the JSON.
        storeOrganisation("{\"id\":3,\"name\":\"Lakeside Flight School\"}");
        HomeActivity home = startHome();
        assertEquals("Organisation: Lakeside Flight School", organisationText(home));
        ViewGroup entries = home.findViewById(R.id.home_ll_entries);
        Class<?>[] tools = {TSTBriefingActivity.class, FRATActivity.class, ChecklistActivity.class, SafetyReportActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // from its own click; entry i must start tools[i], e.g. child 3 starts
        // SafetyReportActivity.
        for (int i = 0; i < tools.length; i++) {
            click(entries.getChildAt(i));
            assertEquals(tools[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void organisationPickerPreselectsTheDefaultAndSavesTheChoice() {
        // No organisation is stored here, so home shows the default one.
        HomeActivity home = startHome();
        assertEquals("Organisation: Default Organisation", organisationText(home));
        RecyclerView list = openPicker(home);
        // The picker lists three rows, and row 0 is checked because the default organisation is
        // preselected.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, check(list, 0));
        assertEquals(View.GONE, check(list, 1));

        // Tapping row 1 only selects it; nothing is written until save is tapped, and the stored
        // JSON then carries id 2.
        click(list.getChildAt(1));
        click(home, R.id.organisation_bt_save_organisation);
        assertEquals("{\"id\":2,\"name\":\"Alpine Air Rescue\"}", PreferenceHelper.getSharedPreferenceString(
                RuntimeEnvironment.getApplication(), PreferenceHelper.ORGANISATION_OBJECT, null));
        // Saving closes the picker, so no fragment is shown and the home content is visible again.
        assertTrue(shown(home) == null && home.findViewById(R.id.home_ll_content).getVisibility() == View.VISIBLE);
        assertEquals("Organisation: Alpine Air Rescue", organisationText(home));
    }

    @Test
    public void organisationPickerPreselectsTheStoredOrganisationAndSaveKeepsIt() {
        storeOrganisation("{\"id\":3,\"name\":\"Lakeside Flight School\"}");
        HomeActivity home = startHome();
        RecyclerView list = openPicker(home);
        // With id 3 stored, the check moves from row 0 to row 2.
        assertEquals(View.GONE, check(list, 0));
        assertEquals(View.VISIBLE, check(list, 2));

        // Saving without tapping a row keeps the stored organisation rather than resetting it to
        // the default.
        click(home, R.id.organisation_bt_save_organisation);
        assertEquals("Organisation: Lakeside Flight School", organisationText(home));
    }

    @Test
    public void recreatedPickerViewListsTheOrganisationsAgain() {
        HomeActivity home = startHome();
        openPicker(home);
        // Rebuilding the picker's view must fill the list again with the same three rows rather
        // than leave it empty.
        recreateView(shown(home));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.organisation_rv_organisation)).getChildCount());
    }

    @Test
    public void failedOrganisationLoadShowsTheErrorSnackbar() {
        HomeActivity home = startHome();
        // The backend stops only after home is up, so the failure hits the picker's organisation
        // load, which must show the no-connection snackbar.
        backend.stop();
        openPicker(home);
        assertEquals(home.getString(R.string.network_error_no_connection), snackbarText(home));
    }

    @Test
    public void optionsItemOpensTheAppInfo() {
        HomeActivity home = startHome();
        Toolbar bar = home.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // performIdentifierAction returns true only when the item was handled; the options item
        // must open MenuActivity with AppInfoFragment.
        assertTrue(bar.getMenu().performIdentifierAction(ToolbarPresenter.MENU_ITEM_OPTIONS, 0));
        MenuActivity menu = next(home, MenuActivity.class);
        assertTrue(shown(menu) instanceof AppInfoFragment);
        assertEquals("1.0.0 (563) release", ((TextView) menu.findViewById(R.id.app_info_fragment_tv_info)).getText().toString());
    }

    /**
     * Shared start for every test here: a stored login, then the app's entry activity.
     */
    private HomeActivity startHome() {
        storeLogin("Anna", "Berg");
        // next is given HomeActivity.class, so the stored login must send the start straight to
        // home.
        return next(startApp(), HomeActivity.class);
    }

    private static void storeOrganisation(String json) {
        // Writes the raw JSON string exactly as the app would read it, so tests control both id
        // and name.
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.ORGANISATION_OBJECT, json);
    }

    private static String organisationText(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.home_tv_organisation)).getText().toString();
    }

    /** Taps the organisation on home; the picker's list. */
    private static RecyclerView openPicker(HomeActivity home) {
        // The assertion fails fast if the tap did not bring up OrganisationFragment, before the
        // list is looked up.
        click(home, R.id.home_tv_organisation);
        assertTrue(shown(home) instanceof OrganisationFragment);
        return home.findViewById(R.id.organisation_rv_organisation);
    }

    private static int check(RecyclerView list, int row) {
        // Returns VISIBLE or GONE for the check image in the given row, which marks the selected
        // organisation.
        return list.getChildAt(row).findViewById(R.id.adapter_organisation_img_check).getVisibility();
    }
}
