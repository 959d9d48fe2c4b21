/*
 * Binds QRActivity's back icon and scanner view by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.ixvomex.dianxiaogua.ui.activity.util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QRActivity_ViewBinding implements Unbinder {
    private QRActivity target;

    @UiThread
    public QRActivity_ViewBinding(QRActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRActivity_ViewBinding(QRActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // both fields are non-null after construction.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'mDBV'", DecoratedBarcodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRActivity target = this.target;
        // A second unbind throws instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mDBV = null;
    }
}
