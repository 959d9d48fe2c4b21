/*
 * Supplies the industry list by delegating to the request service of the RetrofitManager singleton
 * and returning its Observable unsubscribed, with nothing cached here.
 */
package com.ixvomex.dianxiaogua.contract.mvp.industry;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class IndustryModelImpl implements IndustryContract.IndustryModel {
    @Override
    public Observable<BaseHttpResponse<ArrayList<IndustryEntity>>> getIndustryList() {
        return RetrofitManager.getInstance().getRequestService().getIndustryList();
    }
}
