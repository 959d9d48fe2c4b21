package com.ixvomex.dianxiaogua.emp.mvp;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * Declares the employee list feature. Its model returns two requests, a parameterless availability
 * query and a paged, searchable list. Its view has one success callback for each, and its abstract
 * presenter has one load method for each.
 */
public interface EmpListContract {
    interface EmpListModel extends BaseModel{
        Observable<BaseHttpResponse<GetAppEmpAvailableEntity>> getAppEmpAvailable();
        /**
         * page and rows are the paging pair and searchKey the filter, all nullable types that the
         * contract leaves unchecked.
         */
        Observable<BaseHttpResponse<GetAppEmpListEntity>> getAppEmpList(Integer page,Integer rows,String searchKey);
    }
    interface EmpListView extends IBaseView {
        void getAppEmpAvailableSuccess(GetAppEmpAvailableEntity getAppEmpAvailableEntity);
        void getAppEmpListSuccess(GetAppEmpListEntity getAppEmpListEntity);
    }
    abstract class EmpListPresenterBase extends  BasePresenter<EmpListContract.EmpListView,EmpListContract.EmpListModel> {
        public abstract void loadAvailableEmp();
        public abstract void loadEmpList(Integer page,Integer rows,String searchKey);
    }
}
