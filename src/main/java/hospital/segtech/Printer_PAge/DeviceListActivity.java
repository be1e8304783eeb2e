/*
 * Reads saved collection records from shared preferences as JSON, shows them as a printable list
 * and sends a formatted receipt to an external printing app. onCreate parses the records, tallies
 * a bag count and weight sum for each colour code, builds Print_format one record at a time and
 * fills the title. The print button's handler reads those fields afterwards, so it relies on
 * onCreate having filled them first. If the printing intent cannot be started, the handler opens a
 * store listing instead. Any exception while loading is swallowed, and the screen keeps whatever
 * was built up to that point.
 */
package hospital.segtech.Printer_PAge;

import android.app.Activity;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import hospital.segtech.Database.AppDatabase;
import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.R;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DeviceListActivity extends Activity implements LifecycleRegistryOwner {


    @BindView(R.id.back_Arrow)
    ImageView back_Arrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Print_data)
    Button Print_data;

    /**
     * Returned by getLifecycle so that lifecycle-aware components can observe this plain Activity.
     */
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Built in onCreate and reused unchanged both on screen and in the printout.
     */
    String Print_format = "";
    protected AppDatabase db;
    String name = "";
    String compnycodes = "";
    String data = "";
    Context context = this;
    String Address = "";
    String companyname = "";
    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Bag counters for each colour, filled in onCreate and read by the print handler; the matching
     * _w floats hold the weight sums.
     */
    int red=0;
    int blue=0;
    int black=0;
    int yellow=0;
    int green=0;
    int white=0;
    float red_w=0;
    float blue_w=0;
    float black_w=0;
    float yellow_w=0;
    float green_w=0;
    float white_w=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print__data);
        ButterKnife.bind(this);

        back_Arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // On a fresh start the name comes from the launching intent's extras; after recreation
            // it is read back from the saved state.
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

            ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();
            // Declaring a local variable here hides the field of the same name; the field is set
            // from it further down.
            String data = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.DataUploads);
            // An empty preference means nothing was saved, so the list stays empty and the loop
            // below does nothing.
            if (!data.equals("")) {
                Gson gson = new Gson();
                ArrayHealthcare detail = gson.fromJson(data, ArrayHealthcare.class);
                arrayList = detail.getArrayList();
            }

            // Counters are reset before tallying so that the pass over the records starts from
            // zero.
            red=0;
            blue=0;
            black=0;
            white=0;
            yellow=0;
            green=0;

             red_w=0;
             blue_w=0;
             black_w=0;
             yellow_w=0;
             green_w=0;
             white_w=0;

            // Codes "1" to "6" map to red, blue, yellow, white, black and green. Any other code
            // leaves colorname empty, but the record is still listed. For example, two records
            // with code "1" and weights "2.5" and "1.5" give red = 2 and red_w = 4.0.
            for (HealthCare_Centers collection : arrayList) {
                String colorname="";
                if (collection.getColor_code().equals("1")) {
                    colorname = "RED";
                    red++;
                    // A weight that fails to parse is left out of the sum while the bag is still
                    // counted, so a weight of "abc" adds one bag and no weight.
                    try {
                        red_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }

                }
                if (collection.getColor_code().equals("2")) {
                    colorname = "BLUE";
                    blue++;
                    try {
                        blue_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }
                }
                if (collection.getColor_code().equals("3")) {
                    colorname = "YELLOW";
                    yellow++;
                    try {
                        yellow_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }
                }
                if (collection.getColor_code().equals("4")) {
                    colorname = "WHITE";
                    white++;
                    try {
                        white_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }
                }
                if (collection.getColor_code().equals("5")) {
                    colorname = "BLACK";
                    black++;
                    try {
                        black_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }
                }
                if (collection.getColor_code().equals("6")) {
                    colorname = "GREEN";
                    green++;
                    try {
                        green_w += Float.parseFloat(collection.getWeight_total());
                    }
                    catch (Exception e)
                    {
                    }
                }


                // The stored weight string is printed rather than the parsed number, so the
                // listing shows exactly what was saved.
                Print_format += "\nColor :      " + colorname + " BAG" + "\nWeight :     " + collection.getWeight_total() + "\n" +
                        "QrCode :     " + collection.getUnique_code() + "\n ------------------------------\n";

                // Both values are overwritten on every pass, so after the loop compnycodes holds
                // the last record's centre value; with no records both keep their empty starting
                // values.
                companyname = SharedPreferenceUtils.with(context).loadStringPreference(SharedPreferenceText.healthcare_name);
                compnycodes=collection.getHealthcare_center();

            }

            // The local is shown in the title and copied to the field, which the print handler
            // later puts at the foot of the printout.
            data = SharedPreferenceUtils.with(this).loadStringPreference(SharedPreferenceText.healthcare_name);
            if (data == null)
                data = "";
            this.data = data;
            title.setText(data+"\n \n"+companyname+"\n"+Print_format);

        } catch (Exception e) {
        }


        Print_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The summary lists red, blue, yellow and white, and the total adds only those
                    // four counts and weights. For example, 3 red bags weighing 4.0 and 1 blue bag
                    // weighing 1.5 print Total Bag: 4 Qty: 5.5.
                    String color_codes="------------------------------\n RED:-"+"    Bag: "+red+"  Qty: "+red_w+"\n BLUE:-"+"   Bag: "+blue+"  Qty: "+blue_w+"\n YELLOW:-"+" Bag: "+yellow+"  Qty: "+yellow_w+
                    "\n WHITE:-  Bag: "+white+"  Qty: "+white_w+"\n------------------------------\n Total "+":-"+" Bag: " + (white+red+blue+yellow)+"  Qty: " + (white_w+red_w+blue_w+yellow_w)+"\n------------------------------\n";

                    // This implicit action is sent as plain text; if no installed app handles it,
                    // startActivity throws and the catch opens the store page instead.
                    Intent printIntent = new Intent("pe.diegoveloper.printing");

                    printIntent.setType("text/plain");
                    if (data == null)
                        data = "";
                    // The text mixes newlines with angle-bracket formatting tags meant for the
                    // receiving app. It stamps the current time as year-month-day hour:minute
                    // using the device's default locale.
                    printIntent.putExtra(Intent.EXTRA_TEXT,
                            "<BIG>" + companyname+ "<BR><BR><BOLD>------------------------------\n" + compnycodes +"   Date :" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime())+"\n<BR><BOLD>(Bio Medical Waste)\n"+color_codes + "<BR>" + Print_format+"\n<SMALL><UNDERLINE>"+data);
                    startActivity(printIntent);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pe.diegoveloper.printerserverapp"));
                    startActivity(i);
                    e.printStackTrace();
                }
            }
        });

    }
}
