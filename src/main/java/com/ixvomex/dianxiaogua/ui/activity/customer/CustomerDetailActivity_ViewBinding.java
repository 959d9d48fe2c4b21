/*
 * Binds the customer detail screen's views to the fields of a CustomerDetailActivity and routes
 * taps on nine of them to its single onClick method. The constructor looks up each view by id in a
 * source view, casts it, and stores it in the activity; for clickable views it also keeps the view
 * in a private field of its own. unbind reverses this by nulling the activity's fields and
 * detaching every stored click listener. It must be called at most once after construction, since
 * a second call throws.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how unbind detects that
   * bindings were already cleared.
   */
  private CustomerDetailActivity target;

  /**
   * Each private View field holds a view that got a click listener, so unbind can remove that
   * listener even for views the activity keeps no field for.
   */
  private View tvIntentionCustomerView;

  private View ivStartDetailView;

  private View ivRecordDetailView;

  private View tvRecordSeeView;

  private View tvAddPlanView;

  private View ivCallView;

  private View ivSendmessageView;

  private View ivTxlView;

  private View ivMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: it holds the looked-up view while the field is cast, the
    // view is stored, and the listener is attached.
    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted description names the field in that error.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.ivCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'ivCircleHead'", CircleImageView.class);
    target.tvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'tvCircleHead'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and onClick, so a missing tv_intention_customer is
    // reported against either use.
    view = Utils.findRequiredView(source, R.id.tv_intention_customer, "field 'tvIntentionCustomer' and method 'onClick'");
    target.tvIntentionCustomer = Utils.castView(view, R.id.tv_intention_customer, "field 'tvIntentionCustomer'", TextView.class);
    tvIntentionCustomerView = view;
    // A DebouncingOnClickListener drops rapid repeat taps before doClick runs; target is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one onClick method in the activity handles all nine
        // views, telling them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rbStart'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_start_detail, "field 'ivStartDetail' and method 'onClick'");
    target.ivStartDetail = Utils.castView(view, R.id.iv_start_detail, "field 'ivStartDetail'", ImageView.class);
    ivStartDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_detail, "field 'ivRecordDetail' and method 'onClick'");
    target.ivRecordDetail = Utils.castView(view, R.id.iv_record_detail, "field 'ivRecordDetail'", ImageView.class);
    ivRecordDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_see, "field 'tvRecordSee' and method 'onClick'");
    target.tvRecordSee = Utils.castView(view, R.id.tv_record_see, "field 'tvRecordSee'", TextView.class);
    tvRecordSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_plan, "field 'tvAddPlan' and method 'onClick'");
    // Cast to ImageView despite the field name, so the layout's tv_add_plan view must be an
    // ImageView or a subclass of it.
    target.tvAddPlan = Utils.castView(view, R.id.tv_add_plan, "field 'tvAddPlan'", ImageView.class);
    tvAddPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // This view and the three after it get a click listener but no activity field; the only
    // reference to each is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sendmessage, "method 'onClick'");
    ivSendmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txl, "method 'onClick'");
    ivTxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any subclass override must call this method to get the clearing done.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may belong to a later
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding these views once its layout is torn down.
    target.customView = null;
    target.ivCircleHead = null;
    target.tvCircleHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvWork = null;
    target.tvPhone = null;
    target.tvIntentionCustomer = null;
    target.tvBirthday = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.rbStart = null;
    target.ivStartDetail = null;
    target.ivRecordDetail = null;
    target.rv = null;
    target.tvRecordSee = null;
    target.tvAddPlan = null;
    target.rv2 = null;
    target.tvStart = null;
    target.refreshLayout = null;
    target.tvCompany = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped; otherwise a view that outlives the activity would keep it reachable.
    tvIntentionCustomerView.setOnClickListener(null);
    tvIntentionCustomerView = null;
    ivStartDetailView.setOnClickListener(null);
    ivStartDetailView = null;
    ivRecordDetailView.setOnClickListener(null);
    ivRecordDetailView = null;
    tvRecordSeeView.setOnClickListener(null);
    tvRecordSeeView = null;
    tvAddPlanView.setOnClickListener(null);
    tvAddPlanView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivSendmessageView.setOnClickListener(null);
    ivSendmessageView = null;
    ivTxlView.setOnClickListener(null);
    ivTxlView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
