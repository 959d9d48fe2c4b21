/*
 * Shows a paged plan list with pull-to-refresh, fetched through the plan presenter with 2 as the
 * list argument. getData resets to page 1 with an empty list. showPlanList appends each response
 * and records the server's current page, page count and page size, which load-more uses to request
 * the following page. Refresh, the "plan_update" event and the "relogin_success" event all restart
 * at page 1, and tapping an item opens the plan detail screen.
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

public class PlanUnDoFragment extends BaseMvpFragment<PlanPresenterImpl, PlanModelImpl> implements PlanContract.PlanView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PlanAdapter adapter;
    private int pages;
    /**
     * The page size starts at 20 and after each response follows the size the server returned.
     */
    private int size = 20;
    /**
     * This is the page number last reported by the server, and load-more adds one to it.
     */
    private int current = 1;
    private String TAG = "PlanUnDoFragment";
    @BindView(R.id.all_plan_rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_plan_smart_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;




    private final Integer ALLCALL = null;

    private List<AllPlanEntity.RecordsDTO> dataList = new ArrayList<>();

    private void getData(){
        // showPlanList only appends, so this clear keeps a reload from stacking page 1 under the
        // old rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        current = 1;
        getPlanData(1);
        showLoading();
    }

    private int total;

    public PlanUnDoFragment() {
        // Required empty public constructor
    }

    public static PlanUnDoFragment newInstance(String param1, String param2) {
        PlanUnDoFragment fragment = new PlanUnDoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_plan;
    }

    public void getPlanData(int page) {
        // Sends 2 as the first argument (PlanCompleteFragment sends 1), plus the page and the
        // current page size.
        mMvpPresenter.loadPlanList(2, page, size);
    }


    @Override
    protected void initViewAndEvents() {
        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        // dataList is shared with the adapter, and the adapter must exist before the getData call
        // below, because getData notifies it.
        adapter = new PlanAdapter(getContext(), dataList, true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // the field is updated from the server response, not here
            int page = current;
            // For example, with current 3 of pages 4, page 4 is requested. With current 4 of 4, a
            // toast shows and finishLoadMore stops the footer, since no response will arrive to
            // stop it.
            if (page < pages) {
                page++;
                getPlanData(page);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(new PlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllPlanEntity.RecordsDTO recordsDTO, int position) {
                Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                // The record's id travels to the detail screen as the "planId" extra.
                intent.putExtra("planId", recordsDTO.getId());
                startActivity(intent);
            }
        });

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


    /**
     * Both subscriptions are handled on the main thread and reload from page 1 via reflush.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "plan_update")
    public void planUpdate(String name) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reLoginSuccess(String msg) {
        reflush();
    }

    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    @Override
    public void showPlanList(AllPlanEntity allPlanEntity) {
        // After the binding's unbind these views are null, so a late response is ignored.
        if (recyclerView==null){
            return;
        }
        // When the server reports zero records in total, the no-data panel replaces the list.
        if (allPlanEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Appending lets each load-more page follow the pages already shown.
        dataList.addAll(allPlanEntity.getRecords());
        adapter.notifyDataSetChanged();
        current = allPlanEntity.getCurrent();
        pages = allPlanEntity.getPages();
        size = allPlanEntity.getSize();
        total = allPlanEntity.getTotal();
        // Both finish calls run because either a refresh or a load-more may have triggered this
        // response.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
