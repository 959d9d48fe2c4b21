/*
 * Lets the user write a problem report and send it along with the remote path of the app's log
 * file. As soon as the screen opens, it asks for the log file to be uploaded through the bus tag
 * "upload_file_log". The result comes back on "upload_file_log_back" into filelogBack, which
 * stores the path. subMessage sends right away when the path is known or there is no log file.
 * Otherwise it starts the upload itself and sets isBtnClick, so that filelogBack calls subMessage
 * again once the path arrives.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.applog.AppLogContract;
import com.ixvomex.dianxiaogua.applog.AppLogModelImpl;
import com.ixvomex.dianxiaogua.applog.AppLogPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.SendLogEntity;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.MaxLengthWatcher;

import java.io.File;

/**
 * Screen for reporting a problem. The user's text (at most 200 characters) is sent together with
 * the remote path of an uploaded log file, when there is a log file.
 */
public class LogUploadActivity extends BaseMvpActivity<AppLogPresenterImpl, AppLogModelImpl> implements AppLogContract.AppLogView {

    private EditText et;
    private TextView tvBtn;
    /**
     * Remote log path from the last upload reply. While it is empty and the log file exists,
     * subMessage asks for an upload instead of sending.
     */
    private String logUrlPath = "";
    private final String TAG = "LogUploadActivity";
    /**
     * True only while a submit tap is waiting for the upload reply. It is cleared just before
     * sending, so a later reply stores the path without sending again.
     */
    private boolean isBtnClick = false;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logupload;
    }


    /**
     * 提交信息
     */
    private void subMessage() {
        // A showing loading dialog means an upload requested by a tap is still running, so a
        // repeated tap only shows a toast and starts nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            ToastUtil.showShortBottomToast("数据上传中，请稍后...");
            return;
        }
        String msg = et.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showLongBottomToast("请填写上报信息内容");
            return;
        }
        // The report carries the log file's remote path. If a log file exists and that path is
        // not known yet, this requests the upload and remembers the tap, so filelogBack submits
        // once the path comes back. Without a log file the text is sent alone.
        if (TextUtils.isEmpty(logUrlPath) && new File(Constant.saveLogFile).exists()) {
            showLoading();
            isBtnClick = true;
            ToastUtil.showLongBottomToast("数据上传中...");
            RxBusUtils.post("upload_file_log",Constant.saveLogFile);
            return;
        }
        // The file path is empty when no log file exists, so the report then carries only the
        // text.
        SendLogEntity entity = new SendLogEntity();
        entity.setTitle(msg);
        entity.setFilePath(logUrlPath);
        isBtnClick = false;
        mMvpPresenter.sendAppLog(entity);


    }

    /**
     * Handles every upload reply on the main thread, because it closes the dialog and may submit.
     * This includes the reply to the upload started when the screen opens, which only stores the
     * path because isBtnClick is still false then.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "upload_file_log_back")
    public void filelogBack(String urlPath) {
        hideLoading();
        LogUtil.logInfoWithTag(TAG,"log网络地址"+urlPath);
        logUrlPath = urlPath;
        if (isBtnClick)
        subMessage();
    }



    @Override
    protected void initViewAndEvents() {

        et = findViewById(R.id.et);
        tvBtn = findViewById(R.id.tv_submit);
        TextView tv_content_length = findViewById(R.id.tv_content_length);

        // Caps the input at 200 characters. The callback keeps the counter label as "length/200"
        // (for example "37/200") and warns once the cap is reached.
        et.addTextChangedListener(new MaxLengthWatcher(200, et, new MaxLengthWatcher.TextChangedLengthListener() {
            @Override
            public void textLengthChanged(int currentLength) {
                tv_content_length.setText(currentLength + "/" + 200);
                if (currentLength >= 200) {
                    ToastUtil.showShortBottomToast("最多输入200个文字");
                }
            }
        }));

        //导航栏
        CustomNavigatorBar customNavigatorBar = findViewById(R.id.navigation);
        customNavigatorBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUploadActivity.this.finish();
            }
        });

        // Starts the upload early so that a later tap usually finds logUrlPath already set and
        // sends at once. This checks only that the path string is set, while subMessage also
        // checks that the file exists.
        if (!TextUtils.isEmpty(Constant.saveLogFile)){
            RxBusUtils.post("upload_file_log",Constant.saveLogFile);
        }

        //提交
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMessage();
            }
        });

    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void sendAppLogSuccess(NoDataEntity data) {
        // Only the text is cleared. logUrlPath is kept, so another report reuses the same remote
        // path without uploading again.
        et.setText("");
        ToastUtil.showLongBottomToast("异常上报成功，我们将尽快处理");
    }
}
