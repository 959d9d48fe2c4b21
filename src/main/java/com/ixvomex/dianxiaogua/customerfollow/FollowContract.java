/*
 * Defines the contract for a customer's follow-up records: create one under a customer id, fetch
 * one by follow id, and update one by follow id. Each model call returns a network Observable, and
 * each view callback answers one presenter action. Add and edit report only success because their
 * responses carry NoDataEntity.
 */
package com.ixvomex.dianxiaogua.customerfollow;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface FollowContract {
    interface FollowModel extends BaseModel {
        /**
         * Keyed by customer id, while detail and update below are keyed by the follow record's own
         * id.
         */
        Observable<BaseHttpResponse<NoDataEntity>> addCustomerFollow(Integer customerId, CustomerFollowReqModel customerFollowReqModel);
        Observable<BaseHttpResponse<FollowRecordEntity>> getCustomerFollowDetail(Integer followId);
        Observable<BaseHttpResponse<NoDataEntity>> updateCustomerFollow(Integer followId, CustomerFollowReqModel customerFollowReqModel);
    }

    interface FollowView extends IBaseView {
        /**
         * Receives the detail loaded by loadFollowDetail; addFollowSuccess and editFollowSuccess
         * answer addFollow and updateFollow.
         */
        void setFollowRecord(FollowRecordEntity followRecordEntity);
        void addFollowSuccess();
        void editFollowSuccess();
    }

    abstract class FollowPresenter extends BasePresenter<FollowView, FollowModel> {
        /**
         * 添加客户跟进记录
         */
        public abstract void addFollow(Integer customerId, CustomerFollowReqModel customerFollowReqModel);

        /**
         * 获取客户跟进记录详情.
         */
        public abstract void loadFollowDetail(Integer followId);

        /**
         * 修改客户跟进记录
         */
        public abstract void updateFollow(Integer followId, CustomerFollowReqModel customerFollowReqModel);

    }
}
