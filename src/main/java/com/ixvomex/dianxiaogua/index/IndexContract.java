package com.ixvomex.dianxiaogua.index;

import b.a.b0;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * Contract for the index screen. The model fetches the index data and the undone-plan count, the
 * presenter loads them, and the view receives each result.
 */
public interface IndexContract {
    interface IndexModel extends BaseModel {
        b0<BaseHttpResponse<IndexBeanEntity>> index();

        b0<BaseHttpResponse<UnDoPlanEntitiy>> getUndoPlanNum();
    }

    interface IndexView extends IBaseView {
        void getIndex(IndexBeanEntity indexBeanEntity);

        void setUndoPlanNum(int UndoPlanNum);
    }

    abstract class IndexPresenter extends BasePresenter<IndexView, IndexModel> {
        public abstract void loadUndoPlanNum();

        public abstract void loadIndex();
    }
}
