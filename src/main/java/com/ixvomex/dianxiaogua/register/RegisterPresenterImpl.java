/*
 * Runs the code request and the registration request through RetrofitManager.doRequest and
 * registers each observer with rxManager. On success it notifies the view and ignores the contents
 * of the NoDataEntity result.
 */
package com.ixvomex.dianxiaogua.register;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.RegisterReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class RegisterPresenterImpl extends RegisterContract.RegisterPresenter {
    @Override
    public void sendCode(Integer type, String phoneNum) {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getCode( type, phoneNum), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
            @Override
            public void onSuccess(NoDataEntity data) {
                RegisterPresenterImpl.this.mView.sendCodeSuccess();
            }
        }));
    }

    @Override
    public void register(RegisterReqModel model) {
        // The loading indicator is shown before the request is issued, while sendCode shows none;
        // nothing in this class hides it again.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.register(model), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
            @Override
            public void onSuccess(NoDataEntity model) {
                RegisterPresenterImpl.this.mView.registerSuccess();
            }
        }));
    }
}
