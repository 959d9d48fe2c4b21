/*
 * Shows a paged, searchable customer list, lets the user tick customers, and posts the ticked set
 * back over the RxBus. initViewAndEvents seeds selectedRecords from the intent's CustomerList
 * extra, wires the header, row clicks, refresh and load-more, then asks for page 1. Every query
 * goes through getCustomerMsg to mMvpPresenter.loadCustomerBaseList, and each page comes back in
 * setAutoTextList. recordsDTOS backs the vertical center list and selectedRecords backs the
 * horizontal bottom strip, so handlers change those lists and then notify the adapters. The row
 * click and the cancel-all path both keep the customer from the CustomerId extra picked, and
 * submit refuses more than five picks.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerListSelectBottomAdatper;
import com.ixvomex.dianxiaogua.adapter.CustomerListSelectCenterAdatper;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.customerbase.CustomerBaseContract;
import com.ixvomex.dianxiaogua.customerbase.CustomerBaseModelImpl;
import com.ixvomex.dianxiaogua.customerbase.CustomerBasePresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the customer base view, so the presenter hands each loaded page back through
 * setAutoTextList.
 */
public class CustomerListSelectActivity extends BaseMvpActivity<CustomerBasePresenter, CustomerBaseModelImpl> implements CustomerBaseContract.CustomerBaseView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_se)
    TextView tvSe;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_input)
    AutoCompleteTextView etInput;
    @BindView(R.id.all_call_smart_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Page count from the latest response; load-more only asks for another page while current is
     * below it.
     */
    private int pages;
    /**
     * Page size sent with each request; it starts at 20 and is then overwritten by the size each
     * response reports.
     */
    private int size = 20;
    /**
     * 1-based number of the last page loaded; getData resets it to 1 before a new search.
     */
    private int current = 1;
    /**
     * A page-1 response replaces the rows here, and later pages are appended. The center adapter is
     * built on this same list, so adding or clearing here changes what it shows after the next
     * notify.
     */
    private List<CustomerBaseEntitiy.RecordsDTO> recordsDTOS = new ArrayList<>();
    private CustomerListSelectCenterAdatper adatper;
    /**
     * Picked customers in the order they were picked; it also backs the bottom adapter and is the
     * payload posted on submit.
     */
    private List<CustomerBaseEntitiy.RecordsDTO> selectedRecords = new ArrayList<>();
    private CustomerListSelectBottomAdatper adatper_bottom;
    private int total;
    /**
     * Id from the CustomerId extra, 0 when absent; row clicks and the cancel path never unmark or
     * unpick a customer with this id.
     */
    private int customerId = 0;
    /**
     * 0 means the header button offers 全选 (select all), 1 means it offers 取消 (cancel); it is
     * changed only through setSelectType.
     */
    private int titleTextType = 0;
    private String TAG = "CustomerListSelectActivity";
    @Override
    protected void initViewAndEvents() {
        // The extra is read as a raw List and its elements are added to selectedRecords, so
        // earlier picks come back ticked; a null or empty extra leaves the selection empty.
        List list = (List) getIntent().getSerializableExtra("CustomerList");
        customerId = getIntent().getIntExtra("CustomerId", 0);
        if (list != null && list.size() != 0) {
            selectedRecords.addAll(list);
        }
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header's right text starts hidden; the listener set next switches between marking
        // and clearing every loaded row.
        customView.setRightTextVisible(false);
        customView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all branch: marks every loaded row and appends the ones whose id is not
                // yet picked. Example: loaded ids 3, 7, 9 with 7 already picked leaves picked as
                // 7, 3, 9.
                if (titleTextType == 0) {
                    setSelectType(1);
                    for (int i = 0; i < recordsDTOS.size(); i++) {
                        recordsDTOS.get(i).setSelected(true);
                        if (selectedRecords.size() != 0) {
                            boolean notPicked = true;
                            for (int j = 0; j < selectedRecords.size(); j++) {
                                if (selectedRecords.get(j).getId().equals(recordsDTOS.get(i).getId())) {
                                    notPicked = false;
                                    break;
                                }
                            }
                            if (notPicked) {
                                selectedRecords.add(recordsDTOS.get(i));
                            }
                        } else {
                            selectedRecords.add(recordsDTOS.get(i));
                        }
                    }
                    // The adapters are given the same lists they already wrap, and the explicit
                    // notify calls redraw both.
                    adatper.setNewData(recordsDTOS);
                    adatper_bottom.setNewData(selectedRecords);

                    adatper.notifyDataSetChanged();
                    adatper_bottom.notifyDataSetChanged();
                } else {
                    // Cancel branch: unmarks and unpicks every loaded row except the intent's
                    // customer id. Example: customerId 3, loaded 3, 7, 9 and picked 7, 3, 9 leaves
                    // only 3 picked. Picked customers that are not among the loaded rows stay
                    // picked.
                    setSelectType(0);
                    for (int i = 0; i < recordsDTOS.size(); i++) {
                        if (recordsDTOS.get(i).getId() != customerId) {
                            recordsDTOS.get(i).setSelected(false);
                            boolean isHaveCus = false;
                            int selectCusIndex = 0;
                            // No break here, so selectCusIndex ends at the last matching entry,
                            // and only that one entry is removed.
                            for (int j = 0; j < selectedRecords.size(); j++) {
                                if (recordsDTOS.get(i).getId().equals(selectedRecords.get(j).getId())) {
                                    isHaveCus = true;
                                    selectCusIndex = j;
                                }
                            }
                            if (isHaveCus) {
                                selectedRecords.remove(selectCusIndex);
                            }
                        }
                    }
                    adatper.setNewData(recordsDTOS);
                    adatper_bottom.setNewData(selectedRecords);

                    adatper.notifyDataSetChanged();
                    adatper_bottom.notifyDataSetChanged();
                }
            }
        });

        adatper = new CustomerListSelectCenterAdatper(R.layout.item_import_customer01, recordsDTOS);
        // A click flips the row's mark and keeps selectedRecords in step. Example with customerId
        // 5: a click on marked row 8 unmarks and unpicks it, while a click on marked row 5 leaves
        // it marked and picked.
        adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // This local shadows the field, so the field is reached below through the
                // outer-class qualifier. The preset customer's row stays marked.
                int customerId = recordsDTOS.get(i).getId();//接下来判断顾客是否被选中
                if (recordsDTOS.get(i).isSelected() && customerId != CustomerListSelectActivity.this.customerId) {
                    recordsDTOS.get(i).setSelected(false);
                } else {
                    recordsDTOS.get(i).setSelected(true);
                }
                if (selectedRecords.size() != 0) {//选中的是否已经包含该顾客
                    boolean notPicked = true;
                    int selectedIndex = 0;
                    for (int j = 0; j < selectedRecords.size(); j++) {
                        // getId is unboxed here for the int comparison with the local id.
                        if (selectedRecords.get(j).getId() == customerId) {
                            notPicked = false;
                            selectedIndex = j;
                            break;
                        }
                    }
                    // A row not yet picked is appended; a row already picked is removed at its
                    // index unless it is the intent's customer.
                    if (notPicked) {
                        selectedRecords.add(recordsDTOS.get(i));
                    } else {
                       if(customerId!=CustomerListSelectActivity.this.customerId) {
                           selectedRecords.remove(selectedIndex);
                       }
                    }
                } else {//还未选中
                    selectedRecords.add(recordsDTOS.get(i));
                }
                adatper_bottom.setNewData(selectedRecords);

                adatper_bottom.notifyDataSetChanged();
                adapter.setNewData(recordsDTOS);
                adapter.notifyDataSetChanged();
            }
        });

        // Pull-to-refresh reruns the current search text from page 1 through getData.
        refreshLayout.setOnRefreshListener(layout -> {
            getData(etInput.getText().toString());
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Asks for the page after current with the same search text. On the last page no
            // request is sent, so the footer has to be closed here.
            if (current < pages) {
                getCustomerMsg(etInput.getText().toString(), current + 1);
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                refreshLayout.finishLoadMore();
            }
        });

        rv.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        rv.setAdapter(adatper);

        adatper_bottom = new CustomerListSelectBottomAdatper(R.layout.item_import_customer2, selectedRecords);
        // The bottom strip scrolls horizontally and shows the picked customers in pick order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());//左右滚动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setLayoutManager(layoutManager);
        rv2.setAdapter(adatper_bottom);

        // The first load uses an empty name. setEdit runs after this request, so only later edits
        // of the search box start new queries.
        getCustomerMsg("", current);
        setEdit();
    }

    /**
     * Stores the mode and relabels the header button: 0 shows 全选 and 1 shows 取消. Any other value
     * changes only titleTextType.
     */
    private void setSelectType(int type) {
        titleTextType = type;
        switch (type) {
            case 0:
                customView.setRightText("全选");
                break;
            case 1:
                customView.setRightText("取消");
                break;
        }
    }

    /**
     * The parameter shadows the field, and callers pass the page to fetch. Nothing is requested
     * while mMvpPresenter is null, and results arrive later in setAutoTextList.
     */
    private void getCustomerMsg(String name, int current) {
        if (mMvpPresenter != null) {
            mMvpPresenter.loadCustomerBaseList(current, size, name);
        }
    }


    /**
     * Receives remind_me RxBus events on the main thread and passes them to checkRemindMeDialog.
     */
    @RxSubscribe(tag = "remind_me", observeOnThread = EventThread.MAIN, isSticky = false)
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_select;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * The click is dropped when antiShake.check returns true. Otherwise the picked list is wrapped
     * in a new CustomerBaseEntitiy, posted as customer_list_selected, and the screen closes.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        if (antiShake.check(R.id.tv_submit)) {
            return;
        }
        // Five picks are still allowed; with six or more a toast shows and the screen stays open.
        if (selectedRecords.size() > 5) {
            ToastUtil.showShortBottomToast(getResources().getString(R.string.max_customer_select));
            return;
        }
        CustomerBaseEntitiy customerBaseEntitiy = new CustomerBaseEntitiy();
        customerBaseEntitiy.setRecords(selectedRecords);
        RxBusUtils.post("customer_list_selected", customerBaseEntitiy);
        finish();
    }

    @Override
    public void setAutoTextList(CustomerBaseEntitiy customerBaseEntitiy) {
        // Page 1 replaces the rows, so two searches never show together; later pages are
        // appended. The counters below are then taken from the response, so current becomes the
        // page just loaded, load-more asks for current + 1, and size follows the server.
        if (customerBaseEntitiy.getCurrent() == 1) {
            recordsDTOS.clear();
        }
        recordsDTOS.addAll(customerBaseEntitiy.getRecords());
        // If the list is still empty after the merge, the no-data view replaces the list; this
        // happens whenever page 1 of a search returns no rows.
        if (recordsDTOS.size() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        //回显选中的顾客，设置其选中效果
        for (int i = 0; i < selectedRecords.size(); i++) {
            // Re-marks each loaded row whose id is picked, so picks survive a new search or page.
            // This loop only sets marks and never clears them.
            int customerId = selectedRecords.get(i).getId();
            for (int j = 0; j < recordsDTOS.size(); j++) {
                if (recordsDTOS.get(j).getId() == customerId) {
                    recordsDTOS.get(j).setSelected(true);
                }
            }
        }
        this.adatper.setNewData(recordsDTOS);
        this.adatper.notifyDataSetChanged();
        current = customerBaseEntitiy.getCurrent();
        pages = customerBaseEntitiy.getPages();
        size = customerBaseEntitiy.getSize();
        total = customerBaseEntitiy.getTotal();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        etInput.setFocusable(true);
    }

    /**
     * Starts a search from scratch: empties the center list at once, resets current to 1 and the
     * header to 全选, then requests page 1, which setAutoTextList later fills in.
     */
    private void getData(String keywords) {
        recordsDTOS.clear();
        adatper.notifyDataSetChanged();
        current = 1;
        setSelectType(0);
        getCustomerMsg(keywords, current);
    }

    /**
     * Every edit of the search box restarts the query through getData with the full text, so each
     * keystroke sends a new page-1 request.
     */
    public void setEdit() {
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getData(etInput.getText().toString());
            }
        });
    }

}
