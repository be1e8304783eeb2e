/*
 * Binds Select_Activity's name label and profile layout and sends taps on the profile, add,
 * complete, pending and exit views to the page's single onClick. Only profile_click is both a
 * target field and a listener. The other four clickable views live only in this class, and unbind
 * uses them to detach five listeners after it nulls two target fields. Build it on the UI thread
 * after setContentView; unbind runs once.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Select_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private Select_Activity target;

  private View view_add_prod;

  private View view_complete_click;

  /**
   * Kept apart from target.profile_click because unbind nulls that field before it removes the
   * listener.
   */
  private View view_profile_click;

  private View view_pending_click;

  private View view_exit_app;

  @UiThread
  public Select_Activity_ViewBinding(Select_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Select_Activity_ViewBinding(final Select_Activity target, View source) {
    this.target = target;

    View view;
    target.namess = Utils.findRequiredViewAsType(source, R.id.namess, "field 'namess'", TextView.class);
    // One lookup supplies both the field and the click target; castView fails unless the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.profile_click, "field 'profile_click' and method 'onClick'");
    target.profile_click = Utils.castView(view, R.id.profile_click, "field 'profile_click'", LinearLayout.class);
    view_profile_click = view;
    // All five listeners call target.onClick, which must branch on the view id. Rapid repeat taps
    // are debounced to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_prod, "method 'onClick'");
    view_add_prod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_click, "method 'onClick'");
    view_complete_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_click, "method 'onClick'");
    view_pending_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_app, "method 'onClick'");
    view_exit_app = view;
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
    Select_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namess = null;
    target.profile_click = null;

    // Removing the listeners drops the views' hold on the page through the anonymous classes.
    view_add_prod.setOnClickListener(null);
    view_add_prod = null;
    view_complete_click.setOnClickListener(null);
    view_complete_click = null;
    view_profile_click.setOnClickListener(null);
    view_profile_click = null;
    view_pending_click.setOnClickListener(null);
    view_pending_click = null;
    view_exit_app.setOnClickListener(null);
    view_exit_app = null;
  }
}
