package com.ixvomex.dianxiaogua.empedit;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * Drives the employee edit screen. Each action first shows the view's loading state and asks the
 * model for its request. It wraps that request with doRequest, the lifecycle provider and a
 * view-bound listener, and registers the observer with rxManager. On success it calls the matching
 * view method, and the three write-style actions discard the empty response body. Nothing stops
 * two actions from running at the same time.
 */
public class EmpEditPresenter extends EmpEditContract.EmpEditPresenterBase {
    private String tag = "EmpPresenter";

    @Override
    public void addEmp(AppEmpDtoReqModel appEmpDtoReqModel) {
        // mView is used directly here, so every action requires an attached view before it is
        // called.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addAppEmp(appEmpDtoReqModel),getLifecycleProvider(),new RxObserverListener<NoDataEntity>(mView){

            @Override
            public void onSuccess(NoDataEntity entity) {
                // The NoDataEntity is ignored, and the view only learns that the add succeeded.
                EmpEditPresenter.this.mView.addSuccess();
            }
        }));
    }

    @Override
    public void loadPosts() {
        mView.showLoading();
        // The post list is requested the same way as the writes, with loading shown first.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getChoosePost(),getLifecycleProvider(),new RxObserverListener<ArrayList<ChoosePostEntity>>(mView){

            @Override
            public void onSuccess(ArrayList<ChoosePostEntity> posts) {
                // The view receives the ArrayList reference from the listener as is, whether or
                // not it is empty.
                EmpEditPresenter.this.mView.getChoosePostSuccess(posts);
            }
        }));
    }

    @Override
    public void requestCode(Integer type, String tel) {
        mView.showLoading();
        // type and tel go through unchecked; a null in either reaches the model.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getCode(type, tel), getLifecycleProvider(),new RxObserverListener<NoDataEntity>(mView){

            @Override
            public void onSuccess(NoDataEntity entity) {
                // No data is passed on, so the view cannot tell which type or number the code was
                // sent for unless it kept them.
                EmpEditPresenter.this.mView.getCodeSuccess();

            }
        }));
    }

    @Override
    public void updateEmp(AppEmpDtoReqModel appEmpDtoReqModel) {
        mView.showLoading();
        // Same flow as addEmp but routed to updateAppEmpInfo; on success only updateSuccess is
        // called, which keeps the view's add and update outcomes separate.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateAppEmpInfo(appEmpDtoReqModel),getLifecycleProvider(),new RxObserverListener<NoDataEntity>(mView){
            @Override
            public void onSuccess(NoDataEntity entity){
                EmpEditPresenter.this.mView.updateSuccess();
            }
        }));
    }
}
