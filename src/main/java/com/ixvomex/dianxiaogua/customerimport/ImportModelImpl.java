/*
 * Bridges the import screen to two sources: device contacts read through CallLogContactUtil, and
 * the request service that uploads address-book customers.
 */
package com.ixvomex.dianxiaogua.customerimport;

import android.content.Context;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.CallLogContactUtil;

import java.util.ArrayList;

public class ImportModelImpl implements ImportContract.ImportModel {
    @Override
    public ArrayList<PhoneDto> readPhoneContacts(Context context) {
        // Runs on the caller's thread and returns whatever CallLogContactUtil yields.
        return CallLogContactUtil.getPhoneContacts(context);
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<ImportCustomerEntity>>> addAppBookCustomers(ArrayList<AddBookCustomers> addBookCustomers) {
        // Sends the whole list in one request; the Observable is returned unsubscribed, so the
        // presenter decides when it runs.
        return RetrofitManager.getInstance().getRequestService().addAppBookCustomers(addBookCustomers);
    }
}
