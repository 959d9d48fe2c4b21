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
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;

import java.util.ArrayList;

/**
 * Lists customer groups by name. It keeps the caller's list by reference.
 */
public class CustomerGroupAdapter extends RecyclerView.Adapter<CustomerGroupAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CustomerGroupEntity> groups;
    private CustomerGroupAdapter.OnGroupClickListener listener;

    public CustomerGroupAdapter(Context context, ArrayList<CustomerGroupEntity> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerGroupAdapter.ViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (listener!=null){
                    listener.onItemClick(groups,groups.get(position),position);
                }
            }
        });
        holder.nameText.setText(groups.get(position).getCustomerGroupName());
    }

    @NonNull
    @Override
    public CustomerGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_industry row layout, which must contain tv_msg and ll.
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry, null, false);
        return new CustomerGroupAdapter.ViewHolder(view);
    }

    /**
     * Swaps the list without notifying. Callers must notify the adapter afterwards.
     */
    public void setGroups(ArrayList<CustomerGroupEntity> groups) {
        this.groups = groups;
    }

    public void setOnGroupClickListener(CustomerGroupAdapter.OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // groups must not be null.
        return groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_msg);
            container = itemView.findViewById(R.id.ll);
        }
    }

    public interface OnGroupClickListener{
        /**
         * Receives the whole list along with the clicked group and its position.
         */
        void onItemClick(ArrayList<CustomerGroupEntity> groups, CustomerGroupEntity dto, int pos);
    }
}
