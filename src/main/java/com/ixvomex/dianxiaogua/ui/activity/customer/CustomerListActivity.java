/*
 * Pages through the user's customers, filtered by the text in the search box. getData resets to
 * page 1 and asks the presenter for records; setAppCustomerList receives each page, fills
 * dataList, which the adapter shares, and stores the paging values that load-more reads. Event-bus
 * handlers and toReLogin set isNeedReflush, and each onResume after the first runs reflush, which
 * reloads page 1 only when that flag is set. Opening the add or detail screen clears the flag
 * first, so returning reloads only if an event has set it again since.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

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

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerListAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.mvp.customer.list.CustomerListContract;
import com.ixvomex.dianxiaogua.mvp.customer.list.CustomerListModel;
import com.ixvomex.dianxiaogua.mvp.customer.list.CustomerListPresenter;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Paged customer list with search. Pages start at 1 and hold 10 records each. A page-1 response
 * replaces dataList, and each later page is appended to it.
 */
public class CustomerListActivity extends BaseMvpActivity<CustomerListPresenter, CustomerListModel> implements CustomerListContract.CustomerListView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;


    private CustomerListAdapter adapter;

    /**
     * Copied from the latest response; current is the last page received, and pages bounds
     * load-more.
     */
    private int total;
    private int size = 10;
    private int current=1;
    private int pages;

    private String TAG = "CustomerListActivity";
    /**
     * -1 means the header count has not been written. The first response after a reset sets it, so
     * a later search leaves it unchanged: a first load with total 25 shows 25, and a search that
     * matches 3 still shows 25.
     */
    private int myCustomerSize = -1; //我的客户数量

    /**
     * The adapter holds this same list, so clearing or adding here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    ArrayList<CustomerListEntity.RecordsDTO> dataList = new ArrayList<>();




    /**
     * Takes the page as an argument rather than reading the field, because the field current
     * changes only when a response arrives.
     */
    private void getAppCustomerList(String keywords,int current){
        mMvpPresenter.loadCustomerList(current,size,keywords);
    }

    /**
     * The shown rows are dropped while page 1 loads. setAppCustomerList clears again on each page-1
     * response, so the answers of two quick searches never show together.
     */
    private void getData(String keywords){

        dataList.clear();
        adapter.notifyDataSetChanged();
        // Reset at once so state is already on page 1 while the request is pending; the response
        // sets current again anyway.
        current=1;

        getAppCustomerList(keywords,current);
    }


    /**
     * Marks that the list may be stale; it is read in reflush and cleared before this screen opens
     * the add or detail screen.
     */
    private boolean isNeedReflush=false;
    /**
     * The first onResume follows the initial load in initViewAndEvents, so it is skipped to avoid
     * fetching page 1 twice.
     */
    private boolean isFirstIn = true;

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "customer_add_success")
    public void customerAddSuccess(String msg) {
        myCustomerSize = -1;
        // setText fires the TextWatcher from setEdit, so clearing the box already reloads page 1
        // with an empty search.
        etInput.setText("");//搜索框清空，重新获取列表
        isNeedReflush = true;
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "customer_update_success")
    public void customerUpdateSuccess(String msg){
        isNeedReflush = true;
    }



    @Override
    protected void initViewAndEvents() {

        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //新增
        customView.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNeedReflush = false;
                Intent intent = new Intent(App.getAppContext(),CustomerAddActivity.class);
                startActivity(intent);

            }
        });

        rv.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        smartLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        smartLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));

        adapter = new CustomerListAdapter(App.getAppContext(),dataList);
        rv.setAdapter(adapter);

        adapter.setOnCustomerClickListener(new CustomerListAdapter.OnCustomerClickListener() {
            @Override
            public void onCallPhoneClick(CustomerListEntity.RecordsDTO entity) {
                // Only when the base class's checkPermission passes is a call request posted on
                // the "call_phone" tag; the customer id is narrowed to int with intValue.
                if ( checkPermission()) {
                    RxCallPhone rxCallPhone = new RxCallPhone();
                    rxCallPhone.setCustomerId(entity.getId().intValue());
                    rxCallPhone.setPhoneNum(entity.getLinkerPhone());

                    RxBusUtils.post("call_phone", rxCallPhone);
                }

            }

            @Override
            public void onItemClick(CustomerListEntity.RecordsDTO entity, int position) {
                isNeedReflush =false;
                Intent intent = new Intent(CustomerListActivity.this,CustomerDetailActivity.class);
                intent.putExtra("customerId",entity.getId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh restarts at page 1 with whatever search text is in the box.
        smartLayout.setOnRefreshListener(refreshLayout -> getData(etInput.getText().toString()));
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with pages 3, current 2 requests page 3; once current is 3 the toast shows
            // and finishLoadMore stops the footer, since no response will arrive to stop it.
            if (current< pages){
                getAppCustomerList(etInput.getText().toString(),current+1);
            }else {
                ToastUtil.showShortBottomToast("没有更多记录");
                smartLayout.finishLoadMore();
            }

        });



        // The watcher is attached only after this first load, so setting up the screen does not
        // send a second request.
        showLoading();
        getData("");//获取第一次数据，后在输入端输入内容
        setEdit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn){
            isFirstIn = false;
        }else {
            reflush();
        }
    }


    /**
     * onResume后
     */
    @Override
    public void reflush() {
        // Reloads only if an event, a relogin or toReLogin set the flag while this screen was away
        // or active.
        super.reflush();
        if(isNeedReflush){
            getData(etInput.getText().toString());
        }
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "refush_customer_detail")
    public void refushcustomerdetail(String msg) {
        isNeedReflush = true;
    }

   @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String msg) {
       // The flag is set before calling reflush so the reload runs now, with the current search
       // text.
       isNeedReflush = true;
       reflush();
   }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }

    @Override
    public void setAppCustomerList(CustomerListEntity customerListEntity) {
        // A total of 0 swaps the list for the empty panel; any other total shows the list again.
        if (customerListEntity.getTotal().intValue() == 0){
            rlNodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }else {
            rlNodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        // Example: page 1 with 10 records leaves 10 rows and page 2 adds 10 more for 20, while a
        // new page 1 starts over.
        if (customerListEntity.getCurrent() == 1){
            dataList.clear();
        }
        dataList.addAll(customerListEntity.getRecords());
        if (myCustomerSize == -1){

            myCustomerSize = customerListEntity.getTotal();
            tvNum.setText("我的客户: "+customerListEntity.getTotal()+"人");
        }
        adapter.notifyDataSetChanged();

        // Both are finished because the same callback answers a refresh and a load-more.
        smartLayout.finishLoadMore();
        smartLayout.finishRefresh();

        total = customerListEntity.getTotal();
        current = customerListEntity.getCurrent();
        pages = customerListEntity.getPages();
        current = customerListEntity.getCurrent();

        etInput.setFocusable(true);

    }



    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customerlist;
    }


    @BindView(R.id.et_input)
    AutoCompleteTextView etInput;
    public void setEdit(){

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with no delay, so typing "abc" sends three page-1 requests
                // for "a", "ab" and "abc".
                getData(etInput.getText().toString());


            }
        });
    }



    @Override
    public void toReLogin() {
        super.toReLogin();
        isNeedReflush = true;
    }

}
