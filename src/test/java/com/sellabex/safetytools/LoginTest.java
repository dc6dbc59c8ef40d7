package com.sellabex.safetytools;

import android.widget.EditText;

import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.activities.LoginActivity;
import com.sellabex.safetytools.fragments.login.LoginFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    @Config(qualifiers = "de-rDE")
    public void startWithoutTokenShowsLoginWithTheLocalesDialCode() {
        LoginActivity activity = startApp();
        assertTrue(shown(activity) instanceof LoginFragment);
        assertEquals("+49", ((EditText) activity.findViewById(R.id.login_et_country_picker)).getText().toString());
    }

    @Test
    public void startWithStoredTokenOpensHome() {
        storeLogin("Anna", "Berg");
        next(startApp(), HomeActivity.class);
    }
}
