/*
 * Drives the add and edit customer screen. Every method follows one pattern: it takes the model's
 * Observable and passes it, with the lifecycle provider and an RxObserverListener bound to the
 * view, to RetrofitManager.doRequest. What doRequest returns is then registered with rxManager.
 * Create, address loading and customer update show loading first, and each success callback that
 * has a body forwards the result to the matching view method. Only addCustomer overrides the error
 * and completion paths to hide loading itself.
 */
package com.ixvomex.dianxiaogua.customeradd;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.address.ProvinceEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateAppCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class CustomerAddPresenter extends CustomerAddContract.CustomerAddPresenterBase {

    private String tag = "CustomerAddPresenter";



    @Override
    public void addCustomer(AddCustomerReqModel model) {
        // Shown before subscribing; this listener's onBusinessError and onComplete both call
        // hideLoading, so loading is cleared on a business error as well as on completion.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.addAppCustomer(model),
                        getLifecycleProvider(),
                        new RxObserverListener<StatisticalEntity.AddCustomerEntitiy>(mView) {

                            // Runs the base listener's business-error handling first, then hides
                            // the loading shown at the start of addCustomer.
                            @Override
                            public void onBusinessError(BaseSuccessBean bean) {
                                super.onBusinessError(bean);
                                mView.hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                // super.onComplete runs first and hideLoading follows, the same
                                // order as the business-error override.
                                super.onComplete();
                                mView.hideLoading();
                            }

                            @Override
                            public void onSuccess(StatisticalEntity.AddCustomerEntitiy addCustomerEntitiy) {
                                // The created customer's entity goes straight to the view.
                                mView.addCustomerSuccess(addCustomerEntitiy);
                            }
                        }
                ));
    }

    @Override
    public void loadAddressList() {
        // Loading is shown here too; this listener overrides only onSuccess, so hiding is not done
        // in this method.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getAddressList(),
                        getLifecycleProvider(),
                        new RxObserverListener<ArrayList<ProvinceEntity>>(mView) {

                            @Override
                            public void onSuccess(ArrayList<ProvinceEntity> resultBean) {
                                // The full province list is passed to setAddress as received.
                                mView.setAddress(resultBean);
                            }
                        }));
    }

    @Override
    public void loadIndustries() {
        // Industries are requested without showing loading; the listener overrides only onSuccess.
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getIndustryList(),
                        getLifecycleProvider(),
                        new RxObserverListener<ArrayList<IndustryEntity>>(mView) {

                            @Override
                            public void onSuccess(ArrayList<IndustryEntity> industryBinEntities) {

                            }
                        }
                ));
    }

    @Override
    public void loadCustomerGroups() {
        // The group list request has the same shape as loadIndustries and also shows no loading.
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getAppCustomerGroup(),
                        getLifecycleProvider(),
                        new RxObserverListener<ArrayList<CustomerGroupEntity>>(mView) {

                            @Override
                            public void onSuccess(ArrayList<CustomerGroupEntity> customerGroupEntities) {

                            }
                        }
                ));
    }

    @Override
    public void loadResources() {
        // The resource list request has the same shape again.
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getResourceList(),
                        getLifecycleProvider(),
                        new RxObserverListener<ArrayList<ResourceEntity>>(mView) {

                            @Override
                            public void onSuccess(ArrayList<ResourceEntity> resourceEntities) {

                            }
                        }
                ));

    }

    @Override
    public void updateCustomerInfo(UpDateAppCustomerReqModel model) {
        // Shows loading before the update request.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.updateAppCustomerInfo(model),
                        getLifecycleProvider(),
                        new RxObserverListener<NoDataEntity>(mView) {

                            @Override
                            public void onSuccess(NoDataEntity noDataEntity) {
                                // The NoDataEntity body is dropped; the view only learns that the
                                // update succeeded.
                                mView.updateCustomerSuccess();
                            }
                        }));
    }

    @Override
    public void updateCustomerPhoto(Integer customerId, UpdateAppCustomerPhotoEntity entity) {
        // The photo update runs without showLoading; customerId and entity go to the model in that
        // order.
        rxManager.addObserver( RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.updateAppCustomerPhoto(customerId,entity),
                        getLifecycleProvider(),
                        new RxObserverListener<NoDataEntity>(mView) {
                            @Override
                            public void onSuccess(NoDataEntity noDataEntity) {
                                // Success is reported with no payload, matching the NoDataEntity
                                // response.
                                mView.updataCustomerPhotoSuccess();
                            }
                        }));
    }

}
