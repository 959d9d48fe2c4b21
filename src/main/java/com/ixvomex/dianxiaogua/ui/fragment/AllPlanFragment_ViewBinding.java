/*
 * Binds the no-data container, list and refresh layout of an AllPlanFragment to its fields, and
 * clears them again. The constructor finds each view by id inside the inflated source view and
 * casts it to the field's type, so the layout must contain every id. The unbind method takes the
 * target once, throws on a second call and sets the same three fields to null.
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

public class AllPlanFragment_ViewBinding implements Unbinder {
  private AllPlanFragment target;

  @UiThread
  public AllPlanFragment_ViewBinding(AllPlanFragment target, View source) {
    this.target = target;

    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_plan_rec_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_plan_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodata = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
