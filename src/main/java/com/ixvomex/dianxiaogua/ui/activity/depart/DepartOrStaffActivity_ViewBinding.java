/*
 * Binds DepartOrStaffActivity's six view fields and its submit click to the layout, and undoes
 * both on unbind. The submit view is kept in view7f080312 so that unbind can remove its listener
 * after the target's fields are cleared. A second unbind throws.
 */
package com.ixvomex.dianxiaogua.ui.activity.depart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class DepartOrStaffActivity_ViewBinding implements Unbinder {

    private DepartOrStaffActivity target;

    private View view7f080312;

    @UiThread
    public DepartOrStaffActivity_ViewBinding(DepartOrStaffActivity target) {
        // Searches the window's decor view, so the whole activity layout is the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartOrStaffActivity_ViewBinding(final DepartOrStaffActivity target, View source) {
        this.target = target;

        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
        target.tvSe = Utils.findRequiredViewAsType(source, R.id.tv_se, "field 'tvSe'", TextView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
        View view;
        // tv_submit serves both the tvSubmit field and the onClick handler, so it is found once
        // and then cast separately.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f080312 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled on the main thread; the activity's own antiShake check comes on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartOrStaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customView = null;
        target.fm = null;
        target.tvSe = null;
        target.rv2 = null;
        target.tvSubmit = null;
        target.rlBottom = null;

        // Detaching the listener stops a later click from reaching the activity after its bindings
        // are gone.
        view7f080312.setOnClickListener(null);
        view7f080312 = null;
    }
}
