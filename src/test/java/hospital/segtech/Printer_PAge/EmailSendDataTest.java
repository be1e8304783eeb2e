/*
 * Checks that the e-mail screen shows the stored address and, on send, copies every saved record,
 * pending or uploaded, into the e-mail queue table, then reports success and finishes.
 */
package hospital.segtech.Printer_PAge;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.HealthCare_Emails;
import hospital.segtech.R;
import hospital.segtech.SegtechHost;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EmailSendDataTest extends SegtechHost {

    @Test
    public void everySavedRecordIsQueuedForTheEmailReport() throws Exception {
        loggedIn();
        saveRecords(record("CC1001", "1", "2.5", "12-12-2026", null),
                record("CC1002", "4", "1.5", "12-12-2026", "1"));
        Email_Send_data page = Robolectric.buildActivity(Email_Send_data.class,
                new Intent(app, Email_Send_data.class).putExtra("name", "City Clinic")).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.email_layout).getVisibility());
        assertEquals("waste@cityclinic.example", ((TextView) page.findViewById(R.id.hcc_emial)).getText().toString());

        page.findViewById(R.id.Print_data).performClick();
        // The toast and the finish come while the queue may not be written yet, so the rows are
        // awaited below.
        assertEquals("Email Send Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        await(() -> offMain(() -> AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections()).size() == 2);
        List<HealthCare_Emails> queued = offMain(() -> AppDatabase.getDatabase(app).emailHealthCareDao().getNonObservableCollections());
        // Queue order is not relied on, so the white record is picked by its code.
        HealthCare_Emails white = queued.get(0).getUnique_code().equals("CC1002") ? queued.get(0) : queued.get(1);
        assertEquals("4", white.getColor_code());
        assertEquals("1.5", white.getWeight_total());
        // The upload status is copied too, so uploaded records are queued just like pending ones.
        assertEquals("1", white.getUpload_status());
    }
}
