/*
 * Binds Account_Page's six text labels to their views and sends taps on the exit and logout views
 * to the page's single onClick, then undoes both in unbind. Build it on the UI thread after the
 * content view is set, because every lookup is required and throws if its view is missing. unbind
 * may be called only once.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Account_Page_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private Account_Page target;

  /**
   * Kept so unbind can detach the exit listener, since the target has no field for this view.
   */
  private View view_exit;

  private View view_logout;

  @UiThread
  public Account_Page_ViewBinding(Account_Page target) {
    // The window's decor view is the root that is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_Page_ViewBinding(final Account_Page target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.healthcare_address = Utils.findRequiredViewAsType(source, R.id.healthcare_address, "field 'healthcare_address'", TextView.class);
    target.healthcare_code = Utils.findRequiredViewAsType(source, R.id.healthcare_code, "field 'healthcare_code'", TextView.class);
    target.healthcare_name = Utils.findRequiredViewAsType(source, R.id.healthcare_name, "field 'healthcare_name'", TextView.class);
    target.healthcare_unique = Utils.findRequiredViewAsType(source, R.id.healthcare_unique, "field 'healthcare_unique'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // Both buttons share target.onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    view_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Account_Page target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.healthcare_address = null;
    target.healthcare_code = null;
    target.healthcare_name = null;
    target.healthcare_unique = null;
    target.user_name = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view_exit.setOnClickListener(null);
    view_exit = null;
    view_logout.setOnClickListener(null);
    view_logout = null;
  }
}
