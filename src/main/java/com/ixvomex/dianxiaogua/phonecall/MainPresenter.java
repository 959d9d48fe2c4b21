/*
 * Acts as the main page's presenter: it asks the server to start a call and dials the number,
 * registers the phone's recording folder, checks for app updates and reports call results. Call
 * results pass through shared preferences in three steps. callOut or callCustomer stores the
 * server's UUID under "calluuid". isCallUploadReady moves it to "uploaduuid" once a call-end event
 * looks genuine. buildCallStatusModel then consumes it into a model for updateCallStatus. Server
 * requests go through rxManager and RetrofitManager, with results delivered to mView.
 */
package com.ixvomex.dianxiaogua.phonecall;

import android.text.TextUtils;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.AppCallOutEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.PhoneModelPathEntity;
import com.ixvomex.dianxiaogua.bean.entity.SoundRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.mbean.CallLogBean;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhoneEnd;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.AppUtil;
import com.ixvomex.dianxiaogua.util.CallLogContactUtil;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.DateUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前类注释 :主页面的Presenter；呼出电话、更新通话状态、上传录音等处理
 */
public class MainPresenter extends PhoneCallContract.PhoneCallPresenter {
    private String tag = "MainPresenter";
    private boolean uploading = false;
    private SoundRecordEntity soundRecord;
    private File soundFile = null;
    /**
     * Directories already registered for this device; queryModelList replaces this list, and
     * registerSoundsDir reads it to avoid registering a directory twice.
     */
    private ArrayList<PhoneModelPathEntity> phoneModelPaths = new ArrayList<>();

    /**
     * 更新校验器
     *
     * @param update 更新实体
     * @return 是否需要更新
     */
    private boolean isUpdateAvailable(UpdateEntity update) {
        // A matching installed version means there is nothing to offer, even if that version was
        // once ignored.
        if(AppUtil.getVersionCode(App.getAppContext()) == update.getVersionCode()){
            //如果是最新版本
            return false;
        }
        // The version code the user chose to skip, or -1 when none is stored; it is read as an
        // Integer so equals can compare it with the server's code.
        Integer igv = (Integer) SpUtils.get(App.getAppContext(),"update_ignore_vision",-1);
        if (igv.equals(update.getVersionCode())) return false;
        // Only a strictly newer server version counts; for example, installed 10 with server 11
        // gives true, and server 9 gives false.
        return update.getVersionCode() > AppUtil.getVersionCode(App.getAppContext());
    }


    @Override
    public void registerSoundsDir(String filePathName) {
        // Null or empty paths are ignored, so nothing is stored locally or sent to the server.
        if (filePathName==null||TextUtils.isEmpty(filePathName))return;
        File file = new File(filePathName);
        // The path must exist; it names a file whose parent folder is what gets registered.
        if (!file.exists()) {
            return;
        }


        boolean isAdd = false;
        CallRecordUtils callRecordUtils = CallRecordUtils.getInstance();

        // With no cached entries, whether queryModelList has not filled the list yet or the server
        // returned none, the folder is registered without comparing.
        if (phoneModelPaths == null || phoneModelPaths.size() == 0) {
            //面板上没有当前手机
            isAdd = true;
        } else {
            // Registers only when no cached soundsDir equals the parent folder's path string
            // exactly; any match is logged and skipped.
            if (file.getParentFile().exists() && file.getParentFile().isDirectory()) {
                boolean isHas = false;
                for (int i = 0; i < phoneModelPaths.size(); i++) {
                    if (phoneModelPaths.get(i).getSoundsDir().equals(file.getParentFile().toString())) {
                        LogUtil.logInfoWithTag(tag, "当前手机已录入");
                        isHas = true;
                    }
                }

                if (!isHas) {
                    isAdd = true;
                }
            } else {
                // A parent that is missing or not a directory is treated as already registered,
                // and nothing is added.
                LogUtil.logInfoWithTag(tag, "当前手机已录入");
            }

        }

        if (isAdd) {
            //注册手机录音文件夹
            String soundsDir = file.getParentFile().toString();

            //默认存储的录音文件目录
            SpUtils.put(App.getAppContext(), "soundrecord_path", soundsDir);
            // The local default path is set before the request, so it stays changed even if the
            // server rejects the registration.
            callRecordUtils.setDefaultPath(soundsDir);


            AddPhoneModelReq req = new AddPhoneModelReq();
            req.setMobile(callRecordUtils.getPhoneNumber());
            req.setModelFirm(callRecordUtils.getModel());
            req.setModelName(callRecordUtils.getBrand());
            req.setSoundsDir(soundsDir);
            req.setMacAddr(callRecordUtils.getImei());
            req.setVersion(callRecordUtils.getOsVersion());

            // The server result is only logged; phoneModelPaths is not updated here and changes
            // only through queryModelList.
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addModel(req),
                    getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                        @Override
                        public void onSuccess(NoDataEntity o) {
                            LogUtil.logInfoWithTag(tag, "添加成功" + o.toString());
                        }

                        @Override
                        public void onBusinessError(BaseSuccessBean sbean) {
                            super.onBusinessError(sbean);

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();


                        }
                    }


            ));


        }


    }

    @Override
    public void callCustomer(long customerId, String phone) {
        // An empty number stops here with a toast, and no server request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortBottomToast("电话号码不能为空");
            return;
        }
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.appCallCustomer(customerId, phone),
                getLifecycleProvider(), new RxObserverListener<AppCallOutEntity>(mView) {
                    @Override
                    public void onSuccess(AppCallOutEntity o) {

                        final String UUID = o.getUuid();
                        if (!TextUtils.isEmpty(UUID)) {
                            // An empty UUID leaves any earlier "calluuid" value in place; the
                            // value saved here is later moved on by isCallUploadReady.
                            SpUtils.putCommit(App.getAppContext(), "calluuid", UUID);
                        }

                        // Dials even when the UUID is empty; callOut only dials once it has a
                        // UUID.
                        toCall(phone);

                    }

                }


        ));
    }

    @Override
    public void callOut(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortBottomToast("电话号码不能为空");
            return;
        }
        mView.showLoading();
        if (rxManager != null) {
            LogUtil.logInfoWithTag(tag, "获取uuid的rxM不为空");
        }
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.appCallOut(phone), getLifecycleProvider(),
                new RxObserverListener<AppCallOutEntity>(mView) {
                    @Override
                    public void onSuccess(AppCallOutEntity o) {

                        final String UUID = o.getUuid();
                        // Unlike callCustomer, nothing is dialed when the server returns no UUID,
                        // so every dialed call has a UUID to report against.
                        if (!TextUtils.isEmpty(UUID)) {
                            SpUtils.putCommit(App.getAppContext(), "calluuid", UUID);
                            toCall(phone);
                        }
                    }
                }));
    }

    @Override
    public void completePlan(Integer taskId) {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.completePlan(taskId),
                getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity o) {
                        // Announces the finished plan on the bus so listeners of "plan_update" can
                        // refresh.
                        RxBusUtils.post("plan_update", "");

                    }
                }

        ));
    }

    @Override
    public void queryModelList(String imei) {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getModelList(imei),
                getLifecycleProvider(), new RxObserverListener<ArrayList<PhoneModelPathEntity>>(mView) {
                    @Override
                    public void onSuccess(ArrayList<PhoneModelPathEntity> phoneModelPathEntities) {
                        // Replaces the cached list so registerSoundsDir compares against the server's
                        // current directories.
                        phoneModelPaths = phoneModelPathEntities;
                        // The same list is also handed to CallRecordUtils, so the record utility
                        // knows the registered folders.
                        CallRecordUtils.getInstance().addSoundDirs(phoneModelPathEntities);

                    }
                }));
    }

    @Override
    public void uploadPendingRecords() {
        // Retries recordings whose upload is still pending. Each entry is
        // handed to the view together with the whole list.
        List<SoundRecordEntity> list = SpUtils.getList(App.getAppContext(), "soundrecord_file_msgs", SoundRecordEntity.class);
        // A null or empty stored list only logs; the view receives nothing.
        if (list != null && list.size() > 0) {
            // A copy is walked, because an upload may drop its entry from the list at once.
            List<SoundRecordEntity> pending = new ArrayList<>(list);
            for (int i = 0; i < pending.size(); i++) {
                mView.doUpLoadRecord(pending.get(i), list);
            }
        } else {
            LogUtil.logInfoWithTag(tag, "没有未上传的录音文件");
        }
    }

    @Override
    public void toCall(String phone) {
        // Empty numbers never reach the view's dialer.
        if (TextUtils.isEmpty(phone)) return;
        mView.toCall(phone);
    }

    @Override
    public void checkUpdate() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.upDate(),
                getLifecycleProvider(), new RxObserverListener<UpdateEntity>(mView) {
                    @Override
                    public void onSuccess(UpdateEntity o) {
                        // The view is told only about versions that pass isUpdateAvailable: newer
                        // than installed and not the ignored one.
                        if (isUpdateAvailable(o)) {
                            mView.needUpdate(o);
                        }
                    }

                }));
    }

    @Override
    public void updateCallStatus(final UpDateCallStatusModel model) {

        LogUtil.logInfoWithTag(tag,"更新线程"+Thread.currentThread().getName());
        // Without rxManager the update is dropped. A null mView is only logged, and the request is
        // still sent with it.
        if (rxManager==null){
            LogUtil.logInfoWithTag(tag,"rxManager被回收"+Thread.currentThread().getName());
            return;
        }
        if (mView==null){
            LogUtil.logInfoWithTag(tag,"view被回收");
        }
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateCallStatus(model),
                getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity s) {
                        //更新成功，刷新数据
                        mView.reflush();
                        mView.updateCallStatusSuccess(model);
                        RxBusUtils.post("call_phone_back", "");

                    }
                }));
    }

    @Override
    public void webLogin(String ticket) {
        // Sends the given ticket to the server; on success only a toast is shown.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.webLogin(ticket),
                getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity result) {
                        ToastUtil.showLongBottomToast("登录成功");
                    }


                }
        ));
    }


    /**
     * Returns null when no "uploaduuid" is stored or end is null. The UUID is cleared only after
     * both checks pass, so each UUID goes into at most one model, and a second call returns null.
     */
    public UpDateCallStatusModel buildCallStatusModel(RxCallPhoneEnd end, long customerId) {
        String uuid = (String) SpUtils.get(App.getAppContext(), "uploaduuid", "");
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        if (end == null) {
            return null;
        }
        //清空uuid使用完清空就行
        LogUtil.logInfoWithTag(tag, "uuid使用完清空UUID");
        SpUtils.putCommit(App.getAppContext(), "uploaduuid", "");

        final UpDateCallStatusModel callStatusModel = new UpDateCallStatusModel();
        callStatusModel.setCustomerId(customerId);
        callStatusModel.setRecordEndTime(end.getRecordEndTime());
        callStatusModel.setRecordStartTime(end.getRecordStartTime());
        callStatusModel.setToPhone(end.getToPhone());
        callStatusModel.setImsiType(end.getImsiType());
        callStatusModel.setUuid(uuid);

        // Duration comes from the newest call-log entry for the dialed number, or 0 when there is
        // none.
        CallLogBean lastCallLog = CallLogContactUtil.getLastCallLog(App.getAppContext(), callStatusModel.getToPhone());

        final int duration = lastCallLog == null ? 0 : lastCallLog.getDuration();
        LogUtil.logInfoWithTag(tag, "取通话时间" + duration);


        callStatusModel.setRecordPeriod(duration);

        // Overwrites the start time set above with the call log entry's time, if there is one.
        if (lastCallLog != null) callStatusModel.setRecordStartTime(DateUtils.formatMillis(lastCallLog.getDate()));
        callStatusModel.setRecordStatus(duration > 0 ? 1 : 0);

        return callStatusModel;
    }

    /**
     * Returns true only when end is present, both times are set and at least 2 seconds apart, and
     * a "calluuid" is stored. In that case it also moves the UUID to "uploaduuid" for
     * buildCallStatusModel.
     */
    public boolean isCallUploadReady(RxCallPhoneEnd end) {
        if (end == null) {
            return false;
        }
        String phone = end.getToPhone();
        String startTime = end.getRecordStartTime();
        String endTime = end.getRecordEndTime();
        int cardtype = end.getImsiType();
        long timedifference = end.getTimedifference();
        String cardName;
        // The card type only picks a label for the log line below. Types 1 and 2 get their own
        // labels; every other value shares the third.
        switch (cardtype) {
            case 1:
                cardName = "移动";
                break;
            case 2:
                cardName = "联通";
                break;
            default:
                cardName = "电信";
                break;
        }

        LogUtil.logInfoWithTag(tag, "主页面收到反馈 " + " 手机号 " + phone + " 开始时间 " + startTime + " 结束时间 " + endTime + " 卡类型 " + cardName);
        try {
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                LogUtil.logInfoWithTag(tag, "系统发送紊乱广播");
                return false;
            }
            // For example, start 10:00:00 and end 10:00:01 gives 1, which is below 2, so the event
            // is rejected.
            long diff = DateUtils.diffSeconds(startTime, endTime);
            LogUtil.logInfoWithTag(tag, "时间差" + diff);
            if (diff < 2) {
                LogUtil.logInfoWithTag(tag, "时间差太短,系统发送紊乱广播,不再进行下一步");
                return false;
            }

        } catch (Exception e) {
            // A parsing exception is only printed, and the check falls through to the UUID step,
            // so unparseable times do not block the upload.
            e.printStackTrace();

        }
        String uuid = (String) SpUtils.get(App.getAppContext(), "calluuid", "");
        LogUtil.logInfoWithTag(tag, "UUID的值" + uuid);
        if (!TextUtils.isEmpty(uuid)) {
            //转存UUID，供更新通话状态使用
            SpUtils.put(App.getAppContext(), "calluuid", "");
            SpUtils.put(App.getAppContext(), "uploaduuid", uuid);
            return true;
        }
        return false;
    }

    public void onNetworkChanged(Integer isAvaliable,UpDateCallStatusModel model) {
        // 0 means the network was lost. Any other value is treated as reconnection: the socket is
        // reconnected, the given call status is resent and pending recordings are retried.
        if (isAvaliable == 0) {
            ToastUtil.showLongBottomToast("您的网络已断开");
        } else {
            //重新连接上网络
            ToastUtil.showLongBottomToast("您的网络已恢复");
            //重连socket
            mView.reConnectSocket();
            //进行更新补发,此时当前已经有callStatusModel,再次更新进行上传
            retryUpdateCallStatus(model);
            //上传未上传的录音文件
            uploadPendingRecords();
        }

    }

    public void retryUpdateCallStatus(UpDateCallStatusModel model) {
        // A null model means there is no pending status, so only the recordings are retried.
        if (model==null)return;
        updateCallStatus(model);
    }
}
