/*
 * A top-level header for the follow-up analysis list whose children are AnalysisExpandFollowItem
 * rows. Its item type comes from MyAnalysisFollowExpandableAdapter.
 */
package com.ixvomex.dianxiaogua.bean.expand.analysis;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.adapter.MyAnalysisFollowExpandableAdapter;

public class AnalysisExpandFollowItemTitle extends AbstractExpandableItem<AnalysisExpandFollowItem> implements
    MultiItemEntity {
  /**
   * Despite its name, this field holds the title: the constructor and setTitle both write it, and
   * getTitle returns it.
   */
  private String time;

  public AnalysisExpandFollowItemTitle(String title) {
    this.time = title;
  }

  public String getTitle() {
    return time;
  }

  public void setTitle(String title){
      this.time = title;
  }

  @Override
  public int getItemType() {
    return MyAnalysisFollowExpandableAdapter.TYPE_TITLE;
  }

  @Override
  public int getLevel() {
    // Level 0 marks this row as the outermost level of the list.
    return 0;
  }

}
