/*
 * Declares the view, presenter and model roles for showing one call record: the presenter takes a
 * record id, asks the model for it, and hands the single RecordsDTO it gets back to the view.
 */
package com.ixvomex.dianxiaogua.calldetail;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface CallDetailContract {
    interface CallDetailView extends IBaseView {

        /**
         * Receives one record, of the same RecordsDTO type nested in the call list entity.
         */
        void getCallDetailSuccess(GetAppCallListEntity.RecordsDTO callDetail);
    }

    abstract class CallDetailPresenterBase extends BasePresenter<CallDetailView,CallDetailModel> {
        public abstract void loadCallDetail(Integer id);
    }

    interface CallDetailModel extends BaseModel {
        /**
         * 获取通话记录详情
         */
        Observable<BaseHttpResponse<GetAppCallListEntity.RecordsDTO>> getAppCallDetail(Integer id);
    }

}
