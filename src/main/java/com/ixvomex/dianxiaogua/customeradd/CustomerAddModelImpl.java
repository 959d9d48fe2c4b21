/*
 * Backs each CustomerAddModel call with the matching method of the shared request service, one
 * line per call. Each method passes its arguments through unchanged and returns the service's
 * Observable as is. This class only builds the Observable; the presenter hands it to
 * RetrofitManager.doRequest with a lifecycle provider.
 */
package com.ixvomex.dianxiaogua.customeradd;

import io.reactivex.Observable;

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
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class CustomerAddModelImpl implements CustomerAddContract.CustomerAddModel {

    @Override
    public Observable<BaseHttpResponse<StatisticalEntity.AddCustomerEntitiy>> addAppCustomer(AddCustomerReqModel model) {
       // The request model goes to the service whole.
       return RetrofitManager.getInstance().getRequestService().addAppCustomer(model);
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<IndustryEntity>>> getIndustryList() {
        // The list getters here and below take no parameters and add nothing to the service call.
        return RetrofitManager.getInstance().getRequestService().getIndustryList();
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<CustomerGroupEntity>>> getAppCustomerGroup() {
        return RetrofitManager.getInstance().getRequestService().getAppCustomerGroup();
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<ResourceEntity>>> getResourceList() {
        return RetrofitManager.getInstance().getRequestService().getResourceList();
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<ProvinceEntity>>> getAddressList() {
        return RetrofitManager.getInstance().getRequestService().getAddressList();
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerInfo(UpDateAppCustomerReqModel model) {
        // The update sends the whole UpDateAppCustomerReqModel, unlike the call list model, which
        // is unpacked field by field.
        return RetrofitManager.getInstance().getRequestService().updateAppCustomerInfo(model);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerPhoto(Integer customerId, UpdateAppCustomerPhotoEntity entity) {
        // The customer id and photo entity keep their order from the contract.
        return RetrofitManager.getInstance().getRequestService().updateAppCustomerPhoto(customerId, entity);
    }
}
