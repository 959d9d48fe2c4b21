/*
 * Maps each analysis request one-to-one onto the shared ApiService from RetrofitManager, passing
 * the time type and paging through unchanged.
 */
package com.ixvomex.dianxiaogua.myanalysis;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class MyAnalysisModelImpl implements MyAnalysisContract.MyAnalysisModel {
    @Override
    public Observable<BaseHttpResponse<MyAnalysisEntity>> getMyAnalysis(String timeType) {
        // Retrofit's RxJava observables are cold, so this only builds the call; nothing is sent
        // until doRequest subscribes to it, and each subscription sends the request again.
        return RetrofitManager.getInstance().getRequestService().getMyAnalysis(timeType);
    }

    @Override
    public Observable<BaseHttpResponse<MyAnalysisCallListEntity>> getMyAnalysisCallList(String timeType, Integer page, Integer size) {
        return RetrofitManager.getInstance().getRequestService().getMyAnalysisCallList(timeType, page, size);
    }

    @Override
    public Observable<BaseHttpResponse<MyAnalysisFollowListEntity>> getMyAnalysisFollowList(String timeType, Integer page, Integer size) {
        return RetrofitManager.getInstance().getRequestService().getMyAnalysisFollowList(timeType, page, size);
    }
}
