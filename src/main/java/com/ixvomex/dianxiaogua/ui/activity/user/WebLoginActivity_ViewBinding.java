/*
 * Binds WebLoginActivity's four view fields from a root view and sends clicks on the close, login
 * and cancel views to target.onClick through debouncing listeners. tvCpt is only assigned and gets
 * no listener. unbind nulls the activity fields, detaches the three listeners and clears the
 * stored views; calling it twice throws IllegalStateException.
 */
package com.ixvomex.dianxiaogua.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;

public class WebLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private WebLoginActivity target;

  private View ivCloseView;

  private View tvLoginView;

  private View tvCancleView;

  @UiThread
  public WebLoginActivity_ViewBinding(WebLoginActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLoginActivity_ViewBinding(final WebLoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, so the same reference can be cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The listener ignores follow-up clicks until its posted reset runs on the main thread, and it
    // then hands the click to the activity's own antiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCpt = Utils.findRequiredViewAsType(source, R.id.tv_cpt, "field 'tvCpt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.ivClose = null;
    target.tvCpt = null;
    target.tvLogin = null;
    target.tvCancle = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
