/*
 * Binds employee records into rows showing an avatar, the nickname, an optional post and the
 * mobile number. The avatar is the Glide-loaded picture or, when no picture is set, the nickname
 * over the circle resource AppUiUtils returns for 3.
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
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class EmpListAdapter extends BaseQuickAdapter<GetAppEmpListEntity.RecordsDTO,BaseViewHolder> {

    public EmpListAdapter(int layoutResId, @Nullable List<GetAppEmpListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAppEmpListEntity.RecordsDTO recordsDTO) {

        if (TextUtils.isEmpty(recordsDTO.getPicUrl())) {
            helper.setVisible(R.id.iv_name_head, false);
            helper.setVisible(R.id.tv_name_head, true);
            helper.setText(R.id.tv_name_head, recordsDTO.getNickname());
            // Every employee without a picture gets the same background, because the argument is
            // the constant 3 rather than a per-record value.
            helper.setBackgroundRes(R.id.tv_name_head, AppUiUtils.getStatusCircleRes(3));
        }else{
            helper.setVisible(R.id.iv_name_head, true);
            helper.setVisible(R.id.tv_name_head, false);
            Glide.with(App.getAppContext()).load(recordsDTO.getPicUrl()).into((ImageView) helper.getView(R.id.iv_name_head));
        }
        helper.setText(R.id.tv_name,recordsDTO.getNickname());
        // An empty or null post hides tv_post instead of showing a blank line. Visibility is reset
        // in both branches for recycled rows.
        if (TextUtils.isEmpty(recordsDTO.getPostName())){
            helper.setVisible(R.id.tv_post,false);
        }else{
            helper.setVisible(R.id.tv_post,true);
            helper.setText(R.id.tv_post,recordsDTO.getPostName());
        }
        helper.setText(R.id.tv_phone,recordsDTO.getMobile());
    }
}
