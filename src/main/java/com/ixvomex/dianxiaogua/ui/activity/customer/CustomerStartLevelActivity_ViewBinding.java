/*
 * Wires CustomerStartLevelActivity's annotated view fields and row click handlers to the views of
 * its layout, and undoes that on unbind. The constructor finds each view by id, checks its class
 * and stores it in the activity's package-private field. The five row views also get a click
 * listener that forwards to the activity's onClick, and they are kept in the rlXXClick fields so
 * unbind can detach those listeners. unbind works once: it clears the target reference first, then
 * nulls every bound field and removes the listeners.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class CustomerStartLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private CustomerStartLevelActivity target;

  /**
   * Row views are held here apart from the activity's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View rl01Click;
  private View rl02Click;
  private View rl03Click;
  private View rl04Click;
  private View rl05Click;

  @UiThread
  public CustomerStartLevelActivity_ViewBinding(CustomerStartLevelActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window and the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerStartLevelActivity_ViewBinding(final CustomerStartLevelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is not of the requested class.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.rbStart1 = Utils.findRequiredViewAsType(source, R.id.rb_start_1, "field 'rbStart1'", RatingBar.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    // Rows are found untyped first, so the same View can be cast for the field, remembered in
    // rl01Click and given the listener; the message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
    target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    rl01Click = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which passes the
    // row view on to onClick, where its id picks the level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows two to five repeat the same steps, reusing the local view variable for each row.
    target.rbStart2 = Utils.findRequiredViewAsType(source, R.id.rb_start_2, "field 'rbStart2'", RatingBar.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
    target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    rl02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbStart3 = Utils.findRequiredViewAsType(source, R.id.rb_start_3, "field 'rbStart3'", RatingBar.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_03, "field 'rl03' and method 'onClick'");
    target.rl03 = Utils.castView(view, R.id.rl_03, "field 'rl03'", RelativeLayout.class);
    rl03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbStart4 = Utils.findRequiredViewAsType(source, R.id.rb_start_4, "field 'rbStart4'", RatingBar.class);
    target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_04, "field 'rl04' and method 'onClick'");
    target.rl04 = Utils.castView(view, R.id.rl_04, "field 'rl04'", RelativeLayout.class);
    rl04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbStart5 = Utils.findRequiredViewAsType(source, R.id.rb_start_5, "field 'rbStart5'", RatingBar.class);
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_05, "field 'rl05' and method 'onClick'");
    target.rl05 = Utils.castView(view, R.id.rl_05, "field 'rl05'", RelativeLayout.class);
    rl05Click = view;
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
    CustomerStartLevelActivity target = this.target;
    // Throwing here makes a double unbind fail loudly instead of quietly nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.rbStart1 = null;
    target.iv01 = null;
    target.rl01 = null;
    target.rbStart2 = null;
    target.iv02 = null;
    target.rl02 = null;
    target.rbStart3 = null;
    target.iv03 = null;
    target.rl03 = null;
    target.rbStart4 = null;
    target.iv04 = null;
    target.rl04 = null;
    target.rbStart5 = null;
    target.iv05 = null;
    target.rl05 = null;

    // The listeners reach the target through their closures, so they are removed to drop that
    // reference along with the bound fields.
    rl01Click.setOnClickListener(null);
    rl01Click = null;
    rl02Click.setOnClickListener(null);
    rl02Click = null;
    rl03Click.setOnClickListener(null);
    rl03Click = null;
    rl04Click.setOnClickListener(null);
    rl04Click = null;
    rl05Click.setOnClickListener(null);
    rl05Click = null;
  }
}
