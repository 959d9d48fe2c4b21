/*
 * Declares the model, view and presenter roles for sending an app log entry to the server. The
 * presenter's sendAppLog drives the model request of the same name. On success, the view gets the
 * empty-payload result through sendAppLogSuccess.
 */
package com.ixvomex.dianxiaogua.applog;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.SendLogEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface AppLogContract {

    interface AppLogModel extends BaseModel {
        Observable<BaseHttpResponse<NoDataEntity>> sendAppLog(SendLogEntity sendLogEntity);
    }

    interface AppLogView extends IBaseView {
        void sendAppLogSuccess(NoDataEntity noDataEntity);
    }

    abstract class AppLogPresenter extends BasePresenter<AppLogView, AppLogModel> {
        public abstract void sendAppLog(SendLogEntity sendLogEntity);
    }
}
