/*
 * Shows and prints a bio-medical waste collection receipt over Bluetooth. onCreate reads the
 * uploaded collections as JSON from shared preferences, tallies bag counts and weight sums per
 * colour code into fields, and builds the per-bag text in Print_format. The print button calls
 * data() when SmoothBluetooth is connected; data() sends ESC/POS format bytes and text blocks in a
 * fixed order. Otherwise the activity registers itself as listener and retries the connection. The
 * listener callbacks then drive discovery, device choice, pairing and progress dialogs, sharing
 * the pd field between them.
 */
package hospital.segtech.Printer_PAge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.R;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import io.palaima.smoothbluetooth.Device;
import io.palaima.smoothbluetooth.SmoothBluetooth;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Returns its own registry as the lifecycle owner and receives every SmoothBluetooth event through
 * the Listener methods below.
 */
public class Print_data extends AppCompatActivity implements SmoothBluetooth.Listener, LifecycleRegistryOwner {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Print_data)
    Button printDataButton;
    @BindView(R.id.back_Arrow)
    ImageView back_Arrow;
    /**
     * Handed out by getLifecycle.
     */
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    String name = "";
    /**
     * Ends as the healthcare center of the last collection in the list and is printed on the date
     * line of the receipt.
     */
    String compnycodes = "";
    String data = "";
    String Address = "";
    String companyname = "";
    /**
     * Starts empty and grows by one text block per collection, so it must be built before data()
     * or the print button use it.
     */
    String Print_format = "";
    private SmoothBluetooth mSmoothBluetooth;
    /**
     * Created in onDiscoveryStarted and in the pairing dialog's Yes handler, and dismissed by
     * onConnected, onConnectionFailed and onDiscoveryFinished, so it holds whichever dialog was
     * created last.
     */
    private ProgressDialog pd;
    protected AppDatabase db;
    Context context = this;
    /**
     * Bag counts per colour, filled by the loop in onCreate and printed by data().
     */
    int red = 0;
    int blue = 0;
    int black = 0;
    int yellow = 0;
    int green = 0;
    int white = 0;
    /**
     * Weight sums per colour, added from each collection's weight text.
     */
    float red_w = 0;
    float blue_w = 0;
    float black_w = 0;
    float yellow_w = 0;
    float green_w = 0;
    float white_w = 0;

    String  dataStr="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print__data);
        // The result stays canceled for the caller unless something later sets another one.
        setResult(Activity.RESULT_CANCELED);

        ButterKnife.bind(Print_data.this);
        // Created before any listener is set, because the print button and onResume both use it.
        mSmoothBluetooth = new SmoothBluetooth(this);


        back_Arrow.setOnClickListener(v -> {
            finish();
        });


        // An exception anywhere in loading stops the build at that point and is swallowed, leaving
        // the title as the layout set it.
        try {
            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    name = null;
                } else {
                    name = extras.getString("name");
                }
            } else {
                name = (String) savedInstanceState.getSerializable("name");
            }
            ArrayHealthcare arrayHealthcare = new ArrayHealthcare();
            ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();
            String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
            // An empty preference leaves the list empty, so every count and weight stays 0 and
            // Print_format stays empty.
            if (!data.equals("")) {
                Gson gson = new Gson();
                arrayHealthcare = gson.fromJson(data, ArrayHealthcare.class);
                arrayList = arrayHealthcare.getArrayList();
            }
            // Totals are reset before counting so they reflect only this list.
            red = 0;
            blue = 0;
            black = 0;
            white = 0;
            yellow = 0;
            green = 0;
            red_w = 0;
            blue_w = 0;
            black_w = 0;
            yellow_w = 0;
            green_w = 0;
            white_w = 0;
            for (HealthCare_Centers collection : arrayList) {
                String colorname = "";
                // Codes 1 to 6 map to RED, BLUE, YELLOW, WHITE, BLACK and GREEN. A weight that
                // fails to parse still counts the bag but adds nothing. For example, two code "1"
                // rows weighing "2.5" and "x" give red = 2 and red_w = 2.5.
                if (collection.getColor_code().equals("1")) {
                    colorname = "RED";
                    red++;
                    try {
                        red_w = red_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }
                if (collection.getColor_code().equals("2")) {
                    colorname = "BLUE";
                    blue++;
                    try {
                        blue_w = blue_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }
                if (collection.getColor_code().equals("3")) {
                    colorname = "YELLOW";
                    yellow++;
                    try {
                        yellow_w = yellow_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }
                if (collection.getColor_code().equals("4")) {
                    colorname = "WHITE";
                    white++;
                    try {
                        white_w = white_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }
                if (collection.getColor_code().equals("5")) {
                    colorname = "BLACK";
                    black++;
                    try {
                        black_w = black_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }
                if (collection.getColor_code().equals("6")) {
                    colorname = "GREEN";
                    green++;
                    try {
                        green_w = green_w + Float.parseFloat(collection.getWeight_total());
                    } catch (Exception e) {
                    }
                }

                // For a code outside 1 to 6, colorname stays "", so the block reads " BAG" and no
                // count changes.
                Print_format = Print_format +
                        "\nColor :      " + colorname + " BAG\n" +
                        "Weight :     " + collection.getWeight_total() + "\n" +
                        "QrCode :     " + collection.getUnique_code() + "\n" +
                        " ------------------------------\n";

                // This is re-read from preferences on every pass; compnycodes is overwritten each
                // time, so the last collection wins.
                companyname = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name);
                compnycodes = collection.getHealthcare_center();

            }
            // The preference name is shown twice, because companyname holds the same value once
            // the list is non-empty.
            title.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name)
                    + "\n \n" + companyname
                    + "\n" + Print_format + "");

        } catch (Exception e) {
        }

        printDataButton.setOnClickListener(v -> {
            // When connected, the title switches to just the bag blocks before data() sends the
            // receipt.
            if (mSmoothBluetooth.isConnected()) {
                try {

                    title.setText(Print_format);
                   data();



                } catch (Exception e) {
                    Log.e("Main", "Exe ", e);
                }
            } else {
                // When not connected, this only starts a connection attempt 500 ms later; the user
                // presses the button again once connected.
                mSmoothBluetooth.setListener(Print_data.this);
                mSmoothBluetooth.isServiceAvailable();
                new Handler().postDelayed(() -> mSmoothBluetooth.tryConnection(), 500);
            }
        });

    }



    public void data(){
         String receiptHead ="\n"+companyname;
         // The timestamp uses the device's default time zone at minute precision, in the pattern
         // year-month-day hour:minute.
         String centreAndDate = "\n------------------------------\n"+compnycodes+"   Date :"+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime())+"\n\n(Bio Medical Waste)\n";
         String itemList = Print_format+"\n"+data+"\n\n\n\n";
         // The summary lists only RED, BLUE, YELLOW and WHITE, and the total adds those four. For
         // example, red 2 bags of 2.5 and blue 1 bag of 1.0 print "Total :- Bag: 3  Qty: 3.5".
         String color_codes = "------------------------------\n"
                    + " RED:-    Bag: "+red+"  Qty: "+red_w+"\n"
                    + " BLUE:-   Bag: "+blue+"  Qty: "+blue_w+"\n"
                    + " YELLOW:- Bag: "+yellow+"  Qty: "+yellow_w+"\n"
                    + " WHITE:-  Bag: "+white+"  Qty: "+white_w+"\n"
                    + "------------------------------\n"
                    + " Total :- Bag: "+(white+red+blue+yellow)+"  Qty: "+(white_w+red_w+blue_w+yellow_w)+""
                    + "\n------------------------------\n";

           // ESC ! n selects the printer's text mode; header in double height and width
           byte[] FORMAT = new byte[]{27, 33, 0};
           byte[] normalFormat = {27, 33, 0};

           // 0x30 | 0 gives 48, so the printer receives 27, 33, 48 before the header.
           FORMAT[2] = (byte) ((0x30 | normalFormat[2]));
           mSmoothBluetooth.send(FORMAT);


           mSmoothBluetooth.send(receiptHead);
            FORMAT[2] = ((byte) (0x0 | normalFormat[2]));
           // Emphasized text
           FORMAT[2] = ((byte) (0x8 | normalFormat[2]));
           // Sends 27, 33, 8 so that the centre and date line prints emphasized.
           mSmoothBluetooth.send(FORMAT);
           mSmoothBluetooth.send(centreAndDate);
           // The reset value is only stored here; it is sent after color_codes, so the summary
           // still prints emphasized and only itemList prints in normal mode.
           FORMAT[2] = ((byte) (0x0 | normalFormat[2]));
           mSmoothBluetooth.send(color_codes);
           mSmoothBluetooth.send(FORMAT);
           mSmoothBluetooth.send(itemList);

    }



    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Once the app comes back from background (e.g. user presses home
     * button and comes back) we should try and connect automatically
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Asks the system to turn Bluetooth on with request code 111, but the connection attempt
        // below is scheduled either way.
        if (!mSmoothBluetooth.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 111);
        }

        // The listener is set again on each resume, then a connection is tried after 500 ms.
        mSmoothBluetooth.setListener(Print_data.this);
        mSmoothBluetooth.isServiceAvailable();
        new Handler().postDelayed(() -> mSmoothBluetooth.tryConnection(), 500);
    }

    @Override
    protected void onStop() {
        // Bluetooth is stopped before super.onStop, and onResume sets it up again.
        mSmoothBluetooth.stop();
        super.onStop();
    }

    @Override
    public void onBluetoothNotSupported() {
        Toast.makeText(this, "Bluetooth is not Supported", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBluetoothNotEnabled() {
        Toast.makeText(this, "Bluetooth is not Enabled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnecting(Device device) {
        Toast.makeText(this, "Connecting to : " + device.getName() + "(" + device.getAddress() + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(Device device) {

        // Closes the scanning or connecting dialog, if one is showing, once the link is up.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd.cancel();
        }
    }

    @Override
    public void onDisconnected() {
        Toast.makeText(this, "Disconnected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(Device device) {
        if (device != null)
            Toast.makeText(this, "Connection Failed : " + device.getName() + "(" + device.getAddress() + ")", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Couldn't connect to device", Toast.LENGTH_SHORT).show();
        if (pd != null && pd.isShowing())
            pd.cancel();

    }

    @Override
    public void onDiscoveryStarted() {
        // A fresh non-cancelable dialog per discovery; it stays until a later callback dismisses
        // it.
        pd = new ProgressDialog(this);
        pd.setTitle("Scanning Bluetooth Devices");
        pd.setMessage("Please wait");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        if (!isFinishing()) {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    pd.show();
                }
            } else {
                pd.show();
            }
        }
    }

    @Override
    public void onDiscoveryFinished() {
        Toast.makeText(this, "Discovery Finished", Toast.LENGTH_SHORT).show();
        // Expects onDiscoveryStarted to have created pd first.
        pd.dismiss();
        pd.cancel();

    }

    @Override
    public void onNoDevicesFound() {
        new AlertDialog.Builder(this)
                .setTitle("No Devices Found")
                .setMessage("Do you want to try again?")
                .setPositiveButton("Yes",
                        (dialog, which) -> {
                            // Yes restarts discovery, which can lead back to onDevicesFound or
                            // here.
                            scanAndPairBluetoothDevices();
                        })
                .setNegativeButton("No", null)
                .setNeutralButton("Bluetooth Settings",
                        (dialog, which) -> {
                            // Opens the system Bluetooth settings screen by its component name, in
                            // a new task.
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                            Intent intent = new Intent(Intent.ACTION_MAIN, null);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setComponent(cn);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }).show();
        Toast.makeText(this, "No Devices found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDevicesFound(final List<Device> deviceList,
                               final SmoothBluetooth.ConnectionCallback connectionCallback) {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Device to Connect:-");


        // Holds one "name(address)" label per listed device, in deviceList order.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (Device device : deviceList) {


            String deviceName = device.getName() == null ? "" : device.getName();
                // A device without a name counts as "". Spaces and hyphens are removed and the
                // name is lowercased, so only the all-lowercase candidates can ever match. For
                // example, "Bluetooth-Printer" becomes "bluetoothprinter".
                deviceName= deviceName.replaceAll(" ","");
                deviceName= deviceName.replaceAll("-","");
                deviceName=deviceName.toLowerCase();
            // The first device whose name matches connects at once, and the return skips the
            // chooser dialog even if earlier devices were added to the adapter.
            if (deviceName.equals("BlueTooth Printer") || deviceName.equals("printer") || deviceName.equals("Bluetooth printer") || deviceName.equals("bluetoothprinter") || deviceName.equals("bluetooth")) {
                connectionCallback.connectTo(device);
                return;
            }
            arrayAdapter.add(device.getName() + "(" + device.getAddress() + ")");
        }

        builderSingle.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
        builderSingle.setAdapter(arrayAdapter,
                (dialog, which) -> {
                    // The chosen label is matched back to a device by rebuilding the same
                    // "name(address)" string, so every device with an equal label is handled.
                    String strName = arrayAdapter.getItem(which);

                    for (Device device : deviceList) {
                        if (strName != null && strName.equals(device.getName() + "(" + device.getAddress() + ")")) {
                            // Paired devices connect directly; others go through pairDevice first.
                            if (device.isPaired()) {
                                connectionCallback.connectTo(device);
                            } else {
                                pairDevice(device, connectionCallback);
                            }
                        }
                    }
                });
        if (!isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    builderSingle.show();
                }
            } else {
                builderSingle.show();
            }
        }
    }

    @Override
    public void onDataReceived(int data) {
        // What the connected printer sends back (its status bytes) needs no answer here.
    }

    /**
     * Starts bonding with the device, then offers to connect to it
     */
    private void pairDevice(final Device device,
                            final SmoothBluetooth.ConnectionCallback connectionCallback) {
        try {
            Log.d("pairDevice()", "Start Pairing...");
            // Calls createBond on the platform BluetoothDevice through reflection, with no
            // arguments.
            Method m = device.getBluetoothDevice()
                    .getClass().getMethod("createBond", (Class[]) null);
            m.invoke(device.getBluetoothDevice(), (Object[]) null);
            new AlertDialog.Builder(this)
                    .setTitle("Pairing Successful")
                    .setMessage("Do you want to connect to " + device.getName() + "(" + device.getAddress() + ")?")
                    .setPositiveButton("Yes",
                            (dialog, which) -> {
                                pd = new ProgressDialog(this);
                                pd.setTitle("Connecting to Device");
                                pd.setMessage("Please Wait");
                                pd.setCancelable(false);
                                pd.setCanceledOnTouchOutside(false);
                                pd.show();
                                // Waits 10 seconds before connecting; the progress dialog stays up
                                // until onConnected or onConnectionFailed closes it.
                                new Handler().postDelayed(() -> connectionCallback.connectTo(device), 10000);
                            })
                    .setNegativeButton("No", null)
                    .show();
        } catch (Exception e) {
            // Any failure in reflection or the dialog is only logged, and no connection is
            // attempted.
            Log.e("pairDevice()", "" + e.getMessage());
        }
    }

    /**
     * Scan and Pair bluetooth devices
     */
    public void scanAndPairBluetoothDevices() {
        mSmoothBluetooth.doDiscovery();
    }

    /**
     * Connect to an already paired device
     */
    public void connectBluetoothDevices(View view) {
        // Makes the same call that onResume and the print button schedule, but without a delay or
        // a listener being set.
        mSmoothBluetooth.tryConnection();
    }

}
