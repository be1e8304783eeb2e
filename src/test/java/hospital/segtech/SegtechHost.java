package hospital.segtech;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import backend.BackendServer;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.Network.URLs;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen test shares: the backend stand-in the app is pointed at, the app's process
 * state made fresh for each test, a saved login, and a wait that runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SegtechHost {
    static {
        // Retrofit and OkHttp take the Android path, callbacks on the main thread, only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected BackendServer backend;
    private HttpServer ownServer;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app keeps its preferences and database in statics: point them at this test's app.
        new SharedPreferenceUtils(app);
        // Clearing the cached instance makes getDatabase build a new database for this test's app.
        // Without this, the instance closed in stopHost would be reused.
        Field database = AppDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        database.set(null, null);
        // Port 0 lets the system pick a free port, so several runs do not clash.
        backend = new BackendServer(0);
        // Base_Url is static, so every test sets it again; serve() replaces it later.
        URLs.Base_Url = backend.baseUrl();
    }

    @After
    public void stopHost() throws Exception {
        // Lets what the last click posted run, as a device would (ButterKnife re-enables clicks so).
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // ownServer is set only by serve().
        if (ownServer != null) ownServer.stop(0);
        // Closed here so the next test, after INSTANCE is cleared, shares nothing with this one.
        AppDatabase.getDatabase(app).close();
    }

    /** Points the app at a server of the test's own, for answers that the backend stand-in doesn't give. */
    protected void serve(HttpHandler handler) throws Exception {
        // Backlog 0 leaves the queue length to the system default.
        ownServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ownServer.createContext("/api/", handler);
        ownServer.start();
        URLs.Base_Url = "http://127.0.0.1:" + ownServer.getAddress().getPort() + "/api/";
    }

    /** Saves the profile as Login_Page does for the data file's user "collector". */
    protected void loggedIn() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.with(app);
        prefs.saveStringPreference(SharedPreferenceText.ID_USER, "7");
        prefs.saveStringPreference(SharedPreferenceText.username, "collector");
        prefs.saveStringPreference(SharedPreferenceText.PASSWORD, "collect123");
        prefs.saveStringPreference(SharedPreferenceText.NAME, "Asha Rao");
        prefs.saveStringPreference(SharedPreferenceText.ID_HEALTHCARE, "HCC003");
        prefs.saveStringPreference(SharedPreferenceText.ID_HCC, "3");
        prefs.saveStringPreference(SharedPreferenceText.healthcare_name, "City Clinic");
        prefs.saveStringPreference(SharedPreferenceText.EMAILS, "waste@cityclinic.example");
        prefs.saveStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE, "CC");
    }

    /**
     * A null upload status means pending and "1" means uploaded. The timed date is always the
     * given day at 10:00:00.
     */
    protected static HealthCare_Centers record(String code, String color, String weight, String date, String uploaded) {
        HealthCare_Centers record = new HealthCare_Centers();
        record.setUnique_code(code);
        record.setColor_code(color);
        record.setWeight_total(weight);
        record.setDate_withouttime(date);
        record.setDate_withtime(date + " 10:00:00");
        record.setHealthcare_center("HCC003");
        record.setUploadid("7");
        record.setLat("12.97");
        record.setLongs("77.59");
        record.setUpload_status(uploaded);
        return record;
    }

    protected void saveRecords(HealthCare_Centers... records) {
        ArrayHealthcare saved = new ArrayHealthcare();
        saved.setArrayList(new ArrayList<>(Arrays.asList(records)));
        // The whole list is stored as one JSON ArrayHealthcare under DataUploads, so each call
        // replaces what was saved before.
        SharedPreferenceUtils.with(app).saveStringPreference(SharedPreferenceText.DataUploads, new Gson().toJson(saved));
    }

    protected ArrayList<HealthCare_Centers> savedRecords() {
        String data = SharedPreferenceUtils.with(app).loadStringPreference(SharedPreferenceText.DataUploads);
        // An empty string means nothing has been saved yet and gives an empty list.
        return data.equals("") ? new ArrayList<>() : new Gson().fromJson(data, ArrayHealthcare.class).getArrayList();
    }

    /**
     * A bonded Bluetooth device with Bluetooth on; Robolectric's shadows stand in for the scale and
     * the printer, and the socket they return is the device's serial port.
     */
    protected ShadowBluetoothSocket bondedDevice(String name, String address) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // 00001101-0000-1000-8000-00805F9B34FB is the Serial Port Profile UUID, which the scale
        // and the printer connect with.
        return Shadow.extract(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));
    }

    /** Runs Room work off the main thread, as the app does. */
    protected static <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows its failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs the main looper until the condition holds, for what network and database threads post. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s. Idling before each check lets callbacks posted by
        // other threads run first.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("condition not met in time");
    }
}
