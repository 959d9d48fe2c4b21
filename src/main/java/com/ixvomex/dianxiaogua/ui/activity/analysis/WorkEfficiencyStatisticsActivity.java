/*
 * Shows a ranking of employees by a work count, filtered by time range, count type and a
 * department or staff selection, with a total at the top. initViewAndEvents starts with the
 * logged-in user's own id as the filter, sets up the list and calls getData. getData asks the
 * presenter, which reports back through getEmpAnalysisSuccess; that method refills the list shared
 * with the adapter. Two bottom dialogs and the result of DepartOrStaffActivity change the filter
 * fields and trigger another load. Two RxBus subscriptions forward re-login and reminder events to
 * inherited handlers.
 */
package com.ixvomex.dianxiaogua.ui.activity.analysis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.WorkEfficiencyAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.empworkanalysis.EmpWorkAnalysisContract;
import com.ixvomex.dianxiaogua.empworkanalysis.EmpWorkAnalysisModelImpl;
import com.ixvomex.dianxiaogua.empworkanalysis.EmpWorkAnalysisPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.ui.activity.depart.DepartOrStaffActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkEfficiencyStatisticsActivity extends BaseMvpActivity<EmpWorkAnalysisPresenter, EmpWorkAnalysisModelImpl> implements EmpWorkAnalysisContract.EmpWorkAnalysisView {
    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workanalysis;
    }


    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ids)
    TextView tvIds;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_select_ord)
    TextView tvSelectOrd;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;


    /**
     * Time-range code sent to the presenter; "1" is the code the "今天" (today) option sets, so the
     * first load covers today.
     */
    private String timeType = "1";
    /**
     * Both dialogs are built on first use and then reused, so their listeners and layout are set
     * up only once.
     */
    private Dialog bottomDialog;
    private Dialog bottomDialogType;
    private WorkEfficiencyAdapter adapter;
    /**
     * Comma-separated id lists, as the comma checks in onActivityResult show; an empty string
     * means no selection of that kind.
     */
    private String deptIds = "";
    private String userIds = "";
    /**
     * Count type sent to the presenter; 1 is the code of the "新增客户" (new customers) option in the
     * type dialog.
     */
    private Integer countType = 1;
    /**
     * The adapter is built around this same list instance, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<AnalysisEmpWorkEffic.AppEfficiencyRanksDTO> datalist = new ArrayList<>();
    private String userName = "";
    private Integer id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getEmpAnalysisSuccess(AnalysisEmpWorkEffic empWorkEffic) {
        // The old rows are cleared first, so an empty response leaves the list empty and shows the
        // no-data view.
        datalist.clear();
        datalist.addAll(empWorkEffic.getAppEfficiencyRanks());
        if (datalist == null || datalist.size() == 0) {
            rv.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
        }
        adapter.setNewData(datalist);
        adapter.notifyDataSetChanged();
        // The total comes from the response's own formatted string, not from the row count.
        tvCount.setText(empWorkEffic.getTotalNumFormat());
    }

    @Override
    protected void initViewAndEvents() {
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Label of the form "dept/name" from saved preferences; missing values default to "",
        // which gives just "/".
        userName = (String) SpUtils.get(App.getAppContext(), "dept_name", "") + "/" + (String) SpUtils.get(App.getAppContext(), "nice_name", "");
        // A missing uid defaults to -1, so userIds becomes "-1" and the first request filters on
        // that id.
        id = (Integer) SpUtils.get(App.getAppContext(), "uid", -1);
        userIds = id + "";
        tvIds.setText(userName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter must exist before getData runs, because the success callback calls
        // setNewData on it.
        adapter = new WorkEfficiencyAdapter(R.layout.item_work_efficiency, datalist);
        rv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Guard so no request is made without a count type.
        if (countType == null) return;
        mMvpPresenter.loadEmpAnalysis(countType, deptIds, timeType, userIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any non-zero result from any started activity is read as
        // a staff or department selection.
        if (resultCode != 0) {

            userIds = data.getStringExtra("userIds");
            deptIds = data.getStringExtra("deptIds");
            String deptNames = data.getStringExtra("deptIdsName");
            String userNames = data.getStringExtra("userIdsName");
            // Only users chosen: one id shows that user's name; several ids, e.g. "12,15", show
            // the "selected staff" label.
            if (!TextUtils.isEmpty(userIds) && TextUtils.isEmpty(deptIds)) {
                if (!userIds.contains(",")) {
                    tvIds.setText(userNames);
                } else {
                    tvIds.setText("所选员工");
                }
            } else if (TextUtils.isEmpty(userIds) && !TextUtils.isEmpty(deptIds)) {
                if (!deptIds.contains(",")) {
                    tvIds.setText(deptNames);
                } else {
                    tvIds.setText("所选部门");
                }
            } else {
                tvIds.setText("所选的部门/员工");
            }
            // The reload is unconditional, even when the selection is unchanged.
            getData();
        }
    }

    @OnClick({R.id.tv_time, R.id.tv_ids, R.id.tv_type})
    public void onClick(View view) {
        // Repeated fast taps on the same view are ignored, so one tap opens only one dialog or one
        // picker screen.
        if (antiShake.isFastClick(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time:
                showBottomDialogTime();
                break;
            case R.id.tv_ids:
                Intent intent = new Intent(App.getAppContext(), DepartOrStaffActivity.class);
                // The picker's answer comes back through onActivityResult with request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_type:
                showBottomDialogType();
                break;
        }
    }

    private void showBottomDialogTime() {
        if (bottomDialog == null) {
            bottomDialog = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select_time, null);
            MyBottomTimeSelectListener timeSelectListener = new MyBottomTimeSelectListener();

            contentView.findViewById(R.id.tv_01).setOnClickListener(timeSelectListener);
            contentView.findViewById(R.id.tv_02).setOnClickListener(timeSelectListener);
            contentView.findViewById(R.id.tv_03).setOnClickListener(timeSelectListener);
            contentView.findViewById(R.id.tv_04).setOnClickListener(timeSelectListener);
            contentView.findViewById(R.id.tv_05).setOnClickListener(timeSelectListener);
            contentView.findViewById(R.id.tv_06).setOnClickListener(timeSelectListener);
            // tv_07 gets the listener but has no case below, so tapping it only closes the dialog.
            contentView.findViewById(R.id.tv_07).setOnClickListener(timeSelectListener);


            bottomDialog.setContentView(contentView);
            // The view was inflated with no parent, so it has layout params only after
            // setContentView attaches it; setting the width to the screen width makes the dialog
            // span the bottom edge.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            //设置位置和动画
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        bottomDialog.show();
    }

    private void showBottomDialogType() {
        if (bottomDialogType == null) {
            bottomDialogType = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select_type, null);
            MyBottomTypeSelectListener typeSelectListener = new MyBottomTypeSelectListener();

            contentView.findViewById(R.id.tv_01).setOnClickListener(typeSelectListener);
            contentView.findViewById(R.id.tv_02).setOnClickListener(typeSelectListener);
            contentView.findViewById(R.id.tv_03).setOnClickListener(typeSelectListener);
            contentView.findViewById(R.id.tv_04).setOnClickListener(typeSelectListener);
            contentView.findViewById(R.id.tv_05).setOnClickListener(typeSelectListener);
            // tv_05 and tv_06 are wired but have no case in the listener, so tapping them keeps
            // the current type and only closes the dialog.
            contentView.findViewById(R.id.tv_06).setOnClickListener(typeSelectListener);


            bottomDialogType.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            //设置位置和动画
            bottomDialogType.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialogType.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        bottomDialogType.show();
    }

    private class MyBottomTimeSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (null == bottomDialog) {
                return;
            }
            // Starts from the current code, so a view with no case leaves the label and the code
            // unchanged.
            String newTimeType = timeType;
            switch (v.getId()) {
                case R.id.tv_01:
                    newTimeType = "1";
                    tvTime.setText("今天");
                    break;
                case R.id.tv_02:
                    // "0" is the code for "昨天" (yesterday). The codes are not in order: this week
                    // "2", last week "6", this month "3", last month "5".
                    newTimeType = "0";
                    tvTime.setText("昨天");
                    break;
                case R.id.tv_03:
                    newTimeType = "2";
                    tvTime.setText("本周");
                    break;
                case R.id.tv_04:
                    newTimeType = "6";
                    tvTime.setText("上周");
                    break;
                case R.id.tv_05:
                    newTimeType = "3";
                    tvTime.setText("本月");
                    break;
                case R.id.tv_06:
                    newTimeType = "5";
                    tvTime.setText("上月");
                    break;
            }

            // The dialog closes before the reload, and the reload happens only when the code
            // changed, so picking the current range makes no request.
            bottomDialog.dismiss();

            if (!newTimeType.equalsIgnoreCase(timeType)) {
                timeType = newTimeType;
                getData();
            }
        }

    }

    private class MyBottomTypeSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (null == bottomDialogType) {
                return;
            }
            // Starts from the current type, so any option without a case keeps the current type.
            Integer newType = countType;
            switch (v.getId()) {
                case R.id.tv_01:
                    newType = 1;
                    // Each option updates three labels and the icon together, so the header, the
                    // selector and the ranking title always show the same type.
                    tvType.setText("新增客户");
                    tvSelectType.setText("新增客户");
                    tvSelectOrd.setText("新增客户排行榜");
                    ivType.setImageResource(R.mipmap.ic_analysis_add);
                    break;
                case R.id.tv_02:
                    newType = 2;
                    tvType.setText("联系客户");
                    tvSelectType.setText("联系客户");
                    tvSelectOrd.setText("联系客户排行榜");
                    ivType.setImageResource(R.mipmap.ic_analysis_call);
                    break;
                case R.id.tv_03:
                    newType = 3;
                    tvType.setText("电话次数");
                    tvSelectType.setText("电话次数");
                    tvSelectOrd.setText("电话次数排行榜");
                    ivType.setImageResource(R.mipmap.ic_analysis_phone);
                    break;
                case R.id.tv_04:
                    newType = 4;
                    tvType.setText("跟进记录");
                    tvSelectType.setText("跟进记录");
                    tvSelectOrd.setText("跟进记录排行榜");
                    ivType.setImageResource(R.mipmap.ic_analysis_follow);
                    break;
            }

            bottomDialogType.dismiss();

            // equals compares the Integer values; == on boxed Integers compares references and
            // could report a change where there is none.
            if (!newType.equals(countType)) {
                countType = newType;
                getData();
            }
        }

    }

    /**
     * Main-thread, non-sticky subscriptions: events posted before this activity subscribed are not
     * delivered.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, isSticky = false, tag = "relogin_success")
    public void reloginSuccesss(String success) {
        reflush();
    }

    /*
     *收到提醒，检查是否需要弹出提醒对话框
     * */
    @RxSubscribe(observeOnThread = EventThread.MAIN, isSticky = false, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }
}
