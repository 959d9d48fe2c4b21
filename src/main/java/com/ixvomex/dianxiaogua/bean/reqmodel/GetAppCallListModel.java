/*
 * Query for a paged call list, made of a keyword filter, a status filter, a user id, a free-form
 * params object, and a page and size. The fields are package-private, so classes in the same
 * package can set them directly without the setters.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

public class GetAppCallListModel {

  /**
   * 查询关键字
   */
  String keywords;
  /**
   * 参数
   */
  Object params;
  /**
   * 通话状态
   */
  Integer recordStatus;
  /**
   * userId, page and size have no defaults and stay null until set.
   */
  Integer userId;
  Integer page;
  /**
   * No check ensures size is positive or page is in range; whatever the caller sets is sent.
   */
  Integer size;

  public String getKeywords() {
    return keywords;
  }

  public Integer getPage() {
    return page;
  }

  public Object getParams() {
    return params;
  }

  public Integer getRecordStatus() {
    return recordStatus;
  }

  public Integer getSize() {
    return size;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  /**
   * Accepts any Object, so its shape is whatever the caller supplies.
   */
  public void setParams(Object params) {
    this.params = params;
  }

  public void setRecordStatus(Integer recordStatus) {
    this.recordStatus = recordStatus;
  }

  public void setSize(Integer size) {
    this.size = size;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  /**
   * An empty static nested class with no members.
   */
  public static class MainReqModel {
  }
}
