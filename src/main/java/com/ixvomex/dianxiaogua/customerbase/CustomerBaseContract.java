/*
 * Declares the customer list lookup as three roles: a model that returns the request as an
 * Observable of a wrapped CustomerBaseEntitiy, a view that receives that entity, and an abstract
 * presenter that fetches through the model and hands the result to setAutoTextList.
 */
package com.ixvomex.dianxiaogua.customerbase;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface CustomerBaseContract {
    interface CustomerBaseModel extends BaseModel{
        Observable<BaseHttpResponse<CustomerBaseEntitiy>> getAppCustomerBaseList(Integer pageIndex, Integer pageNum, String cusName);
    }
    interface CustomerBaseView extends IBaseView{
        void setAutoTextList(CustomerBaseEntitiy customerBaseEntitiy);
    }
    /**
     * Binds BasePresenter's two type arguments to this feature's view and model, so subclasses
     * work against these two interfaces only.
     */
    abstract class CustomerBasePresenterBase extends  BasePresenter<CustomerBaseContract.CustomerBaseView,CustomerBaseContract.CustomerBaseModel>{
        public abstract void loadCustomerBaseList(Integer Page, Integer Rows, String searchKey);
    }
}
