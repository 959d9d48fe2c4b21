/*
 * Binds customer records into avatar-only rows. Each row shows the record's icon loaded through
 * Glide or, when the icon is empty, the customer name on a circle background chosen from the
 * record's sex. The @BindView fields are filled by the companion binding class; convert does not
 * read them and works only through the view holder.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerListSelectBottomAdatper extends BaseQuickAdapter<CustomerBaseEntitiy.RecordsDTO, BaseViewHolder> {


    @BindView(R.id.iv_circle_head)
    CircleImageView ivCircleHead;
    @BindView(R.id.tv_name_head)
    TextView tvNameHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl)
    RelativeLayout rl;


    public CustomerListSelectBottomAdatper(int layoutResId, @Nullable List<CustomerBaseEntitiy.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBaseEntitiy.RecordsDTO bean) {


        // TextUtils.isEmpty treats both null and "" as no icon, so a null URL never reaches Glide.
        if (TextUtils.isEmpty(bean.getCustomerIcon())) {
            // Both views get their visibility set in each branch, because a recycled holder keeps
            // whatever the previous record left visible.
            helper.setVisible(R.id.iv_circle_head,false);
            helper.setVisible(R.id.tv_name,true);
            helper.setText(R.id.tv_name, bean.getCustomerName());
            // In this fallback tv_name itself acts as the avatar, with its background picked from
            // the record's sex.
            helper.setBackgroundRes(R.id.tv_name, AppUiUtils.getStatusCircleRes(bean.getSex()));
        } else {
            helper.setVisible(R.id.iv_circle_head,true);
            helper.setVisible(R.id.tv_name,false);
            // Loading with the application context ties the request to the app rather than to the
            // hosting screen.
            Glide.with(App.getAppContext()).load(bean.getCustomerIcon()).into((ImageView) helper.getView(R.id.iv_circle_head));
        }

    }

}
