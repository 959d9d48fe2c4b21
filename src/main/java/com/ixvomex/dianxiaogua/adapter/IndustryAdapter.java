/*
 * Shows a plain RecyclerView list of industry names, one text row per entity, and reports taps
 * through an optional callback. The adapter reads straight from the list reference it holds, and
 * setIndustryList swaps that reference. The owner sets the listener after construction; rows
 * tapped before that do nothing.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;

import java.util.ArrayList;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    private ArrayList<IndustryEntity> industryList;

    /**
     * May be called at any time: the click handler reads the field on each tap, so rows that are
     * already bound pick up the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public IndustryAdapter(Context context, ArrayList<IndustryEntity> industryList) {
        this.context = context;
        this.industryList = industryList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh listener is attached on every bind, replacing the one from the row's previous
        // data; the position is the one captured at bind time.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(industryList,industryList.get(position),position);
                }
            }
        });
        holder.messageView.setText(industryList.get(position).getIndustryName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the item_industry layout; the holder looks up tv_msg and ll in
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry,null,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the held list, so a null list throws here.
        return industryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public RelativeLayout containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.messageView = itemView.findViewById(R.id.tv_msg);
            this.containerLayout = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Only replaces the reference; the RecyclerView redraws rows from it after a notify call such
     * as notifyDataSetChanged.
     */
    public void setIndustryList(ArrayList<IndustryEntity> industryList){
        this.industryList = industryList;
    }

    /**
     * The whole list is passed along with the tapped entity and its index, so a handler can read
     * neighbouring entries.
     */
    public interface OnItemClickListener{
        void onItemClick(ArrayList<IndustryEntity> industryList, IndustryEntity entity, int position);
    }
}
