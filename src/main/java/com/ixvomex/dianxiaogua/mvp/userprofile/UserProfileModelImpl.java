/*
 * Implements the profile model by passing each request object straight to the matching method of
 * RetrofitManager's request service. The Observable is returned as is, with no mapping, caching or
 * error handling here; the presenter subscribes to it through doRequest.
 */
package com.ixvomex.dianxiaogua.mvp.userprofile;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class UserProfileModelImpl implements UserProfileContract.UserProfileModel {

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateUserHead(Integer id,UpdateAppCustomerPhotoEntity reqModel) {
        // The id travels separately from the photo entity, as the service method takes it.
        return RetrofitManager.getInstance().getRequestService().updateUserHead(id, reqModel);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateUserMessage(UpDateUserMessage reqModel) {
        return RetrofitManager.getInstance().getRequestService().updateUserMessage(reqModel);
    }

}
