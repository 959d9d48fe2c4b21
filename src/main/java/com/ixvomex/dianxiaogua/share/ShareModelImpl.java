/*
 * Fetches share info through the Retrofit request service, copies text to the system clipboard,
 * shares a link through the JShare SDK and saves an activity screenshot as a PNG. The platform is
 * chosen by index. The screenshot goes to the public pictures folder. The local actions report
 * results only through toasts, and every platform share reuses one listener.
 */
package com.ixvomex.dianxiaogua.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import io.reactivex.Observable;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.ShareEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.ScreenshotUtil;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

public class ShareModelImpl implements ShareContract.ShareModel {
    @Override
    public void copyToClipboard(String content) {
        // Uses the application context rather than an activity; the toast appears only after the
        // clip is set.
        ClipboardManager clipboard = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showLongBottomToast("内容已复制到剪贴板");
    }

    /**
     * One listener is shared by every shareToPlatform call, and it only shows toasts, so callers
     * learn nothing about the outcome.
     */
    private  PlatActionListener shareListener =  new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLongBottomToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, int error, Throwable error_Msg) {
                LogUtil.logInfo("error:" + error + ",msg:" + error_Msg);
                // The exception message is appended to the toast, while the numeric error code
                // goes only to the log.
                ToastUtil.showLongBottomToast("分享失败"+error_Msg.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancellations on the platform named QQ show no toast; every other platform shows
                // the cancel message.
                if (!platform.getName().equals("QQ")) {
                    ToastUtil.showLongBottomToast("分享取消");
                }
            }
        };
    @Override
    public void shareToPlatform(int position,String content) {
        // Maps the list position to a platform name: 0 gives Wechat, 1 WechatMoments, 2 QQ and 3
        // QZone; any other value, such as 4, keeps the Wechat default.
        String paltformName = "Wechat";
        switch (position) {
            case 0:
                paltformName = "Wechat";
                break;
            case 1:
                paltformName = "WechatMoments";
                break;
            case 2:
                paltformName = "QQ";
                break;
            case 3:
                paltformName = "QZone";
                break;
        }

        // Shares as a web page link; the title and text are fixed, and only the URL changes per
        // call.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle("电销呱");
        shareParams.setText("分享内容");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(content);

        JShareInterface.share(paltformName, shareParams, shareListener);
    }

    @Override
    public Observable<BaseHttpResponse<ShareEntity>> getMyShareInfo() {
        return RetrofitManager.getInstance().getRequestService().getMyShareInfo();
    }

    @Override
    public void saveScreenshot(Activity activity) {
        // 保存到正确路径
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file name is fixed, so every save targets the same file.
        File file = new File(path, "电销火-分享.png");

        ScreenshotUtil util = new ScreenshotUtil();
        Bitmap bitmap=util.captureScreen(activity);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // A false result gives no toast, and any exception from creating or writing the file
            // is only printed, so the user sees nothing on failure.
            boolean saved = ScreenshotUtil.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, true);
            if (saved){
                ToastUtil.showLongBottomToast("分享截图已保持至手机");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
