/*
 * Ties the my-analysis screen together: the presenter's load methods ask the model for an
 * observable call and hand each parsed result to the matching view callback. The three requests
 * are independent of each other; the two lists take the same time type as the figures, plus
 * paging.
 */
package com.ixvomex.dianxiaogua.myanalysis;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * Contract for my analysis: the figures of a period, and my calls and follow-ups of it grouped by day.
 */
public interface MyAnalysisContract {
    interface MyAnalysisView extends IBaseView {
        void getMyAnalysisSuccess(MyAnalysisEntity entity);

        void getMyAnalysisCallListSuccess(MyAnalysisCallListEntity entity);

        void getMyAnalysisFollowListSuccess(MyAnalysisFollowListEntity entity);
    }

    interface MyAnalysisModel extends BaseModel {
        Observable<BaseHttpResponse<MyAnalysisEntity>> getMyAnalysis(String timeType);

        /**
         * page and size are boxed here but int in the presenter, so presenter calls autobox and
         * never pass null.
         */
        Observable<BaseHttpResponse<MyAnalysisCallListEntity>> getMyAnalysisCallList(String timeType, Integer page, Integer size);

        Observable<BaseHttpResponse<MyAnalysisFollowListEntity>> getMyAnalysisFollowList(String timeType, Integer page, Integer size);
    }

    /**
     * Implementations reach the view and the model through the mView and mModel fields inherited
     * from BasePresenter.
     */
    abstract class MyAnalysisPresenter extends BasePresenter<MyAnalysisView, MyAnalysisModel> {
        public abstract void loadMyAnalysis(String timeType);

        public abstract void loadMyAnalysisCallList(String timeType, int page, int size);

        public abstract void loadMyAnalysisFollowList(String timeType, int page, int size);
    }
}
