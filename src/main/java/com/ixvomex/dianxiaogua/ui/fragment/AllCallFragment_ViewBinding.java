/*
 * Binds AllCallFragment's empty-data view, RecyclerView and refresh layout from the fragment's
 * root view. unbind sets them back to null, which showCallList checks before touching the list.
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

public class AllCallFragment_ViewBinding implements Unbinder {
    private AllCallFragment target;

    @UiThread
    public AllCallFragment_ViewBinding(AllCallFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so all three fields
        // are set after construction.
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_call_rec_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_call_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCallFragment target = this.target;
        // Unbinding twice throws, so the clear runs once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNodata = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
