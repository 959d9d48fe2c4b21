/*
 * Fetches the analysis data and converts its new-customer and contact-customer weekly series into
 * MPAndroidChart entries. Both converters build entries the same way. The x value is
 * ChineseNumberUtils applied to the item's date string, and the y value is its count. A trailing
 * entry carries the largest count.
 */
package com.ixvomex.dianxiaogua.statistics;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.ChineseNumberUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class StatisticsModelImpl implements StatisticsContract.StatisticsModel {
    @Override
    public List<Entry> getWeekContactChartData(StatisticalEntity entity) {
        List<Entry> entries = new ArrayList<>();
        List<StatisticalEntity.WeekContactCustomersTradeDTO> lists = entity.getWeekContactCustomersTrade();

        // Because the maximum starts at 0, an empty series yields only the trailing entry, with y
        // 0.
        int maxValue = 0;
        // Example: counts 3, 7, 5 give entries (x1,3), (x2,7), (x3,5), followed by (3333,7).
        for (int i = 0; i< lists.size(); i++) {
            int num = lists.get(i).getNum();
            if (num > maxValue) {
                maxValue = num;
            }
            entries.add(new Entry(ChineseNumberUtils.chineseToNumber(lists.get(i).getDate()),num));
        }
        // the last entry carries the maximum value and is removed again by the presenter
        entries.add(new Entry(3333f,maxValue));
        return entries;
    }

    @Override
    public List<Entry> getNewWeekChartData(StatisticalEntity entity) {
        List<Entry> entries = new ArrayList<>();
        List<StatisticalEntity.NewWeekCustomersTradeDTO> lists = entity.getNewWeekCustomersTrade();
        int maxValue = 0;
        for (int i = 0; i< lists.size(); i++) {
            int num = lists.get(i).getNum();
            if (num > maxValue) {
                maxValue = num;
            }
            entries.add(new Entry(ChineseNumberUtils.chineseToNumber(lists.get(i).getDate()),num));
        }
        // This is the same trailer as in the contact series, with x 3333 and y equal to the
        // largest count, so both lists grow by one entry.
        entries.add(new Entry(3333f,maxValue));
        return entries;
    }

    @Override
    public Observable<BaseHttpResponse<StatisticalEntity>> getAppAnalysis() {
        return RetrofitManager.getInstance().getRequestService().getAppAnalysis();
    }
}
