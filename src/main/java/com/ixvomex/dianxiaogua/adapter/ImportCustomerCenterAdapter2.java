/*
 * Binds one selectable phone contact per row, showing its selection state, number and name, and a
 * colored head circle. The head color is picked at random the first time an item is bound and is
 * then stored on the item. Later binds of the same item reuse that stored color, so it stays the
 * same when rows scroll and are recycled.
 */
package com.ixvomex.dianxiaogua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class ImportCustomerCenterAdapter2 extends BaseQuickAdapter<PhoneDto, BaseViewHolder> {
    public ImportCustomerCenterAdapter2(int layoutResId, List<PhoneDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneDto item) {
        // The selection flag only chooses between two circle icons; toggling it is handled by the
        // caller.
        if(item.isSelected()){
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_circle);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_circle_null);
        }


        helper.setText(R.id.tv_phone,item.getTelPhone());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_name_head,item.getName());
        // A color type of 0 means none has been picked yet. Math.random() is in [0, 1), so the
        // ceiling is 1, 2 or 3; for example, 0.5 * 3 = 1.5 gives 2. Only an exact 0.0 gives 0,
        // which leaves the item unpicked until the next bind.
        if(item.getColorType() == 0){
            int rand =  (int) Math.ceil(Math.random() * 3);
            item.setColorType(rand);
            helper.setBackgroundRes(R.id.tv_name_head,AppUiUtils.getStatusCircleRes(rand));
        }else{
            helper.setBackgroundRes(R.id.tv_name_head,AppUiUtils.getStatusCircleRes(item.getColorType()));
        }

    }
}
