/*
 * Shows a paged, searchable list of employees with pull-to-refresh and load-more, plus a count of
 * used against available employee slots. Requests go through the presenter's loadEmpList and
 * loadAvailableEmp. The answers come back through getAppEmpListSuccess and
 * getAppEmpAvailableSuccess, which update dataList, the paging fields and the header. getData
 * restarts at page 1 and runs on start, on pull-down, on every change in the search box and on the
 * emp_update bus event; load-more asks for the next page until pages is reached.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.EmpListAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.emp.mvp.EmpListContract;
import com.ixvomex.dianxiaogua.emp.mvp.EmpListModelImpl;
import com.ixvomex.dianxiaogua.emp.mvp.EmpListPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EmpManagerActivity extends BaseMvpActivity<EmpListPresenter, EmpListModelImpl>
implements EmpListContract.EmpListView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_emp_max)
    TextView tvEmpMax;
    @BindView(R.id.et_input)
    AutoCompleteTextView etInput;

    private EmpListAdapter adapter;
    /**
     * Page size sent with each request; replaced by the size the response reports.
     */
    private int size = 20;
    /**
     * Last page received, counted from 1; load-more requests current + 1.
     */
    private int current = 1;
    private String keywords = "";
    /**
     * Page count from the last response; it stays 0 until a response arrives, so a load-more
     * before then only shows the no-more toast.
     */
    private int pages;
    private int total;
    private String TAG = "";
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private List<GetAppEmpListEntity.RecordsDTO> dataList = new ArrayList<>();
    /**
     * Null until the slot count first arrives; while it is null the add button does nothing.
     */
    private GetAppEmpAvailableEntity appEmpAvailableEntity;

    /**
     * Restarts at page 1. The shown rows are dropped while the request runs, and the page-1
     * response replaces them.
     */
    private void getData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getAppData(current);
    }

    /**
     * The parameter shadows the field; the field changes only when the response arrives in
     * getAppEmpListSuccess.
     */
    public void getAppData(int current){
        mMvpPresenter.loadEmpList(current, size, keywords);
    }

    @Override
    public void getAppEmpAvailableSuccess(GetAppEmpAvailableEntity entity) {
        appEmpAvailableEntity = entity;
        // Shows used over available, for example 3/10 when 3 of 10 slots are taken.
        tvEmpMax.setText("该账号目前已添加人数" + entity.getUse() + "/" + entity.getAvailable());
    }

    @Override
    public void getAppEmpListSuccess(GetAppEmpListEntity entity) {
        // A total of 0 hides the list and shows the empty placeholder instead.
        if (entity.getTotal() == 0){
            rlNodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }else {
            rlNodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        customView.setMidText("员工管理(" + entity.getTotal() + "人)");

        // Page 1 replaces the records, so the answers of two quick searches never show together;
        // later pages are appended to the earlier ones.
        if (entity.getCurrent() == 1) {
            dataList.clear();
        }
        dataList.addAll(entity.getRecords());
        adapter.notifyDataSetChanged();
        // Paging state is taken from the response, so the next load-more continues from the page
        // actually shown.
        current = entity.getCurrent();
        pages = entity.getPages();
        size = entity.getSize();
        total = entity.getTotal();
        // Both finish calls run on every response, which stops whichever of the header or footer
        // animations was started.
        smartLayout.finishLoadMore();
        smartLayout.finishRefresh();
        etInput.setFocusable(true);
    }

    @Override
    protected void initViewAndEvents() {
        // Looks for the substring emp:add in the stored permission string; without it the add
        // button is hidden.
        String permission = (String) SpUtils.get(App.getAppContext(), "jurisdiction", "");
        if (permission.contains("emp:add")) {
            customView.setRifhtImageVisible(true);
        } else {
            customView.setRifhtImageVisible(false);
        }
        customView.setLeftImageOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customView.setRightImageOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (null != appEmpAvailableEntity){
                    // With use 5 and available 5 the check fails and the limit toast shows; with
                    // use 4 the add screen opens with type 2.
                    if (appEmpAvailableEntity.getUse() < appEmpAvailableEntity.getAvailable()){
                        Intent intent = new Intent(EmpManagerActivity.this, EmpAddEditActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }else {
                        ToastUtil.showShortBottomToast("添加员工超限制");
                    }
                }
            }
        });


        rv.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        smartLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        smartLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));

        adapter = new EmpListAdapter(R.layout.item_emp_list, dataList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly because the adapter was built on this same
                // list; the record goes to the edit screen with type 0.
                GetAppEmpListEntity.RecordsDTO dto = dataList.get(position);
                Intent intent = new Intent(EmpManagerActivity.this, EmpAddEditActivity.class);
                intent.putExtra("record", dto);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        smartLayout.setOnRefreshListener(refreshLayout -> {//刷新
            getData();
        });

        smartLayout.setOnLoadMoreListener(refreshLayout -> {//加载
            // Copies the field, so only the request uses the incremented page. With current 2 and
            // pages 3, page 3 is requested; with current 3, the toast shows and the footer is
            // stopped here because no response will stop it.
            int current = this.current;
            if (current < pages) {
                current++;
                getAppData(current);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                smartLayout.finishLoadMore();
            }
        });

        // The slot count and the first page are requested at start, before the search watcher is
        // attached.
        mMvpPresenter.loadAvailableEmp();
        getData();
        setEdit();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "emp_update")
    public void empUpdate(String msg) {
        // Posted under the tag emp_update; reloads the list from page 1 and also the slot count.
        reflush();
    }

    @Override
    public void reflush() {
        super.reflush();
        getData();
        mMvpPresenter.loadAvailableEmp();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy msg) {
        checkRemindMeDialog(msg);
    }

    public void setEdit() {
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, stores the new keywords and restarts at
                // page 1.
                keywords = etInput.getText().toString();
                getData();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_empmanager;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

}
