/*
 * Shows call records for a chosen period as an expandable list grouped by time, loaded page by
 * page through the analysis presenter. getData resets the page counter and the merged groups, then
 * asks for page 1; load-more asks for the page after current while current is below pages. Each
 * reply reaches getMyAnalysisCallListSuccess, which merges its groups into recordsDTOS by time,
 * rebuilds every title row from the merged list, gives the rows to the adapter and keeps the
 * paging values for the next request. Relogin and call bus events reload from page 1, and a record
 * id event opens its detail screen.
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
import com.ixvomex.dianxiaogua.adapter.MyAnalysisCallExpandableAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandCallItem;
import com.ixvomex.dianxiaogua.bean.expand.analysis.AnalysisExpandCallItemTitle;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisContract;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisModelImpl;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisPresenterImpl;
import com.ixvomex.dianxiaogua.ui.activity.call.CallDetailActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录分析列表，按时间分组
 * */
public class AnalysisCallFragment extends BaseMvpFragment<MyAnalysisPresenterImpl, MyAnalysisModelImpl> implements MyAnalysisContract.MyAnalysisView {


    @BindView(R.id.all_call_smart_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.all_call_rec_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Page size sent with every request; after each reply it takes the size the server reports.
     */
    private int size = 20;
    /**
     * Last page received; load-more asks for current + 1, and getData resets it to 1.
     */
    private int current = 1;
    /**
     * Page count from the last reply; it is 0 until one arrives, so load-more before then only
     * shows the no-more toast.
     */
    private int pages;
    private int total;

    private String TAG = "AnalysisCallFragment";

    /**
     * Period code sent as the first request argument; replaced by the param1 argument in onCreate
     * and by setTimeType.
     */
    private String timeType = "3";

    private boolean isListRefulsh = false;

    private MyAnalysisCallExpandableAdapter adapter;

    private  List<Integer> expandIds = new ArrayList<>();

    /**
     * Rows handed to the adapter; after a reply it holds getRecords' result, which is null when no
     * group exists, hence the null check in getData.
     */
    private  List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * Groups merged from every page since the last reset, one per time value compared ignoring
     * case.
     */
    private  List<MyAnalysisCallListEntity.RecordsDTO> recordsDTOS = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_call;
    }

    @Override
    protected void initViewAndEvents() {

        recyclerView.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));


        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter = new MyAnalysisCallExpandableAdapter(dataList);
        recyclerView.setAdapter(adapter);

        // Pull-down discards the loaded pages and starts again at page 1.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isListRefulsh = true;
            getData();
        });

        // Requests the next page only while pages remain: with current 2 and pages 3 it asks for
        // page 3; with current 3 and pages 3 it shows the toast and stops the footer itself, since
        // no reply will arrive to stop it.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            isListRefulsh = false;
            int nextPage = current;
            if (nextPage < pages) {
                nextPage++;
                getAppCallData(nextPage);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        // Runs while the list is still empty; the success callback expands again after each load.
        adapter.expandAll();

        getData();
    }


    private void getData(){
        // Clears the rows and redraws at once so the old list is not shown while the first page
        // loads.
        showLoading();
        if (dataList != null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        // Page 1 and an empty merge list make the next reply replace the groups instead of
        // extending them.
        current = 1;
        recordsDTOS.clear();
        isListRefulsh = true;
        mMvpPresenter.loadMyAnalysisCallList(timeType,current,size);
    }

    /**
     * Merges a reply's groups into recordsDTOS and rebuilds the full row list from them. A group
     * whose time matches a stored one, ignoring case, has its items appended to that stored
     * group's own data list; any other group is added at the end. For example stored [A with 3
     * items] plus a page [A with 2, B with 1] gives [A with 5, B with 1]. Returns null when no
     * group is stored.
     */
    private List<MultiItemEntity> getRecords(MyAnalysisCallListEntity myAnalyzeFollowEntity) {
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

        // With null the callback leaves the adapter's previous rows in place.
        if(recordsDTOS.size()==0){
            return null;
        }
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        for (int i = 0; i < recordsDTOS.size(); i++) {
            MyAnalysisCallListEntity.RecordsDTO records = recordsDTOS.get(i);
            AnalysisExpandCallItemTitle callItemTitle = new AnalysisExpandCallItemTitle(records.getTime());
            // The title's open state comes from the group's expanded flag, which showExpandIds
            // sets.
            if (recordsDTOS.get(i).isExpanded()){
                callItemTitle.setExpand(true);
            }else {
                callItemTitle.setExpand(false);
            }


            // The first group walks its items backwards and inserts each at the front; all other
            // groups append theirs. Every group keeps the server order.
            if (i==0){
                // For data [a, b, c] the front inserts give [c], then [b, c], then [a, b, c].
                for (int j = records.getData().size()-1; j >= 0; j--) {
                    MyAnalysisCallListEntity.RecordsDTO.DataDTO dataBean = records.getData().get(j);
                    AnalysisExpandCallItem analysisExpandCallItem = new AnalysisExpandCallItem(dataBean.getId(),dataBean.getCustomerName(),dataBean.getToPhone(),dataBean.getCreateTime(),dataBean.getRecordPeriodFormat(),
                            dataBean.getRecordType(),dataBean.getRecordStatus());
                    callItemTitle.addSubItem(i, analysisExpandCallItem);
                }
            }else {
                for (int j = 0; j < records.getData().size(); j++) {
                    MyAnalysisCallListEntity.RecordsDTO.DataDTO dataBean = records.getData().get(j);
                    AnalysisExpandCallItem analysisExpandCallItem = new AnalysisExpandCallItem(dataBean.getId(),dataBean.getCustomerName(),dataBean.getToPhone(),dataBean.getCreateTime(),dataBean.getRecordPeriodFormat(),
                            dataBean.getRecordType(),dataBean.getRecordStatus());
                    // Index j equals the current child count here, so each call appends.
                    callItemTitle.addSubItem(j, analysisExpandCallItem);
                }
            }


            // Titles follow recordsDTOS order, so a group keeps the position where its time first
            // appeared.
            multiItemEntities.add(callItemTitle);
        }
        return multiItemEntities;
    }

    /**
     * param1 becomes the period code in onCreate; param2 is only stored.
     */
    public static AnalysisCallFragment newInstance(String param1, String param2) {
        AnalysisCallFragment fragment = new AnalysisCallFragment();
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

    /**
     * Sets the expanded flag of the group whose time matches exactly, unlike the case-insensitive
     * merge: isTake 0 collapses it and any other value expands it. The flag takes effect at the
     * next rebuild in getRecords.
     */
    private void showExpandIds(int isTake,String time) {
        for (int i = 0; i <recordsDTOS.size() ; i++) {
            if (recordsDTOS.get(i).getTime().equals(time)){
                if (isTake==0){
                    recordsDTOS.get(i).setExpanded(false);
                }else {
                    recordsDTOS.get(i).setExpanded(true);
                }
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "expand_call_expand", isSticky = false)
    public void expandCallExpand(String json) {
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "expand_call_collapse", isSticky = false)
    public void expandCallCollapse(String json) {
    }

    @Override
    public void getMyAnalysisCallListSuccess(MyAnalysisCallListEntity myAnalysisCallListEntity) {
        // A reply without a total shows the empty view, stops both animations and keeps the
        // previous rows and paging values; returning here also avoids unboxing the null total
        // below.
        if (myAnalysisCallListEntity.getTotal() == null) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // A total of 0 shows the empty view, but the reply is still merged and its paging stored.
        if (myAnalysisCallListEntity.getTotal() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter receives the rows for all merged pages, not only the new page.
        dataList = getRecords(myAnalysisCallListEntity);
        if (dataList != null) {
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
            if (isListRefulsh) {
                isListRefulsh = false;
            }
        }

        // Opens every group row after each load.
        adapter.expandAll();

        // Stored for the next load-more check; size follows the server's page size.
        current = myAnalysisCallListEntity.getCurrent();
        pages = myAnalysisCallListEntity.getPages();
        size = myAnalysisCallListEntity.getSize();
        total = myAnalysisCallListEntity.getTotal();
        // Ends whichever animation started this request, refresh or load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

    @Override
    public void getMyAnalysisFollowListSuccess(MyAnalysisFollowListEntity entity) {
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
     * Runs the base refresh, then reloads from page 1.
     */
    @Override
    public void reflush() {
        super.reflush();
        getData();
    }

    /**
     * The event carries a call record id, passed as the id extra to the detail screen.
     */
    @RxSubscribe(tag = "expand_call_id", isSticky = false, observeOnThread = EventThread.MAIN)
    public void expandCallId(Integer json) {
        Intent intent = new Intent(App.getAppContext(), CallDetailActivity.class);
        intent.putExtra("id", json);
        startActivity(intent);

    }


    /**
     * The call button and call return events both reload the list from page 1.
     */
    @RxSubscribe(tag = "call_phone_btn_click", isSticky = false, observeOnThread = EventThread.MAIN)
    public void callPhoneBtnClick(String json) {
        reflush();
    }

    @RxSubscribe(tag = "call_phone_back", isSticky = false, observeOnThread = EventThread.MAIN)
    public void callPhoneBack(String v) {
        reflush();
    }

    //更新Type，请求数据
    public void setTimeType(String type) {
        // Like the pull-down refresh, this drops the loaded pages and requests page 1 for the new
        // period.
        timeType = type;
        getData();
    }

    /**
     * The page argument shadows the field; current itself only changes when the reply arrives.
     */
    public void getAppCallData(int current) {
        mMvpPresenter.loadMyAnalysisCallList(timeType,current,size);
    }
}
