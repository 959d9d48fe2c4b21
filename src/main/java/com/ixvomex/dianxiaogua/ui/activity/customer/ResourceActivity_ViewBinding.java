/*
 * Connects ResourceActivity's navigator bar and RecyclerView fields to views found by id, and
 * clears them again on unbind. Binding has to happen after the layout is set, because each lookup
 * fails at once when its view is missing or has another type.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class ResourceActivity_ViewBinding implements Unbinder {

    private ResourceActivity target;

    /**
     * Searches the window's decor view, so the whole activity layout is the root for lookups.
     */
    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity target, View source) {
        this.target = target;

        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceActivity target = this.target;
        // The target is nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customView = null;
        target.rv = null;
    }
}
