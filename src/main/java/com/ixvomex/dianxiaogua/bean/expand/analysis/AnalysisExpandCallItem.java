/*
 * A child row of the expandable call-analysis list, built in code and never parsed, since no field
 * carries a serialization annotation. The constructor fills all seven fields in one call, and the
 * setters can later change any of them. getItemType returns the adapter's TYPE_CALL for every
 * instance, so the multi-type adapter binds every one of these with its call layout.
 * AnalysisExpandCallItemTitle declares this class as its child type.
 */
package com.ixvomex.dianxiaogua.bean.expand.analysis;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.adapter.MyAnalysisCallExpandableAdapter;

public class AnalysisExpandCallItem implements MultiItemEntity {

  /**
   * The parameter order differs from the field order: id comes first, then customerName, toPhone
   * and time. Since time, customerName and toPhone are all Strings, swapping them at a call site
   * still compiles but fills the wrong fields.
   */
  public AnalysisExpandCallItem(Integer id,String customerName, String toPhone, String time, String recordPeriodFormat, Integer recordType,
      Integer recordStatus) {
    this.time = time;
    this.customerName = customerName;
    this.toPhone = toPhone;
    this.recordPeriodFormat = recordPeriodFormat;
    this.recordType = recordType;
    this.recordStatus = recordStatus;
    this.id = id;
  }

  private String time;

  private String customerName;

  private String toPhone;

  private String recordPeriodFormat;

  /**
   * Both recordType and recordStatus are boxed, so either may be null if the caller passes null;
   * code that unboxes them must check first.
   */
  private Integer recordType;

  private Integer recordStatus;

  /**
   * 沟通记录id
   */
  private Integer id;

  public String getCustomerName() {
    return customerName;
  }

  public Integer getId() {
    return id;
  }

  public String getRecordPeriodFormat() {
    return recordPeriodFormat;
  }

  public Integer getRecordStatus() {
    return recordStatus;
  }

  public Integer getRecordType() {
    return recordType;
  }

  public String getTime() {
    return time;
  }

  public String getToPhone() {
    return toPhone;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setRecordPeriodFormat(String recordPeriodFormat) {
    this.recordPeriodFormat = recordPeriodFormat;
  }

  public void setRecordStatus(Integer recordStatus) {
    this.recordStatus = recordStatus;
  }

  public void setRecordType(Integer recordType) {
    this.recordType = recordType;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setToPhone(String toPhone) {
    this.toPhone = toPhone;
  }

  @Override
  public int getItemType() {
    // The type is fixed for the class, not chosen per instance, so a different row layout needs a
    // different item class or constant.
    return MyAnalysisCallExpandableAdapter.TYPE_CALL;
  }
}
