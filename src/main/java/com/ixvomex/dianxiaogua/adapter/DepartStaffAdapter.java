/*
 * Renders a mixed list of staff and department entries from GetChooseDeptEmpEntity. A flag of "1"
 * shows the staff layout rl_y with avatar, nickname, post and a selection circle. Any other flag
 * shows the department layout rl_b with its name and a select button whose text follows the
 * selected flag. Clicks on rl_y, rl_b and tv_b_select are registered as child clicks, so the
 * hosting screen handles them through the adapter's child-click listener.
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

public class DepartStaffAdapter extends BaseQuickAdapter<GetChooseDeptEmpEntity, BaseViewHolder> {

    public DepartStaffAdapter(int layoutResId, @Nullable List<GetChooseDeptEmpEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChooseDeptEmpEntity item) {
        // getFlag() must not be null, since equals is called on it directly.
        if (item.getFlag().equals("1")) {
            helper.setVisible(R.id.rl_y, true);
            helper.setVisible(R.id.rl_b, false);

            helper.addOnClickListener(R.id.rl_y);
            if (TextUtils.isEmpty(item.getPicUrl())) {
                helper.setVisible(R.id.tv_name_head, true);
                helper.setVisible(R.id.iv_name_head, false);
                helper.setText(R.id.tv_name_head, item.getNickname());
                // A drawaId of -1 is replaced once with floor(random × 3), which gives 0, 1 or 2.
                // The value is stored on the item, so the same entry keeps one background colour
                // across rebinds.
                if (item.getDrawaId()==-1){
                    item.setDrawaId((int) Math.floor(Math.random() * (3)));
                }
                helper.getView(R.id.tv_name_head).setBackground(AppUiUtils.getCircleDrawable(item.getDrawaId()));
            }else{
                helper.setVisible(R.id.tv_name_head,false);
                helper.setVisible(R.id.iv_name_head,true);
                Glide.with(App.getAppContext())
                        .load(item.getPicUrl())
                        .into((ImageView) helper.getView(R.id.iv_name_head));
            }

            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_work, item.getPostName());
            // The circle icon mirrors the item's selected flag and is set in both cases for
            // recycled rows.
            if (item.isSelected()) helper.setImageResource(R.id.iv_select, R.mipmap.ic_circle);
            else helper.setImageResource(R.id.iv_select, R.mipmap.ic_circle_null);
        } else {
            helper.setVisible(R.id.rl_y, false);
            helper.setVisible(R.id.rl_b, true);

            helper.setText(R.id.tv_b_name, item.getName());
            helper.addOnClickListener(R.id.tv_b_select);
            // Departments show their selection as button text rather than an icon.
            if(item.isSelected())helper.setText(R.id.tv_b_select,"已选中");
            else helper.setText(R.id.tv_b_select,"选择部门");
            helper.addOnClickListener(R.id.rl_b);
        }

    }
}
