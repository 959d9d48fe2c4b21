package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists customers with an avatar, company, latest info and a call button. It keeps the caller's
 * list by reference.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CustomerListEntity.RecordsDTO> customers;
    private CustomerListAdapter.OnCustomerClickListener listener;

    public CustomerListAdapter(Context context, ArrayList<CustomerListEntity.RecordsDTO> customers) {
        this.context = context;
        this.customers = customers;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerListAdapter.ViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Row clicks are ignored until a listener is set.
                    listener.onItemClick(customers.get(position),position);
                }
            }
        });
        holder.nameText.setText(customers.get(position).getCustomerName());
        holder.workText.setText(customers.get(position).getCustomerCompany());
        holder.descText.setText(customers.get(position).getLatestInfo());
        // TextUtils.isEmpty is true for both null and "". Either one shows the name on a circle
        // background chosen from getSex() in place of an image.
        if (TextUtils.isEmpty(customers.get(position).getCustomerIcon())){
            holder.avatarNameText.setVisibility(View.VISIBLE);
            holder.avatarNameText.setText(customers.get(position).getCustomerName());
            holder.avatarImage.setVisibility(View.GONE);
            holder.avatarNameText.setBackground(AppUiUtils.getCircleDrawable(customers.get(position).getSex()));
        }else {
            holder.avatarNameText.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            // The icon is loaded through Glide into the circular image view, using the adapter's
            // context.
            Glide.with(context).load(customers.get(position).getCustomerIcon()).into(holder.avatarImage);
        }
        // The call button has its own click, separate from the row click. It also does nothing
        // while no listener is set.
        holder.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCallPhoneClick(customers.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public CustomerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_list, null, false);
        return new CustomerListAdapter.ViewHolder(view);
    }

    /**
     * Swaps the list without notifying. Callers must notify the adapter afterwards.
     */
    public void setCustomers(ArrayList<CustomerListEntity.RecordsDTO> customers) {
        this.customers = customers;
    }

    public void setOnCustomerClickListener(CustomerListAdapter.OnCustomerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // customers must not be null.
        return customers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, workText, descText,avatarNameText;
        public CircleImageView avatarImage;
        public LinearLayout container;
        public ImageView callIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll);
            avatarImage = itemView.findViewById(R.id.iv_name_head);
            avatarNameText = itemView.findViewById(R.id.tv_name_head);
            nameText = itemView.findViewById(R.id.tv_name);
            workText = itemView.findViewById(R.id.tv_work);
            descText = itemView.findViewById(R.id.tv_desc);
            callIcon = itemView.findViewById(R.id.iv_call);
        }
    }

    public interface OnCustomerClickListener{
        void onItemClick(CustomerListEntity.RecordsDTO dto, int pos);
        void onCallPhoneClick(CustomerListEntity.RecordsDTO dto);
    }
}
