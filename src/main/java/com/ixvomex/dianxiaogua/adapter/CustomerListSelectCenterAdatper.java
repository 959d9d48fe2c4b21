/*
 * Binds customer records into selectable rows. Each row shows an avatar (the Glide-loaded icon, or
 * the name on a sex-dependent circle when the icon is empty), the name, the linker phone, and a
 * filled or empty circle that mirrors the record's selected flag. Toggling happens elsewhere; this
 * adapter only renders the flag each time a row is bound.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class CustomerListSelectCenterAdatper extends BaseQuickAdapter<CustomerBaseEntitiy.RecordsDTO,BaseViewHolder> {


    public CustomerListSelectCenterAdatper(int layoutResId, @Nullable List<CustomerBaseEntitiy.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBaseEntitiy.RecordsDTO bean) {

        // Both avatar views are set in each branch so a recycled holder does not keep the previous
        // record's avatar mode.
        if (TextUtils.isEmpty(bean.getCustomerIcon())) {
            helper.setVisible(R.id.tv_name_head, true);
            helper.setVisible(R.id.iv_circle_head, false);
            helper.setBackgroundRes(R.id.tv_name_head, AppUiUtils.getStatusCircleRes(bean.getSex()));
            helper.setText(R.id.tv_name_head, bean.getCustomerName());
        } else {
            helper.setVisible(R.id.tv_name_head, false);
            helper.setVisible(R.id.iv_circle_head, true);
            Glide.with(App.getAppContext()).load(bean.getCustomerIcon()).into((ImageView) helper.getView(R.id.iv_circle_head));
        }

        helper.setText(R.id.tv_name,bean.getCustomerName());
        helper.setText(R.id.tv_phone,bean.getLinkerPhone());

        // The icon is assigned in both cases, so a reused row never shows a stale selection.
        if (bean.isSelected()){
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_circle);
        }else{
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_circle_null);
        }
    }
}
