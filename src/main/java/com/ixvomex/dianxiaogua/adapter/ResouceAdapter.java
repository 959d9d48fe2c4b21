/*
 * Shows a RecyclerView list of resource names and reports taps to an optional listener. It reuses
 * the item_industry row layout, so rows look like the industry list. It reads straight from the
 * list reference it holds. setResourceList swaps that reference without refreshing the view, so
 * the owner has to notify the adapter afterwards.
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
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;

import java.util.ArrayList;

public class ResouceAdapter extends RecyclerView.Adapter<ResouceAdapter.ViewHolder> {

    /**
     * Needed only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private ArrayList<ResourceEntity> resourceList;

    /**
     * The tap handler reads this field on every tap, so a listener set after binding still
     * receives taps.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public ResouceAdapter(Context context, ArrayList<ResourceEntity> resourceList) {
        this.context = context;
        this.resourceList = resourceList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind attaches a new listener that captures this row's position and replaces any
        // listener left over from a recycled row.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap does nothing.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(resourceList,resourceList.get(position),position);
                }
            }
        });
        holder.messageView.setText(resourceList.get(position).getResourceName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the industry row layout: tv_msg holds the name and ll is the tappable container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry,null,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the owner must pass a non-null list.
        return resourceList.size();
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
     * Does not call any notify method; rows change only after the owner notifies the adapter.
     */
    public void setResourceList(ArrayList<ResourceEntity> resourceList){
        this.resourceList = resourceList;
    }

    /**
     * The handler gets the whole list, the tapped entity and the position that was captured at
     * bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(ArrayList<ResourceEntity> resourceList, ResourceEntity entity, int position);
    }
}
