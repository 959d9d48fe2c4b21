/*
 * Declares the roles for the call list screen: the presenter takes a GetAppCallListModel of query
 * values, the model turns it into a request, and the view fills itself from the whole
 * GetAppCallListEntity that comes back.
 */
package com.ixvomex.dianxiaogua.calllist;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.GetAppCallListModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface CallListContract {
    interface CallListView extends IBaseView {
        /**
         * 填充通话记录列表
         */
        void showCallList(GetAppCallListEntity callListEntity);

    }


    abstract class CallListPresenterBase extends BasePresenter<CallListView,CallListModel> {
        /**
         * The query object is passed through whole; the model reads its fields.
         */
        public abstract void loadCallList(GetAppCallListModel model);

    }

    interface CallListModel extends BaseModel {

        /**
         * 获取通话记录列表
         */
        Observable<BaseHttpResponse<GetAppCallListEntity>> getAppCallList(GetAppCallListModel model);
    }

}
