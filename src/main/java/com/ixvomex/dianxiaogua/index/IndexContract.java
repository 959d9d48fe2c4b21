/*
 * Declares the roles for two independent loads: the index data and the count of undone plans. Each
 * presenter method calls one model request and feeds the result to one view callback. loadIndex
 * feeds getIndex, and loadUndoPlanNum feeds setUndoPlanNum.
 */
package com.ixvomex.dianxiaogua.index;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface IndexContract {
    interface IndexModel extends BaseModel {
        Observable<BaseHttpResponse<IndexBeanEntity>> index();

        Observable<BaseHttpResponse<UnDoPlanEntitiy>> getUndoPlanNum();
    }

    interface IndexView extends IBaseView {
        void getIndex(IndexBeanEntity indexBeanEntity);

        /**
         * Takes a plain int, so the presenter unwraps the count from the entity before calling it.
         */
        void setUndoPlanNum(int UndoPlanNum);
    }

    abstract class IndexPresenter extends BasePresenter<IndexView, IndexModel> {
        public abstract void loadUndoPlanNum();

        public abstract void loadIndex();
    }
}
