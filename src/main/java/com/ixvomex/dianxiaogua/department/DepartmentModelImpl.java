package com.ixvomex.dianxiaogua.department;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.List;

/**
 * Passes both department requests straight to the shared request service and returns each
 * Observable as it comes. No caching or transformation happens here, so each call to getChooseDept
 * builds a new request.
 */
public class DepartmentModelImpl implements DepartmentContract.DepartmentModel {
    @Override
    public Observable<BaseHttpResponse<List<GetChooseDeptEntity>>> getChooseDept() {
        return RetrofitManager.getInstance().getRequestService().getChooseDept();
    }

    @Override
    public Observable<BaseHttpResponse<List<GetChooseDeptEmpEntity>>> getChooseDeptEmp(Integer deptId) {
        // deptId is passed on exactly as received, including a null value.
        return RetrofitManager.getInstance().getRequestService().getChooseDeptEmp(deptId);
    }
}
