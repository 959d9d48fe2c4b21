/*
 * Fills each row of the efficiency ranking with the rank number, a formatted count and a nickname.
 * The rank also selects the color of the rank text: ranks 1, 2 and 3 each have their own color
 * resource, and every other rank shares one. Colors are read through the application context, so
 * no activity needs to be held.
 */
package com.ixvomex.dianxiaogua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;

import java.util.List;

/**
 * 工作效率排名列表adapter，绑定数据
 */
public class WorkEfficiencyAdapter extends BaseQuickAdapter<AnalysisEmpWorkEffic.AppEfficiencyRanksDTO,BaseViewHolder> {
    public WorkEfficiencyAdapter(int layoutResId, List<AnalysisEmpWorkEffic.AppEfficiencyRanksDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnalysisEmpWorkEffic.AppEfficiencyRanksDTO item) {
        // Adding "" turns the rank into a String, so the text overload is used rather than the one
        // that treats an int as a string resource id.
        helper.setText(R.id.tv_rank,item.getRankNum() +"" );
        helper.setText(R.id.tv_num,item.getNumFormat() );
        helper.setText(R.id.tv_name,item.getNickname() );

        // The rank is compared with equals on a boxed value, so a null rank throws here. A rank of
        // 2, for example, skips the first test and gets the rank_2 color.
        if(item.getRankNum().equals(1)){
            helper.setTextColor(R.id.tv_rank, App.getAppContext().getResources().getColor(R.color.rank_1));
        }else if(item.getRankNum().equals(2)){
            helper.setTextColor(R.id.tv_rank, App.getAppContext().getResources().getColor(R.color.rank_2));
        }else if(item.getRankNum().equals(3)){
            helper.setTextColor(R.id.tv_rank, App.getAppContext().getResources().getColor(R.color.rank_3));
        }else{
            helper.setTextColor(R.id.tv_rank, App.getAppContext().getResources().getColor(R.color.rank_other));
        }
    }
}
