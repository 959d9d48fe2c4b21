/*
 * Lets the user create a text-message, phone or timed-reminder plan, chosen by the int "type"
 * extra, from a title, content, remind time and one or more customers, then submits it through the
 * MVP presenter. initViewAndEvents sets the length limits, the bar title, an optional preselected
 * customer, the time picker and a swipe-to-delete customer list. The list is refilled from the
 * "customer_list_selected" bus event after the selection screen is opened. customerList is the
 * state shared by the list, the selection-screen launch and submission. A submit tap validates the
 * inputs, packs them into an AddPlanReqModel and sends it, and addPlanSuccess then announces the
 * update, opens the plan detail and closes this screen.
 */
package com.ixvomex.dianxiaogua.ui.activity.plan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixvomex.dianxiaogua.mvp.planadd.PlanAddContract;
import com.ixvomex.dianxiaogua.mvp.planadd.PlanAddModelImpl;
import com.ixvomex.dianxiaogua.mvp.planadd.PlanAddPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.PlanAddEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListSelectActivity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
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

public class PlanAddActivity extends BaseMvpActivity<PlanAddPresenterImpl, PlanAddModelImpl> implements PlanAddContract.PlanAddView {

    private String TAG = "PlanAddActivity";
    /**
     * Plan type from the intent, 1 when absent; it picks the bar title and is sent unchanged as
     * the plan type.
     */
    private int type;
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_remind_time_time)
    TextView tvRemindTimeTime;
    @BindView(R.id.iv_remind_time)
    ImageView ivRemindTime;
    @BindView(R.id.et_plan_titile)
    EditText etPlanTitile;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    @BindView(R.id.rv)
    com.yanzhenjie.recyclerview.SwipeRecyclerView rv;
    @BindView(R.id.line)
    View line_V;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_plan_add)
    ImageView ivPlanAdd;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;
    //选择的日期时间字符串
    private String selectTime;
    //时间选择器对话框
    private TimePickerView pvTime;
    private PlanCustomerListAdapter planCustomerListAdapter;
    /**
     * Customers attached to the plan; its size drives the separator line and the submit check, and
     * it is passed to the selection screen as the current choice.
     */
    private List<CustomerBaseEntitiy.RecordsDTO> customerList = new ArrayList<>();
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    /**
     * Id of the customer passed in with the intent, or 0 when none was given; forwarded to the
     * selection screen.
     */
    private int customerId = 0;
    private CustomerBaseEntitiy customerBaseEntitiy;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_planadd;
    }

    @Override
    protected void initViewAndEvents() {
        // Title is capped at 32 characters and content at 200; the content watcher reports each
        // new length so the counter reads, for example, 45/200.
        etPlanTitile.addTextChangedListener(new MaxLengthWatcher(32, etPlanTitile));
        etPlanContent.addTextChangedListener(new MaxLengthWatcher(200, etPlanContent, new MaxLengthWatcher.TextChangedLengthListener() {
            @Override
            public void textLengthChanged(int length) {
                tvContentLength.setText(length + "/200");
            }
        }));
        // A type other than 1, 2 or 3 matches no case, so the bar title is left unchanged.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                customView.setMidText("新建短信计划");
                break;
            case 2:
                customView.setMidText("新建电话计划");
                break;
            case 3:
                customView.setMidText("新建定时提醒计划");
                break;
        }
        // When the screen is opened for a given customer, that customer is preselected and the add
        // button is hidden, so no other customers can be picked from here.
        CustomerBaseEntitiy.RecordsDTO customerBase = (CustomerBaseEntitiy.RecordsDTO) getIntent().getSerializableExtra("CustomerBase");
        if (customerBase != null) {
            customerList.add(customerBase);
            customerId = customerBase.getId();
            ivPlanAdd.setVisibility(View.GONE);
        } else {
            ivPlanAdd.setVisibility(View.VISIBLE);
        }
        // The separator under the list is shown only while at least one customer is present.
        if (customerList.size() > 0) {
            line_V.setVisibility(View.VISIBLE);
        } else {
            line_V.setVisibility(View.GONE);
        }
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The picker is built once here, so later taps only show the existing picker.
        initTimePicker();
        // 1、创建一个线性布局管理器。
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        // 设置布局管理器。
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        planCustomerListAdapter = new PlanCustomerListAdapter(customerList);
        //NOTE: 设置侧滑菜单 begin
        //侧滑菜单观察者、创建侧滑菜单
        rv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one right-hand delete item, as tall as the row and 170 wide.
                SwipeMenuItem closeItem = new SwipeMenuItem(PlanAddActivity.this);
                closeItem.setBackgroundColor(getResources().getColor(R.color.logo))  // 背景颜色
                        .setText("删除")// 标题
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(170);
                rightMenu.addMenuItem(closeItem); // 在Item右侧添加一个菜单。

            }
        });

        // 菜单点击监听。
        rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // adapterPosition indexes customerList directly; after the removal the whole list
                // is redrawn, and the separator is hidden once the last customer is gone.
                customerList.remove(adapterPosition);
                planCustomerListAdapter.notifyDataSetChanged();
                if (customerList.size() == 0) {
                    line_V.setVisibility(View.GONE);
                }

            }
        });

        rv.setSwipeItemMenuEnabled(true); // 开启侧滑菜单。
        //NOTE: 设置侧滑菜单 end
        rv.setAdapter(planCustomerListAdapter);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The earliest selectable time is one minute from now; for example, at 14:59:30 the base
        // is 15:00:30, so the picker starts at 15:00 and a past time can't be chosen.
        Date currentDate = new Date(System.currentTimeMillis() + 1 * 60 * 1000);
        String currentYear = new SimpleDateFormat("yyyy ").format(currentDate);
        String currentMonth = new SimpleDateFormat("MM ").format(currentDate);
        String currentDay = new SimpleDateFormat("dd ").format(currentDate);
        String currentHour = new SimpleDateFormat("HH").format(currentDate);
        String currentMinute = new SimpleDateFormat("mm").format(currentDate);


        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Each formatted part is parsed back to a number, with Double.parseDouble ignoring the
        // trailing space, and the month is made zero-based for Calendar; the seconds keep their
        // current value.
        selectedDate.set((int) Double.parseDouble(currentYear), (int) Double.parseDouble(currentMonth) - 1, (int) Double.parseDouble(currentDay), (int) Double.parseDouble(currentHour), (int) Double.parseDouble(currentMinute));

        // Confirming stores the choice as yyyy-MM-dd HH:mm in selectTime and shows it; that field
        // is what submission checks and sends.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectTime = getTime(date);
                tvRemindTimeTime.setText(selectTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false})//是否显示 年-月-日 时-分-秒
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
                .setTitleText("提醒时间")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setRangDate(selectedDate, null)
                .isAlphaGradient(true)
                .build();

        // The bottom-aligned full-width layout, the slide animation and the 0.3 dim are applied
        // only when the picker has a dialog and a window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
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
     * 添加计划成功回调
     */
    @Override
    public void addPlanSuccess(PlanAddEntity data) {
        // The plan_update event lets other screens refresh; the new plan id opens its detail, and
        // this screen finishes so going back does not return to the filled form.
        ToastUtil.showShortBottomToast("计划添加成功");

        //通知计划已更新
        RxBusUtils.post("plan_update", "");
        //传参进入计划详情
        Integer planId = data.getPlanId();
        Intent intent = new Intent(this, PlanDetailActivity.class);
        intent.putExtra("planId", planId);
        startActivity(intent);
        finish();


    }

    /**
     * 客户添加成功
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "customer_list_selected")
    public void customerSelected(CustomerBaseEntitiy dataEntity) {
        // An empty selection clears the list; otherwise customerList is replaced by the received
        // records and handed to the adapter, so later deletes and submission work on that new
        // list.
        if (dataEntity.getRecords().size() == 0) {
            customerList.clear();
            planCustomerListAdapter.notifyDataSetChanged();
            line_V.setVisibility(View.GONE);
        } else {
            customerList = dataEntity.getRecords();
            planCustomerListAdapter.setNewData(customerList);
            planCustomerListAdapter.notifyDataSetChanged();
            line_V.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 时间对话转字符串
     */
    private String getTime(Date date) {
        // Minute precision matches the picker, which hides the seconds column.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @OnClick({R.id.tv_remind_time_time, R.id.iv_remind_time, R.id.iv_plan_add})
    public void onClick(View view) {
        // A repeated tap on the same view is dropped by antiShake before any action runs.
        if (antiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_remind_time_time:
            case R.id.iv_remind_time:
                // The keyboard is closed first so the picker is not shown under an open keyboard.
                AppUiUtils.hideKeyboard(this);
                pvTime.show();
                break;

            case R.id.iv_plan_add:
                Intent intent = new Intent(this, CustomerListSelectActivity.class);
                // The current selection and the preselected id go to the selection screen; the new
                // choice comes back through the customer_list_selected event, not through an
                // activity result.
                intent.putExtra("CustomerList", (Serializable) customerList);
                intent.putExtra("CustomerId", customerId);
                startActivity(intent);
                break;
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entity) {
        checkRemindMeDialog(entity);
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Checks run in this order: customers, content, title, time; the first failure shows its
        // toast and nothing is sent.
        if (customerList.size() == 0) {
            ToastUtil.showShortBottomToast("请添加客户");
            return;
        }
        String planContent = etPlanContent.getText().toString();
        String planTitle = etPlanTitile.getText().toString();
        if (planContent.isEmpty()) {
            ToastUtil.showShortBottomToast("计划内容不能为空");
            return;
        }
        if (planTitle.isEmpty()) {
            ToastUtil.showShortBottomToast("计划标题不能为空");
            return;
        }
        if (selectTime == null || selectTime.isEmpty()) {
            ToastUtil.showShortBottomToast("计划提醒时间不能为空");
            return;
        }
        AddPlanReqModel addPlanReqModel = new AddPlanReqModel();
        addPlanReqModel.setPlanContent(planContent);
        addPlanReqModel.setPlanTitle(planTitle);
        addPlanReqModel.setPlanType(type);


        //所有客户的信息
        List<AddPlanReqModel.PlanCustomerInfoListDTO> planCustomerInfoList = new ArrayList<>();
        //计划提醒的客户id
        //多个以，分割
        String customerIds = "";//"5,6,7"
        // One pass builds the name and mobile entries and the comma-joined id string; a comma
        // follows every id but the last, so ids 5, 6 and 7 give "5,6,7".
        for (int i = 0; i < customerList.size(); i++) {
            AddPlanReqModel.PlanCustomerInfoListDTO info = new AddPlanReqModel.PlanCustomerInfoListDTO();
            info.setCustomerName(customerList.get(i).getCustomerName());
            info.setMobile(customerList.get(i).getLinkerPhone());
            planCustomerInfoList.add(info);
            if (i != customerList.size() - 1) {
                customerIds += customerList.get(i).getId() + ",";
            } else {
                customerIds += customerList.get(i).getId();
            }

        }
        addPlanReqModel.setCustomerIds(customerIds);
        addPlanReqModel.setPlanCustomerInfoList(planCustomerInfoList);
        addPlanReqModel.setRemindTime(selectTime);

        // The request goes to the presenter, and this screen stays open until addPlanSuccess
        // finishes it.
        mMvpPresenter.submitPlan(addPlanReqModel);


    }
}
