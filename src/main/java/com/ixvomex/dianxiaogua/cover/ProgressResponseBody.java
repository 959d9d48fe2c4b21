/*
 * Wraps an OkHttp response body so that each read of its source passes the running byte count to a
 * ProgressUtils listener, while content type and length come straight from the wrapped body. The
 * counting source is built on the first source() call and reused after that.
 */
package com.ixvomex.dianxiaogua.cover;

import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.ProgressUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody
{
    //实际的待包装响应体
    private ResponseBody responseBody;
    //进度回调接口
    private ProgressUtils.ProgressListener mListener;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    public static final int UPDATE = 0x01;
    public static final String TAG = ProgressResponseBody.class.getName();
    /**
     * 构造函数，赋值
     * @param responseBody 待包装的响应体
     * @param listener 进度回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressUtils.ProgressListener listener)
    {
        this.responseBody = responseBody;
        this.mListener = listener;
    }

    /**
     * The counter is a field of the anonymous source, so it starts at zero for each wrapper built
     * here; source() builds only one per body.
     */
    private Source mySource(Source source) {
        return new ForwardingSource(source) {


            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException
            {
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The listener gets the running total, the length and whether the stream has ended.
                LogUtil.logInfo("获取内容" + totalBytesRead);
                // On the final read bytesRead is -1 and nothing is added, so the last call repeats
                // the total with the done flag true; contentLength may be -1 when the length is
                // unknown.
                mListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

    /** 重写调用实际的响应体的contentType */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /** 重写调用实际的响应体的contentLength */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /** 重写进行包装source */
    @Override
    public BufferedSource source() {
        // Reusing the cached wrapper keeps one running total; a fresh wrapper would report
        // progress from zero again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(mySource(responseBody.source()));
        }
        return bufferedSource;
    }
}
