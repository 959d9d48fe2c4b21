package com.ixvomex.dianxiaogua.emp.mvp;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * Passes both employee requests to the shared request service and returns each Observable
 * unchanged. Page, size and search text reach the service in the same order they are given.
 */
public class EmpListModelImpl implements EmpListContract.EmpListModel {
    @Override
    public Observable<BaseHttpResponse<GetAppEmpAvailableEntity>> getAppEmpAvailable() {
        return RetrofitManager.getInstance().getRequestService().getAppEmpAvailable();
    }

    @Override
    public Observable<BaseHttpResponse<GetAppEmpListEntity>> getAppEmpList(Integer Page, Integer Rows, String searchKey) {
        return RetrofitManager.getInstance().getRequestService().getAppEmpList(Page,Rows,searchKey);
    }
}
