/*
 * Checks the login form. It is the launcher screen and refuses an empty user name before any
 * request. It reports a wrong password. On success it stores the health-care details, shows a
 * welcome dialog and opens Select_Activity three seconds later. A saved login makes the form hand
 * over to Select_Activity at once.
 */
package hospital.segtech;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPageTest extends SegtechHost {

    private Login_Page open() {
        return Robolectric.buildActivity(Login_Page.class).setup().get();
    }

    private void login(Login_Page page, String user, String password) {
        ((EditText) page.findViewById(R.id.user_name)).setText(user);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        page.findViewById(R.id.login).performClick();
    }

    @Test
    public void launcherOpensTheFormAndRefusesAnEmptyUserNameWithoutACall() {
        assertEquals(Login_Page.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        Login_Page page = open();
        login(page, "", "collect123");
        // Only the user name is empty here, so the error marks that field.
        assertNotNull(((EditText) page.findViewById(R.id.user_name)).getError());
        assertNull("no progress dialog, so no call", ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordSaysInvalidUser() throws Exception {
        Login_Page page = open();
        login(page, "collector", "wrong");
        // The reply comes back asynchronously, so the test waits for the toast.
        await(() -> "Invalid User".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores nothing, leaving the saved user name empty.
        assertEquals("", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.username));
    }

    @Test
    public void rightPasswordWelcomesSavesAndOpensTheDashboardAfterThreeSeconds() throws Exception {
        Login_Page page = open();
        login(page, "collector", "collect123");
        // Waiting on the stored user name lets the success path finish saving before its other
        // values are read.
        await(() -> SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.username).equals("collector"));
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Welcome City Clinic", ((TextView) welcome.findViewById(R.id.welcome_Data)).getText().toString());
        // The health-care code, the numeric id and the unique prefix are all saved alongside the
        // user name.
        assertEquals("HCC003", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        assertEquals("3", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.ID_HCC));
        assertEquals("CC", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE));
        // Nothing starts yet; the dashboard waits until three seconds of looper time have passed.
        assertNull(shadowOf(page).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Select_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void savedLoginSkipsTheScreen() {
        // With a user already stored, the form never waits for input.
        loggedIn();
        Login_Page page = open();
        assertEquals(Select_Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
