/*
 * Declares the roles for placing calls. The model wraps server requests for calling, call scripts,
 * call status, plan completion, updates and adding scripts. It also has one local lookup,
 * getRecordFile, which returns a File instead of an observable. The view receives call, upload,
 * socket and update callbacks, and the presenter exposes the actions that drive them. Presenter
 * and model names do not always match: queryModelList pairs with getModelList, callOut with
 * appCallOut, callCustomer with appCallCustomer, and checkUpdate with upDate.
 */
package com.ixvomex.dianxiaogua.phonecall;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.AppCallOutEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.PhoneModelPathEntity;
import com.ixvomex.dianxiaogua.bean.entity.SoundRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface PhoneCallContract {
    interface PhoneCallModel extends BaseModel {
        /**
         * Sends only the ticket string and returns no data.
         */
        Observable<BaseHttpResponse<NoDataEntity>> webLogin(String ticket);

        /**
         * 拨号
         */
        Observable<BaseHttpResponse<AppCallOutEntity>> appCallOut(String phone);

        /**
         * 呼叫客户
         */
        Observable<BaseHttpResponse<AppCallOutEntity>> appCallCustomer(long customerId, String phone);

        // 获取话术列表
        Observable<BaseHttpResponse<ArrayList<PhoneModelPathEntity>>> getModelList(String keyword);

        /**
         * Takes the same UpDateCallStatusModel type that updateCallStatusSuccess hands to the
         * view.
         */
        Observable<BaseHttpResponse<NoDataEntity>> updateCallStatus(UpDateCallStatusModel model);

        // 完成任务
        Observable<BaseHttpResponse<NoDataEntity>> completePlan(Integer planId);

        // 更新版本
        Observable<BaseHttpResponse<UpdateEntity>> upDate();

        // 新增话术
        Observable<BaseHttpResponse<NoDataEntity>> addModel(AddPhoneModelReq addPhoneModelReq);

        // 获取录音文件
        File getRecordFile(Integer planId);

    }

    interface PhoneCallView extends IBaseView {
        void updateCallStatusSuccess(UpDateCallStatusModel model);

        void toCall(String phone);

        /**
         * Both upload callbacks take one record entity and a list of entities of the same type.
         */
        void doUpLoad(SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list); //上传文件

        void doUpLoadRecord(SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list); //上传文件

        void reConnectSocket();

        void needUpdate(UpdateEntity updateEntity);

        void registerWebSocket();// 注册 WebSocket
    }


    /**
     * Each abstract method pairs with a model request or a view callback of a similar name, such
     * as webLogin and toCall.
     */
    abstract class PhoneCallPresenter extends BasePresenter<PhoneCallView, PhoneCallModel> {
        /**
         * 呼叫客户
         */
        public abstract void callCustomer(long customerId, String phone);

        public abstract void callOut(String phone);

        /**
         * Has no counterpart among the model methods.
         */
        public abstract void registerSoundsDir(String filePathName);

        /**
         * The parameter is named imei, while the model's getModelList names its argument keyword.
         */
        public abstract void queryModelList(String imei);// 获取话术列表

        public abstract void webLogin(String ticket);

        public abstract void updateCallStatus(UpDateCallStatusModel upDateCallStatusModel);// 更新电话状态

        /**
         * Takes an Integer, like the model's completePlan and getRecordFile, which also take a
         * plan id.
         */
        public abstract void completePlan(Integer id);

        public abstract void uploadPendingRecords();//补传未上传的录音

        /**
         * The argument is the number the view is asked to dial.
         */
        public abstract void toCall(String phone);

        public abstract void checkUpdate();//检查更新

    }

}
