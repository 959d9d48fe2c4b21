/*
 * Links DynamicRecordActivity's navigator bar, list and refresh layout fields to the views with
 * matching ids under a root view, and sets them back to null when unbound.
 */
package com.ixvomex.dianxiaogua.ui.activity.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicRecordActivity_ViewBinding implements Unbinder {

    private DynamicRecordActivity target;

    @UiThread
    public DynamicRecordActivity_ViewBinding(DynamicRecordActivity target) {
        // With no root view given, the search starts from the activity window's decor view, which
        // holds the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicRecordActivity_ViewBinding(DynamicRecordActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist and to be of the stated class; the quoted field name
        // is used in the error report when it does not.
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are, so a second unbind call hits the null check
        // and throws.
        DynamicRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customView = null;
        target.rv = null;
        target.refreshLayout = null;
    }
}
