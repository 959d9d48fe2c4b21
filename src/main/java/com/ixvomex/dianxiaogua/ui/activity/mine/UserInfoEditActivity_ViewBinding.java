/*
 * Wires UserInfoEditActivity to its layout through Butter Knife. The constructor looks up each
 * view by ID and stores it in the activity's matching field. The avatar and edit button get click
 * listeners that forward to target.onClick. unbind clears those fields and listeners and can run
 * only once.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private UserInfoEditActivity target;

  /**
   * Kept, with the next field, so unbind can remove the click listeners it set.
   */
  private View view7f080163;

  private View view7f080093;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an ID is absent or has the wrong type, naming the field in the
    // message.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onClick'");
    target.ivUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    view7f080163 = view;
    // The debouncing listener drops clicks that follow another too closely. onClick in the
    // activity adds its own antiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.etNewPwdSure = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_sure, "field 'etNewPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    view7f080093 = view;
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
    UserInfoEditActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.ivUserHeader = null;
    target.etNick = null;
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etNewPwdSure = null;
    target.btnEdit = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
