package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;

import java.util.ArrayList;

/**
 * Lists the activity records of one customer. It keeps the caller's list by reference.
 */
public class CustomerDetailRecordsAdapter extends RecyclerView.Adapter<CustomerDetailRecordsAdapter.ViewHolder> {

    private String tag = "CustomerDetailRecordsAdapter";
    private Context context;
    private ArrayList<CustomerRecordsEntitiy.RecordsDTO> records;
    private CustomerDetailRecordsAdapter.OnRecordActionListener listener;

    public CustomerDetailRecordsAdapter(Context context,ArrayList<CustomerRecordsEntitiy.RecordsDTO> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerDetailRecordsAdapter.ViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (listener!=null){
                    listener.onItemClick(records,records.get(position),position);
                }
            }
        });

        CustomerRecordsEntitiy.RecordsDTO dto = records.get(position);
        // For a value like "D T", D goes to the date view and T to the time view. Only the first
        // two pieces are shown. A value with no space goes whole into the date view, parsed as
        // HTML.
        if (dto.getCreateTime().contains(" ")){
            holder.timeText.setText(dto.getCreateTime().split(" ")[1]);
            holder.dateText.setText(dto.getCreateTime().split(" ")[0]);
        }else {
            holder.dateText.setText(Html.fromHtml(dto.getCreateTime()));
        }
        holder.actionText.setText(dto.getLogTypeDetail());
        holder.detailText.setText(dto.getLogContentFormat());
        // Log detail is parsed as HTML, so tags in it are rendered and not shown as text.
        holder.logDetailText.setText(Html.fromHtml(dto.getLogDetail()));
        // A followId of 0 hides the edit icon. Any other value shows it and binds an edit click
        // for this record.
        if (dto.getFollowId()!=0){
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onEditClick(dto,position);
                    }
                }
            });
        }else {
            holder.editIcon.setVisibility(View.GONE);
        }
        // The last row has no divider below it.
        if (position==records.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public CustomerDetailRecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_record, null, false);
        return new CustomerDetailRecordsAdapter.ViewHolder(view);
    }

    /**
     * Swaps the list without notifying. Callers must call notifyDataSetChanged() or a similar
     * method afterwards.
     */
    public void setRecords(ArrayList<CustomerRecordsEntitiy.RecordsDTO> records) {
        this.records = records;
    }

    public void setOnRecordActionListener(CustomerDetailRecordsAdapter.OnRecordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText,dateText,actionText,detailText,logDetailText;
        public LinearLayout container;
        public View divider;
        public ImageView editIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            dateText = itemView.findViewById(R.id.tv_date);
            actionText = itemView.findViewById(R.id.tv_action);
            detailText = itemView.findViewById(R.id.tv_detail);
            editIcon = itemView.findViewById(R.id.iv_edit);
            container = itemView.findViewById(R.id.ll);
            divider = itemView.findViewById(R.id.v_line);
            logDetailText = itemView.findViewById(R.id.tv_detail_logdetail);
        }
    }

    public interface OnRecordActionListener{
        void onEditClick(CustomerRecordsEntitiy.RecordsDTO dto, int pos);
        /**
         * Receives the whole list along with the clicked record and its position.
         */
        void onItemClick(ArrayList<CustomerRecordsEntitiy.RecordsDTO> records, CustomerRecordsEntitiy.RecordsDTO dto, int pos);
    }
}
