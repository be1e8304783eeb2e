/*
 * Feeds decoded text straight to Scanner_View_Page.handleResult and reads the "QR" extra it
 * returns.
 */
package hospital.segtech;

import android.content.Intent;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScannerViewPageTest extends SegtechHost {

    private String scan(String text) {
        Scanner_View_Page page = Robolectric.buildActivity(Scanner_View_Page.class,
                new Intent(app, Scanner_View_Page.class).putExtra("date", "12-12-2026")).setup().get();
        // The Result is built by hand, so no camera is needed; 0 is the value of RESULT_CANCELED.
        page.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        assertTrue(page.isFinishing());
        assertEquals(0, shadowOf(page).getResultCode());
        return shadowOf(page).getResultIntent().getStringExtra("QR");
    }

    @Test
    public void base64JsonComesBackAsScannedAndAWrappedCodeUnwrapped() {
        String json = Base64.encodeToString("{\"qr\":\"CC1001\"}".getBytes(), Base64.NO_WRAP);
        assertEquals(json, scan(json));
        // A base64 payload comes back as scanned, while a JSON array gives its single element.
        assertEquals("CC1001", scan("[\"CC1001\"]"));
    }
}
