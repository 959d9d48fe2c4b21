/*
 * Butter Knife binding for CustomerListSelectBottomAdatper. The constructor looks up seven views
 * by id in the given source view and assigns them to the target's @BindView fields, and unbind()
 * clears them again. The constructor runs on the UI thread and must finish before those fields are
 * read, and unbind() may be called only once per binding object.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerListSelectBottomAdatper_ViewBinding implements Unbinder {
  private CustomerListSelectBottomAdatper target;

  @UiThread
  public CustomerListSelectBottomAdatper_ViewBinding(CustomerListSelectBottomAdatper target,
                                                     View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that error.
    target.ivCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'ivCircleHead'", CircleImageView.class);
    target.tvNameHead = Utils.findRequiredViewAsType(source, R.id.tv_name_head, "field 'tvNameHead'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListSelectBottomAdatper target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to the bound views, so the adapter no
    // longer holds on to the layout.
    target.ivCircleHead = null;
    target.tvNameHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivSelect = null;
    target.rl = null;
  }
}
