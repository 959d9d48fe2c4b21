/*
 * Shows one page-by-page, pull-to-refresh list of customers, filtered by a type and a time range
 * taken from the arguments. getData empties the list and asks for page 1. getMyLatestCustomerList
 * appends each returned page and stores current and pages from the response, and load-more uses
 * those values to request the next page. Tapping a row opens the customer detail, and the call
 * button posts a call_phone event with the id and number. Several bus events each trigger a full
 * reload from page 1.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerListAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerContract;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerModelImpl;
import com.ixvomex.dianxiaogua.mycustomer.MyCustomerPresenterImpl;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 我的客户 RecycleView列表
 */
public class NewAddCustomerFragment extends BaseMvpFragment<MyCustomerPresenterImpl, MyCustomerModelImpl> implements MyCustomerContract.MyCustomerView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The number of records requested per page.
     */
    private int size = 20;
    private int total;
    private String timeType;
    /**
     * The page number counts from 1. Only the response changes it, not the load-more request.
     */
    private int current = 1;
    private int pages;//总页数
    private String TAG = "NewAddCustomerFragment";
    /**
     * The type is 1 or 2, depending on the first argument.
     */
    private int type = 1;
    ArrayList<CustomerListEntity.RecordsDTO> dataList = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    private CustomerListAdapter adapter;
    private String mParam1;
    private String mParam2;


    /**
     * The list is cleared and the adapter notified before the request, so page 1 does not append
     * onto stale rows.
     */
    private void getData() {
        showLoading();
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getCustomerData(current);
    }

    public NewAddCustomerFragment() {
        // Required empty public constructor
    }

    public static NewAddCustomerFragment newInstance(String param1, String param2) {
        NewAddCustomerFragment fragment = new NewAddCustomerFragment();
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
    protected void initViewAndEvents() {
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        adapter = new CustomerListAdapter(App.getAppContext(), dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnCustomerClickListener(new CustomerListAdapter.OnCustomerClickListener() {
            @Override
            public void onCallPhoneClick(CustomerListEntity.RecordsDTO item) {

                RxCallPhone rxCallPhone = new RxCallPhone();
                // The customer id is narrowed with intValue for the event. The detail screen gets
                // the id unconverted.
                rxCallPhone.setCustomerId(item.getId().intValue());
                rxCallPhone.setPhoneNum(item.getLinkerPhone());
                RxBusUtils.post("call_phone", rxCallPhone);
            }

            @Override
            public void onItemClick(CustomerListEntity.RecordsDTO item, int pos) {
                Intent intent = new Intent(App.getAppContext(), CustomerDetailActivity.class);
                intent.putExtra("customerId", item.getId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh drops all loaded pages and starts again at page 1.
        refreshLayout.setOnRefreshListener(layout -> getData());

        refreshLayout.setOnLoadMoreListener(layout -> {
            // If current is 2 and pages is 3, page 3 is requested. If current is 3 and pages is 3,
            // a toast shows and the footer stops. Before the first response, pages is 0, so
            // load-more does nothing.
            if (current < pages) {
                // the field is updated from the response, not here
                getCustomerData(current + 1);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        getData();
    }

    public void getCustomerData(int page) {
        // Sends the type, the time range, the page and the fixed page size to the presenter. The
        // reply arrives in getMyLatestCustomerList.
        mMvpPresenter.loadLatestCustomerList(type, timeType, page, size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // A first argument of "1", in any case, selects type 1. Any other value selects type
            // 2. The second argument is used as the time range unchanged.
            if (mParam1.equalsIgnoreCase("1")) {
                type = 1;
            } else {
                type = 2;
            }
            timeType = mParam2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reLoginSuccess(String op) {
        reflush();
    }

    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    @Override
    public void getMyLatestCallList(GetAppCallListEntity listEntity) {

    }

    @Override
    public void getMyLatestCustomerList(CustomerListEntity listEntity) {
        // A total of 0 shows the empty view instead of the list. The records are still appended
        // below.
        if (listEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Records are appended, never replaced. Only getData clears the list.
        dataList.addAll(listEntity.getRecords());
        adapter.notifyDataSetChanged();
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        total = listEntity.getTotal();
        // Storing current here means the next load-more asks for current plus one. The assignment
        // on the following lines writes the same value again.
        current = listEntity.getCurrent();
        pages = listEntity.getPages();
        this.current = listEntity.getCurrent();
    }

    /**
     * A call returning, a detail change and a call-button press each reload the list from page 1.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_back")
    public void callPhoneBack(String op) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "refush_customer_detail")
    public void refushCustomerDetail(String op) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_btn_click")
    public void callPhoneBtnClick(String op) {
        reflush();
    }
}
