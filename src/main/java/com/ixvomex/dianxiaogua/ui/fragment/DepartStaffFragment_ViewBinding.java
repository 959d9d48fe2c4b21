/*
 * Looks up the fragment's RecyclerView and empty-state RelativeLayout by id in the given root view
 * and stores them in the fragment's fields; unbind clears them again.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;

public class DepartStaffFragment_ViewBinding implements Unbinder {
  private DepartStaffFragment target;

  @UiThread
  public DepartStaffFragment_ViewBinding(DepartStaffFragment target, View source) {
    this.target = target;

    // Fails if a view is missing or has another type, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartStaffFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNodata = null;
  }
}
