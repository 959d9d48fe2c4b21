/*
 * Supplies the level-change request by passing the customer id and the level id unchanged to the
 * request service held by the RetrofitManager singleton, and returns its Observable for the
 * presenter to run.
 */
package com.ixvomex.dianxiaogua.contract.mvp.customerlevel;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * 更改用户等级接口实现类
 */
public class CustomerLevelModelImpl implements CustomerLevelContract.CustomerLevelModel {

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateCustomerLevel(Integer id, Integer levelId) {
        return RetrofitManager.getInstance().getRequestService().updateCustomerLevel(id, levelId);
    }
}
