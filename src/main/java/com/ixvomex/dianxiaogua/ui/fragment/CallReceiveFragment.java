/*
 * Shows a paged list of calls with record status 1. The list refreshes on pull-down, grows on
 * load-more, and reloads whenever a relogin or call event arrives. getData resets to page one, and
 * getAppCallData builds the request for the presenter. The answer comes back through showCallList,
 * which appends it to the shared list and stores the page, page count and size that load-more
 * uses. Tapping a row opens the call detail screen with that record's id.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CallRecAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.calllist.CallListContract;
import com.ixvomex.dianxiaogua.calllist.CallListModelImpl;
import com.ixvomex.dianxiaogua.calllist.CallListPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.GetAppCallListModel;
import com.ixvomex.dianxiaogua.ui.activity.call.CallDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CallReceiveFragment extends BaseMvpFragment<CallListPresenter, CallListModelImpl> implements CallListContract.CallListView {
    private CallRecAdapter adapter;
    /**
     * Page count from the last response. It is 0 until a response arrives, so a load-more before
     * then (1 < 0 is false) just shows the end-of-list toast.
     */
    private int pages;


    /**
     * This subscription and the two below are delivered on the main thread and are not sticky;
     * each one reloads the list from page one.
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
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.all_call_rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_call_smart_layout)
    SmartRefreshLayout refreshLayout;


    public CallReceiveFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle that onCreate reads back.
     */
    public static CallReceiveFragment newInstance(String param1, String param2) {
        CallReceiveFragment fragment = new CallReceiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the base refresh, then reloads from page one.
     */
    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    private int total;
    /**
     * Sent as the page size; each response replaces it with the size the server reports.
     */
    private int size = 20;
    private int current = 1;
    private String TAG = "CallReceiveFragment";
    /**
     * Record status sent with every request from this list; the reject list sends 0 instead.
     */
    private final Integer CALLRECEIVE = 1;

    @Override
    protected void initViewAndEvents() {
        // The adapter holds dataList itself, so changes to the list appear after
        // notifyDataSetChanged.
        adapter = new CallRecAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // the page counter itself is only updated from the server response
            int nextPage = current;
            // Example: after a response with current 1 and pages 3, load-more requests page 2.
            // Once current reaches 3, the toast shows instead and no request is sent.
            if (nextPage < pages) {
                nextPage++;
                getAppCallData(nextPage);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                // The footer is stopped here because no response will come back to stop it.
                refreshLayout.finishLoadMore();
            }
        });
        // The click passes the tapped record directly, so its id is read from that record rather
        // than looked up in dataList.
        adapter.setOnItemClickListener(new CallRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GetAppCallListEntity.RecordsDTO s, int position) {
                Intent intent = new Intent(App.getAppContext(), CallDetailActivity.class);
                intent.putExtra("id", s.getId());
                startActivity(intent);
            }
        });
        getData();
    }

    /**
     * Clears the list and resets current before requesting page 1, because showCallList appends
     * rather than replaces.
     */
    private void getData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getAppCallData(1);
        showLoading();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_call;
    }

    /**
     * Shared by the adapter and the response handler: getData empties it and showCallList appends
     * to it.
     */
    private List<GetAppCallListEntity.RecordsDTO> dataList = new ArrayList<>();


    @Override
    public void showCallList(GetAppCallListEntity getAppCallListEntity) {
        // Returns early when the views have been unbound, since unbind sets recyclerView to null.
        if (recyclerView == null) {
            return;
        }
        // A total of zero shows the empty-state layout in place of the list; any other total
        // restores the list.
        if (getAppCallListEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        dataList.addAll(getAppCallListEntity.getRecords());
        adapter.notifyDataSetChanged();
        // These values drive the load-more check and the size of later requests.
        current = getAppCallListEntity.getCurrent();
        pages = getAppCallListEntity.getPages();
        size = getAppCallListEntity.getSize();
        total = getAppCallListEntity.getTotal();
        // Both spinners are stopped because this handler serves refresh and load-more alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

    /**
     * Builds a request for one page with empty keywords, the current size and status 1, then hands
     * it to the presenter.
     */
    public void getAppCallData(int page) {
        GetAppCallListModel getAppCallListModel = new GetAppCallListModel();
        getAppCallListModel.setKeywords("");
        getAppCallListModel.setPage(page);
        getAppCallListModel.setSize(size);
        getAppCallListModel.setRecordStatus(CALLRECEIVE);

        mMvpPresenter.loadCallList(getAppCallListModel);
    }
}
