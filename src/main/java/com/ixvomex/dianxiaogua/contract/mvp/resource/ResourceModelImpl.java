/*
 * Produces the resource-list request by calling the request service from the RetrofitManager
 * singleton with no arguments. It returns that Observable unchanged for the presenter to run.
 */
package com.ixvomex.dianxiaogua.contract.mvp.resource;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * 资料获取
 */
public class ResourceModelImpl implements ResourceContract.ResourceModel {

    @Override
    public Observable<BaseHttpResponse<ArrayList<ResourceEntity>>> getResourceList() {
        return RetrofitManager.getInstance().getRequestService().getResourceList();
    }
}
