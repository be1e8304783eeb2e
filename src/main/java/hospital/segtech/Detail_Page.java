/*
 * Records one weighing entry. The user picks a colour category and enters a weight, either by hand
 * or from a Bluetooth scale. On submit, the entry is appended to a JSON list kept in shared
 * preferences, together with the current position and the date, QR code and manual values passed
 * in the intent. Fused location updates start in onCreate and onResume and stop in onStop, and
 * setdata retries on a timer until a position is available. In onResume an automatic click on the
 * icon starts a Bluetooth connection. The SmoothBluetooth callbacks then drive the discovery,
 * pairing and connect dialogs, and onDataReceived turns each newline-terminated reading into the
 * two weight fields.
 */
package hospital.segtech;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;

import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.Services.GPSTracker;
import hospital.segtech.Utils.ColorCode;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.StartAnotherActivity;
import hospital.segtech.Utils.Utils;

import io.palaima.smoothbluetooth.Device;
import io.palaima.smoothbluetooth.SmoothBluetooth;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Detail_Page extends AppCompatActivity implements SmoothBluetooth.Listener {

    /**
     * Requests a location update every 2000 ms; the fastest interval on the next line is half of
     * that, 1000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code handed to startResolutionForResult when the location settings check reports
     * that the user must change a setting.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private static final int MY_BLUETOOTH_ENABLE_REQUEST_ID = 3500;
    private static final int QR_REQUEST_CODE = 3000;
    String dataqr = "";
    /**
     * The activity itself, used as the Context for toasts, dialogs and shared preferences.
     */
    Context context = this;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Last fix delivered by the fused callback. It stays null until the first callback arrives,
     * and setdata's one-second retry path waits on exactly that null.
     */
    private Location mCurrentLocation;

    @BindView(R.id.health_care_name)
    EditText health_care_name;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.weight_g)
    EditText weight_g;
    @BindView(R.id.red_layout)
    LinearLayout red_layout;
    @BindView(R.id.yellow_layout)
    LinearLayout yellow_layout;
    @BindView(R.id.white_layout)
    LinearLayout white_layout;
    @BindView(R.id.black_layout)
    LinearLayout black_layout;
    @BindView(R.id.blue_layout)
    LinearLayout blue_layout;
    @BindView(R.id.green_layout)
    LinearLayout green_layout;
    @BindView(R.id.data_view)
    View data_view;
    /**
     * Opens the system Bluetooth settings screen when tapped; its listener is set in onResume.
     */
    ImageView bluetoothclick;
    GPSTracker gpsTracker;

    /**
     * Code of the selected colour as text, set by onClick: red "1", blue "2", yellow "3", white
     * "4", black "5", green "6". It is saved as the record's colour code.
     */
    String color_name = "";
    /**
     * Set to "manual" by either weight field's text watcher and to "bluetooth" by the icon click.
     */
    String check_data = "";
    String unique_code = "";
    /**
     * In-memory copy of the saved upload list. setdata replaces both this wrapper and arrayList
     * with the parsed preference value when one exists; otherwise the new record goes into the
     * empty list created here.
     */
    ArrayHealthcare arrayHealthcare = new ArrayHealthcare();
    ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();

    /**
     * Number of one-second waits for a fused fix. Below 3, setdata uses mCurrentLocation; at 3 or
     * more it reads GPSTracker instead. The two-second GPSTracker waits reset it to 0.
     */
    int checks = 0;
    private SmoothBluetooth mSmoothBluetooth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__page);
        ButterKnife.bind(this);
        // getExtras must be non-null here. A missing string key yields null and a missing int key
        // yields 0, which matches no colour in setcolor.
        date = getIntent().getExtras().getString("date");
        qr_data = getIntent().getExtras().getString("qrcode");
        manual = getIntent().getExtras().getString("manual");
        color = getIntent().getExtras().getInt("color");
        // The scale listener is null at first; the icon click in onResume installs this activity
        // as the listener before any connection attempt.
        mSmoothBluetooth = new SmoothBluetooth(this, null);
        icon = findViewById(R.id.icon);
        bluetoothclick = findViewById(R.id.bluetoothclick);
        // Prefills the health care field with the stored centre id, the same preference that
        // setdata writes into the record.
        health_care_name.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        // Location setup runs before the colour is chosen, so updates are already requested when
        // the screen first appears.
        setupLocation();
        // Preselects the colour passed in the intent. ButterKnife's click listeners take one click
        // per frame, so the red click that follows counts only when the colour selected nothing.
        setcolor();
        red_layout.performClick();
    }

    /**
     * Turns the intent's colour value into a click on the matching layout, so onClick sets
     * color_name and the highlight exactly as a tap would. A value matching no ColorCode constant
     * clicks nothing and leaves the selection to the red click in onCreate.
     */
    void setcolor() {
        if (color == ColorCode.RED) {
            red_layout.performClick();
        } else if (color == ColorCode.BLACK) {
            black_layout.performClick();
        } else if (color == ColorCode.BLUE) {
            blue_layout.performClick();
        } else if (color == ColorCode.GREEN) {
            green_layout.performClick();
        } else if (color == ColorCode.WHITE) {
            white_layout.performClick();
        } else if (color == ColorCode.YELLOW) {
            yellow_layout.performClick();
        }
        data_view.setClickable(true);

    }

    @SuppressLint("MissingPermission")
    private void setupLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        startLocationUpdates();
    }

    /**
     * Removes the callback registered by startLocationUpdates; mFusedLocationClient must already
     * exist, which setupLocation in onCreate ensures.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void createLocationCallback() {
        // Keeps only the newest location of each delivered batch; setdata reads it later.
        mLocationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
            }
        };
    }

    private void buildLocationSettingsRequest() {
        // Wraps mLocationRequest, so createLocationRequest must already have run or the settings
        // check is built from null.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Checks the device settings against the request first. Updates are requested only on
        // success, on the calling thread's looper, which is the main thread from onCreate and
        // onResume.
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper()))
                .addOnFailureListener(this, e -> {
                    // On failure the exception is cast to ApiException. Only RESOLUTION_REQUIRED
                    // leads to a system dialog; every other status code is dropped without a
                    // message, and no updates are requested.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // Shows the system dialog that lets the user turn on the needed
                                // location settings; a SendIntentException from it is swallowed.
                                rae.startResolutionForResult(Detail_Page.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e1) {
                            }
                            break;
                    }
                });
    }

    private void createLocationRequest() {
        // High-accuracy updates every 2 s, no faster than every 1 s, and only after the device has
        // moved at least 1 metre.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setSmallestDisplacement(1);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @OnClick({R.id.back_button, R.id.submits, R.id.black_layout,R.id.white_layout, R.id.blue_layout, R.id.green_layout,
            R.id.yellow_layout,R.id.red_layout})

    public void onClick(View v) {
        // Each colour case stores its code and gives only the chosen layout the
        // white_corner_transparent background, clearing the other five, so exactly one colour is
        // highlighted at a time.
        switch (v.getId()) {

            case R.id.green_layout: {
                color_name = "6";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                break;
            }

            case R.id.black_layout: {
                color_name = "5";
                white_layout.setBackgroundResource(R.color.transparent);

                black_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            }
            case R.id.white_layout: {
                color_name = "4";
                white_layout.setBackgroundResource(R.drawable.white_corner_transparent);

                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            }
            case R.id.blue_layout: {
                color_name = "2";
                white_layout.setBackgroundResource(R.color.transparent);

                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            }
            case R.id.yellow_layout: {
                color_name = "3";
                white_layout.setBackgroundResource(R.color.transparent);

                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            }
            case R.id.red_layout: {
                color_name = "1";
                white_layout.setBackgroundResource(R.color.transparent);

                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                break;
            }

            case R.id.back_button: {
                finish();
                break;
            }
            case R.id.submits: {

                // Submission is blocked only when both fields are empty; one field is enough, for
                // example kg "3" with grams empty.
                if (weight.getText().toString().length() <= 0 && weight_g.getText().toString().length() <= 0) {
                    Utils.showToast(context, "Enter Weight First");
                } else {
                    setdata();
                }

                break;
            }
        }
    }


    /**
     * Saves the record once a usable position exists, otherwise schedules itself again. It is
     * reached from submit and from its own Handler retries, all on the main thread, so
     * runOnUiThread runs its block at once.
     */
    void setdata() {
        // A retry that comes after the record was saved, or after the user left, ends here.
        if (isFinishing()) return;

        // If isProviderEnabled throws, gps_enabled stays false and the user gets the same prompt
        // as when GPS is off; no retry is scheduled on that path.
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled) {
            Utils.showToast(context, "On your location first");
        } else {
            // A fresh GPSTracker is built on each call and is still queried after stopUsingGPS for
            // canGetLocation, isWifiLocationEnabled and the coordinates.
            gpsTracker = new GPSTracker(Detail_Page.this);
            gpsTracker.stopUsingGPS();

            // With no fused fix, calls with checks at 0, 1 and 2 each schedule another try one
            // second later. The fourth call sees checks at 3 and goes on to the GPSTracker path.
            if (mCurrentLocation == null && checks < 3) {
                runOnUiThread(() -> {
                    new Handler().postDelayed(Detail_Page.this::setdata, 1000);
                    checks++;
                    Utils.showToast(context, "Location not obtained yet, Waiting for location");
                });
                return;
            }

            // If GPSTracker reports no location, the retry counter resets and the check runs again
            // after two seconds. This repeats while the screen is open.
            if (!gpsTracker.canGetLocation()) {

                runOnUiThread(() -> {
                    checks = 0;
                    new Handler().postDelayed(Detail_Page.this::setdata, 2000);
                    Utils.showToast(context, "Location not obtained yet, Waiting for location");
                });

                return;
            } else

            if (checks <3) {
                // Reaching this branch with checks below 3 means mCurrentLocation is non-null,
                // because the null case returned above.
                Latitudes = mCurrentLocation.getLatitude();
                Longitudes = mCurrentLocation.getLongitude();
            } else {

                // After three fused waits the GPSTracker position is used. If its wifi location
                // check fails, the method returns with no toast and no retry.
                if (!gpsTracker.isWifiLocationEnabled())
                    return;
                Latitudes = gpsTracker.getLatitude();
                Longitudes = gpsTracker.getLongitude();
            }
            // A latitude of exactly 0 is treated as no fix. The counter resets, so the next try
            // waits on the fused provider again.
            if (Latitudes == 0) {

                runOnUiThread(() -> {
                    checks = 0;
                    new Handler().postDelayed(Detail_Page.this::setdata, 2000);
                    Utils.showToast(context, "Location not obtained yet, Waiting for location");
                });
                return;
            }
            // An empty preference means nothing has been saved yet. Otherwise the saved JSON
            // replaces the in-memory list, so the new record is appended after every earlier
            // unsent one.
            String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);

            if (!data.equals("")) {
                Gson gson = new Gson();
                arrayHealthcare = gson.fromJson(data, ArrayHealthcare.class);
                arrayList = arrayHealthcare.getArrayList();
            }

            HealthCare_Centers healthCare_centers = new HealthCare_Centers();
            healthCare_centers.setColor_code(color_name);
            healthCare_centers.setHealthcare_center(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
            // The unique code set here is overwritten further down by the QR value taken from the
            // intent.
            healthCare_centers.setUnique_code(unique_code);
            // Builds the weight as "kg.g", the grams padded to three digits. If kg is empty it
            // becomes "0.g", and if g is empty it is the kg text alone. For example, 3 and 250
            // give "3.250", 3 and 50 give "3.050", while "" and 250 give "0.250". The submit check
            // guarantees at least one field is filled.
            String grams = String.format("%3s", weight_g.getText().toString()).replace(' ', '0');
            healthCare_centers.setWeight_total(weight.getText().toString()
                    + "." + grams);
            if (weight.getText().toString().equals("")) {
                healthCare_centers.setWeight_total("0." + grams);
            }
            if (weight_g.getText().toString().equals("")) {
                healthCare_centers.setWeight_total(weight.getText().toString());
            }
            // The uploader is the user id stored in preferences.
            healthCare_centers.setUploadid(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_USER));

            healthCare_centers.setManual(manual);
            // Coordinates are stored as the double's string form; for example, 12.5 becomes
            // "12.5".
            healthCare_centers.setLat(""+Latitudes);
            healthCare_centers.setLongs(""+Longitudes);
            healthCare_centers.setDate_withouttime(date);
            healthCare_centers.setUnique_code(qr_data);
            // The timestamp is taken at save time from getdatetime, separately from the date
            // passed in the intent.
            healthCare_centers.setDate_withtime(""+getdatetime());

            // The whole wrapper is serialized back under the same key, so the preference always
            // holds the full list. The activity then opens Select_Activity and finishes.
            arrayList.add(healthCare_centers);

            arrayHealthcare.setArrayList(arrayList);
            SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.DataUploads, new Gson().toJson(arrayHealthcare));
            new StartAnotherActivity(context, new Intent(getApplicationContext(), Select_Activity.class), true);
            finish();
        }

    }



    @Override

    protected void onResume() {
        // A pair of text watchers is added on every resume. Each watcher only marks the weight as
        // manually typed.
        super.onResume();
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                check_data = "manual";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        weight_g.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                check_data = "manual";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Requests location updates again, since onStop removed them.
        startLocationUpdates();
        // Points the scale callbacks at this activity, then tries to connect 500 ms later.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_data = "bluetooth";
                mSmoothBluetooth.setListener(Detail_Page.this);
                mSmoothBluetooth.isServiceAvailable();

                Handler
                        handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmoothBluetooth.tryConnection();
                    }
                }, 500);

            }
        });

        // Starts a scale connection attempt automatically each time the screen resumes.
        icon.performClick();

        bluetoothclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentOpenBluetoothSettings = new Intent();
                intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intentOpenBluetoothSettings);

            }
        });
    }

    @Override
    protected void onStop() {
        // Stops the Bluetooth session and the location updates when the screen is no longer
        // visible; onResume starts both again.
        mSmoothBluetooth.stop();
        stopLocationUpdates();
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
        Toast.makeText(this, "Connecting to : " + device.getName() + "(" +
                device.getAddress() + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(Device device) {
        // Closes any progress dialog left from discovery or pairing. The device name is remembered
        // so that onDevicesFound connects straight to it next time.
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
                pd.cancel();
            }
        }
        name_connect = device.getName();
        Toast.makeText(this, "Connected to : " + device.getName() + "(" +
                device.getAddress() + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisconnected() {
        // A zeroed reading makes recordWeight ignore taps until the scale sends a new value.
        lastRecordedWeight = 0;

        Toast.makeText(this, "Disconnected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(Device device) {
        // The device may be null, so the message falls back to a generic text.
        if (device != null)
            Toast.makeText(this, "Connection Failed : " + device.getName() + "(" +
                    device.getAddress() + ")", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Couldn't connect to device", Toast.LENGTH_SHORT).show();


        // Only the dialog is closed here; name_connect keeps its value after a failure.
        if (pd != null) {
            if (pd.isShowing()) {
                pd.cancel();
            }
        }
    }



    @Override
    public void onDiscoveryStarted() {
        // A non-cancelable progress dialog covers the scan. It is shown only while the activity is
        // alive; isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the version check.
        pd = new ProgressDialog(this);
        pd.setTitle("Scanning Bluetooth Devices");
        pd.setMessage("Please wait");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        if (!isFinishing()) {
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
        // Closes the progress dialog that onDiscoveryStarted created and stored in pd.
        Toast.makeText(this, "Discovery Finished", Toast.LENGTH_SHORT).show();
        pd.dismiss();
        pd.cancel();

    }

    @Override
    public void onNoDevicesFound() {
        // Offers a fresh scan through scanAndPairBluetoothDevices, or opens the Bluetooth page of
        // the system Settings app through an explicit component in a new task.
        new AlertDialog.Builder(this)
                .setTitle("No Devices Found")
                .setMessage("Do you want to try again?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        scanAndPairBluetoothDevices();
                    }
                })
                .setNegativeButton("No", null)
                .setNeutralButton("Bluetooth Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        ComponentName cn = new ComponentName("com.android.settings",
                                "com.android.settings.bluetooth.BluetoothSettings");
                        Intent intent = new Intent(Intent.ACTION_MAIN, null);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setComponent(cn);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .show();

        Toast.makeText(this, "No Devices found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Name of the last connected scale. It is empty until the first connection and drives the
     * auto-connect in onDevicesFound.
     */
    String name_connect = "";
    /**
     * Progress dialog shared by the discovery and pairing flows; each flow replaces it with a new
     * one.
     */
    private ProgressDialog pd;
    ImageView icon;
    /**
     * Position written into the record by setdata; a latitude of 0 there means no fix yet.
     */
    double Latitudes = 0.0;
    double Longitudes = 0.0;
    String  date ="";
    String qr_data ="";
    String manual ="";
    /**
     * Colour value from the intent, compared against the ColorCode constants in setcolor.
     */
    int color =0 ;
    @Override
    public void onDevicesFound(final List<Device> deviceList,
                               final SmoothBluetooth.ConnectionCallback connectionCallback) {

        // Lists each device as "name(address)". The click handler finds the chosen device by
        // rebuilding that same label for each device. A paired device is connected directly; an
        // unpaired one goes through pairDevice first.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Device to Connect:-");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

        for (Device device : deviceList) {
            String deviceName = device.getName();
            // A device whose name matches the last connected one is connected at once, and the
            // rest of the list is not shown. A device without a name is only listed.
            if (deviceName != null && deviceName.equals(name_connect)) {
                connectionCallback.connectTo(device);
                return;
            }
            arrayAdapter.add(device.getName() + "(" + device.getAddress() + ")");
        }
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                for (Device device : deviceList) {
                    if (strName != null && strName.equals(device.getName() + "(" + device.getAddress() + ")")) {
                        if (device.isPaired()) {
                            connectionCallback.connectTo(device);
                        } else {
                            pairDevice(device, connectionCallback);
                        }
                    }
                }
            }
        });
        // The dialog is shown only while the activity is alive, with the same API 17 check as in
        // onDiscoveryStarted.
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

    /**
     * Latest parsed scale reading. It is 0 before the first reading and after a disconnect.
     */
    private float lastRecordedWeight;
    /**
     * Partial line from the scale, kept between onDataReceived calls.
     */
    String dataStr = "";

    @Override
    public void onDataReceived(int data) {
        // Called once per received byte. The partial line lives in dataStr between calls and is
        // cleared once the line is read, whether or not it parses.
        try {
            char dataChar = (char) data;
            dataStr += dataChar;
            if (data == 10) {
                Log.e("onDataReceived: ", "" + dataStr);
                // Strips the '*' marks, spaces, "kg" and the line endings before parsing; for
                // example, " 12.5 kg\r\n" becomes "12.5".
                dataStr = dataStr.replace("*", "");
                dataStr = dataStr.replace(" ", "");
                dataStr = dataStr.replace("kg", "");
                dataStr = dataStr.replace("\r", "");
                dataStr = dataStr.replace("\n", "");
                dataStr = dataStr.replace("", "");
                // A line only counts once byte 10 (line feed) arrives, so every reading must end
                // with a newline; until then bytes accumulate in dataStr across calls. Text that
                // still fails to parse throws NumberFormatException, which is caught below, so
                // that line is dropped and the field keeps its previous value.
                lastRecordedWeight = Float.parseFloat(dataStr.trim());

                // Splits the float's string form on the decimal point into kg and grams. For
                // example, 12.5 becomes "12" and "500", filling weight and weight_g. A whole
                // reading such as 12.0 still splits into "12" and "000".
                String[] weightskg = ("" + lastRecordedWeight).replace(".", "kk").split("kk");
                // Any reading whose text contains a decimal point takes the first branch;
                // otherwise the whole text goes into the kg field.
                if (weightskg.length != 1 && weightskg.length != 0 && weightskg != null) {
                    weight.setText("" + weightskg[0]);
                    weight_g.setText(String.format("%-3s", weightskg[1]).replace(' ', '0'));
                } else {
                    weight.setText("" + lastRecordedWeight);
                }
                dataStr = "";
            }
        } catch (NumberFormatException expected) {
            expected.printStackTrace();
            dataStr = "";
        }
    }

    /**
     * Calls BluetoothDevice.createBond through reflection, which starts bonding and returns. The
     * dialog then asks whether to connect, and Yes shows a progress dialog and calls connectTo one
     * second later. Any exception is only logged, and no dialog appears.
     */
    private void pairDevice(Device device, final SmoothBluetooth.ConnectionCallback connectionCallback) {
        try {
            Log.d("pairDevice()", "Start Pairing...");
            Method m = device.getBluetoothDevice().getClass().getMethod("createBond", (Class[]) null);
            m.invoke(device.getBluetoothDevice(), (Object[]) null);
            new AlertDialog.Builder(this)
                    .setTitle("Pairing Successful")
                    .setMessage("Do you want to connect to " + device.getName() + "(" +
                            device.getAddress() + ")?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            pd = new ProgressDialog(Detail_Page.this);
                            pd.setTitle("Connecting to Device");
                            pd.setMessage("Please Wait");
                            pd.setCancelable(false);
                            pd.setCanceledOnTouchOutside(false);
                            pd.show();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connectionCallback.connectTo(device);
                                }
                            }, 1000);

                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } catch (Exception e) {
            Log.e("pairDevice()", "" + e.getMessage());
        }
    }

    /**
     * Starts a scan; the results come back through onDiscoveryStarted, onDevicesFound or
     * onNoDevicesFound.
     */
    public void scanAndPairBluetoothDevices() {
        mSmoothBluetooth.doDiscovery();
    }

    /**
     * Retries a connection through SmoothBluetooth; the outcome arrives in the onConnected or
     * onConnectionFailed callbacks.
     */
    public void connectBluetoothDevices(View view) {
        mSmoothBluetooth.tryConnection();
    }

    public void recordWeight(View view) {
        // Acts only on a positive reading, and the value is captured at tap time. Confirming
        // disconnects the scale and writes the whole value into the kg field, emptying the g field.
        if (lastRecordedWeight > 0) {
            final float finalWeight = lastRecordedWeight;
            new AlertDialog.Builder(this)
                    .setTitle("Final Weight")
                    .setMessage("Final Recorded weight is " + finalWeight + " Kg\nDo you want to continue?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mSmoothBluetooth.disconnect();
                            Toast.makeText(Detail_Page.this, "Final Weight : " + finalWeight, Toast.LENGTH_SHORT).show();
                            // With the gram field emptied, setdata saves the kg text alone, so a
                            // confirmed reading of 12.5 is stored as "12.5".
                            weight.setText("" + finalWeight);
                            weight_g.setText("");
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }
    /**
     * Formats the current time in the device's default zone and locale as year-month-day and
     * 24-hour time with seconds; setdata stores it as the record's date with time.
     */
    public String getdatetime() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c);
        return formattedDate;
    }
}
