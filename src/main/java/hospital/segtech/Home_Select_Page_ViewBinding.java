/*
 * Binds a Home_Select_Page activity's view fields and two click handlers to views found under a
 * source view, and undoes all of it in unbind. The constructor looks up each required view by id
 * and assigns it to the matching field on the target. It then sends clicks on the date and
 * back-button views to target.onClick through debouncing listeners. Those two views are kept in
 * fields so unbind can detach their listeners. unbind clears the target reference first, so
 * calling it a second time throws.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Home_Select_Page_ViewBinding implements Unbinder {
  private Home_Select_Page target;

  private View view2131296328;

  private View view2131296295;

  @UiThread
  public Home_Select_Page_ViewBinding(Home_Select_Page target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_Select_Page_ViewBinding(final Home_Select_Page target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, and the quoted text names the
    // field or method in that error.
    target.dates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'dates'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", EditText.class);
    target.hcc_code = Utils.findRequiredViewAsType(source, R.id.hcc_code, "field 'hcc_code'", TextView.class);
    target.front_digit = Utils.findRequiredViewAsType(source, R.id.front_digit, "field 'front_digit'", EditText.class);
    target.digits = Utils.findRequiredViewAsType(source, R.id.digits, "field 'digits'", TextView.class);
    target.full_code = Utils.findRequiredViewAsType(source, R.id.full_code, "field 'full_code'", TextView.class);
    target.checkbox_new = Utils.findRequiredViewAsType(source, R.id.checkbox_new, "field 'checkbox_new'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.date, "method 'onClick'");
    view2131296328 = view;
    // Both clickable views feed the same target.onClick, which has to tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view2131296295 = view;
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
    Home_Select_Page target = this.target;
    // Makes unbind single-use: the target is nulled before any field is cleared, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dates = null;
    target.data = null;
    target.qr_code = null;
    target.hcc_code = null;
    target.front_digit = null;
    target.digits = null;
    target.full_code = null;
    target.checkbox_new = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listener classes.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
