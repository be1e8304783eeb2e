/*
 * Drives the weighing screen through Robolectric. The screen opens with a QR code, a date, a
 * manual flag and a colour in its intent, takes a weight as kilograms and grams, and waits for a
 * position. On submit it stores a record locally and moves on to Select_Activity. Setup enables
 * both location providers and gives GPS a last known fix, so GPSTracker answers at once. Tests
 * then turn a provider off, tap twice or feed a bonded Bluetooth scale to cover the other paths,
 * and read savedRecords() to see what reached storage.
 */
package hospital.segtech;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import hospital.segtech.PojoClases.HealthCare_Centers;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailPageTest extends SegtechHost {
    /**
     * Kept so that a test can switch providers off after setup.
     */
    private LocationManager locationManager;

    @Before
    public void locationOn() {
        loggedIn();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        // Only GPS has a cached fix, so GPSTracker stops at its first provider with 12.97 and
        // 77.59, the values the saved record must carry.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private Detail_Page open(int color) {
        Detail_Page page = Robolectric.buildActivity(Detail_Page.class, new Intent(app, Detail_Page.class)
                .putExtra("date", "12-12-2026").putExtra("qrcode", "CC1002")
                .putExtra("manual", "0").putExtra("color", color)).setup().get();
        // Half a second of main-looper time lets the screen's posted startup work run before the
        // test looks at it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return page;
    }

    private void type(Detail_Page page, String kg, String g) {
        ((EditText) page.findViewById(R.id.weight)).setText(kg);
        ((EditText) page.findViewById(R.id.weight_g)).setText(g);
    }

    /** Submits and lets the fused client's three one-second waits pass before GPSTracker answers. */
    private void submit(Detail_Page page) {
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.submits).performClick();
        // Four seconds in all, which leaves one more second after the three waits for the
        // tracker's answer and the save.
        for (int i = 0; i < 4; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void noWeightOrNoLocationSavesNothing() {
        Detail_Page page = open(4);
        submit(page);
        assertEquals("Enter Weight First", ShadowToast.getTextOfLatestToast());
        type(page, "3", "");
        // With GPS off only the network provider is left, and it has no cached fix, so no position
        // is found.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        submit(page);
        assertEquals("On your location first", ShadowToast.getTextOfLatestToast());
        // Neither failure may leave a record behind.
        assertTrue(savedRecords().isEmpty());
    }

    @Test
    public void aWhiteBagIsSavedAsAPendingRecordWithItsPosition() {
        Detail_Page page = open(4);
        type(page, "3", "250");
        submit(page);
        HealthCare_Centers saved = savedRecords().get(0);
        assertEquals("4", saved.getColor_code());
        // 3 kg and 250 g are joined as kilograms with three decimal places: 3.250.
        assertEquals("3.250", saved.getWeight_total());
        assertEquals("CC1002", saved.getUnique_code());
        assertEquals("12-12-2026", saved.getDate_withouttime());
        assertEquals("12.97", saved.getLat());
        assertEquals("77.59", saved.getLongs());
        assertEquals("7", saved.getUploadid());
        assertEquals("0", saved.getManual());
        // A null upload status is what HistoryPageTest lists under pending.
        assertNull(saved.getUpload_status());
        assertEquals(Select_Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondTapWhileWaitingForTheLocationSavesOneRecordOfKgAndGrams() {
        Detail_Page page = open(4);
        type(page, "3", "50");
        ShadowLooper.idleMainLooper();
        // This first tap is still waiting on location; the second tap, inside submit, must not add
        // a second record.
        page.findViewById(R.id.submits).performClick();
        submit(page);
        assertEquals(1, savedRecords().size());
        // 50 g is padded to three digits, so the total reads 3.050 and not 3.50.
        assertEquals("3.050", savedRecords().get(0).getWeight_total());
    }

    @Test
    public void aDeviceWithoutANameIsOffered() throws Exception {
        bondedDevice(null, "00:11:22:33:44:56");
        open(1);
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker labels each device as its name followed by its address in parentheses, so a
        // device with no name shows as null and then the address.
        assertEquals("null(00:11:22:33:44:56)", devices.getAdapter().getItem(0));
    }

    @Test
    public void aScaleReadingFillsTheWeightAndIsSavedWhole() throws Exception {
        ShadowBluetoothSocket scale = bondedDevice("Scale", "00:11:22:33:44:55");
        Detail_Page page = open(1);
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Connected to : Scale"));

        OutputStream scaleOutput = scale.getInputStreamFeeder();
        // The status line carries no weight and has to be skipped.
        scaleOutput.write("ST,GS\r\n12.5kg\r\n".getBytes()); // a status line, then the reading
        scaleOutput.flush();
        EditText kg = page.findViewById(R.id.weight);
        EditText g = page.findViewById(R.id.weight_g);
        await(() -> g.getText().toString().equals("500"));
        // 12.5 kg is split into 12 in the kilogram field and 0.5 × 1000 = 500 in the gram field.
        assertEquals("12", kg.getText().toString());

        page.findViewById(R.id.record_weight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the recorded weight puts the whole reading back into the kilogram field.
        assertEquals("12.5", kg.getText().toString());
        submit(page);
        // The whole value is saved as it stands, 12.5, without the three-decimal form that the
        // kilogram-and-gram path gives.
        assertEquals("12.5", savedRecords().get(0).getWeight_total());
        assertEquals("1", savedRecords().get(0).getColor_code());
    }
}
