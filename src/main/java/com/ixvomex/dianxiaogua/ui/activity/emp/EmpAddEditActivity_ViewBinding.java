/*
 * Connects the views of the EmpAddEditActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's single onClick method. The constructor looks up each view by id
 * in the given root, casts it and stores it on the target. For each clickable view it also keeps
 * the view in a private field so that unbind can detach the listener later. unbind clears every
 * field and listener and may run only once per binding; after it, clicks no longer reach the
 * activity.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class EmpAddEditActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as cleared, which makes a
     * second unbind throw.
     */
    private EmpAddEditActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the same views are also cast into typed
     * fields on the target.
     */
    private View getcodeClickView;
    private View postClickView;
    private View bmClickView;
    private View submitClickView;
    private View ivTbClickView;

    @UiThread
    public EmpAddEditActivity_ViewBinding(EmpAddEditActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmpAddEditActivity_ViewBinding(final EmpAddEditActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found untyped first so it can be both cast into
        // its field and given a listener.
        View view;
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
        target.tvZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'tvZh'", EditText.class);
        target.rlZh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rlZh'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
        // The description names both the field and the method, so the error for a missing
        // tv_getcode reports both bindings.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
        target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
        getcodeClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after the last one it
        // handled, so a quick double tap yields one onClick. All five listeners pass the tapped
        // view, which lets onClick tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlYzm = Utils.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rlYzm'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        postClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tvBm' and method 'onClick'");
        target.tvBm = Utils.castView(view, R.id.tv_bm, "field 'tvBm'", TextView.class);
        bmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBm = Utils.findRequiredViewAsType(source, R.id.rl_bm, "field 'rlBm'", RelativeLayout.class);
        // rlOnoff and tvOnOff get no listener; only tv_getcode, tv_post, tv_bm, tv_submit and
        // iv_tb forward clicks.
        target.rlOnoff = Utils.findRequiredViewAsType(source, R.id.rl_onoff, "field 'rlOnoff'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tb, "field 'ivTb' and method 'onClick'");
        target.ivTb = Utils.castView(view, R.id.iv_tb, "field 'ivTb'", ImageView.class);
        ivTbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and nulls the target before clearing anything, so a repeated call fails with
        // IllegalStateException instead of clearing twice.
        EmpAddEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding none of its views after unbinding.
        target.customView = null;
        target.tvZh = null;
        target.rlZh = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.etVcode = null;
        target.tvGetcode = null;
        target.rlYzm = null;
        target.etName = null;
        target.rlName = null;
        target.tvPost = null;
        target.rlPost = null;
        target.tvBm = null;
        target.rlBm = null;
        target.rlOnoff = null;
        target.tvSubmit = null;
        target.tvOnOff = null;
        target.ivTb = null;

        // Each anonymous listener captures the target, so the listeners are removed as well;
        // otherwise the views would keep the activity reachable and could still call onClick.
        getcodeClickView.setOnClickListener(null);
        getcodeClickView = null;
        postClickView.setOnClickListener(null);
        postClickView = null;
        bmClickView.setOnClickListener(null);
        bmClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        ivTbClickView.setOnClickListener(null);
        ivTbClickView = null;
    }
}
