/*
 * Links CustomerProgressSelectActivity's navigator bar and list fields to views under a root view,
 * by default the activity window's decor view. unbind nulls the fields again.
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

public class CustomerProgressSelectActivity_ViewBinding implements Unbinder {
  private CustomerProgressSelectActivity target;

  @UiThread
  public CustomerProgressSelectActivity_ViewBinding(CustomerProgressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerProgressSelectActivity_ViewBinding(CustomerProgressSelectActivity target,
      View source) {
    this.target = target;

    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    // Both lookups are required and fail if the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProgressSelectActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.rv = null;
  }
}
