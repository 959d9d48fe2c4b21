/*
 * Defines the plan-list contract: the model returns an RxJava Observable of the wrapped plan list
 * for the given page and filter arguments, the presenter loads it, and the view receives the
 * unwrapped AllPlanEntity.
 */
package com.ixvomex.dianxiaogua.mvp.plan;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface PlanContract {
    public interface PlanModel extends BaseModel {
        Observable<BaseHttpResponse<AllPlanEntity>> getAppPlanList(Integer currentPage,  Integer value, Integer currentFlag);
    }
    public interface PlanView extends IBaseView {
         void showPlanList(AllPlanEntity entity);
    }

    /**
     * Binds BasePresenter to PlanView and PlanModel, which fixes the types of mView and mModel in
     * implementations.
     */
    public abstract static class PlanPresenter extends BasePresenter<PlanView,PlanModel>{
        public abstract void loadPlanList(Integer currentPage,  Integer value, Integer currentFlag);

    }
}
