package com.ixvomex.dianxiaogua.emp.mvp;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * Loads employee data through the model, wraps each request with doRequest and the lifecycle
 * provider, and registers the resulting observer with rxManager. Only the availability request
 * shows the loading state first. Results reach the view through the two matching success
 * callbacks.
 */
public class EmpListPresenter extends EmpListContract.EmpListPresenterBase {
    private String tag = "EmplistPresenter";

    @Override
    public void loadAvailableEmp() {
        // Calling showLoading on mView requires a view to be attached before loadAvailableEmp
        // runs.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppEmpAvailable(),getLifecycleProvider(),new RxObserverListener<GetAppEmpAvailableEntity>(mView){

            @Override
            public void onSuccess(GetAppEmpAvailableEntity getAppEmpAvailableEntity) {
                EmpListPresenter.this.mView.getAppEmpAvailableSuccess(getAppEmpAvailableEntity);
            }
        }));
    }

    @Override
    public void loadEmpList(Integer Page, Integer Rows, String searchKey) {
        // No showLoading call here, so the view gets only the list callback; loadEmpList(3, 10,
        // "sales") asks the model for page 3 of 10 rows filtered by "sales".
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppEmpList(Page,Rows,searchKey),getLifecycleProvider(),new RxObserverListener<GetAppEmpListEntity>(mView){

            @Override
            public void onSuccess(GetAppEmpListEntity getAppEmpListEntity) {
                // The view receives the whole list entity, and any paging data inside it is left
                // for the view to read.
                EmpListPresenter.this.mView.getAppEmpListSuccess(getAppEmpListEntity);
            }
        }));
    }
}
