/*
 * Shows follow-up records for a chosen period as an expandable list grouped by time, loaded page
 * by page through the analysis presenter. getData resets the page counter and merged groups and
 * asks for page 1 once a presenter exists; load-more asks for the page after current while current
 * is below pages. getMyAnalysisFollowListSuccess merges each reply into recordsDTOS by time,
 * rebuilds all title rows, gives them to the adapter and stores the paging values. Relogin reloads
 * from page 1, and a follow id event opens the detail screen.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.MyAnalysisFollowExpandableAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandFollowItem;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandFollowItemTitle;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisContract;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisModelImpl;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisPresenterImpl;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录分析列表，按时间分组
 * */
public class AnalysisFollowFragment extends BaseMvpFragment<MyAnalysisPresenterImpl, MyAnalysisModelImpl> implements MyAnalysisContract.MyAnalysisView {


    @BindView(R.id.all_call_smart_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.all_call_rec_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Page size sent with each request; replaced by the server's size after each reply.
     */
    private int size = 20;
    /**
     * Last page received; load-more requests current + 1.
     */
    private int current = 1;
    /**
     * Page count from the last reply, 0 until one arrives, in which case load-more only shows the
     * no-more toast.
     */
    private int pages;
    private int total;

    private String TAG = "AnalysisFollowFragment";

    /**
     * Period code sent with every request; set from the param1 argument in onCreate and by
     * setTimeType.
     */
    private String timeType = "3";

    private boolean isListRefulsh = false;

    private MyAnalysisFollowExpandableAdapter adapter;

    /**
     * Adapter rows; may become null when a reply leaves no groups, hence the check in getData.
     */
    private  List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * Groups merged from all pages since the last reset, one per time value compared ignoring
     * case.
     */
    private  List<MyAnalysisFollowListEntity.RecordsDTO> recordsDTOS = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        // Same layout as the call list, so the bound ids are the call list's ids.
        return R.layout.fragment_all_call;
    }

    @Override
    protected void initViewAndEvents() {

        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter = new MyAnalysisFollowExpandableAdapter(dataList);
        recyclerView.setAdapter(adapter);

        // Pull-down starts again at page 1.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isListRefulsh = true;
            getData();
        });

        // With current 1 and pages 2 this requests page 2; once current reaches pages it shows the
        // toast and ends the footer itself, as no request is sent.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            isListRefulsh = false;
            int nextPage = current;
            if (nextPage < pages) {
                nextPage++;
                getFollowData(nextPage);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });


        getData();
    }


    private void getData(){
        // Clears rows and merge state even when no request follows, so a later reply starts from
        // page 1.
        if (dataList != null) {
            dataList.clear();
        }
        current = 1;
        recordsDTOS.clear();
        isListRefulsh = true;
        // Skips the adapter update and the request when no presenter is attached yet, that is
        // before the view and its adapter are set up.
        if (mMvpPresenter != null) {
            adapter.notifyDataSetChanged();
            mMvpPresenter.loadMyAnalysisFollowList(timeType,current,size);
        }
    }

    /**
     * Merges the reply's groups into recordsDTOS: a group whose time equals a stored one ignoring
     * case appends its items to the stored group's data list, and any other group is added at the
     * end. All rows are then rebuilt from the merged groups, one title per group; returns null
     * when nothing is stored.
     */
    private List<MultiItemEntity> getRecords(MyAnalysisFollowListEntity myAnalyzeFollowEntity) {
        for (int i = 0; i < myAnalyzeFollowEntity.getRecords().size(); i++) {

            if (recordsDTOS.size()==0){
                recordsDTOS.add(myAnalyzeFollowEntity.getRecords().get(i));
            }else {
                boolean isNewEntity = true;

                for (int j=0;j<recordsDTOS.size();j++){
                    if (myAnalyzeFollowEntity.getRecords().get(i).getTime().equalsIgnoreCase(recordsDTOS.get(j).getTime())){
                        isNewEntity =false;
                        recordsDTOS.get(j).getData().addAll(myAnalyzeFollowEntity.getRecords().get(i).getData());
                    }
                }

                if (isNewEntity){
                    recordsDTOS.add(myAnalyzeFollowEntity.getRecords().get(i));
                }
            }
        }

        if(recordsDTOS.size()==0){
            return null;
        }
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        for (int i = 0; i < recordsDTOS.size(); i++) {
            MyAnalysisFollowListEntity.RecordsDTO records = recordsDTOS.get(i);
            AnalysisExpandFollowItemTitle followTitle = new AnalysisExpandFollowItemTitle(records.getTime());
            // The first group walks its items backwards and inserts each at the front; all other
            // groups append theirs, so every group keeps the server order. The last constructor
            // argument marks the item at data index 0, which is shown first.
            if (i==0){
                // For data [a, b] the front inserts give [b], then [a, b].
                for (int j = records.getData().size()-1; j >=0; j--) {
                    MyAnalysisFollowListEntity.RecordsDTO.DataDTO dataDTO = records.getData().get(j);
                    AnalysisExpandFollowItem followItem = new AnalysisExpandFollowItem(dataDTO.getId(),dataDTO.getFormatDate(),dataDTO.getCustomerName(),dataDTO.getRecordContent(),j == 0);

                    followTitle.addSubItem(i, followItem);
                }
            }else {
                for (int j = 0; j< records.getData().size(); j++) {
                    MyAnalysisFollowListEntity.RecordsDTO.DataDTO dataDTO = records.getData().get(j);
                    AnalysisExpandFollowItem followItem = new AnalysisExpandFollowItem(dataDTO.getId(),dataDTO.getFormatDate(),dataDTO.getCustomerName(),dataDTO.getRecordContent(),j == 0);

                    // Index j equals the child count so far, so each call appends.
                    followTitle.addSubItem(j, followItem);
                }
            }

            // Titles keep the order in which their times first appeared.
            multiItemEntities.add(followTitle);
        }
        return multiItemEntities;
    }


    /**
     * param1 becomes the period code in onCreate; param2 is only stored.
     */
    public static AnalysisFollowFragment newInstance(String param1, String param2) {
        AnalysisFollowFragment fragment = new AnalysisFollowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the period code stays at its default.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            timeType = mParam1;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getMyAnalysisCallListSuccess(MyAnalysisCallListEntity myAnalysisCallListEntity) {
    }

    @Override
    public void getMyAnalysisFollowListSuccess(MyAnalysisFollowListEntity myAnalysisFollowListEntity) {
        // A reply without a total shows the empty view, stops both animations and keeps earlier
        // rows and paging; returning also avoids unboxing the null total below.
        if (myAnalysisFollowListEntity.getTotal() == null) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // A total of 0 shows the empty view, yet the reply is still merged and its paging kept.
        if (myAnalysisFollowListEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter gets the rows of every merged page.
        dataList = getRecords(myAnalysisFollowListEntity);
        if (dataList != null) {
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
            if (isListRefulsh) {
                isListRefulsh = false;
            }
        }

        // Opens every group row after each load; nothing else here expands them.
        adapter.expandAll();

        // Kept for the next load-more check; size follows the server.
        current = myAnalysisFollowListEntity.getCurrent();
        pages = myAnalysisFollowListEntity.getPages();
        size = myAnalysisFollowListEntity.getSize();
        total = myAnalysisFollowListEntity.getTotal();
        // Ends whichever animation, refresh or load-more, started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getMyAnalysisSuccess(MyAnalysisEntity myAnalysisEntity) {

    }

    /**
     * After a new login the list reloads from page 1.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "relogin_success", isSticky = false)
    public void reloginSuccess(String v) {
        reflush();
    }

    /**
     * Runs the base refresh, then reloads page 1.
     */
    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    /**
     * The event carries a follow record id; the detail screen gets it as followId with type 0.
     */
    @RxSubscribe(tag = "expand_follow_id", isSticky = false, observeOnThread = EventThread.MAIN)
    public void expandfollowId(Integer json) {
        Intent intent = new Intent(App.getAppContext(), DynamicDetailActivity.class);
        intent.putExtra("followId", json);
        intent.putExtra("type",0);
        startActivity(intent);

    }

    //更新Type，请求数据
    public void setTimeType(String type) {
        // Drops the loaded pages and requests page 1 for the new period.
        timeType = type;
        getData();
    }

    /**
     * The page argument shadows the field; current changes only when the reply arrives.
     */
    public void getFollowData(int current) {
        mMvpPresenter.loadMyAnalysisFollowList(timeType,current,size);
    }
}
