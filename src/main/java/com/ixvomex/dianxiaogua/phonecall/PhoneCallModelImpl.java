/*
 * Implements the calling model by forwarding each request to the shared request service. It adds
 * two device-side helpers: finding a freshly created call recording for a plan, and restarting the
 * app. getRecordFile relies on CallRecordUtils both to locate the file and to judge whether it was
 * just created. When it accepts a file, it stores that file's folder as the CallRecordUtils
 * default path.
 */
package com.ixvomex.dianxiaogua.phonecall;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.AppCallOutEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.PhoneModelPathEntity;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneCallModelImpl implements PhoneCallContract.PhoneCallModel {
    private static final int PERMISSION_REQUEST_CODE = 10111;

    private List<String> pendingList = new ArrayList();
    private String packageName = "com.mr.dianxiaohuo";
    private String[] permissions = new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};

    private String tag = "HomeModel";

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> webLogin(String ticket) {
        return RetrofitManager.getInstance().getRequestService().webLogin(ticket);
    }


    @Override
    public Observable<BaseHttpResponse<AppCallOutEntity>> appCallOut(String phone) {
        return RetrofitManager.getInstance().getRequestService().appCallOut(phone);
    }

    @Override
    public Observable<BaseHttpResponse<AppCallOutEntity>> appCallCustomer(long customerId, String phone) {
        return RetrofitManager.getInstance().getRequestService().appCallCustomer(customerId, phone);
    }

    @Override
    public Observable<BaseHttpResponse<ArrayList<PhoneModelPathEntity>>> getModelList(String keyword) {
        // The first two arguments are fixed at 1 and 100, so callers control only the keyword.
        return RetrofitManager.getInstance().getRequestService().getModelList(1, 100, keyword);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateCallStatus(UpDateCallStatusModel model) {
        return RetrofitManager.getInstance().getRequestService().updateCallStatus(model);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> completePlan(Integer id) {
        return RetrofitManager.getInstance().getRequestService().completePlan(id);
    }

    @Override
    public Observable<BaseHttpResponse<UpdateEntity>> upDate() {
        return RetrofitManager.getInstance().getRequestService().upDate();
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> addModel(AddPhoneModelReq addPhoneModelReq) {
        return RetrofitManager.getInstance().getRequestService().addModel(addPhoneModelReq);
    }

    @Override
    public File getRecordFile(Integer planId) {
        // Null, zero and negative ids return null before any file lookup; for example, planId 0
        // fails the planId < 1 test.
        if (planId == null || planId < 1) return null;
        CallRecordUtils instance = CallRecordUtils.getInstance();

        File file = instance.findRecordFile(planId);
        // A file is accepted only if it exists, is not a directory and isJustCreated reports it as
        // new for its path. Any failure returns null, as does finding no file at all.
        if (file == null || !file.exists() || file.isDirectory() || !instance.isJustCreated(file.getPath().toString())) {
            return null;
        }
        // Runs only after the checks above pass, so the default path is updated only from a file
        // that is returned.
        if (file.getParentFile().isDirectory()) {
            instance.setDefaultPath(file.getParentFile().toString());
        }

        return file;
    }

    /**
     * Schedules the app's own launch intent one second ahead with AlarmManager, then kills the
     * current process. The alarm must be set before the kill, since nothing after killProcess
     * runs.
     */
    public void restartApp() {
        Intent intent = App.getAppContext().getPackageManager().getLaunchIntentForPackage(App.getAppContext().getPackageName());
        intent.putExtra("REBOOT", "reboot");
        // FLAG_ONE_SHOT lets this pending intent be used only once.
        PendingIntent restartIntent = PendingIntent.getActivity(App.getAppContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time, so the trigger is the current time in milliseconds plus 1000,
        // one second later; RTC does not wake the device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
