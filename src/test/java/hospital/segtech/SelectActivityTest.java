package hospital.segtech;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.QrcodesPojo;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectActivityTest extends SegtechHost {

    private void onServer(String code, String staff, String day) {
        JsonObject record = new JsonObject();
        record.addProperty("qr_uniquecode", code);
        record.addProperty("color_code", "4");
        record.addProperty("selftime", day + " 09:30:00");
        record.addProperty("lat", "12.9");
        record.addProperty("lng", "77.5");
        record.addProperty("qty", "3.25");
        record.addProperty("staff_id", staff);
        backend.collections.add(record);
    }

    private Select_Activity open() {
        return Robolectric.buildActivity(Select_Activity.class).setup().get();
    }

    @Test
    public void openingStoresTheQrListAndKeepsOnlyTodaysUploadedRecords() throws Exception {
        loggedIn();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String serverDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        saveRecords(record("CC1001", "1", "2.5", today, "1"),
                record("CC0900", "2", "1.0", "01-01-2020", "1"),
                record("CC0901", "3", "1.5", "01-01-2020", null));
        // Only CC1001 and CC1002 are staff 7's and today's; CC1003 is staff 8's, and CC1004 is
        // from an old day.
        onServer("CC1001", "7", serverDay);
        onServer("CC1002", "7", serverDay);
        onServer("CC1003", "8", serverDay);
        onServer("CC1004", "7", "2020-01-01");

        Select_Activity page = open();
        assertEquals("Asha Rao\nCity Clinic", ((TextView) page.findViewById(R.id.namess)).getText().toString());
        await(() -> savedRecords().size() == 3);
        List<String> codes = new ArrayList<>();
        for (HealthCare_Centers record : savedRecords()) codes.add(record.getUnique_code());
        // CC0900 is dropped as old and uploaded, and CC0901 stays because it is pending. CC1001 is
        // not added twice, while CC1002 is appended.
        assertEquals("[CC1001, CC0901, CC1002]", codes.toString());
        // The appended record takes color_code and qty from the server and gets today in the local
        // dd-MM-yyyy form.
        HealthCare_Centers added = savedRecords().get(2);
        assertEquals("1", added.getUpload_status());
        assertEquals(today, added.getDate_withouttime());
        assertEquals("4", added.getColor_code());
        assertEquals("3.25", added.getWeight_total());

        await(() -> offMain(() -> AppDatabase.getDatabase(app).qrcodescollection().getAllQrcodes()).size() == 3);
        QrcodesPojo white = offMain(() -> AppDatabase.getDatabase(app).qrcodescollection().getQrcodesDetail("CC1002"));
        assertEquals(Integer.valueOf(4), white.getColorCode());
        assertNull("same version: no update offered", ShadowDialog.getLatestDialog());
    }

    /** Lets the calls answer and what they hand to the main looper and to threads run. */
    private static void settle() throws Exception {
        // Ten rounds of 100 ms each, about a second, with no early stop.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void anErrorAnswerKeepsTheStoredQrCodes() throws Exception {
        loggedIn();
        QrcodesPojo stored = new QrcodesPojo();
        stored.setQrCode("CC1001");
        offMain(() -> {
            AppDatabase.getDatabase(app).qrcodescollection().addQrcodes(stored);
            return null;
        });
        // Every call gets a 500 with no body (length -1), and the stored code must survive it.
        serve(exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        open();
        settle();
        assertEquals(1, offMain(() -> AppDatabase.getDatabase(app).qrcodescollection().getAllQrcodes()).size());
    }

    @Test
    public void aFailedQrRequestIsTriedAgainAfterAPauseNotAtOnce() throws Exception {
        loggedIn();
        AtomicInteger asked = new AtomicInteger();
        serve(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("qr-by-hcc")) asked.incrementAndGet();
            exchange.close(); // no answer: the call fails
        });
        open();
        settle();
        int first = asked.get();
        assertTrue("asked " + first + " times", first >= 1 && first <= 2); // OkHttp itself may try twice
        // This moves the looper's clock on five seconds, running delayed posts; the first count
        // stayed at one or two, so a new request shows a retry after a pause.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> asked.get() > first);
    }

    @Test
    public void inactiveAccountIsLoggedOut() throws Exception {
        loggedIn();
        SharedPreferenceUtils.with(app).saveStringPreference(SharedPreferenceText.ID_USER, "8");
        Select_Activity page = open();
        await(page::isFinishing);
        assertEquals(Login_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.username));
    }

    @Test
    public void anotherServerVersionOffersTheUpdate() throws Exception {
        loggedIn();
        backend.data.addProperty("version", "2.0");
        Select_Activity page = open();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.newversion),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets what the click posted run before the intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=hospital.segtech", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        loggedIn();
        Select_Activity page = open();
        shadowOf(page).clearNextStartedActivities();
        page.findViewById(R.id.add_prod).performClick();
        // Without the permissions, the first click only requests them, which Robolectric records
        // with this action.
        assertEquals("asks for the permissions first", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        int[] buttons = {R.id.add_prod, R.id.pending_click, R.id.complete_click, R.id.profile_click};
        Class<?>[] screens = {Home_Select_Page.class, History_Page.class, History_Page.class, Account_Page.class};
        String[] lists = {null, "pending", "complete", null};
        for (int i = 0; i < buttons.length; i++) {
            // ButterKnife ignores clicks until a posted re-enable runs, so the looper is idled
            // before each click.
            ShadowLooper.idleMainLooper();
            page.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(lists[i], next.getStringExtra(SharedPreferenceText.PassData));
        }
    }
}
