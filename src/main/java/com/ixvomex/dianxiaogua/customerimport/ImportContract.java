/*
 * Defines the contract for importing phone contacts as customers in two steps. The model reads
 * contacts locally through a Context and the view shows them; entries are then sent as
 * AddBookCustomers, and the server's result comes back through importSuccess.
 */
package com.ixvomex.dianxiaogua.customerimport;

import android.content.Context;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

public interface ImportContract {
    interface ImportModel extends BaseModel {
        /**
         * Local and synchronous, unlike the network call below, so it returns a list rather than
         * an Observable.
         */
        ArrayList<PhoneDto> readPhoneContacts(Context context);

        Observable<BaseHttpResponse<ArrayList<ImportCustomerEntity>>> addAppBookCustomers(ArrayList<AddBookCustomers> addBookCustomers);
    }

    interface ImportView extends IBaseView {
        void setCustomerList(ArrayList<PhoneDto> phoneDtos);

        /**
         * The list can be null when the server reports code 200 as a business error; see
         * ImportPresenterImpl.
         */
        void importSuccess(ArrayList<ImportCustomerEntity> data);
    }

    abstract class ImportPresenter extends BasePresenter<ImportView, ImportModel> {

        public abstract void loadPhoneContacts(Context context);

        public abstract void importCustomers(ArrayList<AddBookCustomers> addBookCustomers);
    }
}
