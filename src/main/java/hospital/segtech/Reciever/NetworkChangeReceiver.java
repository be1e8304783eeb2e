package hospital.segtech.Reciever;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.gson.Gson;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.Network.ServiceGenerator;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.ArrayHealthcareEmails;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.HealthCare_CentersUploads;
import hospital.segtech.PojoClases.HealthCare_Emails;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Broadcast receiver that, when connectivity changes and a network is active, pushes queued
 * check-ins from shared preferences and queued emails from the database to the server.
 */
public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    private Context context;
    UI uiUpdate;

    boolean currnt = false;
    AppDatabase db;

    public NetworkChangeReceiver(Context context, UI uiUpdate) {
        this.context = context;
        this.uiUpdate = uiUpdate;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The database handle is refreshed on every broadcast so the email upload thread reads it
        // after this assignment.
        db = AppDatabase.getDatabase(context);

        // only sync once a network is available
        if (cm.getActiveNetworkInfo() != null) {
            startUploadingOfData();

        }


    }


    /**
     * The two uploads run on separate threads, because the calls run synchronously and network
     * work is not allowed on the main thread. They take one lock shared by every receiver, so a
     * second broadcast's uploads wait and then read what the first one left instead of sending it
     * again.
     */
    private void startUploadingOfData() {

        new Thread(() -> {
            synchronized (NetworkChangeReceiver.class) { uploadData(); }
        }).start();

        new Thread(() -> {
            synchronized (NetworkChangeReceiver.class) { uploadEmail(); }
        }).start();


    }

    /**
     * Sends every stored entry whose upload status is null, then marks those entries "1" and saves
     * the list back only if the server answers with success; on failure or exception the entries
     * stay pending and are sent on the next broadcast.
     */
    private void uploadData() {
        try {


            ArrayHealthcare arrayHealthcare = new ArrayHealthcare();
            ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();
            String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
            // An empty string is the loader's default when nothing has been saved yet, so no
            // request is made then.
            if (!data.equals("")) {
                Gson gson = new Gson();
                arrayHealthcare = gson.fromJson(data, ArrayHealthcare.class);
                arrayList = arrayHealthcare.getArrayList();
                ArrayHealthcare arrayHealthcareupload = new ArrayHealthcare();
                ArrayList<HealthCare_CentersUploads> arrayListupload = new ArrayList<>();
                List<String> sent = new ArrayList<>();


                // collect only entries that have not been uploaded yet
                for (HealthCare_Centers healthCare_centers : arrayList) {
                    if (healthCare_centers.getUpload_status() == null) {
                        HealthCare_CentersUploads healthCare_centersUploads = new HealthCare_CentersUploads();
                        healthCare_centersUploads.setColor_code(healthCare_centers.getColor_code());
                        healthCare_centersUploads.setLat(healthCare_centers.getLat());
                        healthCare_centersUploads.setLng(healthCare_centers.getLongs());
                        healthCare_centersUploads.setHcc_code(healthCare_centers.getHealthcare_center());
                        healthCare_centersUploads.setQr_uniquecode(healthCare_centers.getUnique_code());
                        healthCare_centersUploads.setSelftime(healthCare_centers.getDate_withtime());
                        healthCare_centersUploads.setStaff_id(healthCare_centers.getUploadid());
                        healthCare_centersUploads.setQty(healthCare_centers.getWeight_total());
                        healthCare_centersUploads.setManual(healthCare_centers.getManual());

                        arrayListupload.add(healthCare_centersUploads);
                        sent.add(healthCare_centers.getUnique_code() + " " + healthCare_centers.getDate_withtime());
                    }
                }
                // If every entry already has a status, an empty upload list is still sent.
                arrayHealthcareupload.setArrayListupload(arrayListupload);

                Log.e("uploadData: ", new Gson().toJson(arrayHealthcareupload));
                Response<ResponseBody> response = new ServiceGenerator().data().upload_data(arrayHealthcareupload).execute();
                if (response.isSuccessful()) {


                    // The body is read even though only its text is logged, so the response stream
                    // is consumed.
                    Log.e("uploadData: ", response.body().string());

                    // The list is read again, so an entry saved while the request ran is kept.
                    arrayHealthcare = gson.fromJson(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads), ArrayHealthcare.class);
                    arrayList = arrayHealthcare.getArrayList();
                    // mark the uploaded entries so they are not sent again
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Only the entries collected for the upload are marked; one saved since
                        // stays pending.
                        if (arrayList.get(i).getUpload_status() == null
                                && sent.contains(arrayList.get(i).getUnique_code() + " " + arrayList.get(i).getDate_withtime())) {
                            HealthCare_Centers healthCare_centers = arrayList.get(i);
                            healthCare_centers.setUpload_status("1");
                            arrayList.set(i, healthCare_centers);
                        }

                    }

                    arrayHealthcare.setArrayList(arrayList);
                    SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.DataUploads, new Gson().toJson(arrayHealthcare));


                }
            }
        } catch (Exception e) {
            Log.e("uploadData: ", e.toString());

        }
    }


    /**
     * Sends all stored emails in one request and, on success, deletes the rows it sent so they are
     * not sent twice; a row stored while the request ran stays for the next broadcast.
     */
    private void uploadEmail() {
        try {



            List<HealthCare_Emails> arrayList = db.emailHealthCareDao().getNonObservableCollections();
            Log.e("uploadEmail: ", new Gson().toJson(new ArrayHealthcareEmails(arrayList)));
            // An empty or null list is not sent.
            if (arrayList != null && arrayList.size() > 0) {
                Response<ResponseBody> response = new ServiceGenerator().data().upload_email(new ArrayHealthcareEmails(arrayList)).execute();
                if (response.isSuccessful()) {

                    db.emailHealthCareDao().deleteCollection(arrayList);
                }
            }
        } catch (Exception e) {
            Log.e("uploadEmail: ", e.toString());

        }
    }

    public interface UI {
        void onUiUpdate(Runnable runnable);
    }

}
