package com.ixvomex.dianxiaogua.adapter;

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
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;

import java.util.List;

/**
 * Shows one row per call record. It keeps the caller's list by reference, so changes to that list
 * show up after the adapter is notified.
 */
public class CallRecAdapter extends RecyclerView.Adapter<CallRecAdapter.ViewHolder> {

    private Context context;
    private List<GetAppCallListEntity.RecordsDTO> records;
    private OnItemClickListener listener;

    public CallRecAdapter(Context context, List<GetAppCallListEntity.RecordsDTO> records) {
        this.context = context;
        this.records = records;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click reports the record and the position captured at this bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(records.get(position),position);
            }
        });
        holder.nameText.setText(records.get(position).getCustomerName());
        holder.phoneText.setText(records.get(position).getToPhone());
        // Status 1 shows the record's own status text with the no_answer icon. Any other value
        // shows the fixed "未接通" text with the reject icon.
        if (records.get(position).getRecordStatus() == 1){
            holder.statusText.setText(records.get(position).getStatusFormat());
            holder.statusIcon.setImageResource(R.mipmap.no_answer);
        }else {
            holder.statusText.setText("未接通");
            holder.statusIcon.setImageResource(R.mipmap.reject);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout_ attributes are not applied to the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.call_rec_view, null, false);
        return new ViewHolder(view);
    }

    /**
     * The listener must be set before rows can be clicked, because onClick calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(GetAppCallListEntity.RecordsDTO entitiy, int position);
    }

    @Override
    public int getItemCount() {
        // records must not be null.
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon,arrowIcon;
        public RelativeLayout itemLayout;
        public TextView statusText,phoneText,nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.call_list_item);
            nameText = itemView.findViewById(R.id.call_name);
            phoneText = itemView.findViewById(R.id.call_phone);
            statusText = itemView.findViewById(R.id.call_status_tv);
            statusIcon = itemView.findViewById(R.id.call_status_iv);
            arrowIcon = itemView.findViewById(R.id.go_next_iv);
        }
    }
}
