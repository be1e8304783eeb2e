/*
 * Checks the history list, which shows either pending or completed records depending on the
 * PassData extra. Setup saves two records with no upload status and one with status 1. Each row
 * shows the code, the weight, a colour swatch with a logo in a contrasting shade, and an upload
 * icon. Tests also follow a row's e-mail and print icons, and cover the case where no e-mail
 * address is stored.
 */
package hospital.segtech;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hospital.segtech.Printer_PAge.DeviceListActivity;
import hospital.segtech.Printer_PAge.Email_Send_data;
import hospital.segtech.Printer_PAge.Print_data;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HistoryPageTest extends SegtechHost {
    private History_Page page;

    @Before
    public void saveBothKinds() {
        loggedIn();
        // Colour codes 4 and 6 with a null status land in pending; colour 1 with status 1 is the
        // only completed record.
        saveRecords(record("CC1002", "4", "3.250", "12-12-2026", null),
                record("CC1003", "6", "1.5", "12-12-2026", null),
                record("CC1001", "1", "2.5", "12-12-2026", "1"));
    }

    private RecyclerView open(String list) {
        page = Robolectric.buildActivity(History_Page.class, new Intent(app, History_Page.class)
                .putExtra(SharedPreferenceText.PassData, list)).setup().get();
        // Runs posted work so that the rows exist before the test counts them.
        ShadowLooper.idleMainLooper();
        return page.findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * With background true it returns the resource id that the view's background was created from,
     * and otherwise that of its image drawable, so colours and icons are compared as resource ids.
     */
    private static int image(View row, int id, boolean background) {
        ImageView view = row.findViewById(id);
        return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachListShowsOnlyItsOwnRecordsInTheirColours() {
        RecyclerView pending = open("pending");
        // Two rows, because the record with status 1 is left out; the first row is the first
        // record saved.
        assertEquals(2, pending.getChildCount());
        View white = pending.getChildAt(0);
        assertEquals("CC1002", text(white, R.id.unique_code));
        assertEquals("3.250", text(white, R.id.weight_total));
        // Colour 4 gets a white swatch with a black logo, and colour 6 below it gets a green
        // swatch with a white logo, so the logo stays visible on its background.
        assertEquals(R.drawable.bg_white, image(white, R.id.imag_color, true));
        assertEquals(R.drawable.bio_waste_logo_black, image(white, R.id.imag_color, false));
        // A close icon marks a record not yet uploaded; the completed record gets a tick.
        assertEquals(R.drawable.close, image(white, R.id.upload_icon, false));
        View green = pending.getChildAt(1);
        assertEquals(R.drawable.bg_green, image(green, R.id.imag_color, true));
        assertEquals(R.drawable.bio_waste_logo_white, image(green, R.id.imag_color, false));

        RecyclerView complete = open("complete");
        assertEquals(1, complete.getChildCount());
        assertEquals("CC1001", text(complete.getChildAt(0), R.id.unique_code));
        assertEquals(R.drawable.tick, image(complete.getChildAt(0), R.id.upload_icon, false));
    }

    @Test
    public void rowIconsOpenTheEmailAndPrintScreens() {
        View row = open("pending").getChildAt(0);
        row.findViewById(R.id.email_sent).performClick();
        Intent email = shadowOf(page).getNextStartedActivity();
        assertEquals(Email_Send_data.class.getName(), email.getComponent().getClassName());
        // The health-care name travels as the name extra both to the e-mail screen and to the
        // printing-app screen.
        assertEquals("City Clinic", email.getStringExtra("name"));

        row.findViewById(R.id.print).performClick();
        // Print first asks which printer to use, in a dialog with two choices.
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.bluetooth_printer).performClick();
        assertEquals(Print_data.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The same dialog is clicked again; the USB choice leads to DeviceListActivity.
        methods.findViewById(R.id.usbprinter).performClick();
        Intent printingApp = shadowOf(page).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), printingApp.getComponent().getClassName());
        assertEquals("City Clinic", printingApp.getStringExtra("name"));
    }

    @Test
    public void withNoStoredEmailTheUserIsToldWhoToContact() {
        // An empty stored address is what keeps the e-mail screen from opening.
        SharedPreferenceUtils.with(app).saveStringPreference(SharedPreferenceText.EMAILS, "");
        open("pending").getChildAt(0).findViewById(R.id.email_sent).performClick();
        ShadowLooper.idleMainLooper();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please Contact your service provider team", message.getText().toString());
        // No screen opens; only the alert is shown.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
