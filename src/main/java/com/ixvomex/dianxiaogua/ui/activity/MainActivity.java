/*
 * Hosts the three tab fragments and acts as the phone-call view that carries out what the
 * presenter decides: it dials, reports call status, uploads recordings and files through the bound
 * UpLoadServer, keeps the STOMP socket, handles the QR web login and offers updates. Most input
 * arrives as RxBus events tagged by string; each handler passes the data to mMvpPresenter, which
 * calls back into the view methods below. State shared between events lives in fields: the
 * customer id from dialing to hang-up, the unconfirmed call status until the server accepts it,
 * and the scanned uuid until login is confirmed.
 */
package com.ixvomex.dianxiaogua.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.QRCodeEntity;
import com.ixvomex.dianxiaogua.bean.entity.SoundRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhoneEnd;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.phonecall.MainPresenter;
import com.ixvomex.dianxiaogua.phonecall.PhoneCallContract;
import com.ixvomex.dianxiaogua.phonecall.PhoneCallModelImpl;
import com.ixvomex.dianxiaogua.receiver.NetWorkStateReceiver;
import com.ixvomex.dianxiaogua.service.UpLoadServer;
import com.ixvomex.dianxiaogua.stomp.StompUtils;
import com.ixvomex.dianxiaogua.ui.activity.user.WebLoginActivity;
import com.ixvomex.dianxiaogua.ui.fragment.HomeFragment;
import com.ixvomex.dianxiaogua.ui.fragment.MineFragment;
import com.ixvomex.dianxiaogua.ui.fragment.StatisticalFragment;
import com.ixvomex.dianxiaogua.util.ApkFileUtils;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;
import com.ixvomex.dianxiaogua.util.FileDownloader;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.UpDateDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.StompHeader;

/**
 * 主页面：首页、统计、我的三个标签；拨号、通话状态上报、录音与文件上传、网络变化、网页登录和版本更新都在这里处理
 */
public class MainActivity extends BaseMvpActivity<MainPresenter, PhoneCallModelImpl> implements PhoneCallContract.PhoneCallView, View.OnClickListener {

    /**
     * Indexed like tabs: positions 0, 1 and 2 are home, statistics and mine, and selectTab relies
     * on the two arrays lining up.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    /**
     * Null until the service connects and again after it disconnects; the upload methods return
     * early while it is null, so files sent before binding are not uploaded.
     */
    private UpLoadServer.UpLoadBinder mBinder;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Null when no socket was opened or after a requested disconnect; registerWebSocket replaces
     * it with a new client each time it connects.
     */
    private StompClient stompClient;
    /** The customer of the call in progress, 0 for a typed number. */
    private long customerId;
    /** The last call status not yet accepted by the server, sent again when the network returns. */
    private UpDateCallStatusModel callStatusModel;
    /** The uuid of the scanned web-login QR code; the "web_login" event itself carries none. */
    private String webLoginUuid;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The retry starts only once the binder exists, because doUpLoadRecord drops any
            // record while mBinder is null.
            mBinder = (UpLoadServer.UpLoadBinder) service;
            //补传未上传的录音
            mMvpPresenter.uploadPendingRecords();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBinder = null;
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_statistical), findViewById(R.id.tv_tab_mine)};
        fragments[0] = HomeFragment.newInstance("", "");
        fragments[1] = StatisticalFragment.newInstance("", "");
        fragments[2] = MineFragment.newInstance("", "");
        // All three fragments are added once and afterwards only shown or hidden, so each keeps
        // its state across tab switches; selectTab(0) then hides all but home.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(R.id.fl_content, fragments[i]);
            tabs[i].setOnClickListener(this);
        }
        ft.commit();
        selectTab(0);

        // The binding and the receiver registered here are released in onDestroy; the saved
        // recording folder is handed to CallRecordUtils, as an empty string if none was saved.
        bindService(new Intent(this, UpLoadServer.class), mConnection, Context.BIND_AUTO_CREATE);
        netWorkStateReceiver = new NetWorkStateReceiver();
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        CallRecordUtils.getInstance().setDefaultPath((String) SpUtils.get(App.getAppContext(), Constant.SOUNDRECORD_PATH, ""));
        //检查版本更新
        mMvpPresenter.checkUpdate();
        // checkUpdate runs whether or not permissions are granted, while the recording-folder
        // query waits for onRequestPermissionsAllSuccess.
        checkPermission();
    }

    @Override
    public void onClick(View v) {
        // The loop compares by identity, so only the three tab views select anything.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.basecolor : R.color.font_gray));
        }
        ft.commit();
    }

    @Override
    public void onRequestPermissionsAllSuccess() {
        // The phone's recording folders known to the server; needs the phone-state permission and a login.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {
            mMvpPresenter.queryModelList(CallRecordUtils.getInstance().getImei());
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String o) {
        checkPermission();
        registerWebSocket();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone")
    public void callPhone(RxCallPhone rxCallPhone) {
        // Kept for callPhoneDown, which builds the status report for whichever customer was
        // dialled last; a typed number keeps 0 and goes to callOut.
        customerId = rxCallPhone.getCustomerId();
        RxBusUtils.post("call_phone_btn_click", "");
        if (customerId != 0) {
            mMvpPresenter.callCustomer(customerId, rxCallPhone.getPhoneNum());
        } else {
            mMvpPresenter.callOut(rxCallPhone.getPhoneNum());
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_down")
    public void callPhoneDown(RxCallPhoneEnd end) {
        // Nothing is reported until the presenter says the hang-up event is ready, and a null
        // model means there is nothing to send.
        if (mMvpPresenter.isCallUploadReady(end)) {
            UpDateCallStatusModel model = mMvpPresenter.buildCallStatusModel(end, customerId);
            if (model != null) {
                // Stored before sending, so if the update does not succeed the network_change
                // handler can pass it to the presenter again; updateCallStatusSuccess clears it.
                callStatusModel = model;
                mMvpPresenter.updateCallStatus(model);
            }
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "network_change")
    public void networkChange(Integer isAvailable) {
        // callStatusModel is null here once every status has been accepted.
        mMvpPresenter.onNetworkChanged(isAvailable, callStatusModel);
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "plan_complete")
    public void planComplete(Integer planId) {
        mMvpPresenter.completePlan(planId);
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "web_login")
    public void webLogin(String o) {
        // Uses the uuid saved by onActivityResult; if no code has been scanned since launch it is
        // null.
        mMvpPresenter.webLogin(webLoginUuid);
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "upload_image")
    public void uploadImage(String path) {
        // The back tag tells listeners which upload finished; the url of the uploaded file is
        // posted under it.
        uploadFile(path, "upload_image_back");
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "upload_file_log")
    public void uploadFileLog(String path) {
        uploadFile(path, "upload_file_log_back");
    }

    private void uploadFile(String path, final String backTag) {
        // Without a bound service the request is dropped and no back event is posted.
        if (mBinder == null) {
            return;
        }
        mBinder.uploadFile(new UpLoadServer.FileUploadCallback() {
            @Override
            public void reLogin(BaseSuccessBean baseSuccessBean) {
                // A result the server rejects is shown through showBusinessError rather than the
                // failure toast.
                showBusinessError(baseSuccessBean);
            }

            @Override
            public void upLoadSuccess(String url) {
                RxBusUtils.post(backTag, url);
            }

            @Override
            public void upLoadError(Throwable e) {
                ToastUtil.showShortBottomToast("上传失败");
            }
        }, path);
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "socket_state_change")
    public void socketStateChange(Integer state) {
        // 1 asks to connect and 0 to disconnect; 2..6 are the reported states.
        if (state == 1) {
            // registerWebSocket itself returns when not logged in or already connected, so
            // repeated connect requests leave a single client.
            registerWebSocket();
        } else if (state == 0 && stompClient != null) {
            stompClient.disconnect();
            stompClient = null;
        }
    }

    @Override
    public void registerWebSocket() {
        // Both guards keep one live client: without a token there is nothing to authenticate with,
        // and a connected client is reused.
        if (TextUtils.isEmpty(Constant.TOKEN) || (stompClient != null && stompClient.isConnected())) {
            return;
        }
        stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, Constant.BASE_SOCKET_URL);
        StompUtils.watchLifecycle(stompClient);
        StompUtils.watchTopics(stompClient);
        // The token goes in the STOMP connect frame under the same header name that HTTP requests
        // use.
        stompClient.connect(Collections.singletonList(new StompHeader(Constant.AUTHENTICATOR, Constant.TOKEN)));
    }

    @Override
    public void reConnectSocket() {
        // Only a client that exists is recycled; if the socket was never opened or was closed on
        // request, nothing reconnects. The field is cleared first so registerWebSocket does not
        // see the old client and return.
        if (stompClient != null) {
            stompClient.disconnect();
            stompClient = null;
            registerWebSocket();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A cancelled scan gives null contents and is ignored; the scanned text is read as
            // JSON for its uuid, which waits in webLoginUuid until the web_login event confirms.
            if (result != null && result.getContents() != null) {
                QRCodeEntity qrCode = new Gson().fromJson(result.getContents(), QRCodeEntity.class);
                webLoginUuid = qrCode.getUuid();
                startActivity(WebLoginActivity.class);
            }
        }
    }

    @Override
    public void toCall(String phone) {
        // Without the call permission the number is not dialled; the permission is requested again
        // and the user has to start the call over.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            checkPermission();
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void updateCallStatusSuccess(UpDateCallStatusModel model) {
        // The server has accepted this status, so there is nothing left to resend on a network
        // change.
        callStatusModel = null;
        File file = mModel.getRecordFile(model.getRecordPeriod());
        // No recording found for this call period means only the status was reported and nothing
        // is uploaded.
        if (file == null) {
            return;
        }
        mMvpPresenter.registerSoundsDir(file.getPath());
        SoundRecordEntity record = new SoundRecordEntity();
        record.setUuid(model.getUuid());
        record.setSoundRecordPath(file.getPath());
        // The record is saved to the stored list before uploading, so an interrupted or failed
        // upload leaves it there until upLoadSuccess removes it.
        List<SoundRecordEntity> list = SpUtils.getList(App.getAppContext(), Constant.SOUNDRECORD_FILE_MSGS, SoundRecordEntity.class);
        list.add(record);
        SpUtils.putList(App.getAppContext(), Constant.SOUNDRECORD_FILE_MSGS, list);
        doUpLoad(record, list);
    }

    @Override
    public void doUpLoad(SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list) {
        doUpLoadRecord(soundRecordEntity, list);
    }

    @Override
    public void doUpLoadRecord(SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list) {
        if (mBinder == null) {
            return;
        }
        mBinder.uploadSoundRecord(soundRecordEntity, list, new UpLoadServer.SoundUploadCallback() {
            @Override
            public void reLogin(BaseSuccessBean baseSuccessBean) {
                showBusinessError(baseSuccessBean);
            }

            @Override
            public void upLoadSuccess(String url, SoundRecordEntity entity, List<SoundRecordEntity> records) {
                // Removes the uploaded record from the same list and saves it, so it is not sent
                // again.
                records.remove(entity);
                SpUtils.putList(App.getAppContext(), Constant.SOUNDRECORD_FILE_MSGS, records);
            }

            @Override
            public void upLoadError(Throwable e, SoundRecordEntity entity, List<SoundRecordEntity> records) {
                // A failure keeps the record and bumps its time count, then saves the whole list.
                entity.setTime(entity.getTime() + 1);
                SpUtils.putList(App.getAppContext(), Constant.SOUNDRECORD_FILE_MSGS, records);
            }
        });
    }

    @Override
    public void needUpdate(final UpdateEntity updateEntity) {
        final UpDateDialog dialog = new UpDateDialog(updateEntity);
        // The file name comes from the version name and code, so each version gets its own
        // download and the install branch finds it at the same path.
        final File apk = new File(ApkFileUtils.getApkPath(updateEntity.getVersionName(), updateEntity.getVersionCode()));
        dialog.setDialogClickListener(new UpDateDialog.DialogOnClickListener() {
            @Override
            public void onLeftBtnClick(UpDateDialog d) {
                //忽略此版本
                SpUtils.put(App.getAppContext(), Constant.UPDATE_IGNORE_VISION, updateEntity.getVersionCode());
                d.dismissAllowingStateLoss();
            }

            @Override
            public void onRightBtnClick(UpDateDialog d) {
                // Only states 3 and 1 act: 3 installs the file at apk and 1 starts the download; a
                // tap in any other state does nothing.
                if (d.getState() == 3) {
                    installApk(apk);
                } else if (d.getState() == 1) {
                    d.showProgressBar();
                    // The download is written to the apk directory under apk's name, so it lands
                    // exactly where installApk looks.
                    FileDownloader.getInstance().download(updateEntity.getUpdateUrl(), ApkFileUtils.getApkDir(), apk.getName(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onDownloadFailed(Exception e) {
                            // Each callback goes through runOnUiThread, so the toast and the
                            // dialog are touched on the main thread whatever thread the downloader
                            // reports on.
                            runOnUiThread(() -> ToastUtil.showShortBottomToast("下载失败"));
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            runOnUiThread(d::install);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            runOnUiThread(() -> d.upDateProgressBar(progress));
                        }
                    });
                }
            }
        });
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "update");
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile needs a FileProvider declared with the authority package name plus
        // .fileprovider and covering the apk folder, otherwise it throws.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // What initViewAndEvents set up is undone before super.onDestroy: the socket, the network
        // receiver and the upload service binding.
        if (stompClient != null) {
            stompClient.disconnect();
        }
        unregisterReceiver(netWorkStateReceiver);
        unbindService(mConnection);
        super.onDestroy();
    }
}
