/*
 * Shows the signed-in user's account and healthcare details, which it reads from stored string
 * preferences when the screen is created. It offers two buttons: one closes the screen, and the
 * other clears the stored username, opens the login screen and closes this one. Only the username
 * is cleared on logout; the other stored values stay.
 */
package hospital.segtech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.StartAnotherActivity;

public class Account_Page extends AppCompatActivity {
    Context context=this;
    @BindView(R.id.name)TextView name;
    @BindView(R.id.healthcare_address)TextView healthcare_address;
    @BindView(R.id.healthcare_code)TextView healthcare_code;
    @BindView(R.id.healthcare_name)TextView healthcare_name;
    @BindView(R.id.healthcare_unique)TextView healthcare_unique;
    @BindView(R.id.user_name) TextView user_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account__page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout, and the setText calls below need those fields bound.
        ButterKnife.bind(this);
        // Each label gets the stored string for its own key, so the screen shows whatever was last
        // saved under that key.
        name.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.NAME));
        user_name.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.username));
        healthcare_name.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name));
        healthcare_code.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        healthcare_address.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.ADDRESSHEALTH));
        healthcare_unique.setText(SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE));
    }
    /**
     * One handler serves both buttons, and it tells them apart by view id.
     */
    @OnClick({R.id.exit,R.id.logout}) public void onClick(View v){
        switch (v.getId()){
            case R.id.logout:
                // The username is overwritten with an empty string rather than removed, before the
                // login screen is started.
                SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.username,"");
                new StartAnotherActivity(context,new Intent(context, Login_Page.class),true);
                // Finishing takes this screen off the back stack, so pressing Back from the login
                // screen does not return to it.
                finish();
                break;
            case R.id.exit:
                finish();
                break;

        }

    }

}
