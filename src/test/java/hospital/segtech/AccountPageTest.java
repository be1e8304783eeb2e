/*
 * Checks that the account screen fills its name, user-name and health-care fields from the
 * logged-in profile. It also checks that logout returns to the login screen with a cleared task,
 * an emptied stored user name and this screen finishing.
 */
package hospital.segtech;

import android.content.Intent;
import android.widget.TextView;

import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountPageTest extends SegtechHost {

    @Test
    public void showsTheProfileAndLogoutReturnsToLogin() {
        loggedIn();
        Account_Page page = Robolectric.buildActivity(Account_Page.class).setup().get();
        assertEquals("Asha Rao", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("collector", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        assertEquals("City Clinic", ((TextView) page.findViewById(R.id.healthcare_name)).getText().toString());
        assertEquals("HCC003", ((TextView) page.findViewById(R.id.healthcare_code)).getText().toString());
        assertEquals("CC", ((TextView) page.findViewById(R.id.healthcare_unique)).getText().toString());

        page.findViewById(R.id.logout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Login_Page.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means the back button cannot return to the pages opened before
        // logout.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout wipes the saved user name to an empty string, the same value a refused login
        // leaves in LoginPageTest.
        assertEquals("", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.username));
        assertTrue(page.isFinishing());
    }
}
