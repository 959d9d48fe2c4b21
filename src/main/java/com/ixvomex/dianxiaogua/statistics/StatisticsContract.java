/*
 * Defines the statistics contract. The model fetches a StatisticalEntity and turns two of its
 * weekly series into chart entries, and the presenter loads all of it. The view receives the whole
 * entity and then each series together with its maximum value.
 */
package com.ixvomex.dianxiaogua.statistics;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface StatisticsContract {

    public interface StatisticsView extends IBaseView {
        void setAppAnalysis(StatisticalEntity entity);
        void setNewWeekCustomersTrade(List<Entry> entries,int maxValue);

        void setWeekContactCustomersTrade(List<Entry> entries,int maxValue);
    }

    public interface StatisticsModel extends BaseModel {
        Observable<BaseHttpResponse<StatisticalEntity>> getAppAnalysis();
        /**
         * Each list returned by these methods ends with one extra entry whose y is the series
         * maximum; callers must strip it before use, as StatisticsPresenterImpl does.
         */
        List<Entry> getNewWeekChartData(StatisticalEntity entity);
        List<Entry> getWeekContactChartData(StatisticalEntity entity);
    }

    public static abstract class StatisticsPresenter extends BasePresenter<StatisticsView,StatisticsModel>{
        public abstract void loadAnalysis();
    }
}
