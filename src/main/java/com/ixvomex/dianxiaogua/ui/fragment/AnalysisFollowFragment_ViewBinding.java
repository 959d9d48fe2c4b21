/*
 * Binds the no-data container, list and refresh layout of an AnalysisFollowFragment to its fields
 * and clears them again. Each view is found by id in the inflated source view and cast to the
 * field's type, so all three ids must exist in that layout. The unbind method nulls the same
 * fields and throws if called a second time, because the target is cleared on the first call.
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

public class AnalysisFollowFragment_ViewBinding implements Unbinder {
  private AnalysisFollowFragment target;

  @UiThread
  public AnalysisFollowFragment_ViewBinding(AnalysisFollowFragment target, View source) {
    this.target = target;

    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_call_rec_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_call_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodata = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
