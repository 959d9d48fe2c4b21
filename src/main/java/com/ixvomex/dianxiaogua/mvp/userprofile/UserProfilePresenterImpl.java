/*
 * Runs the two profile update requests. Each takes the model's Observable and passes it to
 * RetrofitManager.doRequest with the lifecycle provider and an RxObserverListener built on the
 * view. It then adds the result to rxManager so the base onDestroy can clear it. On success, the
 * matching view callback fires. setVM and setLifecycleProvider must have run first, as the base
 * screens do during creation.
 */
package com.ixvomex.dianxiaogua.mvp.userprofile;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class UserProfilePresenterImpl extends UserProfileContract.UserProfilePresenter {


    public UserProfilePresenterImpl() {
    }

    @Override
    public void updateUserHead(Integer id, UpdateAppCustomerPhotoEntity entity) {
        // No loading indicator is shown for this request.
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.updateUserHead(id, entity), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity entity) {
                        UserProfilePresenterImpl.this.mView.updateUserHeadSuccess();
                    }
                }));
    }

    @Override
    public void updateUserInfo(UpDateUserMessage entity) {
        // The loading indicator is shown before the request starts; this method does not hide it.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.updateUserMessage(entity), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity entity) {
                        UserProfilePresenterImpl.this.mView.updateUserInfoSuccess();
                    }
                }));
    }


}
