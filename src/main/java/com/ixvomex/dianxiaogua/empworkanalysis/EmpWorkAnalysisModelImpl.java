/*
 * Forwards the analysis query to the shared request service and returns its Observable untouched.
 */
package com.ixvomex.dianxiaogua.empworkanalysis;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class EmpWorkAnalysisModelImpl implements EmpWorkAnalysisContract.EmpWorkAnalysisModel {
    @Override
    public Observable<BaseHttpResponse<AnalysisEmpWorkEffic>> getEmpAnalysis(Integer adminUserId, String startTime, String endTime, String statisticType) {
        // The strings pass through without parsing or checks, in the same order they arrived.
        return RetrofitManager.getInstance().getRequestService().getEmpAnalysis(adminUserId, startTime, endTime,statisticType);
    }
}
