/*
 * Logs a user in against a remote service and keeps the session in shared preferences. onCreate
 * binds the views and builds the progress dialog. It wires the login button so that both text
 * fields must pass Utils.validEdittext before loginpage runs. If a username is already stored,
 * onCreate goes straight to Select_Activity. loginpage sends the credentials asynchronously and
 * parses the JSON reply; on a "success" message it shows a welcome dialog, stores the user and
 * healthcare details, and opens Select_Activity three seconds later. Any other message shows an
 * "Invalid User" toast.
 */
package hospital.segtech;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hospital.segtech.Network.ServiceGenerator;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.Utils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Page extends AppCompatActivity {
    /**
     * The activity itself, used as the context for dialogs, toasts and preference access.
     */
    Context context=this;
    ProgressDialog progressDialog;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.password)
    EditText password;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login__page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        // Built once here; loginpage shows it and each of the two callbacks dismisses it.
        progressDialog= Utils.getProgressDialog(context,false);
        login=findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is only validated once the username has passed, so at most one
                // field is flagged per tap.
                if (Utils.validEdittext(user_name,context)){
                    if (Utils.validEdittext(password,context)){
                        loginpage();
                    }
                }
            }
        });
     Log.e("onCreate: ", SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.username));
      // A stored non-empty username counts as a live session, so this screen finishes at once and
      // Select_Activity opens. This relies on loadStringPreference returning a non-null string for
      // the key.
      if ((SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.username).length()>0)){
          startActivity(new Intent(getApplicationContext(), Select_Activity.class));
          finish();
      }
    }
    void loginpage(){
        progressDialog.show();
        // Credentials are read from the fields at the moment of the tap, and a fresh
        // ServiceGenerator builds the request each time.
        Call<ResponseBody> call= new ServiceGenerator().data().login(user_name.getText().toString(),password.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before any parsing, so the dialog closes whatever the reply contains.
                progressDialog.dismiss();
                try {
                    // For an unsuccessful HTTP status Retrofit's body() is null, so this throws
                    // and the catch below only prints the trace, with no toast.
                    String data = response.body().string();
                    JSONObject jsonObject=new JSONObject(data);
                    // A reply without a "message" key throws JSONException and ends in the catch.
                    String success_key=jsonObject.getString("message");
                  if (success_key.equals("success")){
                      // All nine user fields are read before the dialog or any save, so a missing
                      // key here throws before anything is stored.
                      JSONObject userdata=jsonObject.getJSONObject("user");
                      String id=userdata.getString("id");
                      String username=userdata.getString("username");
                      String name=userdata.getString("name");
                      String hcc_code=userdata.getString("hcc_code");
                      String hcc_id=userdata.getString("hcc_id");
                      String hcc_username=userdata.getString("hcc_username");
                      String hcc_name=userdata.getString("hcc_name");
                      String hcc_email=userdata.getString("hcc_email");
                      String hcc_address=userdata.getString("hcc_address");
                      welcomepopup(hcc_name);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_USER,id);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_HEALTHCARE,hcc_code);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.username,username);
                      // The saved password is the typed text, not a value from the reply.
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.PASSWORD,password.getText().toString());
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.NAME,name);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.healthcare_name,hcc_name);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ID_HCC,hcc_id);
                      SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.ADDRESSHEALTH,hcc_address);

                      // Read after the saves, so if this key is absent the values above stay
                      // stored but the delayed navigation below never runs.
                      String healthcare_unique=userdata.getString("healthcare_unique");


                      if (hcc_email!=null){
                          SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.EMAILS,hcc_email);
                      }
                      if (healthcare_unique!=null){
                          SharedPreferenceUtils.with(context).saveStringPreference(SharedPreferenceText.HEALTHCARE_UNIQUE,healthcare_unique);
                      }
                      // The 3000 ms delay keeps the welcome dialog on screen before
                      // Select_Activity replaces it; finish takes the login screen off the back
                      // stack.
                      new Handler().postDelayed(new Runnable() {
                          public void run() {
                             startActivity(new Intent(getApplicationContext(), Select_Activity.class));
                             finish();
                          }
                      }, 3000);
                     }else {
                      Utils.showToast(context,"Invalid User");
                  }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; the user gets no message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a dialog from welcome_layout and sets its welcome_Data text, e.g. "Welcome " followed
     * by the hcc_name from the login reply.
     */
    void welcomepopup(String hospital){
        Dialog dialog=Utils.customizedialog(context,R.layout.welcome_layout);
        TextView name=dialog.findViewById(R.id.welcome_Data);
        name.setText("Welcome "+hospital);
        dialog.show();
    }
}
