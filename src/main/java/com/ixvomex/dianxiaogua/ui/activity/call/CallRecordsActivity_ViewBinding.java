/*
 * Copies CallRecordsActivity's tab layout, pager and navigation bar into its fields, from the
 * decor view or a given root, and nulls them again in unbind(). No listeners are attached, so
 * unbind() only clears fields. Each lookup fails with the quoted field description when its id is
 * absent or has the wrong type.
 */
package com.ixvomex.dianxiaogua.ui.activity.call;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.google.android.material.tabs.TabLayout;

public class CallRecordsActivity_ViewBinding implements Unbinder {
    private CallRecordsActivity target;

    @UiThread
    public CallRecordsActivity_ViewBinding(CallRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallRecordsActivity_ViewBinding(CallRecordsActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.call_view_page, "field 'viewPager2'", ViewPager2.class);
        target.customNavigatorBar = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customNavigatorBar'", CustomNavigatorBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallRecordsActivity target = this.target;
        // A second unbind() throws here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager2 = null;
        target.customNavigatorBar = null;
    }
}
