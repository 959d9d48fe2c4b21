package com.ixvomex.dianxiaogua.empedit;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * Forwards each employee edit request to the shared request service and returns the resulting
 * Observable as is. The methods are independent and keep no state, so the same request model can
 * be sent to add and later to update. Nothing here validates the request model or the phone
 * number.
 */
public class EmpEditModelImpl implements EmpEditContract.EmpEditModel {
    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> addAppEmp(AppEmpDtoReqModel appEmpDtoReqModel) {
        // The request model object is handed to the service as the same reference the caller
        // passed in.
        return RetrofitManager.getInstance().getRequestService().addAppEmp(appEmpDtoReqModel);
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<ChoosePostEntity>>> getChoosePost() {
        return RetrofitManager.getInstance().getRequestService().getChoosePost();
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type, String tel) {
        // type and tel keep the same order on the way to the service.
        return RetrofitManager.getInstance().getRequestService().getCode(type,tel);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateAppEmpInfo(AppEmpDtoReqModel appEmpDtoReqModel) {
        // Update uses the same request model type as add; only the service method differs.
        return RetrofitManager.getInstance().getRequestService().updateAppEmpInfo(appEmpDtoReqModel);
    }
}
