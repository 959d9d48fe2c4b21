/*
 * Binds the customer-group screen's navigation bar and list from a source view into the activity's
 * fields and nulls them again in unbind, which throws if called twice.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class CustomerGroupActivity_ViewBinding implements Unbinder {
  private CustomerGroupActivity target;

  @UiThread
  public CustomerGroupActivity_ViewBinding(CustomerGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerGroupActivity_ViewBinding(CustomerGroupActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is of another
    // type.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target be cleared before its fields, so a repeated call hits the
    // null check at once.
    CustomerGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.rv = null;
  }
}
