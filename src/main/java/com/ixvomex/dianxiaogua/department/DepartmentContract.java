/*
 * Declares a two-step department picker. The model returns one request for the department list and
 * another for the employees of a single department id. The view gets a separate success callback
 * for each list. The abstract presenter exposes one load method per request.
 */
package com.ixvomex.dianxiaogua.department;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.List;

public interface DepartmentContract {
    interface DepartmentModel extends BaseModel {
        /**
         * Takes no arguments, so every call requests the same full list.
         */
        Observable<BaseHttpResponse<List<GetChooseDeptEntity>>> getChooseDept();
        /**
         * The id is forwarded as a nullable Integer, and the contract itself places no range or
         * null check on it.
         */
        Observable<BaseHttpResponse<List<GetChooseDeptEmpEntity>>> getChooseDeptEmp(Integer deptId);

    }
    interface DepartmentView extends IBaseView{
        void getChooseDeptSuccess(List<GetChooseDeptEntity> entities);
        void getChooseDeptEmpSuccess(List<GetChooseDeptEmpEntity> entities);
    }
    abstract class DepartmentPresenterBase extends  BasePresenter<DepartmentContract.DepartmentView,DepartmentContract.DepartmentModel>{
        public abstract void loadDepartments();
        public abstract void loadStaffOfDepartment(Integer deptId);
    }
}
