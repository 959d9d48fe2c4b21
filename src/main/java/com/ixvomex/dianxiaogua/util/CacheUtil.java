package com.ixvomex.dianxiaogua.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtil {

    private static final CacheUtil instance = new CacheUtil();

    public static CacheUtil getInstance() {
        return instance;
    }

    /**
     * The size in ApkFileUtils.formatFileSize form, such as "1.50MB".
     */
    public String getCacheSizeText(Context context) {
        long size = 0;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            try {
                if (dir != null && dir.exists()) {
                    size += ApkFileUtils.getDirSize(dir);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ApkFileUtils.formatFileSize(size);
    }

    /**
     * Deletes the contents of both cache folders but keeps the folders.
     */
    public void clearCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (dir != null && dir.exists()) {
                ApkFileUtils.deleteFiles(dir.getPath(), false);
            }
        }
    }
}
