/*
 * Shows how much space call recordings and the app cache take up, and lets the user clear either
 * one. Each size is worked out on a new background thread. The result goes to mHandler as a
 * message: what == 1 updates the recording label, and any other value updates the cache label.
 * getAndsetRecordSize also sets mSoundsFile, the recording directory that the clear-recordings
 * action later checks and deletes from. After either clear, the matching size is worked out again
 * the same way.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.util.ApkFileUtils;
import com.ixvomex.dianxiaogua.util.CacheUtil;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;

import java.io.File;
import java.util.ArrayList;

public class SettingActivity extends BaseMvpActivity {

    @BindView(R.id.navigation)
    CustomNavigatorBar navigation;
    @BindView(R.id.tv_record_size)
    TextView tvRecordSize;
    @BindView(R.id.iv_record_size)
    ImageView ivRecordSize;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.iv_cache_size)
    ImageView ivCacheSize;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;

    /**
     * Written by the recording-size worker thread and read by the click handler on the main
     * thread. It stays empty until a recording directory has been found.
     */
    private String mSoundsFile = "";
    private String TAG = "Setting";
    /**
     * Created during construction on the main thread, so its messages are handled there and the
     * label updates happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            if (msg.what == 1) {
                tvRecordSize.setText(obj);
            } else {
                tvCacheSize.setText(obj);
            }
        }
    };


    private String getAndSetCacheSize() {
        String cacheSize = CacheUtil.getInstance().getCacheSizeText(App.getAppContext());
        // A size text that begins with "0.00" is shown as a blank label instead of a zero amount.
        if (cacheSize.startsWith("0.00")) {
            return "";
        } else {
            return cacheSize;
        }

    }

    private String getAndsetRecordSize() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean per = true;
        // Both permissions must be granted. If either is missing, the method returns the
        // permission message without touching the file system.
        for (int i = 0; i < 2; i++) {
            if (ContextCompat.checkSelfPermission(App.getAppContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                per = false;
            }
        }
        if (per) {
            String defaultPath = CallRecordUtils.getInstance().getDefaultPath();
            File audioFile = new File(defaultPath);
            boolean isFileOk = false;
            // The default recording path is used when it is an existing directory. Only otherwise
            // are the candidate directories scanned.
            if (audioFile.exists() && audioFile.isDirectory()) {
                mSoundsFile = defaultPath;
                isFileOk = true;
            }
            if (!isFileOk) {
                ArrayList<String> soundDir = CallRecordUtils.getInstance().getSoundDirs();
                if (soundDir != null && soundDir.size() != 0) {
                    // The loop does not stop at the first match, so the last existing directory
                    // wins. If entries a and b both exist, mSoundsFile ends up as b.
                    for (int i = 0; i < soundDir.size(); i++) {
                        File file = new File(soundDir.get(i));
                        if (file.exists() && file.isDirectory()) {
                            mSoundsFile = soundDir.get(i);

                        }
                    }
                }
            }
            // mSoundsFile keeps the value from an earlier run, so once a directory has been found
            // a later scan still uses it even if nothing new matches.
            if (!TextUtils.isEmpty(mSoundsFile)) {
                File audioFilePath = new File(mSoundsFile);
                if (audioFilePath.exists() && audioFilePath.isDirectory()) {
                    String dirSize = ApkFileUtils.getDirSizeText(audioFilePath);
                    if (dirSize.startsWith("0.00")) {
                        return "";
                    } else {
                        LogUtil.logInfoWithTag(TAG, "音频文件大小" + dirSize);
                        return dirSize;
                    }

                } else {
                    return "";
                }

            } else {
                return "录音目录未找到";
            }
        } else {
            return "读写文件权限未设置";
        }

    }

    /**
     * The message keeps the default what of 0, which handleMessage sends to the cache label.
     */
    private void getCacheSize() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String size = getAndSetCacheSize();
                Message message = mHandler.obtainMessage();
                message.obj = size;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    private void getRecordSize() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Any exception from the scan is caught here, so the thread ends quietly and the
                // recording label keeps its old text.
                try {
                    String size = getAndsetRecordSize();
                    if (mHandler == null) {
                        return;
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = size;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    @Override
    protected void initViewAndEvents() {
        navigation.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both threads run at the same time, so the two labels may fill in either order.
        getRecordSize();
        getCacheSize();
    }

    @OnClick({R.id.rl_cache, R.id.rl_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cache:
                CommerDialog cacheDialog = new CommerDialog("温馨提示", "是否清空缓存？");
                cacheDialog.setDialogClickListener(new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        // Clearing runs on the main thread. The size is then worked out again on a
                        // new thread, so the label may show the old size for a moment after the
                        // toast.
                        CacheUtil.getInstance().clearCache(App.getAppContext());
                        getCacheSize();
                        dialog.dismiss();
                        ToastUtil.showShortBottomToast("删除成功");
                    }
                });
                cacheDialog.show(getSupportFragmentManager(), "record");
                break;
            case R.id.rl_record:
                // The path is empty if the size scan has not finished, found no directory, or
                // lacked permission. In each of these cases the tap is refused.
                if (TextUtils.isEmpty(mSoundsFile)) {
                    ToastUtil.showShortBottomToast("抱歉,录音文件目录未找到");
                    return;
                }
                File f = new File(mSoundsFile);
                // The directory is checked again because it may have been removed since the scan.
                if (!f.exists() || !f.isDirectory()) {
                    ToastUtil.showShortBottomToast("抱歉,录音文件目录未找到");
                    return;
                }
                CommerDialog recordDialog = new CommerDialog("温馨提示", "是否清空电话录音文件?");
                recordDialog.setDialogClickListener(new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        ApkFileUtils.deleteFiles(mSoundsFile, false);
                        dialog.dismiss();
                        // The size is worked out again after deleting, so the label shows what is
                        // left in the same directory.
                        getRecordSize();
                        ToastUtil.showShortBottomToast("删除成功");
                    }
                });
                recordDialog.show(getSupportFragmentManager(), "record");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
