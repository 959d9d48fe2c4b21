/*
 * Links CustomerListSelectActivity's annotated fields to views under a root view and routes clicks
 * on the submit view to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as the root, and the two-argument constructor accepts any root. unbind
 * clears every field and the click listener and may run only once.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomerListSelectActivity_ViewBinding implements Unbinder {
  private CustomerListSelectActivity target;

  /**
   * Holds the submit view, so unbind can detach the listener set on it after the field is cleared.
   */
  private View view7f080312;

  @UiThread
  public CustomerListSelectActivity_ViewBinding(CustomerListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListSelectActivity_ViewBinding(final CustomerListSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // message names the field.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.tvSe = Utils.findRequiredViewAsType(source, R.id.tv_se, "field 'tvSe'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f080312 = view;
    // ButterKnife's debouncing listener calls doClick, which forwards to the activity's submit
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AutoCompleteTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_call_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListSelectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.tvSe = null;
    target.rv2 = null;
    target.tvSubmit = null;
    target.rlBottom = null;
    target.rv = null;
    target.etInput = null;
    target.refreshLayout = null;
    target.rlNodata = null;

    // The listener is removed through the stored view, because the tvSubmit field has just been
    // cleared.
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
  }
}
