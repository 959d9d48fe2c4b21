package com.ixvomex.dianxiaogua.department;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.List;

/**
 * Runs the two department requests. Each load method first shows the view's loading state, then
 * wraps the model's Observable with doRequest and the lifecycle provider and registers the result
 * with rxManager. On success it forwards the list to the matching view callback. The two methods
 * share no state, so they can be called in any order.
 */
public class DepartmentPresenter extends DepartmentContract.DepartmentPresenterBase {
    private String tag = "SelectDepartOrStaffPresenter";

    @Override
    public void loadDepartments() {
        // mView must already be set, since showLoading is called on it directly and a null would
        // throw here before any request is built.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getChooseDept(), getLifecycleProvider(), new RxObserverListener<List<GetChooseDeptEntity>>(mView) {
            @Override
            public void onSuccess(List<GetChooseDeptEntity> entities) {
                // The list goes to the view as received, whether it is empty or not.
                DepartmentPresenter.this.mView.getChooseDeptSuccess(entities);
            }
        }));
    }

    @Override
    public void loadStaffOfDepartment(Integer deptId) {
        // The same loading step as loadDepartments; deptId reaches the model unchanged.
        mView.showLoading();
        this.rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getChooseDeptEmp(deptId), getLifecycleProvider(), new RxObserverListener<List<GetChooseDeptEmpEntity>>(mView) {
            @Override
            public void onSuccess(List<GetChooseDeptEmpEntity> entities) {
                DepartmentPresenter.this.mView.getChooseDeptEmpSuccess(entities);
            }
        }));
    }
}
