/*
 * Shows a paged list of recent calls filtered by a type and a time range taken from the fragment's
 * arguments. A pull-down gesture, a relogin event or a call event triggers getData, which resets
 * the list to page one. getAppCallData then sends the page request to the presenter. Each answer
 * comes back through getMyLatestCallList, which appends its records to the shared dataList and
 * stores the current page and page count. Load-more uses those two values to decide whether to
 * fetch the next page. Tapping a row opens the call detail screen for that record's id.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.MyCustomerCallAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerContract;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerModelImpl;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class AnalysisLastCallCustomerFragment extends BaseMvpFragment<MyCustomerPresenterImpl, MyCustomerModelImpl> implements MyCustomerContract.MyCustomerView {
    private MyCustomerCallAdapter adapter;
    /**
     * Page count reported by the last response; the load-more listener compares the current page
     * against it.
     */
    private int pages;
    /**
     * Copied from the second argument in onCreate and passed unchanged with every list request.
     */
    private String timeType;
    /**
     * Starts at 1; onCreate sets it to 1 when the first argument equals "1" ignoring case, and to
     * 2 otherwise.
     */
    private int type = 1;

    @Override
    public void getMyLatestCustomerList(CustomerListEntity customerListEntity) {

    }

    /**
     * Receives every page from the presenter. Refresh results and load-more results both arrive
     * here and are appended, so getData must empty the list before asking for page one.
     */
    @Override
    public void getMyLatestCallList(GetAppCallListEntity getAppCallListEntity) {
        // A total of zero replaces the list with the empty-state layout; any other total brings
        // the list back, so a later non-empty refresh undoes the placeholder.
        if (getAppCallListEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        dataList.addAll(getAppCallListEntity.getRecords());

        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Stores the paging state that the load-more listener reads; current comes from the
        // response and is never incremented locally.
        total = getAppCallListEntity.getTotal();
        current=getAppCallListEntity.getCurrent();
        pages=getAppCallListEntity.getPages();
        current = getAppCallListEntity.getCurrent();

    }


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;




    private String TAG = "AnalysisLastCallCustomerFragment";
    /**
     * Backing list shared with the adapter: getData clears it, and each response appends to it.
     */
    ArrayList<GetAppCallListEntity.RecordsDTO> dataList = new ArrayList<>();

    /**
     * This subscription and the two below are delivered on the main thread and are not sticky.
     * Each one reloads the list from page one through reflush.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String msg) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_back")
    public void callPhoneBack(String msg) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_btn_click")
    public void callPhoneBtnClick(String msg) {
        reflush();
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public AnalysisLastCallCustomerFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle, so they survive fragment recreation; onCreate
     * reads them back into type and timeType.
     */
    public static AnalysisLastCallCustomerFragment newInstance(String param1, String param2) {
        AnalysisLastCallCustomerFragment fragment = new AnalysisLastCallCustomerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycustomer_rv;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the base refresh first, then reloads the list from page one.
     */
    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    private int total;
    /**
     * Page size sent with every request from this fragment.
     */
    private int size = 20;
    /**
     * Page number last reported by the server; it is 1 until the first response arrives.
     */
    private int current = 1;


    @Override
    protected void initViewAndEvents() {
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        // The adapter is built on dataList itself, so clearing or appending to that list changes
        // what the adapter shows once it is notified.
        adapter = new MyCustomerCallAdapter(R.layout.item_analysis_lastcall, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which relies on the adapter showing that
                // same list in the same order.
                Intent intent = new Intent(App.getAppContext(), CallDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // the page counter itself is only updated from the server response
            int nextPage = current;
            // Example: with current 2 and pages 5, page 3 is requested. With current 5 and pages
            // 5, a "no more records" toast appears and no request is sent.
            if (nextPage < pages) {
                nextPage++;
                getAppCallData(nextPage);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                // The footer must be finished here because no response will arrive to stop its
                // loading state.
                refreshLayout.finishLoadMore();
            }
        });
        // First load, made only after the views, adapter and listeners are in place.
        getData();


    }

    /**
     * Resets to page one by emptying the list, redrawing the empty adapter, setting current to 1
     * and requesting page 1. The response then appends into the empty list.
     */
    private void getData() {
        showLoading();
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getAppCallData(1);
    }

    /**
     * Asks the presenter for one page using this fragment's type, timeType and size; the result
     * returns through getMyLatestCallList.
     */
    public void getAppCallData(int page) {
        mMvpPresenter.loadLatestCallList(type, timeType, page, size);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Any first argument other than "1", compared ignoring case, selects type 2.
            if (mParam1.equalsIgnoreCase("1")) {
                type = 1;
            } else {
                type = 2;
            }
            timeType=mParam2;
        }
    }


}
