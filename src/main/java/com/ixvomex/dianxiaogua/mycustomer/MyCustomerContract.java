/*
 * Declares the contract for a user's most recent customers and most recent outbound calls. Both
 * queries are paged and scoped by a task id. The customer list is also narrowed by name and user
 * id, and the call list by uid and a next-status value. Results go to view methods that share the
 * query names.
 */
package com.ixvomex.dianxiaogua.mycustomer;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface MyCustomerContract {
    interface MyCustomerModel extends BaseModel {
        /**
         * 获取我最近分配的用户列表
         */
        Observable<BaseHttpResponse<CustomerListEntity>> getMyLatestCustomerList(Integer page, String name, Integer userId, Integer taskId);

        /**
         * 获取我最近的用户外呼列表
         */
        Observable<BaseHttpResponse<GetAppCallListEntity>> getMyLatestCallList(Integer page, String uid, Integer nextStatus, Integer taskId);
    }

    interface MyCustomerView extends IBaseView{
        void getMyLatestCustomerList(CustomerListEntity entity);
        /**
         * A callback that receives the call-list result despite its getter-style name, as does
         * getMyLatestCustomerList above.
         */
        void getMyLatestCallList(GetAppCallListEntity callList);
    }

    abstract class MyCustomerPresenter extends BasePresenter<MyCustomerView, MyCustomerModel>{
        public abstract void loadLatestCustomerList(Integer page, String name, Integer userId, Integer taskId);
        /**
         * All parameters are boxed Integer or String, so callers can pass null, and this contract
         * places no range on page.
         */
        public abstract void loadLatestCallList(Integer page, String uid, Integer nextStatus, Integer taskId);
    }
}
