/*
 * Binds CustomerAddActivity's form fields to its layout and routes clicks on seven views to the
 * activity's single onClick. Each clickable view is also kept in a view field so that unbind can
 * detach its listener. The save button is bound only for its click and has no field in the
 * activity. Every lookup is required, so a missing id or a mismatched type fails when binding.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  private CustomerAddActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View viewIvCustomerHead;

  private View viewEtBirthday;

  private View viewEtFrom;

  private View viewEtCustomerGroup;

  private View viewEtIndustry;

  private View viewEtCompanyAddress;

  private View viewTvSave;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    // Searches the activity's whole window, so its content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(final CustomerAddActivity target, View source) {
    this.target = target;

    View view;
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    // The raw view from findRequiredView keeps the listener, while castView gives the field its
    // typed CircleImageView; the message names both bindings for error reports.
    view = Utils.findRequiredView(source, R.id.iv_customer_head, "field 'ivCustomerHead' and method 'onClick'");
    target.ivCustomerHead = Utils.castView(view, R.id.iv_customer_head, "field 'ivCustomerHead'", CircleImageView.class);
    viewIvCustomerHead = view;
    // The debouncing listener ignores a click arriving right after another one, so a quick double
    // tap reaches onClick once. All seven listeners call the same onClick, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAllName = Utils.findRequiredViewAsType(source, R.id.et_all_name, "field 'etAllName'", EditText.class);
    target.etAllNic = Utils.findRequiredViewAsType(source, R.id.et_all_nic, "field 'etAllNic'", EditText.class);
    target.btnMan = Utils.findRequiredViewAsType(source, R.id.btnMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = Utils.findRequiredViewAsType(source, R.id.btnWoman, "field 'btnWoman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Birthday, source, group, industry and company address follow the same pattern as the head
    // image: a typed field plus a click routed to onClick.
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onClick'");
    target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    viewEtBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_from, "field 'etFrom' and method 'onClick'");
    target.etFrom = Utils.castView(view, R.id.et_from, "field 'etFrom'", EditText.class);
    viewEtFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_customer_group, "field 'etCustomerGroup' and method 'onClick'");
    target.etCustomerGroup = Utils.castView(view, R.id.et_customer_group, "field 'etCustomerGroup'", EditText.class);
    viewEtCustomerGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain input fields with no click binding.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
    target.etComplay = Utils.findRequiredViewAsType(source, R.id.et_complay, "field 'etComplay'", EditText.class);
    target.etWorks = Utils.findRequiredViewAsType(source, R.id.et_works, "field 'etWorks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_industry, "field 'etIndustry' and method 'onClick'");
    target.etIndustry = Utils.castView(view, R.id.et_industry, "field 'etIndustry'", EditText.class);
    viewEtIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress' and method 'onClick'");
    target.etCompanyAddress = Utils.castView(view, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    viewEtCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.etCompanyAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_company_address_detail, "field 'etCompanyAddressDetail'", EditText.class);
    target.btnUnKnow = Utils.findRequiredViewAsType(source, R.id.btnUnKnow, "field 'btnUnKnow'", RadioButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Save is bound for its click only, so viewTvSave is the sole reference to that view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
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
    CustomerAddActivity target = this.target;
    // Clearing target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the clickable fields.
    target.customView = null;
    target.ivCustomerHead = null;
    target.etAllName = null;
    target.etAllNic = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.radioGroup = null;
    target.etBirthday = null;
    target.etFrom = null;
    target.etCustomerGroup = null;
    target.etPhone = null;
    target.etWx = null;
    target.etQq = null;
    target.etYx = null;
    target.etComplay = null;
    target.etWorks = null;
    target.etIndustry = null;
    target.etTel = null;
    target.etCompanyAddress = null;
    target.etBz = null;
    target.etCompanyAddressDetail = null;
    target.btnUnKnow = null;
    target.tvNum = null;

    // Each listener holds target, so removing the listeners before dropping the views stops the
    // views from still reaching the activity.
    viewIvCustomerHead.setOnClickListener(null);
    viewIvCustomerHead = null;
    viewEtBirthday.setOnClickListener(null);
    viewEtBirthday = null;
    viewEtFrom.setOnClickListener(null);
    viewEtFrom = null;
    viewEtCustomerGroup.setOnClickListener(null);
    viewEtCustomerGroup = null;
    viewEtIndustry.setOnClickListener(null);
    viewEtIndustry = null;
    viewEtCompanyAddress.setOnClickListener(null);
    viewEtCompanyAddress = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
