/*
 * Declares the roles for the add and edit customer screen. The presenter can create a customer,
 * update its details or photo, and load the reference lists for industries, groups, resources and
 * addresses. Each presenter call has a model method that returns an Observable of a
 * BaseHttpResponse, and results that reach the screen go through the view callbacks below.
 */
package com.ixvomex.dianxiaogua.customeradd;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.address.ProvinceEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateAppCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

public interface CustomerAddContract {
    /**
     * Creation hands an AddCustomerEntitiy back to the view, while both updates report success
     * with no payload.
     */
    interface CustomerAddView extends IBaseView {
        /**
         * 新增客户成功
         */
        void addCustomerSuccess(StatisticalEntity.AddCustomerEntitiy entitiy);

        /**
         * 更新客户成功
         */
        void updateCustomerSuccess();

        /**
         * 设置地址信息
         */
        void setAddress(ArrayList<ProvinceEntity> resultBean);


        /**
         * Called after a photo update succeeds; it carries no data because that response body is a
         * NoDataEntity.
         */
        void updataCustomerPhotoSuccess();
    }

    abstract class CustomerAddPresenterBase extends BasePresenter<CustomerAddView,CustomerAddModel> {
        /**
         * 新增客户
         */
        public abstract void addCustomer(AddCustomerReqModel model);

        /**
         * 加载客户所属行业集合
         */
        public abstract void loadIndustries();

        /**
         * 加载客户分组集合
         */
        public abstract void loadCustomerGroups();


        /**
         * Loads the resource list; the model side returns an ArrayList of ResourceEntity.
         */
        public abstract void loadResources();
        /**
         * 加载客户地址集合
         */
        public abstract void loadAddressList();

        /**
         *  更新客户信息
         */
        public abstract void updateCustomerInfo(UpDateAppCustomerReqModel model);

        /**
         * Takes the customer id separately from the photo entity; the model passes both through in
         * the same order.
         */
        public abstract void updateCustomerPhoto(Integer customerId, UpdateAppCustomerPhotoEntity entity);

    }

    interface CustomerAddModel extends BaseModel {
        /**
         * 新增客户
         */
        Observable<BaseHttpResponse<StatisticalEntity.AddCustomerEntitiy>> addAppCustomer(AddCustomerReqModel model);

        /**
         * 获取客户所属行业集合
         */
        Observable<BaseHttpResponse<ArrayList<IndustryEntity>>> getIndustryList();

        /**
         * 加载客户分组集合
         */
        Observable<BaseHttpResponse<ArrayList<CustomerGroupEntity>>> getAppCustomerGroup();

        /**
         * Returns the resource list wrapped like the other list calls, as an ArrayList inside a
         * BaseHttpResponse.
         */
        Observable<BaseHttpResponse<ArrayList<ResourceEntity>>> getResourceList();


        /**
         * 加载客户地址集合
         */
        Observable<BaseHttpResponse<ArrayList<ProvinceEntity>>> getAddressList();

        /**
         * 更新客户
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerInfo(UpDateAppCustomerReqModel model);

        /**
         * Answers with a NoDataEntity body, like updateAppCustomerInfo; the customer id travels
         * separately from the photo entity.
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerPhoto(Integer customerId, UpdateAppCustomerPhotoEntity entity);

    }
}
