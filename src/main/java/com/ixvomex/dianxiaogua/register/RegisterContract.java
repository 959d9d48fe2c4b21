/*
 * Defines the registration contract. The model offers two calls that return a wrapped
 * NoDataEntity: one requests a code for a type and phone number, and one submits a
 * RegisterReqModel. The presenter triggers these calls, and the view gets a callback with no
 * payload for each success.
 */
package com.ixvomex.dianxiaogua.register;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.RegisterReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface RegisterContract {

    public interface RegisterView extends IBaseView {
        void sendCodeSuccess();
        void registerSuccess();
    }

    public interface RegisterModel extends BaseModel {
        Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type, String phoneNum);
        Observable<BaseHttpResponse<NoDataEntity>> register(RegisterReqModel model);
     }

     public static abstract class RegisterPresenter extends BasePresenter<RegisterView,RegisterModel>{
          public abstract void sendCode(Integer type,String phoneNum);
          public abstract void register(RegisterReqModel model);

     }
}
