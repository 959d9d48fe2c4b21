/*
 * Runs an Android bound service whose Binder gives clients helpers to upload recordings and files
 * and to download files to local storage. Both upload methods send a multipart request through the
 * shared RetrofitManager service on the RxJava io scheduler and handle the reply on the main
 * thread, where the reply's code selects re-login, success or a toast. Recordings that fail the
 * upload check are dropped from the list and the list is saved again in preferences. The two
 * download methods stream the response body to disk and report percentage progress on background
 * threads. The binder is created in onCreate and handed out by onBind, so clients reach every
 * helper through one instance per service.
 */
package com.ixvomex.dianxiaogua.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.SoundRecordEntity;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.ApiService;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.ApkFileUtils;
import com.ixvomex.dianxiaogua.util.FileDownloader;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通过Binder提供文件上传与下载的Service
 */

public class UpLoadServer extends Service {

    /**
     * Log tag used by all the binder's log calls.
     */
    private String tag = "UpLoadServer";
    private OkHttpClient client;
    /**
     * Created in onCreate, which Android runs before onBind, so bound clients get this one
     * instance.
     */
    private UpLoadBinder binder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder != null ? binder : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new UpLoadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds nothing to a started service; the return value is the superclass default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = "onStartCommand" + flags + startId;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Inner class, so it reads the service's tag; callers receive it from bindService and call its
     * methods directly, which start asynchronous work and return at once.
     */
    public class UpLoadBinder extends Binder {
        public void printTag() {
            String s = tag;
        }

        /**
         * 上传录音
         */
        public void uploadSoundRecord(final SoundRecordEntity soundRecordEntity, final List<SoundRecordEntity> list, final SoundUploadCallback callback) {
            // The record's path, uuid, upload flag and retry count together decide whether to
            // upload or to prune the record from the list.
            File file = new File(soundRecordEntity.getSoundRecordPath());

            String strUUID = soundRecordEntity.getUuid();

            boolean isUpdataSuccess = soundRecordEntity.isUpdataSuccess();
            int time = soundRecordEntity.getTime();
            //未上传成功、time不大于3、文件存在且uuid不为空时才上传
            if (!isUpdataSuccess && time <= Constant.SOUNDRECORD_MAX_RETRY_TIME && file.exists() && !TextUtils.isEmpty(strUUID)) {
                // The audio goes in a multipart part named "file" under its on-disk name, and the
                // uuid goes in its own part beside it.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                String s = tag;
                String uuidMessage = "UUID" + strUUID;
                RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), strUUID);
                // The request runs on the io scheduler and the result is observed on the main
                // thread, so callback methods and toasts run on the UI thread.
                RetrofitManager.getInstance().getRequestService().
                        uploadAvatar(uuid, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseSuccessBean>() {
                    @Override
                    public void onNext(@NonNull BaseSuccessBean baseSuccessBean) {
                        LogUtil.i(tag, "录音上传成功");
                        if (null != callback) {
                            // Codes 109, 113 and 111 mean the session needs a new login, 200 hands
                            // the returned data to the caller, and any other code only shows the
                            // server message, so the callback is not told.
                            switch (baseSuccessBean.code) {
                                case 109:
                                case 113:
                                case 111:
                                    callback.reLogin(baseSuccessBean);
                                    break;
                                case 200:
                                    String data = baseSuccessBean.getData();
                                    callback.upLoadSuccess(data, soundRecordEntity, list);
                                    break;
                                default:
                                    ToastUtil.showLongBottomToast(baseSuccessBean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A BaseSuccessBean delivered as the error gets the same code routing as
                        // onNext; any other throwable is treated as a network or parse failure.
                        if (e instanceof BaseSuccessBean) {
                            BaseSuccessBean baseSuccessBean = (BaseSuccessBean) e;

                            if (null != callback) {
                                switch (baseSuccessBean.code) {
                                    case 109:
                                    case 113:
                                    case 111:
                                        callback.reLogin(baseSuccessBean);
                                        break;
                                    case 200:
                                        String data = baseSuccessBean.getData();
                                        callback.upLoadSuccess(data, soundRecordEntity, list);
                                        break;
                                    default:
                                        ToastUtil.showLongBottomToast(baseSuccessBean.getMessage());
                                        break;
                                }
                            }
                            // RxJava never calls onComplete after onError, so it is called here by
                            // hand so that the end of the upload is still logged.
                            onComplete();
                        } else {
                            LogUtil.i(tag, "录音上传失败");
                            if (null != callback) {
                                // The entity and list are passed back unchanged so the caller can
                                // update the list on failure.
                                callback.upLoadError(e, soundRecordEntity, list);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.i(tag, "上传结束");
                    }
                });

            } else {
                //不满足上传条件时从本地失败列表中移除
                if (null != list && list.size() > 0) {
                    // Removal relies on SoundRecordEntity equality, and the list is only written
                    // back when something was actually removed.
                    if (list.contains(soundRecordEntity)) {
                        list.remove(soundRecordEntity);
                        SpUtils.putList(App.getAppContext(), "soundrecord_file_msgs", list);
                    }
                }
            }
        }

        /**
         * 文件上传
         */
        public void uploadFile(final FileUploadCallback callback, String path) {
            // A missing file returns at once without any callback, so the caller gets no reply.
            final File file = new File(path);
            if (!file.exists()) {
                return;
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // Same thread handling as the recording upload: work on io, callbacks on the main
            // thread.
            RetrofitManager.getInstance().getRequestService().
                    uploadHeadImg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseSuccessBean>() {
                @Override
                public void onNext(@NonNull BaseSuccessBean baseSuccessBean) {
                    LogUtil.i(tag, "文件上传成功");
                    if (null != callback) {
                        // Only 109 and 113 route to reLogin here; code 111 falls through to the
                        // toast branch.
                        switch (baseSuccessBean.code) {
                            case 109:
                            case 113:
                                callback.reLogin(baseSuccessBean);
                                break;
                            case 200:
                                String data = baseSuccessBean.getData();
                                callback.upLoadSuccess(data);
                                break;
                            default:
                                ToastUtil.showLongBottomToast(baseSuccessBean.getMessage());
                                break;
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (e instanceof BaseSuccessBean) {
                        BaseSuccessBean baseSuccessBean = (BaseSuccessBean) e;

                        if (null != callback) {
                            switch (baseSuccessBean.code) {
                                case 109:
                                case 113:
                                    callback.reLogin(baseSuccessBean);
                                    break;
                                case 200:
                                    String data = baseSuccessBean.getData();
                                    callback.upLoadSuccess(data);
                                    break;
                                default:
                                    ToastUtil.showLongBottomToast(baseSuccessBean.getMessage());
                                    break;
                            }
                        }
                        // Called by hand because RxJava never calls onComplete after onError; it
                        // only logs the end.
                        onComplete();
                    } else {
                        LogUtil.i(tag, "文件上传失败");
                        if (null != callback) {
                            callback.upLoadError(e);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    LogUtil.i(tag, "文件上传结束");
                }
            });
        }

        /**
         * 下载文件
         */
        public void downloadFile(String fileUrl, final String filePath, final DownloadCallback callback) {
            int numFirst = fileUrl.split("//")[0].length();
            int numSecond = fileUrl.split("//")[1].indexOf("/");
            int index = numFirst+2+numSecond+1;
            String baseFileUrl = fileUrl.substring(0, index);
            String name = fileUrl.substring(index);
            // A new Retrofit is built for each call because the base URL comes from the download
            // URL; the base keeps its trailing slash, which Retrofit requires.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseFileUrl)
                    .build();
            // There is no observeOn, so every DownloadCallback method runs on an io thread, and
            // callback is called without a null check, so callers must pass one.
            retrofit.create(ApiService.class).download(name)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<ResponseBody>() {
                        // Holds the most recent percentage, written once for each chunk read.
                        private int progress;

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            // onStart fires once, before any bytes are written; then onProgress
                            // runs once per buffer and ends with onSuccess or onFailure.
                            callback.onStart();
                            InputStream inputStream = body.byteStream();
                            long total = body.contentLength();
                            // Makes sure the APK directory exists and creates the target file if
                            // it is missing; a failed createNewFile is only logged, and the
                            // FileOutputStream below then creates or truncates the file.
                            File file = new File(ApkFileUtils.getApkDir());
                            File file1 = new File(filePath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            if (!file1.exists()) {
                                try {
                                    file1.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(file1);
                                byte[] buf = new byte[1024];
                                int read;
                                long current = 0;
                                while ((read = inputStream.read(buf)) != -1) {
                                    fos.write(buf, 0, read);
                                    current += read;
                                    // Multiplies before dividing in long arithmetic so integer
                                    // division keeps precision: 512 of 2048 bytes gives 25; an
                                    // unknown length (-1) gives 0.
                                    progress = total > 0 ? (int) (current * 100 / total) : 0;
                                    callback.onProgress(progress);
                                }
                                // Success is reported before the streams are closed, so the file
                                // is only complete once the loop ends.
                                callback.onSuccess(filePath);
                                if (null != inputStream) inputStream.close();
                                if (null != fos) fos.close();
                            } catch (Exception e) {
                                // Read and write failures reach the caller like network failures.
                                e.printStackTrace();
                                callback.onFailure(e.toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP errors reach the caller as the throwable's string
                            // form.
                            callback.onFailure(e.toString());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 使用OkHttp下载文件到指定目录
         */
        public void downloadWithOkHttp(final String fileUrl, final String fileDir, final String fileName, final FileDownloader.DownloadCallback callback) {

            // The OkHttp path writes to fileDir/fileName and reports progress through
            // FileDownloader's callback, not this service's DownloadCallback.
            Request request = new Request.Builder()
                    .url(fileUrl)
                    .build();
            // A new client for each call; enqueue runs onFailure and onResponse on OkHttp's
            // background threads, so the callback must not touch views directly.
            OkHttpClient client = new OkHttpClient();
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Only transport failures land here; HTTP error statuses arrive in
                            // onResponse.
                            callback.onDownloadFailed(e);
                        }

                        @Override
                        public void onResponse(Call call, okhttp3.Response response) throws IOException {
                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            // The directory is created before the file object is made so
                            // FileOutputStream can create the file inside it.
                            File fileDirF = new File(fileDir);
                            if (!fileDirF.exists()) {
                                fileDirF.mkdirs();
                            }
                            File file=new File(fileDirF, fileName);
                            try {
                                is = response.body().byteStream();
                                // The body stream is taken before the status check so that the
                                // finally block still closes it when a non-2xx status is turned
                                // into an IOException.
                                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                                final long total = response.body().contentLength();
                                fos = new FileOutputStream(file);
                                long sum = 0;
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    // Float ratio scaled to percent: 1024 of 4096 bytes gives 25;
                                    // an unknown length (-1) gives 0.
                                    int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                                    callback.onDownloading(progress);
                                }
                                // Flushes before reporting success so the bytes have been handed
                                // to the file stream when the callback runs.
                                fos.flush();
                                // 下载完成

                                callback.onDownloadSuccess(file);

                            } catch (Exception e) {
                                // Status, read and write failures all reach the caller here with
                                // the original exception.
                                callback.onDownloadFailed(e);
                            } finally {
                                // Each stream is closed in its own try so that a failure closing
                                // one still lets the other close; close errors are ignored.
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 上传录音回调
     */
    public interface SoundUploadCallback {
        /**
         * 需要重新登录的情况
         */
        void reLogin(BaseSuccessBean baseSuccessBean);

        /**
         * 文件上传成功
         */
        void upLoadSuccess(String url, SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list);

        /**
         * 文件上传失败
         */
        void upLoadError(Throwable e, SoundRecordEntity soundRecordEntity, List<SoundRecordEntity> list);
    }

    /**
     * 文件上传回调
     */
    public interface FileUploadCallback {
        /**
         * 需要重新登录的情况
         */
        void reLogin(BaseSuccessBean baseSuccessBean);

        /**
         * 文件上传成功
         */
        void upLoadSuccess(String url);

        /**
         * 文件上传失败
         */
        void upLoadError(Throwable e);
    }

    /**
     * Callback for downloadFile. onStart comes first, then onProgress with values from 0 to 100
     * for each buffer, then either onSuccess with the path that was passed in or onFailure with an
     * error string; every call runs on an io thread.
     */
    public interface DownloadCallback {

        void onSuccess(String filePath);

        void onFailure(String err);

        void onProgress(int progress);

        void onStart();
    }
}
