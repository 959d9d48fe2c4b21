/*
 * Displays phone contacts as a row of name avatars, each showing the contact's name on a circle
 * drawable picked by its colorType. setPhones swaps the list reference without notifying, so the
 * caller must refresh the adapter afterwards. OnPhonesChangedListener is stored through
 * setListener for the hosting screen to supply.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ImportCustomerBottomAdapter extends RecyclerView.Adapter<ImportCustomerBottomAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PhoneDto> phones;

    public ImportCustomerBottomAdapter(Context context, ArrayList<PhoneDto> phones) {
        this.context = context;
        this.phones = phones;
    }

    // 自定义 ViewHolder 类
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;        // 名字
        public CircleImageView headImage;       // 头像

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            headImage = itemView.findViewById(R.id.iv_circle_head);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only the text avatar is used, so the image view is hidden on every bind.
        holder.headImage.setVisibility(View.GONE);
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(phones.get(position).getName());
        // The colour comes from the value already stored on the PhoneDto; this adapter never
        // assigns one.
        Integer colorType = phones.get(position).getColorType();
        holder.nameText.setBackground(AppUiUtils.getCircleDrawable(colorType));
    }

    /**
     * Inflated without a parent, so the layout params on the item's root are not applied by the
     * inflater.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_import_customer2, null, false);
        return new ViewHolder(view);
    }


    /**
     * Replaces the reference only; call a notify method afterwards so the rows match the new list.
     */
    public void setPhones(ArrayList<PhoneDto> phones) {
        this.phones = phones;
    }



    @Override
    public int getItemCount() {
        // phones is used without a null check, so it must be set to a list before the RecyclerView
        // asks for the count.
        return phones.size();
    }

    // 数据集合变化的监听接口
    public interface OnPhonesChangedListener {
        void onPhonesChanged(ArrayList<PhoneDto> phones);
    }

    private OnPhonesChangedListener listener;

    public void setListener(OnPhonesChangedListener listener) {
        this.listener = listener;
    }

}
