/*
 * Reads the JSON list of saved records from shared preferences and keeps the ones that match the
 * requested state. It shows them in a RecyclerView through History_Apater. The title and the
 * filter both come from the one PassData extra.
 */
package hospital.segtech;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import hospital.segtech.Adapter.History_Apater;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import java.util.ArrayList;

/**
 * The saved records that are still pending (no upload_status) or already completed, as the
 * dashboard asks with the PassData extra.
 */
public class History_Page extends AppCompatActivity {
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history__page);
        // Any extra other than exactly "pending", including a missing one, selects the completed
        // view.
        boolean pending = "pending".equals(getIntent().getStringExtra(SharedPreferenceText.PassData));
        ((TextView) findViewById(R.id.title)).setText(pending ? "Pending" : "Completed");
        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();
        String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
        // An empty stored string skips Gson and leaves the list empty.
        if (!data.equals("")) {
            for (HealthCare_Centers healthCare_centers : new Gson().fromJson(data, ArrayHealthcare.class).getArrayList()) {
                // A record counts as pending when its upload_status is null, and this test is
                // compared with pending. A record with a null status shows only in the pending
                // view, and a record with any status shows only in completed.
                if ((healthCare_centers.getUpload_status() == null) == pending) {
                    arrayList.add(healthCare_centers);
                }
            }
        }
        History_Apater adapter = new History_Apater(context);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setdata(arrayList);
    }
}
