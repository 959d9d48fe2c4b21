/*
 * Defines the contract for adding a plan. The view asks the presenter to submit a request model,
 * and the presenter passes it to the model as a network call. The resulting PlanAddEntity is
 * handed back to the view.
 */
package com.ixvomex.dianxiaogua.mvp.planadd;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.PlanAddEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface PlanAddContract {

    abstract class PlanAddPresenter extends BasePresenter<PlanAddContract.PlanAddView, PlanAddContract.PlanAddModel> {

      /**
       * Sends the filled request. The result arrives later through addPlanSuccess rather than as a
       * return value.
       */
      public abstract  void submitPlan(AddPlanReqModel addPlanReqModel);

    }

    interface PlanAddModel extends BaseModel {

        /**
         * 新增计划   addPlan
         */

       Observable<BaseHttpResponse<PlanAddEntity>> addPlan(AddPlanReqModel param);
    }

    interface PlanAddView extends IBaseView {


        void addPlanSuccess(PlanAddEntity planAddEntity);


    }

}
