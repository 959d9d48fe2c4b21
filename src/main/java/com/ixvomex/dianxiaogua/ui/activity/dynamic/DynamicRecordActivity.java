/*
 * Shows one customer's follow-up records as a paged list with pull-to-refresh and load-more. Every
 * time the screen resumes it empties the shared list and asks the presenter for page 1. The
 * presenter answers through setCustomerTrends, which appends the records and copies the paging
 * fields from the response. Load-more asks for the next page only while the current page is below
 * the page count. Tapping a record opens DynamicDetailActivity to view it, and its edit action
 * opens the same screen to edit it.
 */
package com.ixvomex.dianxiaogua.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerDetailRecordsAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.customertrends.TrendsContract;
import com.ixvomex.dianxiaogua.customertrends.TrendsModelImpl;
import com.ixvomex.dianxiaogua.customertrends.TrendsPresenterImpl;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * desc:动态记录
 */
public class DynamicRecordActivity extends BaseMvpActivity<TrendsPresenterImpl, TrendsModelImpl> implements TrendsContract.TrendsView {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout refreshLayout;

    private CustomerDetailRecordsAdapter adapter;
    /**
     * Page size sent with every request; each response overwrites it with the size the server
     * reports.
     */
    private int size = 20;
    /**
     * Last page the server returned, not the page last requested; load-more counts from here.
     */
    private int current = 1;
    /**
     * Total page count from the latest response; it stays 0 until the first response arrives.
     */
    private int pages;
    private int total;
    private String TAG = DynamicRecordActivity.class.getSimpleName();
    private String customerName;
    /**
     * The adapter holds this same list, so adding or clearing entries here and then notifying the
     * adapter is what changes the rows on screen.
     */
    private ArrayList<CustomerRecordsEntitiy.RecordsDTO> dataList = new ArrayList<>();

    /**
     * Clearing first matters because setCustomerTrends only appends; without it a refresh would
     * show page 1 again below the old rows.
     */
    private void getData() {
        showLoading();
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getDynamicData(1);
    }

    /**
     * Read from the intent extra, which defaults to 0 when the caller sets none.
     */
    private Integer customerId;
    /**
     * The request is asynchronous: rows and paging state change only when the presenter calls
     * setCustomerTrends.
     */
    public void getDynamicData(int page) {
        mMvpPresenter.loadTrends(customerId, page, size);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamicrecord;
    }

    @Override
    protected void initViewAndEvents() {
        Intent intent = getIntent();
        customerId = intent.getIntExtra("customerId", 0);
        customerName = intent.getStringExtra("customerName");

        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        adapter = new CustomerDetailRecordsAdapter(getApplicationContext(), dataList);
        rv.setAdapter(adapter);
        // The refresh callback always restarts from page 1.
        refreshLayout.setOnRefreshListener(layout -> getData());
        // Example: current=2, pages=3 requests page 3; current=3, pages=3 shows the "no more"
        // toast instead.
        refreshLayout.setOnLoadMoreListener(layout -> {
            // the page field is updated from the response in setCustomerTrends
            int page = current;
            if(page < pages){
                page++;
                getDynamicData(page);
            }else {
                ToastUtil.showShortBottomToast("没有更多记录");
                // No request is sent on this branch, so the footer must be closed here or its
                // loading animation would keep running.
                refreshLayout.finishLoadMore();
            }

        });
        adapter.setOnRecordActionListener(new CustomerDetailRecordsAdapter.OnRecordActionListener() {
            @Override
            public void onEditClick(CustomerRecordsEntitiy.RecordsDTO entity, int position) {
                // Edit mode (type 1) passes only the record's followId.
                Intent intent = new Intent(DynamicRecordActivity.this, DynamicDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("followId", entity.getFollowId());
                intent.putExtra("customerName", customerName);

                startActivity(intent);
            }

            @Override
            public void onItemClick(ArrayList<CustomerRecordsEntitiy.RecordsDTO> list, CustomerRecordsEntitiy.RecordsDTO entity, int position) {

                // View mode (type 0) passes the whole record object rather than an id.
                Intent intent = new Intent(DynamicRecordActivity.this, DynamicDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("record", entity);
                intent.putExtra("customerName", customerName);
                startActivity(intent);

            }
        });
    }

    @Override
    protected Activity getCurrentActivity() {
        return DynamicRecordActivity.this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list show changes made in the detail screen when the
        // user returns.
        getData();
    }

    @Override
    public void setCustomerTrends(CustomerRecordsEntitiy entity) {
        pages = entity.getPages();
        total = entity.getTotal();
        current = entity.getCurrent();
        size = entity.getSize();
        dataList.addAll(entity.getRecords());
        adapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Runs on the main thread for each "relogin_success" bus event and calls reflush; the string
     * argument is not read.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String needRemind) {
        reflush();
    }
    /**
     * Each "remind_me" bus event is handed to checkRemindMeDialog on the main thread.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }
}
