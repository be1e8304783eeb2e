/*
 * Binds Email_Send_data's back arrow, title, print button, e-mail layout and two text labels, with
 * no click handlers, and clears all six fields in unbind.
 */
package hospital.segtech.Printer_PAge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hospital.segtech.R;

public class Email_Send_data_ViewBinding implements Unbinder {
  private Email_Send_data target;

  @UiThread
  public Email_Send_data_ViewBinding(Email_Send_data target) {
    // Uses the decor view as the search root, so the page's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Email_Send_data_ViewBinding(Email_Send_data target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws straight away, naming the field in the message.
    target.back_Arrow = Utils.findRequiredViewAsType(source, R.id.back_Arrow, "field 'back_Arrow'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Print_data = Utils.findRequiredViewAsType(source, R.id.Print_data, "field 'Print_data'", Button.class);
    // email_layout is bound as a LinearLayout, so the layout file must declare it as one or the
    // cast fails.
    target.email_layout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", LinearLayout.class);
    target.hcc_name = Utils.findRequiredViewAsType(source, R.id.hcc_name, "field 'hcc_name'", TextView.class);
    target.hcc_emial = Utils.findRequiredViewAsType(source, R.id.hcc_emial, "field 'hcc_emial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Email_Send_data target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a later call finds it null.
    this.target = null;

    target.back_Arrow = null;
    target.title = null;
    target.Print_data = null;
    target.email_layout = null;
    target.hcc_name = null;
    target.hcc_emial = null;
  }
}
