/*
 * Checks the Bluetooth printing screen. It lists the saved records on screen and connects to a
 * bonded printer. On print it writes a receipt of per-colour bag counts and weights to the
 * printer's socket. A second test checks how an unnamed printer is offered in the picker.
 */
package hospital.segtech.Printer_PAge;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import hospital.segtech.R;
import hospital.segtech.SegtechHost;

import io.palaima.smoothbluetooth.SmoothBluetooth;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PrintDataTest extends SegtechHost {

    @Test
    public void theTallyPerColourIsPrintedOnTheBluetoothPrinter() throws Exception {
        loggedIn();
        // Two red records, one of them with a weight that is not a number, then an uploaded white
        // record and a green record of weight 1.
        saveRecords(record("CC1001", "1", "2.5", "12-12-2026", null),
                record("CC1004", "1", "abc", "12-12-2026", null),
                record("CC1002", "4", "1.5", "12-12-2026", "1"),
                record("CC1003", "6", "1", "12-12-2026", null));
        ShadowBluetoothSocket printer = bondedDevice("Bluetooth Printer", "66:55:44:33:22:11");

        Print_data page = Robolectric.buildActivity(Print_data.class).setup().get();
        String shown = ((TextView) page.findViewById(R.id.title)).getText().toString();
        assertTrue(shown, shown.contains("Color :      WHITE BAG\nWeight :     1.5\nQrCode :     CC1002"));

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The connection object is private, so reflection reads it in order to wait until the
        // socket is up before printing.
        Field bluetooth = Print_data.class.getDeclaredField("mSmoothBluetooth");
        bluetooth.setAccessible(true);
        await(((SmoothBluetooth) bluetooth.get(page))::isConnected);
        page.findViewById(R.id.Print_data).performClick();

        InputStream printed = printer.getOutputStreamSink();
        byte[] receipt = new byte[printed.available()];
        printed.read(receipt);
        byte[] head = new byte[3];
        System.arraycopy(receipt, 0, head, 0, 3);
        assertArrayEquals("double height and width first", new byte[]{27, 33, 0x30}, head);
        String text = new String(receipt);
        // The store name follows right after the three mode bytes, at offset 3.
        assertTrue(text, text.startsWith("\nCity Clinic", 3));
        assertTrue(text, text.contains(" RED:-    Bag: 2  Qty: 2.5\n"));
        assertTrue(text, text.contains(" WHITE:-  Bag: 1  Qty: 1.5\n"));
        // Red 2 plus white 1 make 3 bags, and 2.5 plus 1.5 make 4.0; the green record of weight 1
        // is left out of both.
        assertTrue(text, text.contains(" Total :- Bag: 3  Qty: 4.0\n"));
        // The record whose weight is not a number is still listed by its code.
        assertTrue(text, text.contains("QrCode :     CC1004"));

        printer.getInputStreamFeeder().write(0x12); // a status byte back from the printer
        printer.getInputStreamFeeder().flush();
        // The sleep lets the socket reader pass the byte to the main looper before the looper is
        // drained.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A status byte from the printer raises no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPrinterWithoutANameIsOfferedInThePicker() throws Exception {
        loggedIn();
        bondedDevice(null, "66:55:44:33:22:10");
        Robolectric.buildActivity(Print_data.class).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // An unnamed bonded printer is labelled null followed by its address in parentheses.
        assertEquals("null(66:55:44:33:22:10)", devices.getAdapter().getItem(0));
    }
}
