/*
 * Shows follow-up records grouped under expandable title rows, using the quick adapter's
 * multi-type support. Tapping a title expands or collapses its children at the title's current
 * adapter position. Tapping a follow row posts the record id on RxBus under a fixed event name.
 * Unlike the call version, the title tap posts no event, and the code here does not change the
 * title's flag itself.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandFollowItem;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandFollowItemTitle;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import java.util.List;

public class MyAnalysisFollowExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_FOLLOW = 1;

    public MyAnalysisFollowExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_expand_title);
        addItemType(TYPE_FOLLOW, R.layout.item_expand_followlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type decides the cast: title rows must be AnalysisExpandFollowItemTitle and
        // follow rows must be AnalysisExpandFollowItem.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                AnalysisExpandFollowItemTitle title = (AnalysisExpandFollowItemTitle) item;
                holder.setText(R.id.tv_title, title.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, so it stays correct after
                        // other groups above have expanded or collapsed.
                        int pos = holder.getAdapterPosition();
                        if (title.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_FOLLOW:
                AnalysisExpandFollowItem followItem = (AnalysisExpandFollowItem) item;
                holder.setText(R.id.tv_time, followItem.getTime());
                holder.setImageResource(R.id.iv_tips, R.mipmap.ic_analysis_follow);
                // The action text is a fixed label, two spaces, then the record's title.
                holder.setText(R.id.tv_action, "跟进记录" + "  " + followItem.getTitle());
                holder.setText(R.id.tv_detail, followItem.getContent());

                // The record flagged as first in its group gets the follow icon; every other
                // record gets a gray circle drawable in the same view, which replaces the icon set
                // a few lines above.
                if(followItem.isFirstItem()){
                    holder.setImageResource(R.id.iv_tips,R.mipmap.ic_analysis_follow);
                }else {
                    holder.setImageResource(R.id.iv_tips,R.drawable.bg_cicle_gray);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record id is handed to an RxBus subscriber; the adapter opens
                        // nothing itself.
                        RxBusUtils.post("expand_follow_id",followItem.getId());
                    }
                });
                break;
            default:
                break;
        }
    }
}
