/*
 * Binds Detail_Page's three text inputs, six colour layouts and a data view. Taps on the six
 * layouts and on the back and submit buttons go to the page's one onClick. Each colour layout is
 * stored in a target field and also kept here for its listener, so unbind clears ten target fields
 * and eight listeners. Build it on the UI thread after the page's content view is set; unbind runs
 * once.
 */
package hospital.segtech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Detail_Page_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to detect a repeat call.
   */
  private Detail_Page target;

  /**
   * Back and submit have no target field, so these private references are the only way unbind can
   * reach them.
   */
  private View view_back_button;

  private View view_submits;

  /**
   * The colour layouts are also stored on the target, but unbind nulls the target fields first, so
   * it needs these separate references to detach the listeners.
   */
  private View view_black_layout;

  private View view_white_layout;

  private View view_blue_layout;

  private View view_green_layout;

  private View view_yellow_layout;

  private View view_red_layout;

  @UiThread
  public Detail_Page_ViewBinding(Detail_Page target) {
    // Searches the whole decor view, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Detail_Page_ViewBinding(final Detail_Page target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with the quoted field name in the message.
    target.health_care_name = Utils.findRequiredViewAsType(source, R.id.health_care_name, "field 'health_care_name'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.weight_g = Utils.findRequiredViewAsType(source, R.id.weight_g, "field 'weight_g'", EditText.class);
    // One lookup serves both the field and the click listener. castView fails if the view in the
    // layout is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.red_layout, "field 'red_layout' and method 'onClick'");
    target.red_layout = Utils.castView(view, R.id.red_layout, "field 'red_layout'", LinearLayout.class);
    view_red_layout = view;
    // All ten listeners feed the same target.onClick, so the page must branch on the view id. The
    // debouncing wrapper drops a second tap that comes before it re-enables itself, so a quick
    // double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_layout, "field 'yellow_layout' and method 'onClick'");
    target.yellow_layout = Utils.castView(view, R.id.yellow_layout, "field 'yellow_layout'", LinearLayout.class);
    view_yellow_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_layout, "field 'white_layout' and method 'onClick'");
    target.white_layout = Utils.castView(view, R.id.white_layout, "field 'white_layout'", LinearLayout.class);
    view_white_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_layout, "field 'black_layout' and method 'onClick'");
    target.black_layout = Utils.castView(view, R.id.black_layout, "field 'black_layout'", LinearLayout.class);
    view_black_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_layout, "field 'blue_layout' and method 'onClick'");
    target.blue_layout = Utils.castView(view, R.id.blue_layout, "field 'blue_layout'", LinearLayout.class);
    view_blue_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_layout, "field 'green_layout' and method 'onClick'");
    target.green_layout = Utils.castView(view, R.id.green_layout, "field 'green_layout'", LinearLayout.class);
    view_green_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // data_view is bound as a plain View and gets no listener.
    target.data_view = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'data_view'", View.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view_back_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submits, "method 'onClick'");
    view_submits = view;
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
    Detail_Page target = this.target;
    // Throws if called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed, so the page must not touch these views after
    // unbind.
    target.health_care_name = null;
    target.weight = null;
    target.weight_g = null;
    target.red_layout = null;
    target.yellow_layout = null;
    target.white_layout = null;
    target.black_layout = null;
    target.blue_layout = null;
    target.green_layout = null;
    target.data_view = null;

    // Removing each listener lets the view drop its reference to the page through the anonymous
    // class.
    view_back_button.setOnClickListener(null);
    view_back_button = null;
    view_submits.setOnClickListener(null);
    view_submits = null;
    view_black_layout.setOnClickListener(null);
    view_black_layout = null;
    view_white_layout.setOnClickListener(null);
    view_white_layout = null;
    view_blue_layout.setOnClickListener(null);
    view_blue_layout = null;
    view_green_layout.setOnClickListener(null);
    view_green_layout = null;
    view_yellow_layout.setOnClickListener(null);
    view_yellow_layout = null;
    view_red_layout.setOnClickListener(null);
    view_red_layout = null;
  }
}
