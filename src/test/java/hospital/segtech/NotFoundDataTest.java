/*
 * Checks that the not-found screen, given an unknown QR code, lets the user pick a bag colour and
 * forwards the code and date to Detail_Page as a manual entry.
 */
package hospital.segtech;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotFoundDataTest extends SegtechHost {

    @Test
    public void thePickedColourGoesOnAsAManualEntry() {
        loggedIn();
        Not_Found_Data page = Robolectric.buildActivity(Not_Found_Data.class, new Intent(app, Not_Found_Data.class)
                .putExtra("date", "12-12-2026").putExtra("qrcode", "CC7777")).setup().get();
        assertEquals("HCC003", ((TextView) page.findViewById(R.id.hcc_code)).getText().toString());
        // The black choice is colour 5, the code that DeviceListActivityTest prints as a black
        // bag.
        page.findViewById(R.id.black_layout).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.submits).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Detail_Page.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("color", 0));
        // Manual 1 separates these entries from codes found in storage, which carry 0.
        assertEquals("1", next.getStringExtra("manual"));
        assertEquals("CC7777", next.getStringExtra("qrcode"));
        assertEquals("12-12-2026", next.getStringExtra("date"));
    }
}
