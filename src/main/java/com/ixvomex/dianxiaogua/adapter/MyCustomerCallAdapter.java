/*
 * Binds one call record per row: an avatar, the customer's name, the dialed phone number and the
 * call outcome. When the record has an icon address, the image is loaded into an ImageView with
 * Glide. Otherwise a text head showing the name is shown on a background chosen from the sex
 * field. The status decides both the state icon and the state text.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class MyCustomerCallAdapter extends BaseQuickAdapter<GetAppCallListEntity.RecordsDTO, BaseViewHolder> {
    public MyCustomerCallAdapter(int layoutResId, List<GetAppCallListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAppCallListEntity.RecordsDTO item) {
        // The two head views are switched in pairs, so exactly one of them is visible even when a
        // recycled row last showed the other one.
        if (TextUtils.isEmpty(item.getCustomerIcon())) {


            helper.setVisible(R.id.iv_name_head,false);
            helper.setVisible(R.id.tv_name_head, true);
            helper.setText(R.id.tv_name_head, item.getCustomerName());
            helper.setBackgroundRes(R.id.tv_name_head, AppUiUtils.getStatusCircleRes(item.getSex()));
        } else {


            helper.setVisible(R.id.iv_name_head, true);
            helper.setVisible(R.id.tv_name_head, false);
            ImageView headView = helper.getView(R.id.iv_name_head);
            // The application context is used for Glide, so loads are not tied to any activity's
            // lifecycle.
            Glide.with(App.getAppContext()).load(item.getCustomerIcon()).into(headView);
        }


        helper.setText(R.id.tv_name,item.getCustomerName());
        helper.setText(R.id.tv_phone,item.getToPhone());


        // A status of 1 shows the record's formatted status; any other value shows the reject icon
        // and a fixed text. If the getter returns a boxed value, it must not be null.
        if (item.getRecordStatus() == 1) {

            helper.setImageResource(R.id.iv_state,R.mipmap.no_answer);
            helper.setText(R.id.tv_state,item.getStatusFormat());
        } else {
            helper.setImageResource(R.id.iv_state,R.mipmap.reject);
            helper.setText(R.id.tv_state,"未接通");
        }
    }
}
