/*
 * The dashboard screen shown after login. It shows the stored user and healthcare names, then
 * starts several independent Retrofit requests whose callbacks update local state. qr_codes_list
 * replaces the local QR code table with the server's list. checkstatus clears the stored login
 * when the account status is "0", and check_upload merges today's server uploads into a
 * Gson-serialized list kept in shared preferences. getdetail logs in again to refresh email and
 * healthcare code and to offer an update. Buttons open the add, history and account screens; on
 * API 23 and later, adding first needs six runtime permissions.
 */
package hospital.segtech;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.Network.ServiceGenerator;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.QrcodesPojo;
import hospital.segtech.PojoClases.UploadedPojo;
import hospital.segtech.Reciever.BackgroundService;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.StartAnotherActivity;
import hospital.segtech.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Select_Activity extends AppCompatActivity {
    @BindView(R.id.namess)
    TextView namess;
    @BindView(R.id.profile_click)
    LinearLayout profile_click;
    /**
     * Kept as a field so the anonymous callbacks and SharedPreferenceUtils calls can reach the
     * activity without a qualified this; the version dialog in getdetail is also built on it.
     */
    Context context = this;
    /**
     * Only set in onCreate; the QR callback uses it on a worker thread, so it must be assigned
     * before qr_codes_list is called.
     */
    AppDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        db = AppDatabase.getDatabase(this);
        // User name on the first line and healthcare name on the second, both read from
        // preferences saved elsewhere.
        namess.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.NAME)
                + "\n" + SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name));
        qr_codes_list();
        // Called for its side effect: it prunes stored uploads synchronously before check_upload's
        // callback can run, so today's server entries are merged into an already-pruned list. The
        // returned date is ignored.
        getdatetime();
        checkstatus();
        check_upload();
        // Only the version check is skipped when offline; the other three requests are enqueued
        // regardless and simply fail, with only the QR request retrying.
        if (Utils.isNetworkConnectedWithoutAlert(context)) {
            getdetail();
        }
    }

    @OnClick({R.id.add_prod, R.id.complete_click, R.id.profile_click, R.id.pending_click, R.id.exit_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_prod:
                // Below API 23 permissions are granted at install time, so the screen opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // When any permission is missing the system prompt is shown and nothing opens;
                    // this activity has no result handler, so the user must tap again after
                    // granting.
                    if (request_permission()) {
                        new StartAnotherActivity(context, new Intent(this.getApplicationContext(), Home_Select_Page.class), false);
                    }
                } else {
                    new StartAnotherActivity(context, new Intent(this.getApplicationContext(), Home_Select_Page.class), false);
                }

                break;
            case R.id.complete_click:
                new StartAnotherActivity(context, new Intent(this.getApplicationContext(), History_Page.class).putExtra(SharedPreferenceText.PassData, "complete"), false);
                break;
            case R.id.profile_click:
                new StartAnotherActivity(context, new Intent(this.getApplicationContext(), Account_Page.class), false);
                break;
            case R.id.pending_click:
                new StartAnotherActivity(context, new Intent(this.getApplicationContext(), History_Page.class).putExtra(SharedPreferenceText.PassData, "pending"), false);
                break;
            case R.id.exit_app:
                finish();
                break;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean request_permission() {
        // The negated OR is true only when all six permissions are already granted.
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        // Asks for all six at once, even those already granted, with request code 5.
        requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE}, 5);

        return false;
    }
    void qr_codes_list() {
        // The list is scoped to the stored ID_HCC value.
        Call<List<QrcodesPojo>> call = new ServiceGenerator().data().getqrcodeslist(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HCC));
        call.enqueue(new Callback<List<QrcodesPojo>>() {
            @Override
            public void onResponse(Call<List<QrcodesPojo>> call, Response<List<QrcodesPojo>> response) {
                // An error answer has no list: the stored codes stay.
                if (response.body() == null) return;
                // Database work runs on a new thread, away from the main thread.
                new Thread(() -> {
                    try {
                        // Each stored code is deleted one at a time and the whole server list is
                        // then inserted, so the table ends up matching the latest response. If an
                        // exception interrupts this, it is dropped silently and the table may be
                        // left partly cleared.
                        List<QrcodesPojo> data_qr = db.qrcodescollection().getAllQrcodes();
                        for (int i = 0; i < data_qr.size(); i++) {
                            db.qrcodescollection().deleteqrcodesCenter(data_qr.get(i));
                        }
                        List<QrcodesPojo> latestqr = response.body();

                        db.qrcodescollection().addQrcodes(latestqr);
                    } catch (Exception e) {

                    }
                }).start();

            }

            @Override
            public void onFailure(Call<List<QrcodesPojo>> call, Throwable t) {
               // Tries again after a pause, for as long as the dashboard is there.
               new Handler().postDelayed(() -> { if (!isDestroyed()) qr_codes_list(); }, 5000);

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Stopping before starting means every return to the foreground restarts BackgroundService
        // rather than leaving a running instance in place.
        stopService(new Intent(this, BackgroundService.class));
        startService(new Intent(this, BackgroundService.class));
    }
    void checkstatus() {
        Call<ResponseBody> call = new ServiceGenerator().data().check_status(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_USER));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // An error response has a null body; the NullPointerException from this call
                    // falls to the catch and only logs.
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);

                    // Status "0" clears the seven stored identity and login values to empty
                    // strings, opens Login_Page and finishes this screen so Back does not return
                    // to it. Any other status leaves everything unchanged.
                    if (jsonObject.getString("status").equals("0")) {
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_USER, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_HEALTHCARE, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.username, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.PASSWORD, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.NAME, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.healthcare_name, "");
                        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_HCC, "");
                        startActivity(new Intent(getApplicationContext(), Login_Page.class));
                        finish();
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    void check_upload() {
        // Asks for the current user's uploads for today, with the date in yyyy-MM-dd form.
        Call<ArrayList<UploadedPojo>> call = new ServiceGenerator().data().getuploaddata(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_USER)
                , getdate());
        call.enqueue(new Callback<ArrayList<UploadedPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<UploadedPojo>> call, Response<ArrayList<UploadedPojo>> response) {

                try {
                    // A null body makes the loop below throw, which the catch logs, so the stored
                    // list is not rewritten.
                    ArrayList<UploadedPojo> uploaddata = response.body();
                    ArrayHealthcare arrayHealthcarea = new ArrayHealthcare();
                    ArrayList<HealthCare_Centers> arrayLista = new ArrayList<>();
                    // An empty string means nothing is stored yet, so the empty wrapper and list
                    // created above are used.
                    String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
                    if (!(data.equals(""))) {
                        Gson gson = new Gson();
                        arrayHealthcarea = gson.fromJson(data, ArrayHealthcare.class);
                        arrayLista = arrayHealthcarea.getArrayList();
                    }
                    ArrayList<HealthCare_Centers> arrayListan = new ArrayList<>();
                    // Server entries are compared to every stored entry by QR unique code, and
                    // only unmatched ones are added. For example, stored codes A and B with server
                    // codes B and C append only C. Duplicate codes within one server response are
                    // each added, because the comparison is only against the stored list.
                    for (int i = 0; i < uploaddata.size(); i++) {
                        boolean isNew = true;
                        for (int j = 0; j < arrayLista.size(); j++) {
                            if (uploaddata.get(i).getQrUniquecode().equals(arrayLista.get(j).getUnique_code())) {
                                isNew = false;
                            }
                        }
                        if (isNew) {


                            HealthCare_Centers healthCare_centers = new HealthCare_Centers();
                            // Status "1" marks the entry as uploaded, which makes it eligible for
                            // removal by delete_data once its date is no longer today.
                            healthCare_centers.setUpload_status("1");
                            healthCare_centers.setColor_code("" + uploaddata.get(i).getColorCode());
                            // Converts the server time from yyyy-MM-dd HH:mm:ss to dd-MM-yyyy, the
                            // same form getdatetime passes to delete_data, so the date comparison
                            // there works.
                            healthCare_centers.setDate_withouttime("" + Utils.parseDate(uploaddata.get(i).getSelftime(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
                            healthCare_centers.setDate_withtime("" + uploaddata.get(i).getSelftime());
                            // Healthcare centre and uploader come from the stored ID_HEALTHCARE
                            // and ID_USER, not from the server record.
                            healthCare_centers.setHealthcare_center("" + SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
                            healthCare_centers.setLat("" + uploaddata.get(i).getLat());
                            healthCare_centers.setLongs("" + uploaddata.get(i).getLng());
                            healthCare_centers.setUnique_code("" + uploaddata.get(i).getQrUniquecode());
                            healthCare_centers.setUploadid("" + SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_USER));
                            healthCare_centers.setWeight_total("" + uploaddata.get(i).getQty());
                            arrayListan.add(healthCare_centers);
                        }
                    }
                    // New entries go after the existing ones, and the whole wrapper is serialized
                    // back under the same key.
                    arrayLista.addAll(arrayListan);
                    arrayHealthcarea.setArrayList(arrayLista);
                    SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.DataUploads, new Gson().toJson(arrayHealthcarea));
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(Call<ArrayList<UploadedPojo>> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the device's default time zone, so today's date near midnight depends on the phone's
     * clock setting.
     */
    public String getdate() {
        Date c = Calendar.getInstance().getTime();


        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        return formattedDate;
    }

    /**
     * Produces today's date in dd-MM-yyyy form and, before returning it, prunes stored uploads
     * against it.
     */
    public String getdatetime() {
        Date c = Calendar.getInstance().getTime();


        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        delete_data(formattedDate);
        return formattedDate;
    }

    /**
     * Reads the stored wrapper the same way check_upload does and writes it back even when nothing
     * was removed; an empty store becomes a serialized empty list.
     */
    public void delete_data(String date) {
        ArrayHealthcare arrayHealthcarea = new ArrayHealthcare();
        ArrayList<HealthCare_Centers> arrayLista = new ArrayList<>();
        String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
        if (!(data.equals(""))) {
            Gson gson = new Gson();
            arrayHealthcarea = gson.fromJson(data, ArrayHealthcare.class);
            arrayLista = arrayHealthcarea.getArrayList();
        }
        for (int i = 0; i < arrayLista.size(); i++) {
            // Keeps entries dated today and every entry whose upload status is null. For example,
            // yesterday with status "1" is removed, while today with "1" and yesterday with null
            // both stay.
            if (!arrayLista.get(i).getDate_withouttime().equals(date) && arrayLista.get(i).getUpload_status() != null) {
                arrayLista.remove(i);
                // stay on this index, the next entry has moved into it
                i--;
            }
        }
        arrayHealthcarea.setArrayList(arrayLista);
        SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.DataUploads, new Gson().toJson(arrayHealthcarea));

    }

    void getdetail() {
        // If the package lookup fails, version stays empty, which never equals the server version,
        // so the update dialog would show.
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String finalVersion = version;
        // Repeats the login call with the stored username and password to fetch the current user
        // record.
        Call<ResponseBody> call = new ServiceGenerator().data().login(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.username),
                SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.PASSWORD));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String data = response.body().string();

                    JSONObject jsonObject = new JSONObject(data);
                    // Nothing is saved and no dialog is shown unless the message is exactly
                    // "success".
                    if (jsonObject.getString("message").equals("success")) {

                        JSONObject userdata = jsonObject.getJSONObject("user");
                        String hcc_email = userdata.getString("hcc_email");
                        String healthcare_unique = userdata.getString("healthcare_unique");
                        // Any difference from the server's version string triggers the dialog,
                        // whether the installed build is older or newer.
                        if (!finalVersion.equals(userdata.getString("version"))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(getString(R.string.message));
                            builder.setMessage(getString(R.string.newversion));
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.e("onClick: ", "hospital.segtech");
                                    try {
                                        // The market scheme opens the Play Store app; if no app
                                        // handles it, the same listing opens through the web URL.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=hospital.segtech")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=hospital.segtech")));
                                    }
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                            // Create the Alert dialog
                            builder.show();
                        }
                        // Saves the email and healthcare code returned for the user, overwriting
                        // earlier stored values.
                        if (hcc_email != null) {
                            SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.EMAILS, hcc_email);
                        }
                        if (healthcare_unique != null) {
                            SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE, healthcare_unique);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
