/*
 * Binds DeviceListActivity's back arrow, title and print button to their views and nulls them in
 * unbind. It sets no click handlers.
 */
package hospital.segtech.Printer_PAge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hospital.segtech.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    target.back_Arrow = Utils.findRequiredViewAsType(source, R.id.back_Arrow, "field 'back_Arrow'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each lookup throws if the id is missing or the view has another type.
    target.Print_data = Utils.findRequiredViewAsType(source, R.id.Print_data, "field 'Print_data'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call finds it null.
    this.target = null;

    target.back_Arrow = null;
    target.title = null;
    target.Print_data = null;
  }
}
