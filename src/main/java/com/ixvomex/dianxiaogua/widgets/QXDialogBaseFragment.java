/*
 * Base for dialog fragments, built on the platform DialogFragment. It applies a fixed style,
 * strips the window title and background, takes the content view from the subclass's getBaseView,
 * and makes the dialog non-cancelable. showAllowingStateLoss adds the fragment through a commit
 * that is allowed after state is saved.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvomex.dianxiaogua.R;

/**
 * 通用对话框基类
 */
public abstract class QXDialogBaseFragment extends DialogFragment {
    private String TAG = "QXDialogBaseFragment";


    public interface LoginInputListener {
        void onLoginInputComplete(String account, String passWord);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SDK_QX_Mydialog);

    }

    protected abstract View getBaseView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //去掉标题与背景
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View baseView = getView(inflater, container);
        // If the subclass returns null, the default Fragment view is used instead.
        if (baseView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return baseView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

    }


    /**
     * False before the dialog exists or after it is hidden.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 创建子类视图，并设为不可取消
     *
     * @param inflater
     * @param container
     * @return
     */
    private View getView(LayoutInflater inflater, ViewGroup container) {
        View rootView = getBaseView(inflater, container);
        // Runs each time the view is built, so Back and outside taps cannot close any subclass
        // dialog.
        setCancelable(false);

        return rootView;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Stops the fragment from being added twice; if it is already added, visible or being
        // removed, nothing is committed.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            fragmentTransaction.add(this, tag);
            // Allowed even after onSaveInstanceState without throwing, but the add can be lost if
            // the state is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }


    }
}
