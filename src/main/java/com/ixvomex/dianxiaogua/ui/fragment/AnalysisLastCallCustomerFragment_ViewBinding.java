/*
 * Connects the recent-call fragment to its inflated layout. The constructor finds the list, the
 * refresh layout and the empty-state layout by id and writes them into the fragment's fields.
 * unbind later sets those fields back to null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AnalysisLastCallCustomerFragment_ViewBinding implements Unbinder {
  private AnalysisLastCallCustomerFragment target;

  @UiThread
  public AnalysisLastCallCustomerFragment_ViewBinding(AnalysisLastCallCustomerFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked; the quoted field name appears in the error if a
    // view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLastCallCustomerFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlNodata = null;
  }
}
