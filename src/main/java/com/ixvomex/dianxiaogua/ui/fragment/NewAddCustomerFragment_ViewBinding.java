/*
 * Connects NewAddCustomerFragment to its layout. The constructor finds the list, the refresh
 * container and the no-data panel by id in the given root view and writes them into the fragment's
 * fields, and unbind sets those fields back to null.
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

public class NewAddCustomerFragment_ViewBinding implements Unbinder {
    private NewAddCustomerFragment target;

    @UiThread
    public NewAddCustomerFragment_ViewBinding(NewAddCustomerFragment target, View source) {
        // The kept target lets unbind reach the fragment again, and a null target marks the
        // bindings as cleared.
        this.target = target;

        // Each lookup is required, so a view that is missing or of another type makes the call
        // throw, and the string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddCustomerFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlNodata = null;
    }
}
