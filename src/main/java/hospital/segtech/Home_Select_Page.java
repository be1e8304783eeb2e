/*
 * Shows the chosen date and the health-care centre details read from shared preferences. It builds
 * a full code from the stored unique digits plus the typed front digits and takes a QR code back
 * from Scanner_View_Page. On submit, the database lookup runs on a new thread and the result comes
 * back to the UI thread, which starts the next page with the date and code. The checkbox picks
 * whether the built code or the QR field is submitted.
 */
package hospital.segtech;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.QrcodesPojo;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * New entry: the collection date and a bag's code, scanned or typed, looked up in the stored QR
 * list. A known code goes on to Detail_Page with its colour, an unknown one to Not_Found_Data.
 */
public class Home_Select_Page extends AppCompatActivity {
    /**
     * Request code for the scanner; onActivityResult matches it to recognise the scanner's answer.
     */
    private static final int QR_REQUEST_CODE = 3000;
    Context context = this;
    /**
     * Holds the selected date. The picker writes into it and showDate formats it, so the two stay
     * in step.
     */
    Calendar calendar = Calendar.getInstance();
    @BindView(R.id.dates)
    TextView dates;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.qr_code)
    EditText qr_code;
    @BindView(R.id.hcc_code)
    TextView hcc_code;
    @BindView(R.id.front_digit)
    EditText front_digit;
    @BindView(R.id.digits)
    TextView digits;
    /**
     * Updated on each edit of front_digit to the stored digits followed by that field's text.
     */
    @BindView(R.id.full_code)
    TextView full_code;
    @BindView(R.id.checkbox_new)
    CheckBox checkbox_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__select__page);
        ButterKnife.bind(this);
        showDate();
        hcc_code.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        data.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name));
        digits.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE));
        front_digit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, digits "12" and typed "34" show "1234". s is the whole field text,
                // not just the change, so deleting a digit also rebuilds the code.
                full_code.setText(digits.getText().toString() + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.scan).setOnClickListener(v -> startActivityForResult(
                new Intent(context, Scanner_View_Page.class).putExtra("date", dates.getText().toString()), QR_REQUEST_CODE));
        findViewById(R.id.submits).setOnClickListener(v -> submit());
    }

    /** The date is kept as dd-MM-yyyy, the form Select_Activity compares saved records with. */
    void showDate() {
        dates.setText(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Scanner_View_Page answers with result code 0, so only the data is checked.
        if (requestCode == QR_REQUEST_CODE && intent != null) {
            qr_code.setText(intent.getStringExtra("QR"));
        }
    }

    void submit() {
        // With the checkbox ticked the built full code is used, otherwise the scanned or typed QR
        // field. Trimming makes input of only whitespace count as empty.
        final String code = (checkbox_new.isChecked() ? full_code : qr_code).getText().toString().trim();
        if (code.length() == 0) {
            Utils.showToast(context, "Scan or enter the QR code first");
            return;
        }
        // Read on the UI thread before the worker starts, so a later change of date does not alter
        // this submission.
        final String date = dates.getText().toString();
        // The lookup runs off the main thread. Its result is applied through runOnUiThread,
        // because views and startActivity belong on that thread.
        new Thread(() -> {
            QrcodesPojo qrcode = AppDatabase.getDatabase(context).qrcodescollection().getQrcodesDetail(code);
            runOnUiThread(() -> {
                Intent intent;
                if (qrcode != null) {
                    // A stored code with a null colour sends 0, and "manual" is "0" on this path.
                    intent = new Intent(context, Detail_Page.class)
                            .putExtra("color", qrcode.getColorCode() == null ? 0 : qrcode.getColorCode())
                            .putExtra("manual", "0");
                } else {
                    intent = new Intent(context, Not_Found_Data.class);
                }
                startActivity(intent.putExtra("date", date).putExtra("qrcode", code));
            });
        }).start();
    }

    @OnClick({R.id.date, R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date:
                new DatePickerDialog(context, (picker, year, month, day) -> {
                    // The month is zero-based as the picker gives it, which matches Calendar.set.
                    calendar.set(year, month, day);
                    showDate();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }
}
