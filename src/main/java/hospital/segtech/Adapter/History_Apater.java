/*
 * Shows a list of HealthCare_Centers records as history rows in a RecyclerView, each with its
 * code, date, weight, a color-coded waste logo, an upload status icon and print and email buttons.
 * setdata swaps in a new list and redraws. onBindViewHolder fills one row from the record at its
 * position, plus a healthcare name and id read from shared preferences. The print button opens a
 * full-screen dialog offering USB or Bluetooth printing, and the email button opens the email
 * screen unless the stored EMAILS preference is empty; each passes the row's shown healthcare name
 * as the "name" extra.
 */
package hospital.segtech.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.Printer_PAge.DeviceListActivity;
import hospital.segtech.Printer_PAge.Email_Send_data;
import hospital.segtech.Printer_PAge.Print_data;
import hospital.segtech.R;
import hospital.segtech.Utils.SharedPreferenceText;
import hospital.segtech.Utils.SharedPreferenceUtils;
import hospital.segtech.Utils.Utils;

import java.util.ArrayList;

public class History_Apater extends RecyclerView.Adapter<History_Apater.CustomViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setdata runs; it must not be null, since
     * getItemCount calls size on it.
     */
    ArrayList<HealthCare_Centers> arrayList = new ArrayList<>();
    Context mContext;
    private static final int FADE_DURATION = 1000;
    Animation animation;
    /**
     * Latest print dialog; each print click builds a new one and overwrites this reference.
     */
    Dialog dialog;

    public History_Apater(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference, so later edits to it show only after another notify call;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setdata(ArrayList<HealthCare_Centers> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list, parent, false);
        CustomViewHolder holder = new CustomViewHolder(v);
        v.clearAnimation();
        return holder;
    }

    @Override
    public void onBindViewHolder(History_Apater.CustomViewHolder holder, final int position) {
        holder.unique_code.setText(arrayList.get(position).getUnique_code());
        holder.date_time.setText(arrayList.get(position).getDate_withtime());
        // Name and company code come from preferences, not from the record, so every row shows the
        // same two values.
        holder.health_care_name.setText(SharedPreferenceUtils
                .with(mContext).loadStringPreference(SharedPreferenceText.healthcare_name));
        holder.company_code.setText(SharedPreferenceUtils
                .with(mContext).loadStringPreference(SharedPreferenceText.ID_HEALTHCARE));
        holder.weight_total.setText(arrayList.get(position).getWeight_total());
        // Color code "4" gets the black logo, for contrast against the white background set below;
        // every other code gets the white logo.
        if (arrayList.get(position).getColor_code().equals("4")) {
            Utils.loadImage(mContext, holder.imag_color, R.drawable.bio_waste_logo_black, R.drawable.bio_waste_logo_black);
        } else {
            Utils.loadImage(mContext, holder.imag_color, R.drawable.bio_waste_logo_white, R.drawable.bio_waste_logo_white);
        }
        // Background by code: "1" red, "2" blue, "3" yellow, "4" white, "5" black, "6" green, and
        // any other code sets no background here. Example: code "4" gets the black logo above and
        // the white background from this chain.
        if (arrayList.get(position).getColor_code().equals("1")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_red);
        } else if (arrayList.get(position).getColor_code().equals("5")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_black);
        } else if (arrayList.get(position).getColor_code().equals("3")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_yellow);
        } else if (arrayList.get(position).getColor_code().equals("2")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_blue);
        } else if (arrayList.get(position).getColor_code().equals("4")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_white);
        } else if (arrayList.get(position).getColor_code().equals("6")) {
            holder.imag_color.setBackgroundResource(R.drawable.bg_green);
        }
        // A null upload_status shows the close icon; any non-null value, even an empty string,
        // shows the tick.
        if (arrayList.get(position).getUpload_status() == null) {
            Utils.loadImage(mContext, holder.upload_icon, R.drawable.close, R.drawable.close);
        } else {
            Utils.loadImage(mContext, holder.upload_icon, R.drawable.tick, R.drawable.tick);
        }
// Listeners are set again on every bind, replacing those of the recycled holder, so a click acts
// on the row as currently bound.
holder.print.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        print_method_dialog(holder.health_care_name.getText().toString(),mContext);
    }
});
holder.email_sent.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Only an EMAILS preference equal to the empty string blocks sending, and then a message
        // dialog is shown instead of the email screen.
        if (SharedPreferenceUtils.with(mContext).loadStringPreference(SharedPreferenceText.EMAILS).equals("")){
            Utils.showSingleDialog(mContext,"Message","Please Contact your service provider team","OK",null,true);
        }
        else {
            Intent data = new Intent(mContext.getApplicationContext(), Email_Send_data.class);
            data.putExtra("name", holder.health_care_name.getText().toString());
            mContext.startActivity(data);
        }
    }
});
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.unique_code)
        TextView unique_code;
        @BindView(R.id.health_care_name)
        TextView health_care_name;
        @BindView(R.id.company_code)
        TextView company_code;
        @BindView(R.id.weight_total)
        TextView weight_total;
        @BindView(R.id.date_time)
        TextView date_time;
        @BindView(R.id.imag_color)
        ImageView imag_color;
        @BindView(R.id.upload_icon)
        ImageView upload_icon;
        @BindView(R.id.print)
        ImageView print;
        @BindView(R.id.email_sent)
        ImageView email_sent;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; this must happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
        }

    }

    /**
     * Builds and shows a new selection dialog on each call; the chosen printer screen is started
     * from context with name as the "name" extra.
     */
    public  void print_method_dialog(final String name, final Context context) {
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Android requires window features to be requested before setContentView adds content, so
        // this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_print_method);
        LinearLayout usbprinter = dialog.findViewById(R.id.usbprinter);
        LinearLayout bluetooth_printer = dialog.findViewById(R.id.bluetooth_printer);
        // The Bluetooth choice opens Print_data; the USB choice below opens DeviceListActivity.
        bluetooth_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(context.getApplicationContext(), Print_data.class);
                data.putExtra("name", name);
                context.startActivity(data);
            }
        });
        usbprinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(context.getApplicationContext(), DeviceListActivity.class);
                data.putExtra("name", name);
                context.startActivity(data);
            }
        });
        Window window = dialog.getWindow();
        // Layout size is set after the content view so the dialog window fills the screen,
        // centred.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
