/*
 * Groups the user-profile roles. The abstract presenter is typed to this contract's view and
 * model. The view has one success callback per update request. The model returns one Observable
 * per request, and UserProfileModelImpl and UserProfilePresenterImpl implement it.
 */
package com.ixvomex.dianxiaogua.mvp.userprofile;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * 用户资料页面
 */
public interface UserProfileContract {
    abstract class UserProfilePresenter extends BasePresenter<UserProfileView, UserProfileModel> {

        public abstract void updateUserHead(Integer id, UpdateAppCustomerPhotoEntity entity);

        /**
         * UserProfilePresenterImpl carries this out through the model's updateUserMessage.
         */
        public abstract void updateUserInfo(UpDateUserMessage entity);


    }

    interface UserProfileView extends IBaseView {
        /**
         * Each callback is called only from the success path of its request.
         */
        void updateUserHeadSuccess();
        void updateUserInfoSuccess();
    }

    interface UserProfileModel extends BaseModel {
        Observable<BaseHttpResponse<NoDataEntity>> updateUserHead(Integer id, UpdateAppCustomerPhotoEntity entity);
        /**
         * Named differently from the presenter's updateUserInfo, but it serves the same request.
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateUserMessage(UpDateUserMessage entity);


    }

}
