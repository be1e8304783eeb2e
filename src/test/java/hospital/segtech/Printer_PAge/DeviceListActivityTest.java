/*
 * Checks the tally sent as tagged text to an external printing app, and that a store page opens
 * when that app is absent. Setup saves two red records and one black record; one red record has a
 * weight that is not a number.
 */
package hospital.segtech.Printer_PAge;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import hospital.segtech.R;
import hospital.segtech.SegtechHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceListActivityTest extends SegtechHost {
    private DeviceListActivity page;

    @Before
    public void open() {
        loggedIn();
        // The weight abc still counts as a bag but adds nothing to the quantity, so the two red
        // bags total 2.5.
        saveRecords(record("CC1001", "1", "2.5", "12-12-2026", null),
                record("CC1004", "1", "abc", "12-12-2026", null),
                record("CC1005", "5", "4", "12-12-2026", null));
        page = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
    }

    @Test
    public void theTallyGoesToThePrintingApp() {
        page.findViewById(R.id.Print_data).performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("pe.diegoveloper.printing", sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("<BIG>City Clinic<BR><BR><BOLD>"));
        assertTrue(text, text.contains(" RED:-    Bag: 2  Qty: 2.5\n"));
        // The black bag of 4 is listed on its own line but counted in neither the bag count nor
        // the quantity, so the total equals the red line.
        assertTrue("black bags stay out of the total", text.contains(" Total :- Bag: 2  Qty: 2.5\n"));
        assertTrue(text, text.contains("Color :      BLACK BAG\nWeight :     4\nQrCode :     CC1005"));
    }

    @Test
    public void withoutThePrintingAppItsStorePageOpens() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pe.diegoveloper.printerserverapp"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        // Robolectric now fails to start any activity that no app resolves, so the printing-app
        // intent fails and the page falls back to the store view intent registered above.
        shadowOf(app).checkActivities(true);
        page.findViewById(R.id.Print_data).performClick();
        assertEquals(store.getData(), shadowOf(page).getNextStartedActivity().getData());
    }
}
