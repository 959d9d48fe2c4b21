package com.ixvomex.dianxiaogua.empedit;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

/**
 * Declares the employee edit feature: adding and updating an employee, loading the post choices
 * and requesting a code for a phone number. The model returns one request Observable for each. The
 * view has success callbacks, and three of them carry no data because their responses are typed
 * NoDataEntity. The abstract presenter names one action for each request.
 */
public interface EmpEditContract {
    interface EmpEditModel extends BaseModel {
        /**
         * Add and update share the same request model, so the same form data can feed either call.
         */
        Observable<BaseHttpResponse<NoDataEntity>> addAppEmp(AppEmpDtoReqModel appEmpDtoReqModel);
        /**
         * Typed as ArrayList, not List, so implementers and the view must use that concrete type.
         */
        Observable<BaseHttpResponse<ArrayList<ChoosePostEntity>>> getChoosePost();
        /**
         * type and tel are forwarded as given, and the contract sets no allowed values for type.
         */
        Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type,String tel);
        Observable<BaseHttpResponse<NoDataEntity>> updateAppEmpInfo(AppEmpDtoReqModel appEmpDtoReqModel);

    }
    interface EmpEditView extends IBaseView {
        void getChoosePostSuccess(ArrayList<ChoosePostEntity> choosePostEntityList);
        /**
         * Takes no argument, since the response body is NoDataEntity and the view learns only that
         * the request succeeded.
         */
        void getCodeSuccess();
        void updateSuccess();
        void addSuccess();

    }
    abstract class EmpEditPresenterBase extends  BasePresenter<EmpEditContract.EmpEditView,EmpEditContract.EmpEditModel> {
        public abstract void addEmp(AppEmpDtoReqModel appEmpDtoReqModel);
        public abstract void loadPosts();
        public abstract void requestCode(Integer type,String tel);
        public abstract void updateEmp(AppEmpDtoReqModel appEmpDtoReqModel);
    }
}
