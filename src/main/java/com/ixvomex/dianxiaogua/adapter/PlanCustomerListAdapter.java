/*
 * Shows the customers attached to a plan, using a quick adapter base that supports dragging and
 * swiping rows. Each row shows either the customer's icon, loaded with Glide, or a text head with
 * the name on a background chosen from the sex field. It then shows the name and the linker phone.
 * The selection marker from the shared customer layout is hidden on every row.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.util.AppUiUtils;

import java.util.List;

public class PlanCustomerListAdapter extends BaseItemDraggableAdapter<CustomerBaseEntitiy.RecordsDTO, BaseViewHolder> {
    public PlanCustomerListAdapter(List<CustomerBaseEntitiy.RecordsDTO> data) {
        // The layout is fixed to item_import_customer01, which also holds the tv_name_head,
        // iv_circle_head and iv_select views used below.
        super(R.layout.item_import_customer01, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBaseEntitiy.RecordsDTO item) {

        // An empty or null icon address shows the text head; otherwise the image view is shown and
        // loaded. Both views are set on each bind, so recycled rows never show both at once.
        if (TextUtils.isEmpty(item.getCustomerIcon())) {
            helper.setVisible(R.id.tv_name_head, true);
            helper.setVisible(R.id.iv_circle_head, false);
            helper.setBackgroundRes(R.id.tv_name_head, AppUiUtils.getStatusCircleRes(item.getSex()));
            helper.setText(R.id.tv_name_head, item.getCustomerName());
        } else {
            helper.setVisible(R.id.tv_name_head, false);
            helper.setVisible(R.id.iv_circle_head, true);
            ImageView headView = helper.getView(R.id.iv_circle_head);
            Glide.with(App.getAppContext()).load(item.getCustomerIcon()).into(headView);
        }

        helper.setText(R.id.tv_name, item.getCustomerName());
        helper.setText(R.id.tv_phone, item.getLinkerPhone());

        // The layout's selection icon is hidden on every row of this list.
        helper.setVisible(R.id.iv_select,false);

    }
}
