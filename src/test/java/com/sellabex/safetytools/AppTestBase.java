package com.sellabex.safetytools;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.sellabex.safetytools.activities.LoginActivity;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.helpers.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher against a fresh backend stand-in on the port the app's
 * backend_url setting names; network calls run synchronously (RxJavaHelper's testing mode).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Switched before anything starts, so the app's calls run synchronously from the first
        // request on.
        RxJavaHelper.switchToTestingMode();
        // Port 8088 must match the port in the app's backend_url setting, or the calls reach
        // nothing.
        backend = BackendServer.start(8088);
    }

    @After
    public void stopBackend() {
        // Stopped after every test, so the next test starts a fresh one on the same port.
        backend.stop();
    }

    /** Stores a login, as a finished login does, so the start goes home. */
    protected void storeLogin(String firstName, String lastName) {
        // The names become the crew text on the FRAT form: Anna and Berg show as "Anna B.".
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.SERVER_TOKEN_KEY, "token");
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.USER_NAME, firstName);
        PreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), PreferenceHelper.USER_SURNAME, lastName);
    }

    protected LoginActivity startApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one asked for, checking that it is of the given class. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric only records the started intent, so the activity has to be built from it.
        // Reading the intent takes it off the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs the work posted to the main thread, so views show the results of clicks and
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the snackbar shown in the activity's window, or null when none shows. */
    protected static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Destroys the fragment's view and makes a new one on the same instance, as a return from the back stack does. */
    protected static void recreateView(Fragment fragment) {
        FragmentManager manager = fragment.getFragmentManager();
        // commitNow applies each step at once: detach destroys the view, and attach builds a new
        // one on the same fragment.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        idle();
    }

    /** The fragment shown in the activity's container (or the one under the given tag). */
    protected static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
