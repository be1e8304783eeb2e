/*
 * Shows the stored healthcare centre name and email addresses from shared preferences. When the
 * button is pressed, it copies the saved collection records into the email table of the local
 * database. onCreate loads the records from the same JSON preference used for printing into
 * arrayList, and the button handler converts them and writes them on a background thread. The
 * activity reports RESULT_CANCELED to its caller and closes right after starting the write.
 */
package hospital.segtech.Printer_PAge;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.HealthCare_Emails;
import hospital.segtech.R;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Email_Send_data extends AppCompatActivity {
    @BindView(R.id.back_Arrow)
    ImageView back_Arrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Print_data)
    Button Print_data;
    @BindView(R.id.email_layout)
    LinearLayout email_layout;
    @BindView(R.id.hcc_name)
    TextView hcc_name;
    @BindView(R.id.hcc_emial)
    TextView hcc_emial;

    protected AppDatabase db;
    private ProgressDialog pd;
    String name = "";
    Context context = this;
    /**
     * Starts empty so the button handler still runs, writing nothing, when no records were saved
     * or parsing failed.
     */
    List<HealthCare_Centers> arrayList = new ArrayList<>();
    List<HealthCare_Emails> arrayListemails = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print__data);
        // RESULT_CANCELED is set before anything else, so the caller receives it even if the
        // activity closes early.
        setResult(RESULT_CANCELED);
        ButterKnife.bind(this);
        // Obtained here because the button handler's background thread uses it.
        db = AppDatabase.getDatabase(context);
        Print_data.setText("Send Email");
        email_layout.setVisibility(View.VISIBLE);
        hcc_name.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name));
        hcc_emial.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.EMAILS));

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

            // Any exception here, including malformed JSON, is swallowed and leaves arrayList as
            // it was.
            String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
            if (!data.equals("")) {
                Gson gson = new Gson();
                ArrayHealthcare detail = gson.fromJson(data, ArrayHealthcare.class);
                arrayList = detail.getArrayList();
            }

        } catch (Exception e) {
        }
        back_Arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Print_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that each press starts from the current records only.
                arrayListemails.clear();
                for (HealthCare_Centers healthCare_centers : arrayList) {
                    // Each record is written to JSON and read back as the email type. Fields with
                    // matching names are copied; the others are dropped or left at their defaults.
                    HealthCare_Emails emails = new Gson().fromJson(new Gson().toJson(healthCare_centers), HealthCare_Emails.class);
                    arrayListemails.add(emails);
                }
                // The insert runs on a new thread so the UI thread is not blocked. The toast and
                // finish follow immediately without waiting for it.
                Thread thread = new Thread(() -> {
                    db.emailHealthCareDao().addCollection(arrayListemails);

                });
                thread.start();
                Utils.showToast(context, "Email Send Successfully");
                finish();
            }
        });

    }


}
