/*
 * Looks up the three views of Print_data by id, in the activity's decor view or a given root, and
 * assigns them to its fields. unbind clears them again and can run only once per binding.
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

public class Print_data_ViewBinding implements Unbinder {
  private Print_data target;

  @UiThread
  public Print_data_ViewBinding(Print_data target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Print_data_ViewBinding(Print_data target, View source) {
    this.target = target;

    target.printDataButton = Utils.findRequiredViewAsType(source, R.id.Print_data, "field 'Print_data'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back_Arrow = Utils.findRequiredViewAsType(source, R.id.back_Arrow, "field 'back_Arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Print_data target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printDataButton = null;
    target.title = null;
    target.back_Arrow = null;
  }
}
