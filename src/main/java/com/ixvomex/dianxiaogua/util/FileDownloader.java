/*
 * Downloads a URL into a file with OkHttp and reports progress, success or failure through
 * DownloadCallback. getInstance lazily creates one shared downloader, so every download reuses a
 * single OkHttpClient. download only enqueues the request; the callbacks run later on OkHttp's
 * background thread, so code that touches views must switch threads itself.
 */
package com.ixvomex.dianxiaogua.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader {

    private final OkHttpClient client;

    private static FileDownloader instance;

    private FileDownloader() {
        client = new OkHttpClient();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(final String url, final String dir, final String fileName, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                callback.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dirFile = new File(dir);
                // The target folder is created before the body is read, so a nested dir path works
                // the first time it is used.
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File file = new File(dirFile, fileName);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException so that it reaches
                    // onDownloadFailed just like a network error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far. For example, 1024 of 4096 bytes
                        // gives 25. An unknown length (-1) gives 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        callback.onDownloading(progress);

                    }
                    // onDownloadSuccess fires only after the whole body has been written and
                    // flushed.
                    fos.flush();
                    // 下载完成
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    callback.onDownloadFailed(e);
                } finally {

                    // Both streams are closed on every path; errors while closing are ignored so
                    // they cannot raise a second failure callback.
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


    /**
     * For each download, onDownloading may fire once per chunk of up to 2048 bytes, and then
     * onDownloadSuccess or onDownloadFailed ends it.
     */
    public interface DownloadCallback {

        void onDownloadFailed(Exception e);

        void onDownloadSuccess(File file);

        void onDownloading(int progress);

    }
}
