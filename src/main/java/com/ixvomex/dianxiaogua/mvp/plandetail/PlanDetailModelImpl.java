/*
 * Backs the plan detail screen. The network methods each forward their argument unchanged to the
 * shared request service and return its Observable. sendSms opens the device's messaging screen
 * instead of calling the server.
 */
package com.ixvomex.dianxiaogua.mvp.plandetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanDetailModelImpl implements PlanDetailContract.PlanDetailModel {


    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> completePlan(Integer id) {
        return RetrofitManager.getInstance().getRequestService().completePlan(id);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updatePlan(AddPlanReqModel param) {
        return RetrofitManager.getInstance().getRequestService().updatePlan(param);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> deletePlan(Integer id) {
        return RetrofitManager.getInstance().getRequestService().deletePlan(id);
    }

    @Override
    public Observable<BaseHttpResponse<AppCustomerDetailEntity>> getAppCustomerDetail(Integer id) {
        return RetrofitManager.getInstance().getRequestService().getAppCustomerDetail(id);
    }

    @Override
    public void sendSms(Context context, String address, String message) {

        // Addresses that fail Android's global phone number check are dropped silently. No intent
        // is started and nothing is returned or thrown, so callers get no sign the message was
        // skipped.
        if (PhoneNumberUtils.isGlobalPhoneNumber(address)) {
            Uri smsToUri = Uri.parse("smsto:" + address);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            // The smsto scheme with ACTION_SENDTO targets messaging apps, and the sms_body extra
            // pre-fills the text in the composer.
            intent.putExtra("sms_body", message);
            context.startActivity(intent);
        }
    }

    @Override
    public Observable<BaseHttpResponse<AllPlanEntity.RecordsDTO>> getPlanDetail(Integer id) {
        return RetrofitManager.getInstance().getRequestService().getPlanDetail(id);
    }



}
