/*
 * Static helpers that the screens call for common chores: building progress and custom dialogs,
 * showing toasts and one-button alerts, flagging an empty text field, checking for an active
 * network, reformatting a date string between two patterns and picking an image resource. The
 * class has no fields, so each call stands alone.
 */
package hospital.segtech.Utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Small helpers shared by the screens: dialogs, toasts, field checks, network state and dates.
 */
public class Utils {

    /**
     * Returned without being shown; the caller decides when to show and dismiss it.
     */
    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    /**
     * An empty field gets an error on it and counts as invalid.
     */
    public static boolean validEdittext(EditText editText, Context context) {
        // Trimming makes a field holding only spaces count as empty too; focus moves to the field
        // that failed.
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError("Required");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Dialog customizedialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    public static boolean isNetworkConnectedWithoutAlert(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which reads as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the value unchanged when it does not match inPattern.
     */
    public static String parseDate(String value, String inPattern, String outPattern) {
        try {
            // A fresh formatter is built on each call, in the default locale; for example,
            // inPattern yyyy-MM-dd and outPattern dd-MM-yyyy reverse the field order. Parsing may
            // stop before the end of value, so trailing text is ignored.
            return new SimpleDateFormat(outPattern).format(new SimpleDateFormat(inPattern).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    public static void loadImage(Context context, ImageView imageView, int drawable, int placeholder) {
        // A drawable id of 0 means none was given, so the placeholder is shown.
        imageView.setImageResource(drawable != 0 ? drawable : placeholder);
    }

    public static void showSingleDialog(Context context, String title, String message, String button,
                                        DialogInterface.OnClickListener listener, boolean cancelable) {
        // The dialog is shown at once; a null listener leaves the button simply closing the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setCancelable(cancelable)
                .show();
    }
}
