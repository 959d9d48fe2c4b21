/*
 * Attaches MineFragment's views to its fields by id and sends taps on nine of them to
 * target.onClick. unbind undoes all of this. The constructor looks up every view with required
 * lookups, which throw if the layout lacks the id, and casts each one to its field type. Three of
 * the clickable views (record guide, setting and log) are kept only so their listeners can be
 * removed later; no fragment field is assigned for them. unbind can run once: it releases the
 * target, nulls the fragment's fields and detaches all nine listeners.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind. A null value marks that the bindings were already
   * released.
   */
  private MineFragment target;

  /**
   * These fields keep each clickable view so unbind can remove its listener. Without them, only
   * the fragment fields would be cleared.
   */
  private View rlCustomerManageView;
  private View rlShareView;
  private View rlConnectUsView;
  private View rlEditView;
  private View tvLoginoutView;
  private View tvBuyCodeView;
  private View rlRecordGuideView;
  private View rlSettingView;
  private View rlLogView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method. It appears in the exception message if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_customer_manage, "field 'rlCustomerManage' and method 'onClick'");
    target.rlCustomerManage = Utils.castView(view, R.id.rl_customer_manage, "field 'rlCustomerManage'", RelativeLayout.class);
    rlCustomerManageView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, which limits rapid taps to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connect_us, "field 'rlConnectUs' and method 'onClick'");
    target.rlConnectUs = Utils.castView(view, R.id.rl_connect_us, "field 'rlConnectUs'", RelativeLayout.class);
    rlConnectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onClick'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no clicks, so a single find-and-cast call sets each field and nothing is
    // kept for unbinding.
    target.tvRecordSize = Utils.findRequiredViewAsType(source, R.id.tv_record_size, "field 'tvRecordSize'", TextView.class);
    target.ivRecordSize = Utils.findRequiredViewAsType(source, R.id.iv_record_size, "field 'ivRecordSize'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.ivCacheSize = Utils.findRequiredViewAsType(source, R.id.iv_cache_size, "field 'ivCacheSize'", ImageView.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    tvLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buycode, "field 'tvBuyCode' and method 'onClick'");
    target.tvBuyCode = Utils.castView(view, R.id.tv_buycode, "field 'tvBuyCode'", TextView.class);
    tvBuyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These rows have no fragment field. They are found only to attach the shared click handler,
    // with the method named in the error text.
    view = Utils.findRequiredView(source, R.id.rl_record_guide, "method 'onClick'");
    rlRecordGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log, "method 'onClick'");
    rlLogView = view;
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
    MineFragment target = this.target;
    // A second call to unbind throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late callbacks detect unbound views. For example, setUserInfo
    // returns early when tvId is null.
    target.rlCustomerManage = null;
    target.rlShare = null;
    target.rlConnectUs = null;
    target.rlEdit = null;
    target.tvRecordSize = null;
    target.ivRecordSize = null;
    target.rlRecord = null;
    target.tvCacheSize = null;
    target.ivCacheSize = null;
    target.rlCache = null;
    target.tvLoginout = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvVip = null;
    target.tvId = null;
    target.tvBuyCode = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    rlCustomerManageView.setOnClickListener(null);
    rlCustomerManageView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlConnectUsView.setOnClickListener(null);
    rlConnectUsView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    tvLoginoutView.setOnClickListener(null);
    tvLoginoutView = null;
    tvBuyCodeView.setOnClickListener(null);
    tvBuyCodeView = null;
    rlRecordGuideView.setOnClickListener(null);
    rlRecordGuideView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlLogView.setOnClickListener(null);
    rlLogView = null;
  }
}
