/*
 * Creates one process-wide ApiService on first use: an OkHttp client that adds the login token to
 * each request, a Gson that ignores Throwable's fields, the code-checking converter and the
 * RxJava2 call adapter. doRequest then runs any of the service's observables on an io thread,
 * delivers on the main thread, and splits the envelope into success, business error and failure
 * for the listener.
 */
package com.ixvomex.dianxiaogua.net;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.cover.MyGsonConverterFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one ApiService on API.BASE_SERVER_IP and runs requests for the presenters.
 */
public class RetrofitManager {

    /**
     * volatile so a thread that sees a non-null instance also sees its fully built requestService,
     * which the double check in getInstance relies on.
     */
    private static volatile RetrofitManager instance;
    private final ApiService requestService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read per request, not when the client is built, so a later
                    // login takes effect at once; while it is empty the header is left off.
                    if (!TextUtils.isEmpty(Constant.TOKEN)) {
                        builder.header(Constant.AUTHENTICATOR, Constant.TOKEN);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Throwable's own fields are skipped, so BaseSuccessBean can be read from a body.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() == Throwable.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        requestService = new Retrofit.Builder()
                .baseUrl(API.BASE_SERVER_IP)
                .client(client)
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public ApiService getRequestService() {
        return requestService;
    }

    /**
     * Runs the call on io and reports on the main thread, bound to the screen's lifecycle.
     * Code 200 with data goes to onSuccess; 200 without data and every other code go to
     * onBusinessError, which is followed by onComplete; other failures go to onError.
     */
    public <T> Disposable doRequest(Observable<BaseHttpResponse<T>> call, LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                                    BaseObserverListener<T> listener) {
        Observable<BaseHttpResponse<T>> observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With a null provider the request is not tied to any screen and runs until the returned
        // Disposable is disposed.
        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider.<BaseHttpResponse<T>>bindToLifecycle());
        }
        return observable.subscribeWith(new DisposableObserver<BaseHttpResponse<T>>() {
            @Override
            public void onNext(BaseHttpResponse<T> response) {
                // A 200 whose data is null counts as a business error: code 200 with its message
                // and no data reaches onBusinessError, not onSuccess.
                if (response.code == 200 && response.data != null) {
                    listener.onSuccess(response.data);
                } else {
                    listener.onBusinessError(new BaseSuccessBean(response.code, response.message, ""));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The converter throws a BaseSuccessBean for non-200 codes, which ends the stream
                // through onError; onComplete is then called by hand, so the listener gets the
                // same ending as for a business error delivered in onNext.
                if (e instanceof BaseSuccessBean) {
                    listener.onBusinessError((BaseSuccessBean) e);
                    listener.onComplete();
                } else {
                    listener.onError(e);
                }
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }
        });
    }
}
