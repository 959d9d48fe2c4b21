/*
 * Attaches the reject-list fragment to its layout. The constructor finds the empty-state layout,
 * the list and the refresh layout by id and sets the matching fragment fields. unbind resets those
 * fields to null and marks this binding as used.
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

public class CallRejectFragment_ViewBinding implements Unbinder {
  private CallRejectFragment target;

  @UiThread
  public CallRejectFragment_ViewBinding(CallRejectFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, otherwise it fails naming the quoted field.
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_call_rec_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_call_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRejectFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodata = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
