/*
 * Adapts request results to an IBaseView: business errors go to the view, completion hides
 * loading, and failures become an ErrorBean that is shown on the view and toasted. Every callback
 * checks for a null view first, so with no view nothing is displayed.
 */
package com.ixvomex.dianxiaogua.base;

import android.widget.Toast;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.ErrorBean;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.BaseObserverListener;

public abstract class RxObserverListener<T> implements BaseObserverListener<T> {

    private IBaseView mView;

    protected RxObserverListener(IBaseView view){
        this.mView = view;
    }

    @Override
    public void onBusinessError(BaseSuccessBean baseBean) {
        if (null != mView) {
            mView.showBusinessError(baseBean);
        }
    }

    @Override
    public void onComplete() {
        if (null != mView) {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is reduced to one message and code pair, which feeds both the ErrorBean
        // and the toast.
        RetrofitException.ResponseThrowable err= RetrofitException.getResponseThrowable(e);
        ErrorBean error = new ErrorBean(err.message,err.code);
        if (null != mView) {
            mView.hideLoading();
            mView.showException(error);
            // The application context is used, so the toast does not depend on the view being an
            // activity.
            Toast.makeText(App.getAppContext(),err.message,Toast.LENGTH_SHORT).show();
        }
    }

}
