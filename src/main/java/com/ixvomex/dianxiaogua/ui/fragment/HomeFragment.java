/*
 * Runs the home screen of the calling app: a phone number box with a dial button, a monthly call
 * count, a badge of pending plans, shortcuts to other screens, and the label and button for the
 * socket link. Home data loads while a token exists: getData asks the presenter for the index,
 * getIndex shows the call count, checks the phone clock once, then asks for the pending plan
 * count, which arrives in setUndoPlanNum. Socket state travels on the RxBus tag
 * "socket_state_change". netWorkChange stores each value in Constant.SocketState and sends it
 * through the handler, which updates the labels. The connect button posts back to that same tag.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.index.IndexContract;
import com.ixvomex.dianxiaogua.index.IndexModelImpl;
import com.ixvomex.dianxiaogua.index.IndexPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.MainActivity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustmerImportActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerAddActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.util.QRActivity;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;
import com.ixvomex.dianxiaogua.widgets.MaxLengthWatcher;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Date;

public class HomeFragment extends BaseMvpFragment<IndexPresenterImpl, IndexModelImpl> implements IndexContract.IndexView {
    @BindView(R.id.phone_input)
    EditText et_phone;
    @BindView(R.id.phone_num)
    TextView tv_phoneNum;
    @BindView(R.id.tv_execute_num)
    TextView tvExecuteNum;
    @BindView(R.id.rl_custom_list)
    RelativeLayout rl_customlist;
    @BindView(R.id.tv_socket_state)
    TextView tvSocketState;
    @BindView(R.id.tv_connect_socket)
    TextView tvConnectSocket;
    @BindView(R.id.rl_to_execute)
    RelativeLayout rlToExecute;
    @BindView(R.id.ll_import_customer)
    LinearLayout llImportCustomer;
    @BindView(R.id.ll_customer_management)
    LinearLayout llCustomerManagement;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private String TAG = "HomeFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments that newInstance stores.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Last socket state the handler displayed, one of 2 to 6; null until the first such event, and
     * the connect button treats null as "not connected".
     */
    private Integer socketState;

    /**
     * Limits the clock check in getIndex to the first index result this fragment instance
     * receives.
     */
    private boolean isFirstIn = true;//是否第一次进入

    /**
     * Runs on the main thread and maps state codes to labels: 2 connected, 3 and 6 not connected,
     * 4 failed and retrying, 5 error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Integer msgWhat = msg.what;
            // 0 和 1 是连接请求,不更新界面状态
            if (msgWhat != 0 && msgWhat != 1) {
                socketState = msgWhat;
                if (socketState == 2) {
                    tvConnectSocket.setText("断开连接");
                    tvSocketState.setText("连接成功");
                } else if (socketState == 3) {
                    tvConnectSocket.setText("一键互联");
                    tvSocketState.setText("未连接");
                } else if (socketState == 4) {
                    tvConnectSocket.setText("一键互联");
                    tvSocketState.setText("连接失败,重新连接中...");
                } else if (socketState == 5) {
                    tvConnectSocket.setText("一键互联");
                    tvSocketState.setText("连接异常");
                } else if (socketState == 6) {
                    tvConnectSocket.setText("一键互联");
                    tvSocketState.setText("未连接");
                }
            }
        }
    };
    /**
     * Set only when the user disconnects from state 2.
     */
    private boolean isManualclosing = false;//是否手动断开连接

    public HomeFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so the system can rebuild the fragment with the same values
        // through the empty constructor.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Answers arrive later in getIndex, so nothing is loaded once the presenter is gone.
     */
    private void getData() {
        if (mMvpPresenter != null) {
            mMvpPresenter.loadIndex();
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInputFromWindow() {
        // Called only after the dial button finds a non-empty number, just before focus moves to
        // llCall.
        InputMethodManager imm = (InputMethodManager) App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The host must be MainActivity, and scanning starts only if its checkPermission returns true.
     */
    private void toScan() {
        if (((MainActivity) this.getActivity()).checkPermission()) {
            // The integrator is built on the activity, so the scan result goes to the activity's
            // onActivityResult, keyed by request code 111.
            IntentIntegrator scanIntegrator = new IntentIntegrator(this.getActivity());
            scanIntegrator.setOrientationLocked(false);
            scanIntegrator.setCaptureActivity(QRActivity.class);
            //设置请求码为 111
            scanIntegrator.setRequestCode(111);
            scanIntegrator.initiateScan();
        }
    }

    /**
     * Presenter callback for loadIndex, and the place that triggers the pending plan count.
     */
    @Override
    public void getIndex(IndexBeanEntity bean) {
        if (tv_phoneNum != null) {
            tv_phoneNum.setText("Tips:本月累计拨打" + bean.getMonthCallOutCount() + "个电话");
        }
        if(isFirstIn){
            isFirstIn=!isFirstIn;
            LogUtil.logWithTag(TAG,"服务器当前时间"+bean.getTimestamp()+"手机当前时间"+new Date().getTime());
            // The phone time in milliseconds is divided by 1000, so the server timestamp is
            // compared as seconds.
            long serverTS = bean.getTimestamp();
            long currencyTs = new Date().getTime()/1000;
            long t = currencyTs - serverTS;
            // Java integer division truncates toward zero. For t = 125, hours = 0, lh = 125,
            // minutes = 2 and seconds = 5, so the dialog shows. For t = 59 both are 0 and nothing
            // shows. For t = -70, minutes = -1, so a phone that is behind also triggers it. In
            // short, a gap of 60 seconds or more either way shows the warning.
            double hours = Math.floor(t / 3600);
            long lh = t % 3600;
            double minutes = Math.floor(lh / 60);
            double seconds = lh % 60;
            if(Math.abs(hours)>0 || Math.abs(minutes)>0){
                //弹出提示
                CommerDialog dg = new CommerDialog("温馨提示","您当前手机时间设置有误差,可能会影响通话记录的准确性,请校准时间为网络时间", true, new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Uses the state-loss-tolerant show because the index answer can arrive after the
                // fragment state has been saved.
                dg.showAllowingStateLoss(getFragmentManager(),"timetips");
            }

            LogUtil.logWithTag(TAG,"时"+hours+"分"+minutes+"秒"+seconds);
        }

        //重新获取待执行计划数目
        if (mMvpPresenter != null) {
            mMvpPresenter.loadUndoPlanNum();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewAndEvents() {
        // Posts the connect action (1) at view setup, but only for a logged-in user; it reaches
        // netWorkChange, which records it and leaves the labels alone.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {

            RxBusUtils.post("socket_state_change", 1);
        }
        // The watcher gets a limit of 11 and reports each new length; the clear icon shows only
        // while the box holds text.
        et_phone.addTextChangedListener(new MaxLengthWatcher(11, et_phone, new MaxLengthWatcher.TextChangedLengthListener() {
            @Override
            public void textLengthChanged(int len) {
                if (len > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * Receives both socket states and the 0/1 actions posted on this tag, always on the main
     * thread.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "socket_state_change")
    public void netWorkChange(Integer type) {
        // Every value is stored globally, including 0 and 1, even though the handler ignores those
        // for display.
        Constant.SocketState = type;
        Message message = handler.obtainMessage();
        message.what = type;
        handler.sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts stay current after returning from other screens;
        // without a token it shows zero and hides the badge.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {

            getData();
        } else {
            tvExecuteNum.setVisibility(View.GONE);
            tv_phoneNum.setText("Tips:本月累计拨打0个电话");
        }
    }

    @OnClick({R.id.call_btn, R.id.rl_custom_list, R.id.call_records, R.id.ll_import_customer, R.id.iv_scan, R.id.ll_customer_management, R.id.iv_clear, R.id.rl_to_execute, R.id.tv_connect_socket})
    public void onClick(View view) {
        // Every click is checked for a token before anything else; with none, the user sees a
        // message and is sent to log in again.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
            toReLogin();


            return;
        }
        // When check returns true for this view id, the click is dropped as a repeat.
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.call_btn:
                // The number is sent as typed; the only check is that it is non-empty.
                String telPhone = et_phone.getText().toString();
                if (!telPhone.isEmpty()) {
                    hideSoftInputFromWindow();
                    llCall.requestFocus();


                    //拨号
                    RxCallPhone rxCallPhone = new RxCallPhone();
                    rxCallPhone.setPhoneNum(telPhone);
                    rxCallPhone.setCustomerId(0L);
                    // Dialing is done by whoever subscribes to "call_phone"; this screen only
                    // posts the number with customer id 0L.
                    RxBusUtils.post("call_phone", rxCallPhone);
                } else {
                    Toast.makeText(getContext(), R.string.phone_input, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_clear:
                et_phone.setText("");
                break;
            case R.id.call_records:
                startActivity(CallRecordsActivity.class);
                break;
            case R.id.ll_import_customer://导入客户
                startActivity(CustmerImportActivity.class);
                break;
            case R.id.iv_scan://扫一扫
                toScan();
                break;
            case R.id.ll_customer_management://客户维护
                startActivity(CustomerAddActivity.class);
                break;
            case R.id.rl_custom_list://客户列表
                startActivity(new Intent(getContext(), CustomerListActivity.class));
                break;
            case R.id.rl_to_execute://待执行的计划
                Intent intent = new Intent(getContext(), PlanRecordsActivity.class);

                // Tells the plan list to open with only pending plans.
                intent.putExtra("isUnDo", true);
                startActivity(intent);
                break;
            case R.id.tv_connect_socket://一键互联
                // Chooses the action from the displayed state. State 2 (connected) and 4
                // (retrying) give 0, a disconnect. States 3, 5, 6 and null give 1, a connect. Any
                // other value gives 0.
                Integer action = 1;
                if (socketState == null) {
                    action = 1;
                } else {
                    if (socketState == 2) {
                        isManualclosing = true;
                        action = 0;
                    } else if (socketState == 3) {
                        action = 1;
                    } else if (socketState == 4) {
                        action = 0;
                    } else if (socketState == 5) {
                        action = 1;
                    } else if (socketState == 6) {
                        action = 1;
                    } else {
                        action = 0;
                    }
                }
                // Posted on the same tag netWorkChange listens to; the socket handler is expected
                // to reply later with states 2 to 6.
                RxBusUtils.post("socket_state_change", action);
                break;
        }
    }


    /**
     * Sets the labels straight from a STOMP lifecycle event: while OPENED the button reads as
     * connected and cannot be clicked; any other event makes it clickable again.
     */
    public void setSocketState(String state, ua.naiksoftware.stomp.dto.LifecycleEvent.Type openEvent) {
        tvSocketState.setText(state);
        if (openEvent == ua.naiksoftware.stomp.dto.LifecycleEvent.Type.OPENED) {
            tvConnectSocket.setText("连接成功");
            tvConnectSocket.setClickable(false);
        } else {
            tvConnectSocket.setText("一键互联");
            tvConnectSocket.setClickable(true);
        }
    }

    /**
     * Reloads the home data after a successful re-login event.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String o) {
        reflush();
    }


    /**
     * 刷新数据
     */
    @Override
    public void reflush() {
        // Runs the base refresh, then loads the index again.
        super.reflush();
        getData();
    }

    /**
     * For example, 150 shows "99+", 7 shows "7", and 0 hides the badge while still setting its
     * text to "0".
     */
    @Override
    public void setUndoPlanNum(int num) {
        String numsStr = "";
        if (num > 99) {
            numsStr = "99+";
        } else {
            numsStr += num;
        }
        if (num == 0) {
            tvExecuteNum.setVisibility(View.GONE);
        } else {
            tvExecuteNum.setVisibility(View.VISIBLE);
        }
        tvExecuteNum.setText(numsStr);
    }
}
