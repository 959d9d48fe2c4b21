/*
 * Binds the title bar and the list of PostSelectActivity to its fields by id. unbind clears both
 * fields and the target, and throws IllegalStateException if called again.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class PostSelectActivity_ViewBinding implements Unbinder {
    private PostSelectActivity target;

    @UiThread
    public PostSelectActivity_ViewBinding(PostSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostSelectActivity_ViewBinding(PostSelectActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout without customView or rv makes construction fail.
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customView = null;
        target.rv = null;
    }
}
