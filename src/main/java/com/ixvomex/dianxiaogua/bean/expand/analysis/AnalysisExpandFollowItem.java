package com.ixvomex.dianxiaogua.bean.expand.analysis;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.adapter.MyAnalysisFollowExpandableAdapter;

/**
 * Child row of the expandable follow-up analysis list. getItemType is 1 here and 0 on the title
 * rows, and the adapter picks a layout by that value.
 */
public class AnalysisExpandFollowItem implements MultiItemEntity {

    /**
     * 跟进记录id
     */
    private Integer id;
    private String time;
    private String title;
    private String content;
    private boolean isFirstItem;

    public AnalysisExpandFollowItem(Integer id, String time, String title, String content, boolean isFirstItem) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.content = content;
        this.isFirstItem = isFirstItem;
    }

    public Integer getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    @Override
    public int getItemType() {
        return MyAnalysisFollowExpandableAdapter.TYPE_FOLLOW;
    }
}
