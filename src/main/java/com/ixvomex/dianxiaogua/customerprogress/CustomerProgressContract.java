/*
 * Declares the contract for customer progress stages. One call loads the base list of progress
 * entries, and another moves a customer from one progress to another, as described by an
 * UpdateCustomerProgressReqModel. The view gets the list through setProgress and a bare signal
 * through updataSuccess when a move succeeds.
 */
package com.ixvomex.dianxiaogua.customerprogress;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateCustomerProgressReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

public interface CustomerProgressContract {
    interface CustomerProgressModel extends BaseModel{

        /**
         * 获取进展列表
         */
        Observable<BaseHttpResponse<ArrayList<CustomerProgressEntity>>> getBaseCustomerProgress();

        /**
         * 修改进展位置
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateCustomerProgress(UpdateCustomerProgressReqModel model);
    }

    interface CustomerProgressView extends IBaseView {
        void setProgress(ArrayList<CustomerProgressEntity> progressList);
        /**
         * Takes no arguments because the move request replies with NoDataEntity, so the view
         * learns only that the move succeeded and not the resulting positions.
         */
        void updataSuccess();
    }

    abstract class CustomerProgressPresenter extends BasePresenter<CustomerProgressView, CustomerProgressModel>{

        /**
         * 加载基础进展
         */
        public abstract void loadBaseProgress();

        /**
         * 执行进展位置更换
         */
        public abstract void updateProgress(UpdateCustomerProgressReqModel model);
    }
}
