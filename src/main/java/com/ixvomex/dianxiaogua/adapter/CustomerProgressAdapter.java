/*
 * Shows customer progress types as a single-choice list, with a check icon on the chosen row. The
 * selected flag lives on each CustomerProgressEntity. selectedId is an initial choice applied
 * once, when a row whose id matches is first bound, and is then reset to -1. A row click reports
 * the item to the listener and calls selectItem, which clears every flag, sets one and redraws the
 * list. Clicks have no effect until setOnItemClickListener has been called.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;

import java.util.ArrayList;

public class CustomerProgressAdapter extends RecyclerView.Adapter<CustomerProgressAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CustomerProgressEntity> progressList;
    /**
     * Pending initial selection by entity id; -1 means nothing is pending.
     */
    private Integer selectedId;

    public CustomerProgressAdapter(Context context, ArrayList<CustomerProgressEntity> progressList, Integer selectedId) {
        this.context = context;
        this.progressList = progressList;
        this.selectedId = selectedId;
    }

    // 自定义 ViewHolder 类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;        // 头部名称/类型
        public RelativeLayout rootLayout; // 根布局
        public ImageView selectIcon;       // 选中图标

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            rootLayout = itemView.findViewById(R.id.rl);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface ItemClickListener {
        void onItemClick(CustomerProgressEntity item, int position);
    }

    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 设置监听事件
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectItem runs only inside this check, so without a listener a tap neither
                // reports the item nor moves the selection.
                if (listener != null) {
                    listener.onItemClick(progressList.get(position), position);
                    selectItem(position);
                }
            }
        });

        holder.typeText.setText(progressList.get(position).getProgressType());


        // Example: selectedId is 5 and the row at position 2 has id 5. Binding position 2 marks
        // that entity selected and resets selectedId to -1, so later binds rely on the entity
        // flags alone. Flags already set on other entities are left as they are.
        if (selectedId != -1){
            if(selectedId == progressList.get(position).getId()){
                progressList.get(position).setSelected(true);
                selectedId = -1;
            }
        }
        // Visibility is set in both branches so a recycled holder does not keep the previous row's
        // check icon.
        if (progressList.get(position).isSelected())
            holder.selectIcon.setVisibility(View.VISIBLE);
        else
            holder.selectIcon.setVisibility(View.GONE);
    }

    /**
     * Inflates item_customer_progress without a parent, so the inflater does not apply the layout
     * params declared on the item's root.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_progress, null, false);
        return new ViewHolder(view);
    }


    /**
     * Only replaces the reference and does not notify, so the caller must refresh the adapter;
     * selectItem and getItemCount use the new list from then on.
     */
    public void setProgressList(ArrayList<CustomerProgressEntity> progressList) {
        this.progressList = progressList;
    }

    // 设置监听器的方法
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectItem(Integer position) {
        for (int i = 0; i < progressList.size(); i++) {
            progressList.get(i).setSelected(false);
        }
        progressList.get(position).setSelected(true);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return progressList.size();
    }
}
