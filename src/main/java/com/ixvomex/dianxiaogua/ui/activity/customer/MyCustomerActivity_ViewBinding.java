/*
 * Binds MyCustomerActivity's navigator bar, TabLayout and ViewPager2 fields to the views of its
 * layout, and clears them on unbind. Each lookup throws IllegalStateException when the id is
 * missing or the view is of another class, and a second unbind throws as well.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.google.android.material.tabs.TabLayout;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    this.target = target;

    // The field is called customNavigatorBar while the layout id is customView; the error message
    // names the field.
    target.customNavigatorBar = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customNavigatorBar'", CustomNavigatorBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customNavigatorBar = null;
    target.tabLayout = null;
    target.viewPager2 = null;
  }
}
