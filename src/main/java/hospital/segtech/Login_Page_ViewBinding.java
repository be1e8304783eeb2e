/*
 * Binds Login_Page's user name and password inputs on the UI thread and nulls them in unbind. It
 * sets no click bindings.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Login_Page_ViewBinding implements Unbinder {
  private Login_Page target;

  @UiThread
  public Login_Page_ViewBinding(Login_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Page_ViewBinding(Login_Page target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not an EditText.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Page target = this.target;
    // A second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.password = null;
  }
}
