/*
 * Connects a Scanner_View_Page's back button to its onClick method through a debouncing listener
 * and removes that link in unbind. The button is kept in a field so unbind can clear its listener.
 * unbind nulls the target first, so calling it twice throws IllegalStateException.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Scanner_View_Page_ViewBinding implements Unbinder {
  private Scanner_View_Page target;

  private View view2131296295;

  @UiThread
  public Scanner_View_Page_ViewBinding(Scanner_View_Page target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Scanner_View_Page_ViewBinding(final Scanner_View_Page target, View source) {
    this.target = target;

    View view;
    // Throws if the back_button id is absent under source.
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
    Scanner_View_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
