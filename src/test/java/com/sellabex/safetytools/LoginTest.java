/*
 * Robolectric tests of the login flow from app start: dial code, phone number, code entry and
 * registration of an unknown number. The backend inherited from AppTestBase hands out login codes
 * and is stopped to make the server unreachable. Most tests go through login, which types the
 * national number after the prefilled dial code and taps next. A known number leads to
 * LoginCodeFragment and an unknown one to LoginRegisterFragment. A right code or a successful
 * registration stores the server token and the user's names in shared preferences and opens
 * HomeActivity.
 */
package com.sellabex.safetytools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.activities.LoginActivity;
import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.fragments.login.LoginCodeFragment;
import com.sellabex.safetytools.fragments.login.LoginFragment;
import com.sellabex.safetytools.fragments.login.LoginRegisterFragment;
import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.login.UserRegistrationRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    private static final String ANNA = "+15550100001"; // seed user 1; en-US gives the dial code +1

    @Test
    @Config(qualifiers = "de-rDE")
    public void startWithoutTokenShowsLoginWithTheLocalesDialCode() {
        LoginActivity activity = startApp();
        assertTrue(shown(activity) instanceof LoginFragment);
        assertEquals("+49", ((EditText) activity.findViewById(R.id.login_et_country_picker)).getText().toString());
    }

    @Test
    public void startWithStoredTokenOpensHome() {
        // With a token already stored, the start skips the login screen and goes to home.
        storeLogin("Anna", "Berg");
        next(startApp(), HomeActivity.class);
    }

    @Test
    public void countryPickerListsFlagsNarrowsByNameAndSetsTheDialCode() {
        LoginActivity activity = startApp();
        click(activity, R.id.login_et_country_picker);
        // The country picker is a dialog fragment found by its TAG, so its views are looked up in
        // its dialog, not in the activity.
        CountryPickerFragment picker = (CountryPickerFragment) activity.getSupportFragmentManager().findFragmentByTag(CountryPickerFragment.TAG);
        Dialog dialog = picker.getDialog();
        RecyclerView list = dialog.findViewById(R.id.country_rv_countries);
        // Unfiltered, the list holds more than 200 countries, and its first row shows a flag
        // drawable.
        assertTrue(list.getAdapter().getItemCount() > 200);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.adapter_country_flag_img)).getDrawable());

        ((EditText) dialog.findViewById(R.id.country_et_search)).setText("switz");
        // The count is read only after idle(), so the assertion sees the list narrowed by "switz"
        // to Switzerland alone.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Switzerland", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_country_flag_text_name)).getText().toString());
        // Tapping the row writes +41, closes the dialog and leaves the country field enabled for
        // another choice.
        click(list.getChildAt(0));
        assertEquals("+41", text(activity, R.id.login_et_country_picker));
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.login_et_country_picker).isEnabled());
    }

    @Test
    public void knownNumberOpensTheCodeScreen() {
        LoginActivity activity = login("5550100001");
        assertTrue(shown(activity) instanceof LoginCodeFragment);
        // A login code stored for +15550100001 shows that the request with the full number reached
        // the backend.
        assertNotNull(backend.getLoginCode(ANNA));
    }

    @Test
    public void invalidNumberIsMarkedAndTheCorrectedOneGoesOutOnTheNextPress() {
        // The letter O in place of a zero makes the number invalid, so the login fragment stays
        // and the phone field carries the wrong-number error.
        LoginActivity activity = login("555O100001");
        assertTrue(shown(activity) instanceof LoginFragment);
        assertEquals(activity.getString(R.string.login_err_wrong_phone_number), ((EditText) activity.findViewById(R.id.login_et_phoneNumber)).getError());

        // After correcting the text, the next press must send the request; the earlier error does
        // not block it.
        type(activity, R.id.login_et_phoneNumber, "5550100001");
        click(activity, R.id.login_bt_next);
        assertTrue(shown(activity) instanceof LoginCodeFragment);
    }

    @Test
    public void unreachableServerShowsTheConnectivitySnackbar() {
        // The backend is stopped before login, so the first request already fails.
        backend.stop();
        LoginActivity activity = login("5550100001");
        assertEquals(activity.getString(R.string.network_error_no_connection), snackbarText(activity));
    }

    @Test
    public void unknownNumberRegistersAndGoesHome() {
        LoginActivity activity = login("0761234567"); // leading 0 dropped: +1761234567
        assertTrue(shown(activity) instanceof LoginRegisterFragment);
        type(activity, R.id.register_et_name, "Lena");
        type(activity, R.id.register_et_surname, "Vogt");
        click(activity, R.id.register_bt_next);
        next(activity, HomeActivity.class);
        assertNotNull(stored(PreferenceHelper.SERVER_TOKEN_KEY));
        assertEquals("Lena Vogt", stored(PreferenceHelper.USER_NAME) + " " + stored(PreferenceHelper.USER_SURNAME));
    }

    @Test
    public void recreatedRegisterViewStillRegisters() {
        // Without the leading zero, 761234567 gives the same +1761234567 as the other registration
        // test, so this also reaches the register fragment.
        LoginActivity activity = login("761234567");
        // The register view is rebuilt before typing, so its fields and next button must work
        // again on the new view.
        recreateView(shown(activity));
        type(activity, R.id.register_et_name, "Lena");
        type(activity, R.id.register_et_surname, "Vogt");
        click(activity, R.id.register_bt_next);
        next(activity, HomeActivity.class);
    }

    @Test
    public void registerMarksMissingNamesAndReportsAnExistingUser() {
        LoginActivity activity = login("761234567");
        // With both name fields empty, next marks each field with an error instead of registering.
        click(activity, R.id.register_bt_next);
        assertNotNull(((EditText) activity.findViewById(R.id.register_et_name)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.register_et_surname)).getError());

        // the number is registered elsewhere meanwhile
        NGFTApi.Client.getInstance().registerUser(new UserRegistrationRequest("Roth", "+1761234567", "Eva", new String[]{}, "")).blockingFirst();
        type(activity, R.id.register_et_name, "Lena");
        type(activity, R.id.register_et_surname, "Vogt");
        click(activity, R.id.register_bt_next);
        // The server now rejects the number as already registered, which shows the already-exists
        // snackbar and leaves no token stored.
        assertEquals(activity.getString(R.string.register_err_user_already_exists), snackbarText(activity));
        assertNull(stored(PreferenceHelper.SERVER_TOKEN_KEY));
    }

    @Test
    public void rightCodeStoresTokenAndNamesAndOpensHomeOnAClearedStack() {
        LoginActivity activity = login("5550100001");
        // The code the backend issued for Anna is typed, so this login must succeed.
        type(activity, R.id.code_et_pin, backend.getLoginCode(ANNA));
        click(activity, R.id.code_bt_login);
        // peekNextStartedActivity leaves the intent queued, so next can still take it after the
        // flags are checked; the flags must be exactly CLEAR_TASK and NEW_TASK.
        Intent home = shadowOf(activity).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        next(activity, HomeActivity.class);
        assertNotNull(stored(PreferenceHelper.SERVER_TOKEN_KEY));
        // The stored names come from the seed user behind the number, not from anything typed.
        assertEquals("Anna Berg", stored(PreferenceHelper.USER_NAME) + " " + stored(PreferenceHelper.USER_SURNAME));
    }

    @Test
    public void shortOrWrongCodeIsMarked() {
        LoginActivity activity = login("5550100001");
        EditText pin = activity.findViewById(R.id.code_et_pin);
        // A three-digit code must be marked with the wrong-code error.
        type(activity, R.id.code_et_pin, "123");
        click(activity, R.id.code_bt_login);
        assertEquals(activity.getString(R.string.code_err_wrong_code), pin.getError());

        // The error is cleared so that the next assertion sees only the error from the second
        // attempt.
        pin.setError(null);
        String code = backend.getLoginCode(ANNA);
        // This picks a code that always differs from the issued one: 1111 if the issued code is
        // 0000, otherwise 0000.
        type(activity, R.id.code_et_pin, code.equals("0000") ? "1111" : "0000");
        click(activity, R.id.code_bt_login);
        assertEquals(activity.getString(R.string.code_err_wrong_code), pin.getError());
        // Neither wrong code may start an activity.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** Starts the app, enters the number after the locale's dial code and taps next. */
    private LoginActivity login(String number) {
        // With no stored login, the start lands on LoginActivity, whose country field already
        // holds the dial code.
        LoginActivity activity = startApp();
        type(activity, R.id.login_et_phoneNumber, number);
        click(activity, R.id.login_bt_next);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Reads the field's current text as a plain string for comparison.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the key was never written, which the assertNull checks on the token rely
     * on.
     */
    private static String stored(String key) {
        return PreferenceHelper.getSharedPreferenceString(RuntimeEnvironment.getApplication(), key, null);
    }
}
