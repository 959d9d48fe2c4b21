/*
 * Base activity for the app's MVP screens. onCreate sets the status bar and transition, inflates
 * the subclass layout and binds its views. It then builds the presenter and model through
 * GenericTypeUtils using type-argument indexes 0 and 1, and wires them together before calling
 * initViewAndEvents and registering with RxBus. onDestroy reverses those steps. The class also
 * implements the IBaseView loading and error callbacks, shows pending plan reminders stored under
 * "plan_reminds" on every resume, and checks a fixed set of runtime permissions, listing any
 * denied ones in a dialog that leads to the app's settings page.
 */
package com.ixvomex.dianxiaogua.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.annotations.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.bean.ErrorBean;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.util.ActivityTopUtils;
import com.ixvomex.dianxiaogua.util.MethodCallGuard;
import com.ixvomex.dianxiaogua.util.GenericTypeUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;
import com.ixvomex.dianxiaogua.widgets.MultipleStatusView;
import com.ixvomex.dianxiaogua.widgets.QXLoadingDialog;
import com.ixvomex.dianxiaogua.widgets.RemindMeDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends RxAppCompatActivity implements IBaseView {
    private String TAG = "BaseMvpActivity";
    protected QXLoadingDialog loadingDialog;
    protected M mModel;
    protected P mMvpPresenter;
    private Unbinder unBinder;
    protected MultipleStatusView mMultipleStateView;
    public MethodCallGuard antiShake = new MethodCallGuard();


    /**
     * Must return a non-zero layout id; onCreate throws IllegalArgumentException when this returns
     * 0.
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Called from onCreate after views are bound and the presenter and model are wired, but before
     * RxBus registration.
     */
    protected abstract void initViewAndEvents();

    /**
     * Returning true gives a transparent status bar with light(false); the default false gives a
     * white, window-fitting bar with light(true).
     */
    protected boolean isStatueBarNomal() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_slide, R.anim.right_out);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QXLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showException(ErrorBean err) {
        if (err != null) {
            ToastUtil.showShortBottomToast(err.getMessage());
        }
        if (mMultipleStateView != null) {
            mMultipleStateView.showContent();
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
                // Both the in-memory token and the copy stored under "Authorization" are cleared,
                // and 0 is posted on "socket_state_change" before leaving.
                Constant.TOKEN = "";
                SpUtils.put(App.getAppContext(), "Authorization", "");
                RxBusUtils.post("socket_state_change", 0);
                toReLogin();//重新登录
                break;
            default:
                if (err != null && !err.getMessage().isEmpty()) {
                    ToastUtil.showShortCenterToast(err.getMessage());
                }
                break;
        }
        if (mMultipleStateView != null) {
            mMultipleStateView.showContent();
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A LAUNCHER/MAIN intent that reaches an activity that is not the task root is finished at
        // once. The existing task then shows instead of a new copy on top, and the return skips
        // all remaining setup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();//finish()之后该活动会继续执行后面的代码，加return避免可能的exception
                return;
            }
        }
        if (isStatueBarNomal()) {
            com.zackratos.ultimatebarx.library.UltimateBarX.with(this)
                    .transparent()
                    .light(false)
                    .applyStatusBar();
        } else {
            com.zackratos.ultimatebarx.library.UltimateBarX.with(this)
                    .fitWindow(true)
                    .color(Color.WHITE)
                    .light(true)
                    .applyStatusBar();
        }
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        if (getContentViewLayoutID() != 0) {
            // Reset before the lookup so that a layout without R.id.multipleStatusView_custom
            // leaves this null; every use in this class checks for null.
            mMultipleStateView = null;
            View rootView = View.inflate(this, getContentViewLayoutID(), null);
            setContentView(rootView);
            unBinder = ButterKnife.bind(this);
            mMultipleStateView = findViewById(R.id.multipleStatusView_custom);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // The result of type-argument index 0 is cast to P; if it is null, the screen runs without
        // a presenter.
        mMvpPresenter = (P) GenericTypeUtils.getInstance(this, 0);
        if (mMvpPresenter != null) {
            // The activity's LifecycleProvider has a different event type, so it is cast through
            // the raw type to fit the presenter's field; no conversion takes place.
            mMvpPresenter.setLifecycleProvider((LifecycleProvider<Lifecycle.Event>) (LifecycleProvider) this);
        }
        mModel = (M) GenericTypeUtils.getInstance(this, 1);
        // setVM runs only when both exist, so a presenter without a model gets no view either.
        if (mMvpPresenter != null && mModel != null) {
            mMvpPresenter.setVM(this, mModel);
        }

        initViewAndEvents();

        RxBus.getDefault().register(this);
        // With pan mode, the window shifts to keep the focused field visible when the keyboard
        // opens, instead of being resized.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * checkRemindMeDialog passes this to ActivityTopUtils to decide whether this screen is on top.
     */
    protected abstract Activity getCurrentActivity();

    protected void unRegisterRxBus() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
        RxBus.getDefault().unregister(this);
        if (mMvpPresenter != null) {
            mMvpPresenter.onDestroy();
        }
        mModel = null;
        mMvpPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved list is read again on each resume. No entries means nothing is shown; more
        // than one (for example 3) shows the summary dialog; exactly one shows that entry's
        // dialog, but only when its id is non-empty.
        List<RemindMeEntitiy> list = SpUtils.getList(App.getAppContext(), "plan_reminds", RemindMeEntitiy.class);
        if (list == null || list.size() == 0) {
            //不做处理
        } else if (list.size() > 1) {//如果还有消息
            if (isNeedShowRemindMeDialog()) {
                showRemindMeDialogMore();//告知有多条消息推送未处理
            }
        } else {//还有一个消息的话
            RemindMeEntitiy item = list.get(0);
            if (item != null && item.getId() != null && !TextUtils.isEmpty(item.getId())) {
                if (isNeedShowRemindMeDialog()) {
                    showRemindMeDialog(item);
                }
            }
        }
    }

    /**
     * 子类根据有必要手动关闭返回
     */
    public boolean isNeedShowRemindMeDialog() {
        return true;
    }

    /**
     * Hook that runs when checkPermission finds nothing missing, or when a permission result
     * contains no denial.
     */
    public void onRequestPermissionsAllSuccess() {

    }

    /**
     * Rebuilt from scratch on each checkPermission call.
     */
    private ArrayList<String> unPermissionList = new ArrayList<>();
    private String[] permissionList = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.SEND_SMS};
    /**
     * The label at index i describes permissionList[i]; both arrays hold 11 entries and must stay
     * in the same order.
     */
    private String[] permissionListStr = {"拨打电话", "通话状态", "电话监听", "读取通话记录", "修改通话记录", "读写手机存储", "修改手机存储", "修改联系人", "读取联系人", "扫码相机", "发送短信权限"};


    /**
     * 提示被拒绝的权限，并可跳转到应用的设置界面
     */
    private void showPermissionDialog(int[] grantResults) {
        StringBuilder permissionStr = new StringBuilder();
        permissionStr.append("请允许以下权限设置：\n");
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionStr.append(permissionListStr[i]);
                if (i != grantResults.length - 1) {
                    permissionStr.append(",\n");
                }
            }
        }
        // Any earlier permission dialog is dismissed and dropped, so only one is on screen at a
        // time.
        if (commerDialog != null || (commerDialog != null && commerDialog.getShowsDialog())) {
            commerDialog.dismissAllowingStateLoss();
            commerDialog = null;
        }
        commerDialog = new CommerDialog("权限设置", permissionStr.toString(), new CommerDialog.DialogOnClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
                // The right button opens this app's system settings page, where permissions can be
                // granted by hand.
                toSelfSetting(App.getAppContext());
            }
        });
        commerDialog.showAllowingStateLoss(getSupportFragmentManager(), "permission");
    }

    public static void toSelfSetting(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK is required because callers pass the application context, which cannot start an
        // activity without it.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // From GINGERBREAD on, the app-details settings action is used, with a package URI
            // naming this app.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }


    /**
     * Holds the permission dialog currently shown, so that the next call can replace it.
     */
    CommerDialog commerDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = false;
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //已拒绝
                    flag = true;
                    break;
                }
            }
        } else if (requestCode == 10111) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //已拒绝
                    flag = true;
                    break;
                }
            }
        }
        if (flag) {
            ToastUtil.showShortBottomToast("请允许权限设置");
            showPermissionDialog(grantResults);
        } else {
            onRequestPermissionsAllSuccess();
        }
    }

    public boolean checkPermission() {
        // The whole permissionList is requested under code 100, not only the missing entries. The
        // method returns false while that request is pending. It returns true only after calling
        // the success hook directly.
        unPermissionList.clear();
        for (int i = 0; i < permissionList.length; i++) {
            int result = ContextCompat.checkSelfPermission(App.getAppContext(), permissionList[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                unPermissionList.add(permissionList[i]);
            }
        }
        if (unPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList, 100);
            return false;
        }
        onRequestPermissionsAllSuccess();
        return true;
    }


    public void startActivity(Class<?> activity) {
        // The intent is built with the application context, so the target is named by class alone
        // and no extras are passed.
        startActivity(new Intent(App.getAppContext(), activity));
    }

    public void checkRemindMeDialog(RemindMeEntitiy remindMeEntitiy) {
        //首先判断当前界面是不是最顶层的页面
        boolean isTopActivity = ActivityTopUtils.isTopActivity(getCurrentActivity());
        if (isTopActivity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRemindMeDialog(remindMeEntitiy);
                }
            });
        }
    }

    public void showRemindMeDialogMore() {
        // Both buttons overwrite "plan_reminds" with an empty value, dropping every pending
        // reminder; the right button also opens PlanRecordsActivity.
        CommerDialog dialog = new CommerDialog("温馨提示", "您有多项未处理计划，是否去处理?", "稍后处理", "立马处理", false,
                new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        SpUtils.put(App.getAppContext(), "plan_reminds", "");
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        SpUtils.put(App.getAppContext(), "plan_reminds", "");
                        startActivity(PlanRecordsActivity.class);
                        dialog.dismiss();
                    }
                });
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "moreplan");
    }

    /**
     * 显示计划提醒通知
     */
    public void showRemindMeDialog(RemindMeEntitiy entity) {
        //1、从缓存中去除当前提醒
        List<RemindMeEntitiy> list = SpUtils.getList(App.getAppContext(), "plan_reminds", RemindMeEntitiy.class);
        // The loop runs backwards so that list.remove(i) does not skip the next entry. Entries
        // whose id matches are removed and their push notification is cleared. If the entity or
        // its id is null, every entry is removed. Example: ids [5, 7, 5] with entity id 5 leaves
        // [7], which is saved back.
        if (list != null && list.size() != 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (entity != null && entity.getId() != null) {
                    if (entity.getId().equals(list.get(i).getId())) {
                        list.remove(i);
                        // A failure while clearing the notification is printed and does not stop
                        // the loop or the save.
                        try {
                            JPushInterface.clearNotificationById(App.getAppContext(), entity.getNotificationId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {//entity为空或其id为空的时候去除
                    list.remove(i);
                }
            }
            SpUtils.putList(App.getAppContext(), "plan_reminds", list);
        }
        RemindMeDialog dialog = new RemindMeDialog(entity, new RemindMeDialog.DialogOnClickListener() {
            @Override
            public void onLeftBtnClick(RemindMeDialog mRemindMeDialog) {

            }

            @Override
            public void onRightBtnClick(RemindMeDialog mRemindMeDialog) {
                mRemindMeDialog.dismissAllowingStateLoss();
                // The string id is parsed as an integer and posted as the "plan_complete" event
                // payload.
                Integer id = Integer.valueOf(entity.getId());
                if (id != null) {
                    RxBusUtils.post("plan_complete", id);
                }
            }
        });
        // The remind time is part of the fragment tag, so reminders with different times get
        // different tags.
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "remind" + entity.getRemindTime());
    }


}
