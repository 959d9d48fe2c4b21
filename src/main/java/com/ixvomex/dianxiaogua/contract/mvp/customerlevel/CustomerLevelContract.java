/*
 * Defines the three roles for changing a customer's level: a model that returns an RxJava
 * Observable of the server reply, a view that is told when the change succeeds, and a presenter
 * that joins the two through BasePresenter's view and model type parameters.
 */
package com.ixvomex.dianxiaogua.contract.mvp.customerlevel;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface CustomerLevelContract {
    interface CustomerLevelModel extends BaseModel {
        /**
         * 用户升级用户等级
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateCustomerLevel(Integer id, Integer levelId);
    }

    interface CustomerLevelView extends IBaseView{
        void updateSuccess();
    }

    abstract class CustomerLevelPresenter extends BasePresenter<CustomerLevelView, CustomerLevelModel> {
        /**
         * 用户升级用户等级
         */
        public abstract void updateLevel(Integer id, Integer levelId);
    }
}
