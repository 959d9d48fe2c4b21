/*
 * Declares the roles for an employee work analysis screen: the presenter takes an admin user id,
 * start and end time strings and a statistic type, the model requests an AnalysisEmpWorkEffic for
 * them, and the view receives it.
 */
package com.ixvomex.dianxiaogua.empworkanalysis;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface EmpWorkAnalysisContract {

    interface EmpWorkAnalysisView extends IBaseView {

        void getEmpAnalysisSuccess(AnalysisEmpWorkEffic entity);
    }

    abstract class EmpWorkAnalysisPresenterBase extends BasePresenter<EmpWorkAnalysisView, EmpWorkAnalysisModel> {
        /**
         * The four values keep the same order through the presenter, the model and the service.
         */
        public abstract void loadEmpAnalysis(Integer adminUserId,String startTime,String endTime,String statisticType);
    }

    interface EmpWorkAnalysisModel extends BaseModel {
        Observable<BaseHttpResponse<AnalysisEmpWorkEffic>> getEmpAnalysis(Integer adminUserId,String startTime,String endTime,String statisticType);
    }
}
