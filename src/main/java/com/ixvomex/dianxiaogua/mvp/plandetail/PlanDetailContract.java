/*
 * Defines the contract for viewing and changing one plan. The presenter offers update, delete,
 * complete, detail loading and customer phone lookup, each backed by a model call, and the view
 * gets one callback per action. Update, delete and complete return NoDataEntity, so their view
 * callbacks carry no data, while detail returns a single AllPlanEntity.RecordsDTO. The model also
 * declares sendSms, which takes a Context and returns nothing instead of an Observable.
 */
package com.ixvomex.dianxiaogua.mvp.plandetail;

import android.content.Context;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface PlanDetailContract {

    abstract class PlanDetailPresenter extends BasePresenter<PlanDetailContract.PlanDetailView, PlanDetailContract.PlanDetailModel> {

        /**
         * In PlanDetailPresenterImpl, updatePlan, deletePlan and completePlan call the model's
         * updatePlan, deletePlan and completePlan.
         */
        public abstract void updatePlan(AddPlanReqModel addPlanReqModel);

        public abstract void deletePlan(Integer id);

        //获取客户手机号
        public abstract void loadCustomerPhone(Integer id);

        /**
         * Loads one plan by id; the record reaches the view through getPlanDetail.
         */
        public abstract void loadPlanDetail(Integer id);

        /**
         * Success is reported through setPlanCompleteSuccess with no payload.
         */
        public abstract void completePlan(Integer id);
    }

    interface PlanDetailModel extends BaseModel {

        /**
         * 编辑计划   updatePlan
         */

        Observable<BaseHttpResponse<NoDataEntity>> updatePlan(AddPlanReqModel param);

        /**
         * 删除计划   deletePlan
         */

        Observable<BaseHttpResponse<NoDataEntity>> deletePlan(Integer id);

        /**
         * 客户信息
         */

        Observable<BaseHttpResponse<AppCustomerDetailEntity>> getAppCustomerDetail(Integer id);

        void sendSms(Context context, String address, String sms);

        //getPlanDetail
        Observable<BaseHttpResponse<AllPlanEntity.RecordsDTO>> getPlanDetail(Integer id);

        //completePlan
        Observable<BaseHttpResponse<NoDataEntity>> completePlan(Integer id);

    }

    interface PlanDetailView extends IBaseView {

          void updateSuccess();

          void deletePlanSuccess();

          /**
           * Receives only the customer's linker phone, not the whole customer detail.
           */
          void phoneNumBack(String phone);

          void getPlanDetail(AllPlanEntity.RecordsDTO recordsDTO);

        void setPlanCompleteSuccess();

    }

}
