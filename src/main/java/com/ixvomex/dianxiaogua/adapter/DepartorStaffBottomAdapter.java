/*
 * Renders chosen staff or departments as compact avatars: the item's picture loaded via Glide, or,
 * when picUrl is empty, its name on a circle drawable chosen by the item's drawaId.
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
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class DepartorStaffBottomAdapter extends BaseQuickAdapter<GetChooseDeptEmpEntity, BaseViewHolder> {


    public DepartorStaffBottomAdapter(int layoutResId, @Nullable List<GetChooseDeptEmpEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChooseDeptEmpEntity item) {

        // Visibility is set in both branches because recycled holders keep the previous item's
        // avatar mode.
        if (TextUtils.isEmpty(item.getPicUrl())) {
            helper.setVisible(R.id.tv_name, true);
            helper.setVisible(R.id.iv_circle_head, false);
            helper.setText(R.id.tv_name, item.getName());
            // drawaId is read as stored on the item and is never assigned here, so the colour
            // depends on what was set before the item reached this list.
            helper.getView(R.id.tv_name).setBackground(AppUiUtils.getCircleDrawable(item.getDrawaId()));
        }else{
            helper.setVisible(R.id.tv_name, false);
            helper.setVisible(R.id.iv_circle_head, true);
            Glide.with(App.getAppContext())
                    .load(item.getPicUrl())
                    .into((ImageView) helper.getView(R.id.iv_circle_head));
        }
    }
}
