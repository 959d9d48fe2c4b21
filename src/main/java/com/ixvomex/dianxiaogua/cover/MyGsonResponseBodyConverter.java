/*
 * Retrofit converter that reads the body text once, parses it as BaseBean to check the code, and
 * only when that code is 200 parses the same text again into the requested type.
 */
package com.ixvomex.dianxiaogua.cover;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

/**
 * 自定义gson响应解析类
 */
final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private String TAG = MyGsonResponseBodyConverter.class.getSimpleName();
    private Gson gson;
    private Type type;

    public MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // ResponseBody.string() consumes the stream, so the text is kept and parsed twice from
        // memory.
        String response = value.string();

       //先获取基类
        BaseBean baseBean = gson.fromJson(response, BaseBean.class);

        /**
         * 如果其中的code不是200，我们主动的抛出一个自定义的异常
         * 让他会走onError方法，然后做出相应的处理
         */
        try {
            //这里200代表成功
            if (baseBean.getCode() != 200) {
                // Thrown inside the try, this is caught below and replaced by an equal
                // BaseSuccessBean, so callers get the same code and message for a failed code or a
                // failed parse.
                throw new BaseSuccessBean(baseBean.getCode(), baseBean.getMessage(), "");
            }

            //我们真正需要的是整个json字符串，而不是里面的data，所以这里直接是将整个json字符串返回
            //只不过这里先请求是否成功，如果成功的话，在将整个response返回
            return gson.fromJson(response, type);

        } catch (Exception e) {
            //解析失败时同样抛出自定义异常
            throw new BaseSuccessBean(baseBean.getCode(), baseBean.getMessage(), "");
        } finally {
            value.close();
        }

    }
}
