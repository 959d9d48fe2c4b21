/*
 * Builds the external-storage path for downloaded APKs from a version name and code, deletes file
 * trees recursively, and sums and formats a folder's size. getApkPath joins getApkDir and
 * getApkFileName, and getDirSizeText runs getDirSize and hands the byte count to formatFileSize.
 */
package com.ixvomex.dianxiaogua.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class ApkFileUtils {

    /**
     * 删除文件或目录
     *
     * @param filePath
     * @param isDeleteCurrent 是否删除本身
     */
    public static void deleteFiles(String filePath, boolean isDeleteCurrent) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null) {
                    return;
                }
                // Children are deleted even when isDeleteCurrent is false, so passing false
                // empties the folder but keeps it.
                for (File f : files) {
                    deleteFiles(f.getAbsolutePath(), true);
                }
            }
            if (!isDeleteCurrent) {
                return;
            }
            if (!file.isDirectory()) {
                file.delete();
            } else if (file.listFiles().length == 0) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getApkFileName(String versionName, Integer versionCode) {

        // For example, versionName 1.2.0 and versionCode 12 give V1.2.0_12.apk.
        return "V" + versionName + "_" + versionCode + ".apk";
    }

    public static String getApkDir() {
        // The result ends in a separator, as in <external storage>/dianxiaohuo/apk/, so a file
        // name can be appended directly.
        return Environment.getExternalStorageDirectory() + File.separator +
                "dianxiaohuo" + File.separator + "apk" + File.separator;
    }

    public static String getApkPath(String versionName, Integer versionCoe) {
        String fileName = getApkFileName(versionName, versionCoe);
        return getApkDir() + fileName;
    }

    /**
     * 获取某个文件夹的大小显示
     *
     * @param file
     * @return 文件夹大小的显示文本，不是文件夹时为空
     */
    public static String getDirSizeText(File file) {

        if (!file.isDirectory()) {
            return "";
        }
        try {
            double dirSize = getDirSize(file);
            return formatFileSize(dirSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public static long getDirSize(File file) throws Exception {
        long size = 0;
        //如果是目录，则递归计算其内容的总大小，如果是文件获取大小
        try {

            File[] fileList = file.listFiles();
            for (File subFile : fileList) {
                // Subfolders recurse, so the total covers files at any depth; folders add no size
                // of their own.
                if (subFile.isDirectory()) {
                    size = size + getDirSize(subFile);
                } else {
                    size = size + subFile.length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatFileSize(double fileSize) {

        String downloadInfo = "";

        // Sizes below 1024 MB show in MB: 1572864 bytes gives 1.5, printed as 1.50MB after half-up
        // rounding to two places; 2 GB gives 2048 MB, so the GB branch prints 2.00GB.
        double mb = fileSize / 1024 / 1024;
        if (mb / 1024 < 1) {
            downloadInfo = new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else {
            double gb = mb / 1024;
            if (gb / 1024 < 1) {
                downloadInfo = new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            } else {
                // Sizes of 1024 GB and over fall through to this branch and show as TB.
                BigDecimal bigDecimal = new BigDecimal(gb / 1024);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                downloadInfo = bigDecimal.toPlainString() + "TB";
            }
        }
        return downloadInfo;
    }
}
