/*
 * Connects HomeFragment to its inflated layout: the constructor finds each view by id, stores it
 * in the fragment's matching field, and gives the nine clickable views a debouncing listener that
 * forwards to HomeFragment.onClick. It keeps its own references to those nine views so that unbind
 * can later remove their listeners. Building the binding needs the inflated root, and unbind may
 * run only once.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * References to the views that got listeners, kept only so unbind can detach them.
   */
  private View rlCustomListView;

  private View tvConnectSocketView;

  private View rlToExecuteView;

  private View llImportCustomerView;

  private View llCustomerManagementView;

  private View ivClearView;

  private View callBtnView;

  private View callRecordsView;

  private View scanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'et_phone'", EditText.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'tv_phoneNum'", TextView.class);
    target.tvExecuteNum = Utils.findRequiredViewAsType(source, R.id.tv_execute_num, "field 'tvExecuteNum'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.rl_custom_list, "field 'rl_customlist' and method 'onClick'");
    target.rl_customlist = Utils.castView(view, R.id.rl_custom_list, "field 'rl_customlist'", RelativeLayout.class);
    rlCustomListView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before onClick runs its own
    // token and repeat checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSocketState = Utils.findRequiredViewAsType(source, R.id.tv_socket_state, "field 'tvSocketState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_socket, "field 'tvConnectSocket' and method 'onClick'");
    target.tvConnectSocket = Utils.castView(view, R.id.tv_connect_socket, "field 'tvConnectSocket'", TextView.class);
    tvConnectSocketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_execute, "field 'rlToExecute' and method 'onClick'");
    target.rlToExecute = Utils.castView(view, R.id.rl_to_execute, "field 'rlToExecute'", RelativeLayout.class);
    rlToExecuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_customer, "field 'llImportCustomer' and method 'onClick'");
    target.llImportCustomer = Utils.castView(view, R.id.ll_import_customer, "field 'llImportCustomer'", LinearLayout.class);
    llImportCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_management, "field 'llCustomerManagement' and method 'onClick'");
    target.llCustomerManagement = Utils.castView(view, R.id.ll_customer_management, "field 'llCustomerManagement'", LinearLayout.class);
    llCustomerManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llCall is stored but gets no listener; onClick only moves focus to it.
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // call_btn, call_records and iv_scan have no fragment field, so they are kept only in this
    // binding for the listener.
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'onClick'");
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_records, "method 'onClick'");
    callRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every fragment field and detaches all nine listeners, so no view keeps calling into the
   * fragment after its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails loudly here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is seen as a repeat.
    this.target = null;

    // The fields are set to null, so fragment code that runs after this must check them; getIndex
    // does this for tv_phoneNum.
    target.et_phone = null;
    target.tv_phoneNum = null;
    target.tvExecuteNum = null;
    target.rl_customlist = null;
    target.tvSocketState = null;
    target.tvConnectSocket = null;
    target.rlToExecute = null;
    target.llImportCustomer = null;
    target.llCustomerManagement = null;
    target.llCall = null;
    target.ivClear = null;

    // Removing each listener drops the reference from the view to the fragment held by the
    // anonymous listener.
    rlCustomListView.setOnClickListener(null);
    rlCustomListView = null;
    tvConnectSocketView.setOnClickListener(null);
    tvConnectSocketView = null;
    rlToExecuteView.setOnClickListener(null);
    rlToExecuteView = null;
    llImportCustomerView.setOnClickListener(null);
    llImportCustomerView = null;
    llCustomerManagementView.setOnClickListener(null);
    llCustomerManagementView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    callRecordsView.setOnClickListener(null);
    callRecordsView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
