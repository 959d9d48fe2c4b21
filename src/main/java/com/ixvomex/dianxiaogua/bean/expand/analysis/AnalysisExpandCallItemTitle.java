/*
 * A top-level group header in the call-analysis list that holds AnalysisExpandCallItem children.
 * It also holds a time string and its own expand flag. Both the time and title accessors read and
 * write that one string.
 */
package com.ixvomex.dianxiaogua.bean.expand.analysis;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.adapter.MyAnalysisCallExpandableAdapter;

public class AnalysisExpandCallItemTitle extends AbstractExpandableItem<AnalysisExpandCallItem> implements
    MultiItemEntity {

  /**
   * Starts as true. Because it is a boxed Boolean, setExpand(null) makes getExpand return null.
   */
  private Boolean isExpand = true;

  private String time;


  public AnalysisExpandCallItemTitle(String time) {
    this.time = time;
  }

  public Boolean getExpand() {
    return isExpand;
  }

  public String getTime() {
    return time;
  }

  /**
   * Returns the same field as getTime, and setTitle overwrites the same field as setTime.
   */
  public String getTitle() {
    return time;
  }

  public void setExpand(Boolean expand) {
    isExpand = expand;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String time) {
    this.time = time;
  }

  @Override
  public int getItemType() {
    return MyAnalysisCallExpandableAdapter.TYPE_TITLE;
  }

  @Override
  public int getLevel() {
    // Level 0 marks this row as the outermost level.
    return 0;
  }
}
