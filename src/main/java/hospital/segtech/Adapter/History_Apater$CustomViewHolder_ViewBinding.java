/*
 * Connects each view in a history list row to the matching field of a CustomViewHolder, and later
 * clears those fields. The constructor looks up nine views by id inside the row's source view and
 * keeps the holder, and unbind releases them and can run only once per binding.
 */
package hospital.segtech.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hospital.segtech.R;

public class History_Apater$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as cleared.
   */
  private History_Apater.CustomViewHolder target;

  @UiThread
  public History_Apater$CustomViewHolder_ViewBinding(History_Apater.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error. So a constructor that returns normally
    // leaves none of these fields null.
    target.unique_code = Utils.findRequiredViewAsType(source, R.id.unique_code, "field 'unique_code'", TextView.class);
    target.health_care_name = Utils.findRequiredViewAsType(source, R.id.health_care_name, "field 'health_care_name'", TextView.class);
    target.company_code = Utils.findRequiredViewAsType(source, R.id.company_code, "field 'company_code'", TextView.class);
    target.weight_total = Utils.findRequiredViewAsType(source, R.id.weight_total, "field 'weight_total'", TextView.class);
    target.date_time = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'date_time'", TextView.class);
    target.imag_color = Utils.findRequiredViewAsType(source, R.id.imag_color, "field 'imag_color'", ImageView.class);
    target.upload_icon = Utils.findRequiredViewAsType(source, R.id.upload_icon, "field 'upload_icon'", ImageView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.email_sent = Utils.findRequiredViewAsType(source, R.id.email_sent, "field 'email_sent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    History_Apater.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unique_code = null;
    target.health_care_name = null;
    target.company_code = null;
    target.weight_total = null;
    target.date_time = null;
    target.imag_color = null;
    target.upload_icon = null;
    target.print = null;
    target.email_sent = null;
  }
}
