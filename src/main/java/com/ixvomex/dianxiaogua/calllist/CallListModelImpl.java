/*
 * Builds the call list request from a query object by unpacking its fields.
 */
package com.ixvomex.dianxiaogua.calllist;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.GetAppCallListModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CallListModelImpl implements CallListContract.CallListModel {

    @Override
    public Observable<BaseHttpResponse<GetAppCallListEntity>> getAppCallList(GetAppCallListModel model) {

        // Fields are passed positionally, so this order (keywords, page, params, record status,
        // size, user id) has to follow the parameter order of the service's getAppCallList.
        return RetrofitManager.getInstance().getRequestService().
                getAppCallList(model.getKeywords(),
                        model.getPage(),
                        model.getParams(),
                        model.getRecordStatus(),
                        model.getSize(),
                        model.getUserId());
    }
}
