/*
 * Checks the uploads that BackgroundService makes after a connectivity change. Pending collection
 * records, kept as JSON in the preferences, go to hcc/add-hcc-collection. Queued e-mail reports in
 * Room go out too. After a success answer, sent records are marked "1" and sent reports are
 * removed; after a failure, both stay as they were. Setup logs in, stores one uploaded record, one
 * pending record and one queued report, and then starts the service from the intent the dashboard
 * asks for.
 */
package hospital.segtech.Reciever;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.HealthCare_Emails;
import hospital.segtech.SegtechHost;
import hospital.segtech.Select_Activity;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundServiceTest extends SegtechHost {

    @Before
    public void pendingWork() throws Exception {
        loggedIn();
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        // Only CC1002 has no upload status, so it is the one record to send; the tests read it
        // back at index 1.
        saveRecords(record("CC1001", "1", "2.5", today, "1"), record("CC1002", "4", "3.250", today, null));
        HealthCare_Emails report = new HealthCare_Emails();
        report.setUnique_code("CC1001");
        report.setWeight_total("2.5");
        offMain(() -> {
            AppDatabase.getDatabase(app).emailHealthCareDao().addCollection(Collections.singletonList(report));
            return null;
        });
        // What the system does with the dashboard's startService: build the service and start it.
        Select_Activity dashboard = Robolectric.buildActivity(Select_Activity.class).setup().get();
        // Robolectric only records the intent; the service is then built from that same intent and
        // given flags 0 and start id 1.
        Intent started = shadowOf(dashboard).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void onNetworkPendingRecordsAndQueuedReportsAreUploadedOnce() throws Exception {
        // Counts of one each below mean the second broadcast must not send the same record or
        // report again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the network flaps
        await(() -> "1".equals(savedRecords().get(1).getUpload_status())
                && offMain(() -> AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections()).isEmpty());
        Thread.sleep(500);
        assertEquals(1, backend.collections.size());
        assertEquals(1, backend.emails.size());
        JsonObject uploaded = backend.collections.get(0);
        // qty keeps the stored text "3.250" with its trailing zero; staff_id "7" is the user id
        // that loggedIn saves, which also equals the records' uploadid.
        assertEquals("CC1002", uploaded.get("qr_uniquecode").getAsString());
        assertEquals("3.250", uploaded.get("qty").getAsString());
        assertEquals("7", uploaded.get("staff_id").getAsString());
        assertEquals("CC1001", backend.emails.get(0).getAsJsonArray("arrayList").get(0).getAsJsonObject()
                .get("unique_code").getAsString());
    }

    @Test
    public void whatIsSavedWhileTheUploadRunsStaysPending() throws Exception {
        serve(exchange -> {
            // a bag weighed and a report queued while the request is under way
            if (exchange.getRequestURI().getPath().endsWith("add-hcc-collection")) {
                // The handler runs on the HttpServer's thread, so it writes preferences and Room
                // directly, in the middle of each request.
                List<HealthCare_Centers> records = savedRecords();
                records.add(record("CC1003", "6", "1", "12-12-2026", null));
                saveRecords(records.toArray(new HealthCare_Centers[0]));
            } else {
                HealthCare_Emails report = new HealthCare_Emails();
                report.setUnique_code("CC1003");
                AppDatabase.getDatabase(app).emailHealthCareDao().addCollection(Collections.singletonList(report));
            }
            byte[] ok = "{\"message\":\"success\"}".getBytes();
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The head of the queue being CC1003 means the sent CC1001 report alone was removed, while
        // the one queued mid-request stayed.
        await(() -> "1".equals(savedRecords().get(1).getUpload_status()) && "CC1003".equals(offMain(() ->
                AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections()).get(0).getUnique_code()));
        // The record added mid-request stays pending, so only what was in the request gets marked.
        assertEquals(3, savedRecords().size());
        assertNull(savedRecords().get(2).getUpload_status());
        assertEquals(1, offMain(() -> AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections()).size());
    }

    @Test
    public void anUnansweredUploadLeavesThemPending() throws Exception {
        // The set is filled from server threads, and a path that is tried again counts once.
        Set<String> asked = ConcurrentHashMap.newKeySet();
        serve(exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.close(); // no answer: the call fails
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> asked.size() == 2); // both uploads tried, so none is left for the next test
        // The pause and the main-looper run let the failure callbacks finish before the unchanged
        // state is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(savedRecords().get(1).getUpload_status());
        assertEquals(1, offMain(() -> AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections()).size());
    }
}
