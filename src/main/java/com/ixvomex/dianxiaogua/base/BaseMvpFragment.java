/*
 * Fragment version of the MVP base. onCreateView inflates the subclass layout without attaching
 * it, binds views to the root, builds the presenter and model through GenericTypeUtils using
 * type-argument indexes 0 and 1, and wires them together. It then runs the registerRxBus hook,
 * registers with RxBus and calls initViewAndEvents, in that order. onDestroy unregisters and drops
 * the presenter and model. Unlike the activity, the error callbacks here leave mMultipleStateView
 * as it is.
 */
package com.ixvomex.dianxiaogua.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.bean.ErrorBean;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.util.MethodCallGuard;
import com.ixvomex.dianxiaogua.util.GenericTypeUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.MultipleStatusView;
import com.ixvomex.dianxiaogua.widgets.QXLoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends RxFragment implements IBaseView {
    protected QXLoadingDialog loadingDialog;
    protected M mModel;
    protected P mMvpPresenter;
    private Unbinder unBinder;
    public MethodCallGuard antiShake = new MethodCallGuard();
    protected MultipleStatusView mMultipleStateView;

    /**
     * onCreateView throws IllegalArgumentException when this returns 0.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewAndEvents();

    @Override
    public void showLoading() {
        // Built on the host activity on the first call and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new QXLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses whenever a dialog exists, whether or not it is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showException(ErrorBean err) {
        if (err != null) {
            ToastUtil.showShortBottomToast(err.getMessage());
        }

    }

    @Override
    public void showBusinessError(BaseSuccessBean err) {
        switch (err.code) {
            case 200:
                break;
            case 109:
            case 113:
            case 111:
                ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
                Constant.TOKEN = "";
                SpUtils.put(App.getAppContext(), "Authorization", "");
                RxBusUtils.post("socket_state_change", 0);
                toReLogin();//重新登录
                break;
            default:
                if (!err.getMessage().isEmpty()) {
                    ToastUtil.showShortCenterToast(err.getMessage());
                }
                break;
        }
    }

    @Override
    public void reflush() {

    }

    @Override
    public void toReLogin() {
        startActivityForReLogin();
    }

    public void startActivityForReLogin() {
        startActivity(LoginActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        if (getContentViewLayoutID() != 0) {
            mMultipleStateView = null;
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            unBinder = ButterKnife.bind(this, rootView);
            // Optional view; stays null when the layout lacks R.id.multipleStatusView_custom.
            mMultipleStateView = rootView.findViewById(R.id.multipleStatusView_custom);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // A null presenter is tolerated; setVM runs only when both the presenter and the model
        // exist.
        mMvpPresenter = (P) GenericTypeUtils.getInstance(this, 0);
        if (mMvpPresenter != null) {
            // The fragment's provider has a different event type, so it is cast through the raw
            // type; the object itself is unchanged.
            mMvpPresenter.setLifecycleProvider((LifecycleProvider<Lifecycle.Event>) (LifecycleProvider) this);
        }
        mModel = (M) GenericTypeUtils.getInstance(this, 1);
        if (mMvpPresenter != null && mModel != null) {
            mMvpPresenter.setVM(this, mModel);
        }
        // The subclass hook runs before RxBus registration, and both run before initViewAndEvents.
        registerRxBus();
        RxBus.getDefault().register(this);
        initViewAndEvents();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        unRegisterRxBus();
        mModel = null;
        mMvpPresenter = null;
    }

    /**
     * 注册RxBus
     */
    protected void registerRxBus() {
    }

    /**
     * 销毁RxBus
     */
    protected void unRegisterRxBus() {
    }

    /**
     * Starts the target with an application-context intent that carries no extras.
     */
    public void startActivity(Class<?> activity) {
        startActivity(new Intent(App.getAppContext(), activity));
    }

}
