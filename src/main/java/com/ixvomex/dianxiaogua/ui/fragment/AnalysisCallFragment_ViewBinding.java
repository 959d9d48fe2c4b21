/*
 * Binds the no-data container, list and refresh layout of an AnalysisCallFragment to its fields
 * and clears them again. Each view is found by id in the inflated source view and cast to the
 * field's type, so the layout must contain all three ids. The unbind method can run only once,
 * since a second call finds the target already cleared and throws.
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

public class AnalysisCallFragment_ViewBinding implements Unbinder {
  private AnalysisCallFragment target;

  @UiThread
  public AnalysisCallFragment_ViewBinding(AnalysisCallFragment target, View source) {
    this.target = target;

    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_call_rec_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_call_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodata = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
