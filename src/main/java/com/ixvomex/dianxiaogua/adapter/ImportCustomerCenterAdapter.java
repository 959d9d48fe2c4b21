/*
 * Lets the user pick phone contacts to import. Each row shows a coloured name avatar, the name,
 * the number and a selection circle, and a tap toggles that contact. Selection is kept twice: as
 * the selected flag on each PhoneDto and as the selectedPhones list. Every toggle, selectAll and
 * deselectAll updates both and then passes selectedPhones to the listener. A contact without a
 * colour gets a random one on its first bind, stored on the PhoneDto so that rebinds reuse it.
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
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.ArrayList;

public class ImportCustomerCenterAdapter extends RecyclerView.Adapter<ImportCustomerCenterAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PhoneDto> phones = new ArrayList<>();
    /**
     * The same list object is handed to the listener every time, so a listener that keeps the
     * reference also sees later changes.
     */
    private ArrayList<PhoneDto> selectedPhones = new ArrayList<>();
    private String tag = "ImportCustomerCenterAdapter";

    public ImportCustomerCenterAdapter(Context context, ArrayList<PhoneDto> phones) {
        this.context = context;
        this.phones = phones;
    }

    // 自定义 ViewHolder 类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout; // 根布局
        public ImageView selectIcon;       // 选择图标
        public TextView nameText;        // 名字
        public TextView headNameText;        // 头像位置的名字
        public TextView phoneText;        // 电话

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            selectIcon = itemView.findViewById(R.id.iv_select);
            nameText = itemView.findViewById(R.id.tv_name);
            headNameText = itemView.findViewById(R.id.tv_name_head);
            phoneText = itemView.findViewById(R.id.tv_phone);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 设置监听事件
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and selectedPhones are changed together to keep them in step. Only this
                // holder's icon is redrawn, without notifying the adapter.
                if (phones.get(position).isSelected()) {
                    // remove uses PhoneDto.equals to find the entry to drop.
                    selectedPhones.remove(phones.get(position));
                    phones.get(position).setSelected(false);
                    holder.selectIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_circle_null));
                } else {
                    phones.get(position).setSelected(true);
                    selectedPhones.add(phones.get(position));
                    holder.selectIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_circle));
                }
                // The listener runs after both the flag and the list are updated, so it receives
                // the new selection.
                if (listener != null) {
                    listener.onSelectionChanged(selectedPhones);
                }
            }
        });

        // The icon is set in both branches so a recycled holder reflects this contact's flag.
        if (phones.get(position).isSelected()){
            holder.selectIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_circle));
        }else{
            holder.selectIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_circle_null));
        }
        holder.phoneText.setText(phones.get(position).getTelPhone());
        holder.nameText.setText(phones.get(position).getName());
        //载入色值
        holder.headNameText.setText(phones.get(position).getName());
        // Example: a contact with colorType 0 gets ceil(random × 3), normally 1, 2 or 3. That
        // value is saved on the PhoneDto, so later binds take the else branch and keep the same
        // colour. If Math.random() returns exactly 0.0, the value is 0 and the next bind draws
        // again.
        if (phones.get(position).getColorType() == 0){
            //没有色值
            int color = (int) Math.ceil(Math.random() * 3);
            phones.get(position).setColorType(color);
            holder.headNameText.setBackground(AppUiUtils.getCircleDrawable(color));
        }else{
            //有色值
            holder.headNameText.setBackground(AppUiUtils.getCircleDrawable(phones.get(position).getColorType()));
        }
    }

    /**
     * Inflated with the parent and attachToRoot false, so the item's layout params come from the
     * RecyclerView without adding the view twice.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_import_customer01, parent, false);
        return new ViewHolder(view);
    }


    /**
     * clear() empties the previously held list, which may be the caller's own list from the
     * constructor, unless it is the list passed here. selectedPhones is left unchanged, and
     * nothing is notified.
     */
    public void setPhones(ArrayList<PhoneDto> phones) {
        if (this.phones != phones) {
            this.phones.clear();
        }
        this.phones = phones;
    }


    @Override
    public int getItemCount() {
        return phones.size();
    }

    // 选择所有联系人
    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        // With a null or empty list nothing is selected, but the listener is still called and the
        // list is still redrawn.
        if (phones == null || phones.size() == 0) {
            // 没有数据时不能选择全部
        } else {
            // 有数据时才能选择全部
            for (int i = 0; i < phones.size(); i++) {
                phones.get(i).setSelected(true);
            }
            // Clearing before addAll keeps duplicates out: with two contacts already selected out
            // of five, the list ends with five entries, not seven.
            selectedPhones.clear();
            selectedPhones.addAll(phones);
        }

        if (listener != null) {
            listener.onSelectionChanged(selectedPhones);
        }
        notifyDataSetChanged();

    }

    // 取消全选所有联系人
    @SuppressLint("NotifyDataSetChanged")
    public void deselectAll() {
        // As in selectAll, empty input skips the loop but still notifies the listener and redraws.
        if (phones == null || phones.size() == 0) {
            // 没有数据时无需取消
        } else {
            // 有数据时取消全部选择
            for (int i = 0; i < phones.size(); i++) {
                phones.get(i).setSelected(false);
            }
            // Clearing the list together with the flags keeps selectedPhones consistent with what
            // the rows show.
            selectedPhones.clear();
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedPhones);
        }
        notifyDataSetChanged();
    }

    // 选中项变化的监听接口
    public interface OnSelectionChangedListener {
        void onSelectionChanged(ArrayList<PhoneDto> selectedPhones);
    }

    private OnSelectionChangedListener listener;

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns
     * notifications off.
     */
    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

}
