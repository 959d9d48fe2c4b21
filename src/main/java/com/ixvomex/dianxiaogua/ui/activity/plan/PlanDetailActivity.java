/*
 * Shows one plan, lets the user edit it, mark it executed, delete it or send it as SMS, and keeps
 * the screen in step with plan events. initViewAndEvents reads the plan id from the intent and
 * sets up the customer list, swipe-delete menu, SMS receivers and time picker. It then asks the
 * presenter for the plan, whose reply reaches setPlanView through getPlanDetail. The state field
 * (0 detail, 1 edit, 2 executed) decides which views accept input and what the bottom button does;
 * setState writes it, and onClick and showRemindMeDialog read it. RxBus events on plan_update,
 * remind_me and customer_list_selected reload the plan, flag reminders or replace the customer
 * list.
 */
package com.ixvomex.dianxiaogua.ui.activity.plan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.PlanCustomerListAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.mvp.plandetail.PlanDetailContract;
import com.ixvomex.dianxiaogua.mvp.plandetail.PlanDetailModelImpl;
import com.ixvomex.dianxiaogua.mvp.plandetail.PlanDetailPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListSelectActivity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;
import com.ixvomex.dianxiaogua.widgets.MaxLengthWatcher;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The overridden callbacks below are how presenter results come back; mMvpPresenter, mModel and
 * antiShake are used here but not declared in this class.
 */
public class PlanDetailActivity extends BaseMvpActivity<PlanDetailPresenterImpl, PlanDetailModelImpl> implements PlanDetailContract.PlanDetailView {

    /**
     * Holds the plan's customers; its swipe-delete menu is turned on only in edit state.
     */
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    /**
     * 此处有俩个容器，默认先展示详情页，在详情页点击编辑变为编辑容器
     */
    @BindView(R.id.tv_plan_title)
    EditText tvPlanTitle;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_plan_send)
    TextView tvPlanSend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plan_state)
    TextView tvPlanState;
    /**
     * Log tag used by showRemindMeDialog.
     */
    private String TAG = "PlanDetailActivity";
    private PlanCustomerListAdapter planCustomerListAdapter;
    /**
     * Shared by reference with the adapter and sent to the customer selection screen; setPlanView
     * refills it in place, while customerSelected may swap in the event's list.
     */
    private List<CustomerBaseEntitiy.RecordsDTO> customerList = new ArrayList<>();
    /**
     * Built once in initTimePicker and shown from onClick when the time field is tapped.
     */
    private TimePickerView pvTime;
    private int state = 0;//状态 0 详情  1 编辑  2 制定的计划 不可编辑
    /**
     * Written by the picker, but the edit submit reads tvPlanTime's text instead of this field.
     */
    private String selectTime;
    private Integer planType = 0;// 1 短信 2 电话 3 定时
    /**
     * Stays non-null only from a matching reminder until the next plan_update event consumes it.
     */
    private Integer dialogPlanId = null;//使用它来判断是否弹框的planId是否和当前的planId一致
    private int bundlePlanId = 0;//通过Bundle中字符串形式传入的planId
    SendSMSBroadCast sendSMSBroadCast;
    DELIVEREDBroadCast deliveredBroadCast;
    String content;//发送短信时使用的计划内容

    AllPlanEntity.RecordsDTO recordsDTO;
    /**
     * Starts from the intent and is replaced by each loaded record's id; load, complete, delete
     * and update all send it.
     */
    Integer planId;

    /**
     * The pattern gives a 16-character string with zero-padded fields and a 24-hour hour, the same
     * shape shown in tvPlanTime.
     */
    private String getTime(Date date) {//yyyy-MM-dd HH:mm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // One minute ahead, so the earliest time the picker allows is already in the future.
        Date date = new Date(System.currentTimeMillis() + 1000 * 60);
        // Each field is formatted as text and parsed back as a number; the trailing space in
        // patterns like "yyyy " is harmless because Double.parseDouble trims whitespace.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        int hour = (int) Double.parseDouble(new SimpleDateFormat("HH").format(date));
        int minute = (int) Double.parseDouble(new SimpleDateFormat("mm").format(date));//分钟
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so a formatted "03" is stored as 2.
        selectedDate.set(year, month - 1, day, hour, minute);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(PlanDetailActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writing the choice into tvPlanTime is what lets the edit submit send it.
                selectTime = getTime(date);
                tvPlanTime.setText(selectTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//选择监听
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setTitleBgColor(getResources().getColor(R.color.background_color_f8))
                .setTitleColor(getResources().getColor(R.color.black))
                .setTitleText("提醒时间")//上方标题文字
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setRangDate(selectedDate, null)//起始-终止年月日设定
                .isAlphaGradient(true)
                .build();
        // The styling below runs only when the picker returns a dialog; the null checks make it do
        // nothing otherwise.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 16;
            params.rightMargin = 16;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 注册广播接收短信发送广播
     */
    private void registBroadCast() {

        // These two instances are the ones onDestroy unregisters, so this method must run once per
        // activity.
        sendSMSBroadCast = new SendSMSBroadCast();
        deliveredBroadCast = new DELIVEREDBroadCast();

        // SendSMSBroadCast reports success or failure from the result code attached to this
        // action's broadcast.
        registerReceiver(sendSMSBroadCast, new IntentFilter("SENT_SMS_ACTION"));
        //针对收件人收到短信后返回的一个确定
        registerReceiver(deliveredBroadCast, new IntentFilter("DELIVERED_SMS_ACTION"));

    }

    /**
     * @param recordsDTO 数据设置
     */
    private void setPlanView(AllPlanEntity.RecordsDTO recordsDTO) {
        // A null record leaves the screen as it was.
        if (recordsDTO == null)
            return;
        // Refilled in place because the adapter was built over this same list object.
        customerList.clear();
        // Each plan customer becomes a selection entity marked selected, with its mobile stored as
        // the linker phone.
        for (int i = 0; i < recordsDTO.getPlanCustomerInfoList().size(); i++) {
            AllPlanEntity.RecordsDTO.PlanCustomerInfoListDTO planCustomerInfoListDTO = recordsDTO.getPlanCustomerInfoList().get(i);
            CustomerBaseEntitiy.RecordsDTO customer = new CustomerBaseEntitiy.RecordsDTO();
            customer.setLinkerPhone(planCustomerInfoListDTO.getMobile());
            customer.setSex(planCustomerInfoListDTO.getSex());
            customer.setCustomerIcon(planCustomerInfoListDTO.getCustomerIcon());
            customer.setCustomerName(planCustomerInfoListDTO.getCustomerName());
            customer.setSelected(true);
            customer.setId(planCustomerInfoListDTO.getId());
            customerList.add(customer);
        }


        planCustomerListAdapter.setNewData(customerList);
        planCustomerListAdapter.notifyDataSetChanged();

        // isCompleted 0 means not executed; any other value counts as executed.
        tvPlanState.setText(recordsDTO.getIsCompleted() == 0 ? "未执行" : "已执行");

        // An unexecuted plan opens in detail state, an executed one in the locked state that hides
        // edit and send.
        if (recordsDTO.getIsCompleted() == 0) {
            //  详情
            setState(0);
        } else {
            /*制订的计划*/
            setState(2);
        }

        tvPlanTime.setText(recordsDTO.getRemindTime());
        tvPlanTitle.setText(recordsDTO.getPlanTitle());
        tvContent.setText(recordsDTO.getPlanContent());
        // Kept separately so an SMS sends the loaded text, not whatever is typed later.
        content = recordsDTO.getPlanContent();
        planId = recordsDTO.getId();
        // The mark-executed button is shown only while the plan is unexecuted.
        if (recordsDTO.getIsCompleted() == 0)
            tvPlanSend.setVisibility(View.VISIBLE);
        else
            tvPlanSend.setVisibility(View.GONE);
        /*处理标题*/
        planType = recordsDTO.getPlanType();
        // Types 1 to 3 each set their own navigation title; any other value leaves the title
        // unchanged.
        if (recordsDTO.getPlanType() == 1) {
            customView.setMidText("短信计划");
            tvPlanSend.setText("标记为已执行");
        } else if (recordsDTO.getPlanType() == 3) {
            customView.setMidText("定时提醒计划");
            tvPlanSend.setText("标记为已执行");
        } else if (recordsDTO.getPlanType() == 2) {
            customView.setMidText("电话计划");
            tvPlanSend.setText("标记为已执行");
        }
    }

    /**
     * 点击事件要对应
     *
     * @param state
     */
    private void setState(int state) {
        // Each branch sets the flags that onClick checks, so tapping the title or content opens
        // the keyboard only in state 1.
        this.state = state;
        if (state == 0) {
            // 此种状态就是详情
            customView.setRifhtImageVisible2(true);
            tvPlanSend.setText("标记为已执行");
            tvPlanTitle.setClickable(false);
            tvPlanTime.setClickable(false);
            tvContent.setClickable(false);

            tvPlanTitle.setFocusable(false);
            tvPlanTime.setClickable(false);
            tvContent.setFocusable(false);

            // Customers can be swiped away only in edit state.
            rv.setSwipeItemMenuEnabled(false);

            // The add button and length counter belong to editing and are hidden here.
            ivAdd.setVisibility(View.GONE);
            tvContentLength.setVisibility(View.GONE);
        } else if (state == 1) {
            // 此种状态就是编辑
            customView.setRifhtImageVisible2(true);
            // In edit state the same bottom button submits the changes instead of marking the plan
            // executed.
            tvPlanSend.setText("提交");
            tvPlanTitle.setClickable(true);
            tvPlanTime.setClickable(true);
            tvContent.setClickable(true);

            tvPlanTitle.setFocusable(true);
            tvPlanTime.setClickable(true);
            tvContent.setFocusable(true);

            // Enables the swipe menu whose click handler removes the customer from customerList.
            rv.setSwipeItemMenuEnabled(true);

            ivAdd.setVisibility(View.VISIBLE);
            tvContentLength.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            // 重点注意此处，此处属于点击了标记为已执行之后的状态
            customView.setRifhtImageVisible2(false);

            tvPlanTitle.setClickable(false);
            tvPlanTime.setClickable(false);
            tvContent.setClickable(false);

            tvPlanTitle.setFocusable(false);
            tvPlanTime.setClickable(false);
            tvContent.setFocusable(false);

            rv.setSwipeItemMenuEnabled(false);

            ivAdd.setVisibility(View.GONE);
            tvContentLength.setVisibility(View.GONE);

            // Only this state hides the bottom button, so onClick never sees a tv_plan_send click
            // in state 2.
            tvPlanSend.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every view bound by the @BindView fields above.
        return R.layout.activity_plan_msg;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        // The left navigation image closes the screen without saving.
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Delete asks for confirmation first; only the right dialog button calls deletePlan, whose
        // success arrives in deletePlanSuccess.
        customView.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommerDialog dialog = new CommerDialog("温馨提示", "是否删除该计划?");
                dialog.setDialogClickListener(new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dlg) {
                        dlg.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dlg) {
                        dlg.dismiss();
                        if (mMvpPresenter != null)
                            mMvpPresenter.deletePlan(planId);
                    }
                });
                // Shows the dialog even if state has already been saved, instead of throwing.
                dialog.showAllowingStateLoss(getSupportFragmentManager(), "delete");
            }
        });
        customView.setRifhtImageVisible2(true);
        // Entering edit state from the navigation bar; the toast tells the user to tap a field.
        customView.setRightImage2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(1);
                ToastUtil.showShortBottomToast("请点击需要编辑的内容,进行编辑");
            }
        });
        // The title is capped at 32 characters; the content at 200, with a counter such as
        // "45/200" after 45 characters.
        tvPlanTitle.addTextChangedListener(new MaxLengthWatcher(32, tvPlanTitle));
        tvContent.addTextChangedListener(new MaxLengthWatcher(200, tvContent, new MaxLengthWatcher.TextChangedLengthListener() {
            @Override
            public void textLengthChanged(int length) {
                tvContentLength.setText(length + "/200");
            }
        }));
        // Fields start read-only before the load; setPlanView may then move the screen to state 2.
        setState(0);

        // A string extra "planId" wins when it parses to a nonzero number, e.g. "17" gives 17; if
        // it is absent, empty or "0", the int extra of the same key is used, defaulting to 0.
        Bundle bundle = getIntent().getExtras();
        String bundlePlanIdString = "";
        if (bundle != null) {
            bundlePlanIdString = bundle.getString("planId", "");
        }
        if (!TextUtils.isEmpty(bundlePlanIdString)) {
            bundlePlanId = Integer.parseInt(bundlePlanIdString);
        }
        if (bundlePlanId == 0) {
            planId = getIntent().getIntExtra("planId", 0);
        } else {
            planId = bundlePlanId;
        }

        // Uses the application context rather than this activity for the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        planCustomerListAdapter = new PlanCustomerListAdapter(customerList);
        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) { // 用于创建菜单
                // Adds one right-side "删除" item, 170 pixels wide and full row height, to every
                // row.
                SwipeMenuItem closeItem = new SwipeMenuItem(PlanDetailActivity.this);
                closeItem.setBackgroundColor(getResources().getColor(R.color.logo))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(170);
                swipeRightMenu.addMenuItem(closeItem); // 添加一个按钮到右侧菜单。
            }
        };

        // 设置菜单创建器。
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Removes the row only from the local list; the server sees the change only when
                // the edit is submitted.
                menuBridge.closeMenu();
                customerList.remove(adapterPosition);
                planCustomerListAdapter.notifyDataSetChanged();
            }
        });
        // Starts disabled; setState(1) is the only place that turns it on.
        rv.setSwipeItemMenuEnabled(false);
        rv.setAdapter(planCustomerListAdapter);
        // Receivers are registered before any SMS can be sent from this screen.
        registBroadCast();

        // The picker must exist before the time field can be tapped.
        initTimePicker();
        // Loaded last: the result fills the adapter created above.
        mMvpPresenter.loadPlanDetail(planId);
    }

    @Override
    public void getPlanDetail(AllPlanEntity.RecordsDTO recordsDTO) {
        // The presenter's loaded record is the only way the screen gets filled.
        setPlanView(recordsDTO);
    }

    @Override
    public void setPlanCompleteSuccess() {
        // Locks the screen at once, tells other screens to refresh through plan_update, then
        // reloads this plan to show its new status.
        setState(2);
        RxBusUtils.post("plan_update", " ");
        mMvpPresenter.loadPlanDetail(planId);
    }

    /**
     * @param view
     */
    @OnClick({R.id.tv_plan_time, R.id.tv_content, R.id.tv_plan_title, R.id.tv_plan_send})
    public void onClick(View view) {
        // Returns early when antiShake.check reports a repeated click on the same view id.
        if (antiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            // Hides the keyboard before showing the picker.
            case R.id.tv_plan_time: {
                AppUiUtils.hideKeyboard(PlanDetailActivity.this);
                pvTime.show();
                break;
            }
            case R.id.tv_plan_title: {
                // Focus and keyboard are granted only in edit state; in other states the tap does
                // nothing.
                if (state == 1) {
                    tvPlanTitle.setFocusable(true);
                    tvPlanTitle.setFocusableInTouchMode(true);
                    tvPlanTitle.requestFocus();
                    AppUiUtils.showKeyboard(PlanDetailActivity.this, tvPlanTitle);
                }
                break;
            }
            case R.id.tv_content: {
                if (state == 1) {
                    tvContent.setFocusable(true);
                    tvContent.setFocusableInTouchMode(true);
                    tvContent.requestFocus();
                    AppUiUtils.showKeyboard(PlanDetailActivity.this, tvContent);
                }
                break;
            }
            // In detail state the button marks the plan executed; in edit state it submits the
            // edited plan; in state 2 it is hidden.
            case R.id.tv_plan_send: {
                // 此处点击事件有两个事件
                if (state == 0) {//此种状态就是详情
                    if (mMvpPresenter != null)
                        mMvpPresenter.completePlan(planId);
                } else if (state == 1) {//此种状态就是编辑状态

                    // A plan with no customers is rejected before any request is built.
                    if (customerList.size() == 0) {
                        ToastUtil.showShortBottomToast("客户不能为空");
                        return;
                    }
                    AddPlanReqModel requestModel = new AddPlanReqModel();
                    List<AddPlanReqModel.PlanCustomerInfoListDTO> customers = new ArrayList<>();
                    // Ids are joined with commas and no trailing comma, e.g. customers 3, 8 and 12
                    // give "3,8,12".
                    String customerIds = "";
                    for (int i = 0; i < customerList.size(); i++) {
                        CustomerBaseEntitiy.RecordsDTO customerBaseEntitiy = customerList.get(i);
                        AddPlanReqModel.PlanCustomerInfoListDTO customer = new AddPlanReqModel.PlanCustomerInfoListDTO();
                        customer.setMobile(customerBaseEntitiy.getLinkerPhone());
                        customer.setCustomerName(customerBaseEntitiy.getCustomerName());
                        customer.setId(customerBaseEntitiy.getId());
                        customer.setSex(customerBaseEntitiy.getSex());
                        customer.setCustomerIcon(customerBaseEntitiy.getCustomerIcon());
                        customers.add(customer);
                        customerIds = customerIds + customerBaseEntitiy.getId();
                        if (i != customerList.size() - 1) {
                            customerIds = customerIds + ",";
                        }
                    }

                    requestModel.setPlanCustomerInfoList(customers);

                    requestModel.setId(planId);
                    requestModel.setPlanType(planType);
                    // Taken from the visible text, so an unchanged time is resent as loaded.
                    requestModel.setRemindTime(tvPlanTime.getText().toString());
                    requestModel.setPlanTitle(tvPlanTitle.getText().toString());
                    requestModel.setPlanContent(tvContent.getText().toString());
                    // An edited plan is always submitted as not executed.
                    requestModel.setIsCompleted(0);
                    requestModel.setCustomerIds(customerIds);

                    // A successful update comes back through updateSuccess.
                    mMvpPresenter.updatePlan(requestModel);
                }
                break;
            }
        }
    }

    @OnClick({R.id.iv_add})
    public void onAddCustomer() {
        // The selection screen gets the current list and sends its choice back as a
        // customer_list_selected event, handled by customerSelected.
        Intent intent = new Intent(PlanDetailActivity.this, CustomerListSelectActivity.class);
        intent.putExtra("CustomerList", (Serializable) customerList);
        intent.putExtra("CustomerId", -1);
        startActivity(intent);
    }

    /**
     * RESULT_OK shows a success toast; any other result code shows a failure toast.
     */
    public class SendSMSBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String log = "";
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    log = "短信发送成功";
                    ToastUtil.showShortBottomToast(log);
                    log = TAG;
                    break;
                default:
                    log = "短信发送失败";
                    ToastUtil.showShortBottomToast(log);
                    log = TAG;
                    break;
            }
        }
    }

    /**
     * 接收短信送达广播
     */
    public class DELIVEREDBroadCast extends BroadcastReceiver {


        public DELIVEREDBroadCast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtil.showShortBottomToast("收信人已经成功接收");
        }
    }

    @Override
    protected void onCreate(@io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the intent's data URI when the activity was opened with one.
        if (getIntent().getData() != null) {
            LogUtil.logInfo("华为" + getIntent().getData().toString());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registBroadCast; both receivers are registered in initViewAndEvents.
        unregisterReceiver(sendSMSBroadCast);
        unregisterReceiver(deliveredBroadCast);
    }

    @Override
    public void deletePlanSuccess() {
        // Other screens refresh through plan_update before this one closes.
        ToastUtil.showShortBottomToast("删除成功");
        RxBusUtils.post("plan_update", " ");
        finish();
    }

    /**
     * content takes the saved text, so a later SMS sends what was submitted.
     */
    @Override
    public void updateSuccess() {
        ToastUtil.showShortBottomToast("编辑成功");
        content = tvContent.getText().toString();
        AppUiUtils.hideKeyboard(PlanDetailActivity.this);
        // Returns to detail state so fields become read-only again.
        setState(0);
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "plan_update")
    public void planUpdate(String message) {
        // Acts only after showRemindMeDialog flagged this plan; clearing dialogPlanId makes later
        // plan_update events, including this activity's own posts, ignored.
        if (dialogPlanId != null) {
            // 此处需要刷新数据
            setState(2);
            mMvpPresenter.loadPlanDetail(planId);
            dialogPlanId = null;
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        // The base class decides whether to show the reminder; showRemindMeDialog below is where
        // this screen reacts.
        checkRemindMeDialog(remindMeEntitiy);

    }

    @Override
    public void showRemindMeDialog(RemindMeEntitiy remindMeEntitiy) {
        // The base class shows the reminder dialog; this override only notes whether it concerns
        // the open plan.
        super.showRemindMeDialog(remindMeEntitiy);
        LogUtil.logInfoWithTag(TAG, "当前页面id" + planId + "通知id" + remindMeEntitiy.getId());
        // 详情或已执行状态下收到当前计划的提醒时，记录该计划id，以便之后刷新
        if (planId != null && (state == 0 || state == 2)) {
            // Ids are compared by int value, because == on two Integer objects compares
            // references.
            Integer id = Integer.valueOf(remindMeEntitiy.getId());
            if (id == null) return;
            if (planId.intValue() == id.intValue()) {
                LogUtil.logInfoWithTag(TAG, "相等id" + planId);
                dialogPlanId = planId;
            }

        }
    }

    @Override
    public void phoneNumBack(String phoneNum) {
        // The SMS body is the content last loaded or saved, not unsaved text in tvContent. The plan
        // is marked executed right after the send is requested, regardless of the SENT broadcast
        // result.
        mModel.sendSms(PlanDetailActivity.this, phoneNum, content);
        mMvpPresenter.completePlan(planId);
    }

    /**
     * 点击客户列表之后刷新数据
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "customer_list_selected")
    public void customerSelected(CustomerBaseEntitiy customerBaseEntitiy) {
        // An empty selection clears the current list; otherwise the event's list replaces
        // customerList and is handed to the adapter, so later submits and swipe deletes act on
        // that list.
        if (customerBaseEntitiy.getRecords().size() == 0) {
            customerList.clear();
        } else {
            customerList = customerBaseEntitiy.getRecords();
            planCustomerListAdapter.setNewData(customerList);
        }
        planCustomerListAdapter.notifyDataSetChanged();
    }
}
