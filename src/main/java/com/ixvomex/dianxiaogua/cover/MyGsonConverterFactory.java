/*
 * Supplies Retrofit's converters from one shared Gson: responses go through
 * MyGsonResponseBodyConverter, which checks the result code before the body, and request bodies
 * are written by the stock Gson converter.
 */
package com.ixvomex.dianxiaogua.cover;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Parses responses with MyGsonResponseBodyConverter (code check first) and writes request bodies
 * with plain Gson.
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter is made for each response type, with no filter, so every endpoint's
        // response passes the code check.
        return new MyGsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Delegates to a GsonConverterFactory built on the same Gson, so request bodies follow the
        // same exclusion rules as responses.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
