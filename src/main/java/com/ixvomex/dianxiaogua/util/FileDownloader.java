package com.ixvomex.dianxiaogua.util;

import e.f0;
import e.i0;
import e.j;
import e.k;
import e.k0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader {

    private final f0 client;

    private static FileDownloader instance;

    private FileDownloader() {
        client = new f0();
    }

    /**
     * Created on first call. Later calls return the same instance, and all downloads share one
     * client.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(final String url, final String dir, final String fileName, final DownloadCallback callback) {
        i0 request = new i0.a_2().q(url).b();
        client.a(request).v(new k() {
            @Override
            public void onFailure(j call, final IOException e) {
                callback.onDownloadFailed(e);
            }

            @Override
            public void onResponse(j call, k0 response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dirFile = new File(dir);
                // Missing parent directories are created before the file is opened.
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File file = new File(dirFile, fileName);
                try {
                    is = response.b().byteStream();
                    long total = response.b().contentLength();
                    // Opening the stream truncates any existing file with the same name.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far. For example, 1024 of 4096 bytes
                        // gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        callback.onDownloading(progress);

                    }
                    fos.flush();
                    // 下载完成
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Read and write errors reach the caller through the same callback as network
                    // failures.
                    callback.onDownloadFailed(e);
                } finally {

                    // Each close is guarded on its own, so a failing input close still lets the
                    // output close.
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


    public interface DownloadCallback {

        void onDownloadFailed(Exception e);

        void onDownloadSuccess(File file);

        void onDownloading(int progress);

    }
}
