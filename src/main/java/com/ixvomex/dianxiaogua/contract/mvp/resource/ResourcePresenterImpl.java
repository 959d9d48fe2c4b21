/*
 * Loads the resource list with the same pattern as the other presenters: show loading, run the
 * model's request through doRequest tied to the lifecycle provider, and keep the subscription in
 * rxManager.
 */
package com.ixvomex.dianxiaogua.contract.mvp.resource;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * 获取资料列表
 */
public class ResourcePresenterImpl extends ResourceContract.ResourcePresenter{

    private String presenterTag = "ResourcePresenter";

    @Override
    public void loadResources() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getResourceList(), getLifecycleProvider(), new RxObserverListener<ArrayList<ResourceEntity>>(mView) {
            @Override
            public void onSuccess(ArrayList<ResourceEntity> list) {
                // The list goes to the view just as the response delivered it, with no filtering
                // or copying here.
                mView.setResourceEntity(list);
            }
        }));
    }
}
