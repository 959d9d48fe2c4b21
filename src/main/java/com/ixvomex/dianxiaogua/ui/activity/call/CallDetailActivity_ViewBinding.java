/*
 * Copies CallDetailActivity's views into its fields by id, routes clicks on tv_call to call(), and
 * clears those references again in unbind(). The one-argument constructor searches the activity's
 * decor view; the two-argument one searches any given root. The required lookups fail with the
 * quoted field description when an id is absent or has the wrong type. unbind() may run only once
 * per binding.
 */
package com.ixvomex.dianxiaogua.ui.activity.call;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDetailActivity_ViewBinding implements Unbinder {
    private CallDetailActivity target;

    /**
     * Kept only so that unbind() can detach the click listener from tv_call.
     */
    private View tvCallClickView;

    @UiThread
    public CallDetailActivity_ViewBinding(CallDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallDetailActivity_ViewBinding(final CallDetailActivity target, View source) {
        this.target = target;

        View view;
        target.customNavigatorBar = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customNavigatorBar'", CustomNavigatorBar.class);
        target.tv_name_d = Utils.findRequiredViewAsType(source, R.id.tv_name_d, "field 'tv_name_d'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
        target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
        target.tv_calltype = Utils.findRequiredViewAsType(source, R.id.tv_calltype, "field 'tv_calltype'", TextView.class);
        target.ivCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'ivCircleHead'", CircleImageView.class);
        // tv_call is fetched as a plain View first, because the same view serves both as the
        // tvCall field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallClickView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // on top of the antiShake check inside call().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallDetailActivity target = this.target;
        // A second unbind() reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, even though the fields below are nulled
        // afterwards.
        this.target = null;

        target.customNavigatorBar = null;
        target.tv_name_d = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_time = null;
        target.tv_receiver = null;
        target.tv_down = null;
        target.tv_calltype = null;
        target.ivCircleHead = null;
        target.tvCall = null;

        // Detaching the listener stops the view from keeping the anonymous listener, and through
        // it the activity, alive.
        tvCallClickView.setOnClickListener(null);
        tvCallClickView = null;
    }
}
