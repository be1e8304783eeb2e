/*
 * Lets the user pick one of six colour codes for a scanned item and forward it to Detail_Page as a
 * manual entry. onCreate opens the database and binds the views. setdata then fills the healthcare
 * name and code from preferences and reads the "date" and "qrcode" extras from the launching
 * intent. Each colour tile click stores its digit in code and color_name and highlights only that
 * tile. Submit forwards date, qrcode, the colour as an int and manual "1" to Detail_Page, as long
 * as the healthcare code text is non-empty.
 */
package hospital.segtech;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

public class Not_Found_Data extends AppCompatActivity {
    private static final int MY_BLUETOOTH_ENABLE_REQUEST_ID = 3500;
    private ProgressDialog pd;
    protected AppDatabase db;

    /**
     * Set to the same digit as code on every tile click; it stays empty until a tile is tapped.
     */
    String color_name="";
    int checks=0;
    Context context = this;
    /**
     * Both are filled by setdata from the launching intent and passed unchanged to Detail_Page on
     * submit.
     */
    String date = "";
    String qr_data = "";
    @BindView(R.id.green_layout)
    RelativeLayout green_layout;
    @BindView(R.id.black_layout)
    RelativeLayout black_layout;
    @BindView(R.id.yellow_layout)
    RelativeLayout yellow_layout;
    @BindView(R.id.blue_layout)
    RelativeLayout blue_layout;
    @BindView(R.id.red_layout)
    RelativeLayout red_layout;
    @BindView(R.id.white_layout)
    RelativeLayout white_layout;
    @BindView(R.id.hcc_code)
    TextView hcc_code;
    @BindView(R.id.healthcarename)
    TextView healthcarename;
    String QRCodes;
    String healtcare;
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.select_color_code_dialog);
        // setContentView must come before ButterKnife.bind so the bound views exist, and setdata
        // must come after it because it writes into the bound TextViews.
        db = AppDatabase.getDatabase(this);
        ButterKnife.bind(this);
        setAdapter_value();
        getHospital_Name();
        setdata();
    }

    public void getHospital_Name() {
        hcc_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    public void setAdapter_value() {
    }
    void setdata(){
        healthcarename.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name));
        // ID_HEALTHCARE holds the hcc_code that Login_Page stores from the login reply; submit
        // requires this text to be non-empty.
        hcc_code.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // throws.
        date = getIntent().getExtras().getString("date");
        qr_data = getIntent().getExtras().getString("qrcode");
        // Resets the selection to "1", the red tile's value, so submitting without tapping a tile
        // sends colour 1.
        code="1";
    }
    /**
     * Holds the selected colour as a digit string; submit parses it with Integer.parseInt, so it
     * must stay numeric.
     */
    private String code="1";
    int color=1;
    /**
     * One handler serves the back button, all six colour tiles and submit, chosen by view id.
     */
    @OnClick({R.id.back_button,R.id.black_layout,R.id.green_layout,R.id.white_layout,R.id.red_layout,R.id.blue_layout,R.id.submits,R.id.yellow_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            // Tile to digit mapping is red 1, blue 2, yellow 3, white 4, black 5, green 6. Each
            // case gives the tapped tile the white_corner_transparent background and resets the
            // other five to transparent, so only one tile looks selected.
            case R.id.black_layout:
                color_name="5";
                code="5";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            case R.id.white_layout:
                color_name="4";
                code="4";
                white_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;
            case R.id.green_layout:
                color_name="6";
                code="6";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                break;
            case R.id.blue_layout:
                color_name="2";
                code="2";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;

            case R.id.red_layout:
                color_name="1";
                code="1";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.color.transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                break;
            case R.id.yellow_layout:
                color_name="3";
                code="3";
                white_layout.setBackgroundResource(R.color.transparent);
                black_layout.setBackgroundResource(R.color.transparent);
                yellow_layout.setBackgroundResource(R.drawable.white_corner_transparent);
                blue_layout.setBackgroundResource(R.color.transparent);
                red_layout.setBackgroundResource(R.color.transparent);
                green_layout.setBackgroundResource(R.color.transparent);
                break;

            // With an empty healthcare code the tap does nothing. Otherwise, for example after
            // tapping yellow, Detail_Page gets color 3 as an int plus manual "1". This screen is
            // not finished, so Back returns to it.
            case R.id.submits:
                if (hcc_code.getText().toString().length()>0) {
                    Intent intent = new Intent(context, Detail_Page.class);
                    intent.putExtra("date", date);
                    intent.putExtra("qrcode", qr_data);
                    intent.putExtra("color", Integer.parseInt(code));
                    intent.putExtra("manual", "1");
                    startActivity(intent);
                }
                break;
        }

    }
}
