/*
 * Runs the level change by showing the view's loading state and handing the model's Observable to
 * RetrofitManager.doRequest with the lifecycle provider. The resulting subscription is then
 * registered with rxManager.
 */
package com.ixvomex.dianxiaogua.contract.mvp.customerlevel;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class UpdateStartLevelPresenter extends CustomerLevelContract.CustomerLevelPresenter{

    private String presenterTag = "UpdateStartLevelPresenter";

    @Override
    public void updateLevel(Integer id, Integer levelId) {
        mView.showLoading();
        // The RxObserverListener receives mView. Only onSuccess is overridden here, and it just
        // tells the view that the update went through, since the reply carries no data.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateCustomerLevel(id, levelId), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
            @Override
            public void onSuccess(NoDataEntity entity) {
                mView.updateSuccess();
            }
        }));
    }
}
