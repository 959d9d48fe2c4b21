/*
 * Shows an expandable list of call records grouped under title rows, using the quick adapter's
 * multi-type support. Each type is mapped to its own layout in the constructor. Tapping a title
 * expands or collapses its children, updates the title's flag and posts an event on RxBus carrying
 * the title's time. Tapping a call row posts the record id, so a screen that subscribes to these
 * event names reacts to the taps.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandCallItem;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandCallItemTitle;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import java.util.List;

public class MyAnalysisCallExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what the items return as their item type; the constructor binds each
     * one to a layout.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CALL = 1;

    public MyAnalysisCallExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_expand_title);
        addItemType(TYPE_CALL, R.layout.item_expand_calllist);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type decides the cast below, so a title item must be an
        // AnalysisExpandCallItemTitle and a call item must be an AnalysisExpandCallItem.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                AnalysisExpandCallItemTitle title = (AnalysisExpandCallItemTitle) item;
                holder.setText(R.id.tv_title, title.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, because earlier
                        // expands and collapses shift the rows.
                        int pos = holder.getAdapterPosition();
                        // The flag is checked before the list changes and updated after, and the
                        // event that is posted matches the new state, so subscribers can track
                        // which title is open.
                        if (title.isExpanded()) {
                            collapse(pos);
                            title.setExpand(false);
                            RxBusUtils.post("expand_call_collapse", title.getTime());
                        } else {
                            expand(pos);
                            title.setExpand(true);
                            RxBusUtils.post("expand_call_expand", title.getTime());
                        }
                    }
                });
                break;

            case TYPE_CALL:
                AnalysisExpandCallItem callItem = (AnalysisExpandCallItem) item;
                // The status is unboxed, so it must not be null. A value of 1 shows the formatted
                // call period; any other value shows a fixed text and the reject icon.
                if(callItem.getRecordStatus().intValue() == 1){
                    holder.setImageResource(R.id.call_status_iv, R.mipmap.no_answer);
                    holder.setText(R.id.call_status_tv, callItem.getRecordPeriodFormat());
                }else{
                    holder.setImageResource(R.id.call_status_iv, R.mipmap.reject);
                    holder.setText(R.id.call_status_tv, "未接通");
                }

                holder.setText(R.id.call_name, callItem.getCustomerName());
                holder.setText(R.id.call_phone, callItem.getToPhone());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap itself does nothing here; it only posts the record id for a
                        // subscriber to handle.
                        RxBusUtils.post("expand_call_id", callItem.getId());
                    }
                });
                break;
            default:
                break;
        }
    }
}
