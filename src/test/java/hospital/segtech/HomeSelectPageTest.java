/*
 * Checks the QR entry screen. A code that is typed, scanned or built from front digits is looked
 * up among the stored codes. A hit opens the detail screen with that code's colour, and a miss
 * opens the not-found screen. Setup puts one code with colour 4 into the Room database before the
 * activity starts. Lookups finish after the click returns, so tests wait for the next started
 * activity instead of reading it at once.
 */
package hospital.segtech;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.QrcodesPojo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeSelectPageTest extends SegtechHost {
    private Home_Select_Page page;

    @Before
    public void openWithAStoredCode() throws Exception {
        loggedIn();
        QrcodesPojo stored = new QrcodesPojo();
        stored.setQrCode("CC1002");
        stored.setColorCode(4);
        // Room refuses queries on the main thread by default, so the insert runs through offMain.
        offMain(() -> {
            AppDatabase.getDatabase(app).qrcodescollection().addQrcodes(stored);
            return null;
        });
        page = Robolectric.buildActivity(Home_Select_Page.class).setup().get();
    }

    private Intent submit(String code) throws Exception {
        ((EditText) page.findViewById(R.id.qr_code)).setText(code);
        page.findViewById(R.id.submits).performClick();
        // peek leaves the intent in place for the get on the next line.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aStoredCodeGoesToDetailWithItsColour() throws Exception {
        // The date shown and passed on is today's, formatted as day-month-year with dashes.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(today, ((TextView) page.findViewById(R.id.dates)).getText().toString());
        Intent next = submit("CC1002");
        assertEquals(Detail_Page.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("color", 0));
        // Manual is 0 for a code found among the stored codes; NotFoundDataTest shows the other
        // path sending 1.
        assertEquals("0", next.getStringExtra("manual"));
        assertEquals("CC1002", next.getStringExtra("qrcode"));
        assertEquals(today, next.getStringExtra("date"));
    }

    @Test
    public void anUnknownCodeGoesToNotFoundAndAnEmptyOneNowhere() throws Exception {
        Intent next = submit("ZZ9999");
        assertEquals(Not_Found_Data.class.getName(), next.getComponent().getClassName());
        assertEquals("ZZ9999", next.getStringExtra("qrcode"));

        ((EditText) page.findViewById(R.id.qr_code)).setText("");
        page.findViewById(R.id.submits).performClick();
        ShadowLooper.idleMainLooper();
        // Empty input is answered only with a toast, and no screen is started.
        assertEquals("Scan or enter the QR code first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void scannedAndHandTypedCodesAreTheOnesLookedUp() throws Exception {
        page.findViewById(R.id.scan).performClick();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(Scanner_View_Page.class.getName(), scan.getComponent().getClassName());
        // The scanner's reply carries the code in its QR extra, which the page copies into the
        // code field.
        shadowOf(page).receiveResult(scan, 0, new Intent().putExtra("QR", "CC0001"));
        assertEquals("CC0001", ((EditText) page.findViewById(R.id.qr_code)).getText().toString());

        ((CheckBox) page.findViewById(R.id.checkbox_new)).setChecked(true);
        ((EditText) page.findViewById(R.id.front_digit)).setText("1002");
        // With the new-code box ticked, the front digits 1002 show with a CC prefix as CC1002,
        // which matches the stored code.
        assertEquals("CC1002", ((TextView) page.findViewById(R.id.full_code)).getText().toString());
        page.findViewById(R.id.submits).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(Detail_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
