/*
 * Declares the contract for fetching the resource list. The model yields an Observable of an
 * ArrayList of ResourceEntity wrapped in a BaseHttpResponse, loadResources starts that fetch, and
 * the view receives the list through setResourceEntity.
 */
package com.ixvomex.dianxiaogua.contract.mvp.resource;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

public interface ResourceContract {

    interface ResourceModel extends BaseModel {
        /**
         * 获取资料列表
         */
        Observable<BaseHttpResponse<ArrayList<ResourceEntity>>> getResourceList();
    }

    interface ResourceView extends IBaseView {
        void setResourceEntity(ArrayList<ResourceEntity> entity);
    }

    abstract class ResourcePresenter extends BasePresenter<ResourceView, ResourceModel> {
        /**
         * 加载资料列表
         */
        public abstract void loadResources();
    }
}
