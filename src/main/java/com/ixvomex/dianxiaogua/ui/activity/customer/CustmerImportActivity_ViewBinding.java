/*
 * Binds CustmerImportActivity's seven view fields to layout views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time, with the field named in the
 * message.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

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

public class CustmerImportActivity_ViewBinding implements Unbinder {
  private CustmerImportActivity target;

  @UiThread
  public CustmerImportActivity_ViewBinding(CustmerImportActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustmerImportActivity_ViewBinding(CustmerImportActivity target, View source) {
    this.target = target;

    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AutoCompleteTextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustmerImportActivity target = this.target;
    // Clearing target right after the check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.rv2 = null;
    target.tvSubmit = null;
    target.rlBottom = null;
    target.rv = null;
    target.etInput = null;
    target.rlNodata = null;
  }
}
