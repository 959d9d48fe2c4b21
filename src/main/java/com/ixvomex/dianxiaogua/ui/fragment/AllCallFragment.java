/*
 * Shows call records in a paged list with pull-to-refresh and load-more. getData clears the list
 * and asks the presenter for page 1. The presenter answers through showCallList, which appends the
 * records and stores the paging figures from the response. Refresh gestures, reflush, and the
 * RxBus events for a call button click, a returning call and a re-login all restart from page 1.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AllCallFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AllCallFragment extends BaseMvpFragment<CallListPresenter, CallListModelImpl> implements CallListContract.CallListView {
    private String TAG = "AllCallFragment";
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Paging state copied from each response. current is the last page received and pages is the
     * total page count; together they gate load-more.
     */
    private int pages;
    /**
     * Page size sent with each request; it starts at 20 and is then replaced by the size the
     * response reports.
     */
    private int size = 20;
    private int total;
    private int current = 1;

    @BindView(R.id.all_call_rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_call_smart_layout)
    SmartRefreshLayout refreshLayout;
    private List<GetAppCallListEntity.RecordsDTO> dataList = new ArrayList<>();
    private CallRecAdapter adapter;

    public AllCallFragment() {
        // Required empty public constructor
    }

    /**
     * Resets the list and the page counter before loading page 1, so a refresh replaces the rows
     * instead of appending, and the screen empties before the new page arrives.
     */
    private void getData() {
        showLoading();
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getAppCallData(1);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AllCallFragment.
     */
    public static AllCallFragment newInstance(String param1, String param2) {
        AllCallFragment fragment = new AllCallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_btn_click")
    public void callPhoneBtnClick(String msg) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "call_phone_back")
    public void callPhoneBack(String msg) {
        reflush();
    }

    /**
     * Builds the request with an empty keyword, a null record status and the current page size;
     * the reply arrives through showCallList.
     */
    public void getAppCallData(int page) {
        GetAppCallListModel model = new GetAppCallListModel();
        model.setKeywords("");
        model.setPage(page);
        model.setSize(size);
        model.setRecordStatus(null);
        mMvpPresenter.loadCallList(model);
    }

    @Override
    protected void initViewAndEvents() {
        // The adapter wraps dataList itself, so clear and addAll on that list change what is shown
        // once notifyDataSetChanged runs.
        adapter = new CallRecAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(layout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Example: after a response with current 2 and pages 3, this asks for page 3. Once
            // current reaches 3, it only shows a toast and ends the footer animation, since no
            // reply will arrive to end it.
            if (current < pages) {
                getAppCallData(current + 1);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(new CallRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GetAppCallListEntity.RecordsDTO data, int pos) {
                Intent intent = new Intent(App.getAppContext(), CallDetailActivity.class);
                // The detail screen receives the record id under the key "id".
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });
        // The first load runs here, after the adapter exists, because getData notifies it.
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String msg) {
        reflush();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_call;
    }

    @Override
    public void showCallList(GetAppCallListEntity data) {
        // The binding nulls these views when it is cleared, so a reply that lands after the view
        // is gone is dropped here.
        if (recyclerView == null) {
            return;
        }
        // The empty view is chosen from the server total, not from the size of this page.
        if (data.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        dataList.addAll(data.getRecords());
        adapter.notifyDataSetChanged();
        current = data.getCurrent();
        pages = data.getPages();
        size = data.getSize();
        total = data.getTotal();
        // Both animations are ended because this one callback answers both refresh and load-more
        // requests.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
