/*
 * Binds each ChoosePostEntity to a row by putting its post name into tv_msg; the layout is passed
 * in by the caller.
 */
package com.ixvomex.dianxiaogua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;

import java.util.List;

public class PostSelectAdapter extends BaseQuickAdapter<ChoosePostEntity, BaseViewHolder> {
    public PostSelectAdapter(int layoutResId, List<ChoosePostEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePostEntity item) {
        // The caller's layout must contain a tv_msg text view.
        helper.setText(R.id.tv_msg,item.getPostName());
    }
}
