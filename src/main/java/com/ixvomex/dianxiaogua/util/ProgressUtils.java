/*
 * Holds only a callback type: bytes read, total length and completion.
 */
package com.ixvomex.dianxiaogua.util;

/**
 * Download progress reporting.
 */
public class ProgressUtils {

    public interface ProgressListener {
        void onProgress(long totalBytesRead, long contentLength, boolean done);
    }
}
