/*
 * Supplies the group list by delegating straight to the shared request service from the
 * RetrofitManager singleton. Nothing is cached, transformed or kept between calls.
 */
package com.ixvomex.dianxiaogua.mvp.customer.group;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * @desc 客户分组数据
 */
public class CustomerGroupModel implements CustomerGroupContract.Model {

    /**
     * 获取所有分组
     * @return
     */
    @Override
    public Observable<BaseHttpResponse<ArrayList<CustomerGroupEntity>>> getAppCustomerGroup(){
        return RetrofitManager.getInstance().getRequestService().getAppCustomerGroup();
    }
}
