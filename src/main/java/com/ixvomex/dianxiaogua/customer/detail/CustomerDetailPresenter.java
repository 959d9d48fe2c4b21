/*
 * Drives the customer detail screen. The three load methods fetch data through the model and pass
 * successful results to the view, while the other methods act on an already loaded detail entity
 * to call, save or message the customer. Each request's observer is bound to the presenter's
 * lifecycle provider and registered with rxManager. mView and mModel must be attached before any
 * load method runs.
 */
package com.ixvomex.dianxiaogua.customer.detail;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.mbean.UserRecordBean;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.bean.rx.RxMessage;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CallLogContactUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;

import java.util.List;

/**
 * @desc  客户详情
 */
public class CustomerDetailPresenter extends CustomerDetailContract.Presenter {
    private String tag = "CustomerGroupPresenter";




    /**
     * Shows the loading indicator before the request. Only onSuccess is overridden, and it just
     * forwards the entity to the view.
     */
    @Override
    public void loadCustomerDetail(Integer customerId) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerDetail(customerId), getLifecycleProvider(), new RxObserverListener<AppCustomerDetailEntity>(mView) {
            @Override
            public void onSuccess(AppCustomerDetailEntity entity) {
                mView.setCustomerDetail(entity);
            }
        }));
    }
    @Override
    public void loadCustomerPlans(Integer customerId, Integer page, Integer pageSize) {
        // Unlike the detail and trends loads, this one does not call showLoading, so plan pages
        // load without an indicator.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerPlan(customerId, page, pageSize), getLifecycleProvider(), new RxObserverListener<AllPlanEntity>(mView) {
            @Override
            public void onSuccess(AllPlanEntity entity) {
                mView.setCustomerPlanList(entity);
            }
        }));
    }

    /**
     * 获取客户动态
     *
     * @param customerId
     */
    @Override
    public void loadCustomerTrends(Integer customerId) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerTrends(customerId),getLifecycleProvider(), new RxObserverListener<CustomerRecordsEntitiy>(mView) {
            @Override
            public void onSuccess(CustomerRecordsEntitiy entitiy) {

                mView.setCustomerTrends(entitiy);
            }
        }));
    }

    /**
     * 拨打客户电话
     * @param entity
     */
    public void callCustomerPhone(AppCustomerDetailEntity entity){
        // A null entity is ignored. Otherwise the number and customer id are posted as an event
        // under the "call_phone" key rather than being dialed here.
        if (entity!=null){
            String phoneNum= entity.getLinkerPhone();
            RxCallPhone rxCallPhone=new RxCallPhone();
            rxCallPhone.setCustomerId(entity.getId());
            rxCallPhone.setPhoneNum(phoneNum);
            RxBusUtils.post("call_phone",rxCallPhone);
        }

    }

    /**
     * 将客户保存到通讯录，号码已存在时先弹窗确认
     */
    public void saveCustomerToContacts(AppCustomerDetailEntity entity,FragmentManager fragmentManager){
        if (entity!=null){
            CallLogContactUtil callLogUtil = new CallLogContactUtil( );
            // Looks up existing contacts by the linker phone. An empty result means the contact is
            // added at once, with no prompt.
            List<UserRecordBean> contacts = callLogUtil.searchContacts(entity.getLinkerPhone());
            if (contacts.size() == 0){
                callLogUtil.addContact(entity.getCustomerName(),entity.getLinkerPhone());
            } else {
                // Adds one line per matching contact name, so matches named A and B put
                // "\n(姓名:A)\n(姓名:B)\n" inside the prompt.
                StringBuffer sb = new StringBuffer();
                sb.append("\n");
                for (int i = 0; i < contacts.size(); i++) {
                    sb.append("(姓名:" + contacts.get(i).getName() + ")");
                    sb.append("\n");
                }
                // The left "否" button only dismisses. The right "是" button dismisses and then adds
                // the contact anyway, giving a further entry for the same number.
                new CommerDialog("温馨提示", "该客户手机号已存在通讯录中," + sb.toString() +  "是否还需添加到通讯录?", "否", "是", false, new CommerDialog.DialogOnClickListener() {
                    @Override

                    public void onLeftBtnClick(Dialog dialog) {

                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();

                        callLogUtil.addContact(entity.getCustomerName(),entity.getLinkerPhone());
                    }
                }).show(fragmentManager,"savecustomer");
            }

        }
    }


    /*
    向客户发送短信
     */
    public void sendCustomerMessage(AppCustomerDetailEntity entity){
        // A null entity sends nothing. Otherwise the single customer id is turned into text for
        // the ids field, and the content is set empty before sendSms is called.
        if (entity!=null){
            RxMessage rxMessage=new RxMessage();
            rxMessage.setCustomerIds(entity.getId().toString());
            rxMessage.setMobiles(entity.getLinkerPhone());
            rxMessage.setMsgContent("");
            AppUiUtils.sendSms(rxMessage);
        }
    }
}
