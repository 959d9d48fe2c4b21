/*
 * Loads the analysis data and hands the full entity to the view. It then builds each weekly chart
 * series through the model and strips the model's trailing maximum entry. The remaining entries go
 * to the view together with that maximum.
 */
package com.ixvomex.dianxiaogua.statistics;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class StatisticsPresenterImpl  extends StatisticsContract.StatisticsPresenter {
    @Override
    public void loadAnalysis() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppAnalysis(), getLifecycleProvider(),new RxObserverListener<StatisticalEntity>(mView){
            @Override
            public void onSuccess(StatisticalEntity analysisEntity) {
                StatisticsPresenterImpl.this.mView.setAppAnalysis(analysisEntity);
                List<Entry> data = mModel.getNewWeekChartData(analysisEntity);
                // The last entry is removed by position, not by its x of 3333, so this depends on
                // the model appending exactly one trailer. Example: counts 3, 7, 5 arrive as four
                // entries, and the view gets three entries with maxValue 7.
                Entry extremeEntry = data.get(data.size()-1);
                data.remove(data.size()-1);
                int maxValue = (int) extremeEntry.getY();
                StatisticsPresenterImpl.this.mView.setNewWeekCustomersTrade(data,maxValue);

                List<Entry> wcdata = mModel.getWeekContactChartData(analysisEntity);
                Entry wcextremeEntry = wcdata.get(wcdata.size()-1);
                wcdata.remove(wcdata.size()-1);
                int wcmaxValue = (int) wcextremeEntry.getY();
                StatisticsPresenterImpl.this.mView.setWeekContactCustomersTrade(wcdata,wcmaxValue);
            }
        }));
    }
}
