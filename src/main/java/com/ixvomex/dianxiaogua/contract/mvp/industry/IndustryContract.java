/*
 * Defines the contract for loading the industry list: the model returns a network Observable, the
 * presenter subscribes to it, and the view receives the resulting list through setIndustry.
 */
package com.ixvomex.dianxiaogua.contract.mvp.industry;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

public interface IndustryContract {
    interface IndustryModel extends BaseModel {
        Observable<BaseHttpResponse<ArrayList<IndustryEntity>>> getIndustryList();
    }

    interface IndustryView extends IBaseView {
        void setIndustry(ArrayList<IndustryEntity> industryEntities);
    }

    abstract class IndustryPresenter extends BasePresenter<IndustryView, IndustryModel> {
        /**
         * Takes no arguments, so each call requests the full list again.
         */
        public abstract void loadIndustry();
    }
}
