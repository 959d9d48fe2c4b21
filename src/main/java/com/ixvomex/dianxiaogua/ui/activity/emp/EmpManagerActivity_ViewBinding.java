/*
 * Binds the six views of the EmpManagerActivity layout to its fields by id. The lookup root is the
 * view passed in, or the window's decor view in the one-argument constructor. No listeners are
 * attached here. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EmpManagerActivity_ViewBinding implements Unbinder {
    private EmpManagerActivity target;

    @UiThread
    public EmpManagerActivity_ViewBinding(EmpManagerActivity target) {
        // The decor view holds the layout only after the content view is set, so this constructor
        // must run after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmpManagerActivity_ViewBinding(EmpManagerActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class makes
        // construction fail.
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.tvEmpMax = Utils.findRequiredViewAsType(source, R.id.tv_emp_max, "field 'tvEmpMax'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmpManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customView = null;
        target.rv = null;
        target.smartLayout = null;
        target.rlNodata = null;
        target.tvEmpMax = null;
        target.etInput = null;
    }
}
