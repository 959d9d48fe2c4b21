/*
 * Shows plans in a paged list with pull-to-refresh and load-more. getData clears the list and
 * requests page 1 through the presenter, and showPlanList appends each page and stores the
 * server's paging figures. Load-more asks for current + 1 while current is below pages. A
 * plan_update or relogin_success event, or reflush, restarts from page 1, and tapping a plan opens
 * its detail screen.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.PlanAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.mvp.plan.PlanContract;
import com.ixvomex.dianxiaogua.mvp.plan.PlanModelImpl;
import com.ixvomex.dianxiaogua.mvp.plan.PlanPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AllPlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AllPlanFragment extends BaseMvpFragment<PlanPresenterImpl, PlanModelImpl> implements PlanContract.PlanView {
    private String TAG = "AllPlanFragment";
    private final Integer ALLCALL = null;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Paging state taken from each response. current and pages decide whether load-more sends
     * another request, and size, initially 20, becomes the size the server reports.
     */
    private int pages;
    private int size = 20;
    private int total;
    private int current = 1;

    @BindView(R.id.all_plan_rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_plan_smart_layout)
    SmartRefreshLayout refreshLayout;
    private List<AllPlanEntity.RecordsDTO> dataList = new ArrayList<>();
    private PlanAdapter adapter;

    public AllPlanFragment() {
        // Required empty public constructor
    }

    /**
     * Clearing the list and resetting current before the request makes a reload replace the old
     * rows instead of appending to them.
     */
    private void getData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getPlanData(1);
        showLoading();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AllPlanFragment.
     */
    public static AllPlanFragment newInstance(String param1, String param2) {
        AllPlanFragment fragment = new AllPlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "plan_update")
    public void planUpdate(String msg) {
        reflush();
    }

    /**
     * Sends a fixed first argument of 0 along with the page and page size; showPlanList receives
     * the result.
     */
    public void getPlanData(int page) {
        mMvpPresenter.loadPlanList(0, page, size);
    }

    @Override
    protected void initViewAndEvents() {
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));

        // The adapter holds dataList directly, so getData and showPlanList change what it shows by
        // editing that list and notifying the adapter.
        adapter = new PlanAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(layout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // For example, with current 1 and pages 2 this loads page 2. With current 2 it only
            // shows a toast and ends the footer animation, as no reply will come to end it.
            if (current < pages) {
                getPlanData(current + 1);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(new PlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllPlanEntity.RecordsDTO data, int pos) {
                Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                // The plan id is passed under the key "planId".
                intent.putExtra("planId", data.getId());
                startActivity(intent);

            }
        });
        // The initial load runs after the adapter is set, because getData notifies it.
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
        return R.layout.fragment_all_plan;
    }


    @Override
    public void showPlanList(AllPlanEntity data) {
        // recyclerView is nulled when the view binding is cleared, so a late reply is ignored here
        // instead of touching views that no longer exist.
        if (recyclerView == null) {
            return;
        }
        // Whether the empty view shows depends on the server total, not on how many rows this page
        // holds.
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
        // One callback serves both refresh and load-more, so both indicators are stopped.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
