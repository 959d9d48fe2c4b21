/*
 * Shows one customer's detail screen: the profile, the latest follow-up records and a paged list
 * of linked plans, with pull-to-refresh and load-more. The customer id comes from the launching
 * intent. Each onResume and each pull-to-refresh runs getData(), which asks the presenter for
 * three loads. The presenter answers through setCustomerDetail, setCustomerTrends and
 * setCustomerPlanList. Those callbacks fill the views and the shared state: planList, which the
 * plan adapter also holds; the paging counters, which load-more reads; and customerDetailEntity,
 * which the edit, add-plan and contact actions use.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerDetailRecordsAdapter;
import com.ixvomex.dianxiaogua.adapter.PlanAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.customer.detail.CustomerDetailContract;
import com.ixvomex.dianxiaogua.customer.detail.CustomerDetailModel;
import com.ixvomex.dianxiaogua.customer.detail.CustomerDetailPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicRecordActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanSelectTypeActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.BottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the view half of the customer-detail MVP trio, so the presenter pushes results into the
 * three set* callbacks below rather than returning them.
 */
public class CustomerDetailActivity extends BaseMvpActivity<CustomerDetailPresenter, CustomerDetailModel> implements CustomerDetailContract.CustomerDetailView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_circle_head)
    CircleImageView ivCircleHead;
    @BindView(R.id.tv_circle_head)
    TextView tvCircleHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rb_start)
    RatingBar rbStart;
    @BindView(R.id.iv_start_detail)
    ImageView ivStartDetail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_record_detail)
    ImageView ivRecordDetail;
    @BindView(R.id.tv_intention_customer)
    TextView tvIntentionCustomer;
    @BindView(R.id.tv_record_see)
    TextView tvRecordSee;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_add_plan)
    ImageView tvAddPlan;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.layout_smart_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    /**
     * Replaced with a new instance on every trends response, so it is null until the first
     * setCustomerTrends call.
     */
    private CustomerDetailRecordsAdapter adapter;
    /**
     * Built once in initViewAndEvents around planList. Changes to planList must be followed by a
     * notify call on this adapter.
     */
    private PlanAdapter planAdapter;
    /**
     * Read once from the "customerId" extra and sent with every presenter request. It is 0 when
     * the extra is missing.
     */
    private Integer customerId;
    /**
     * Page size for plan requests. It starts at 10 and is then overwritten by whatever size the
     * server reports in each plan response.
     */
    private int size = 10;
    /**
     * Last plan page loaded, 1-based. getData resets it to 1, and setCustomerPlanList copies it
     * from the response. Load-more requests current + 1.
     */
    private int current = 1;
    /**
     * Total plan pages reported by the last plan response. It stays 0 until one arrives, so
     * load-more shows the no-more toast before then.
     */
    private int pages;
    private int total;
    /**
     * The same list instance is handed to the plan adapter, so it must be cleared and appended in
     * place and never reassigned.
     */
    private ArrayList<AllPlanEntity.RecordsDTO> planList = new ArrayList<>();
    private String TAG = "CustomerDetailActivity";
    /**
     * The progress id, star level and name come from the last detail response. They are forwarded
     * as extras when the progress, star-level and record screens are opened.
     */
    private Integer progressId;
    private Integer startLevel;
    private String customerName;
    /**
     * Stays null until the first detail response. The edit, add-plan and contact actions depend on
     * it.
     */
    private AppCustomerDetailEntity customerDetailEntity;

    /**
     * Full reload. planList is cleared (and the adapter told) and current reset before the
     * requests go out, because setCustomerPlanList appends. Without the clear, every reload would
     * duplicate the plans already shown.
     */
    public void getData(int page) {
        // Clearing and notifying at once empties the plan list on screen before the new first page
        // arrives.
        planList.clear();
        planAdapter.notifyDataSetChanged();
        current = 1;
        // The three requests are sent without waiting for one another, so their callbacks can
        // arrive in any order.
        mMvpPresenter.loadCustomerDetail(customerId);
        mMvpPresenter.loadCustomerTrends(customerId);
        mMvpPresenter.loadCustomerPlans(customerId, page, size);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        Intent intent = getIntent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        // Only rv2 receives the second layout manager.
        rv.setLayoutManager(linearLayoutManager);

        // Nested scrolling is turned off so the plan list scrolls together with the enclosing
        // refresh layout instead of on its own.
        rv2.setNestedScrollingEnabled(false);
        rv2.setLayoutManager(linearLayoutManager2);

        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title text opens CustomerAddActivity with the loaded entity and type 2.
        // It does nothing until setCustomerDetail has stored an entity.
        customView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customerDetailEntity != null) {
                    Intent intent = new Intent(CustomerDetailActivity.this, CustomerAddActivity.class);
                    intent.putExtra("customer", customerDetailEntity);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });

        // Read after the listeners are registered, but before onResume issues the first load that
        // needs it.
        customerId = intent.getIntExtra("customerId",0);


        // 关联的日程
        planAdapter = new PlanAdapter(getApplicationContext(), planList, true, "");
        rv2.setAdapter(planAdapter);
        // Tapping a plan opens its detail screen by plan id alone.
        planAdapter.setOnItemClickListener(new PlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllPlanEntity.RecordsDTO record, int position) {
                // 日程详情
                Intent intent = new Intent(CustomerDetailActivity.this, PlanDetailActivity.class);
                intent.putExtra("planId", record.getId());
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(RefreshViewFactory.createBezierRadarHeader(App.getAppContext()));
        refreshLayout.setRefreshFooter(RefreshViewFactory.createBallPulseFooter(App.getAppContext()));
        // Pull-to-refresh reuses the full reload path, including the loading indicator, so all
        // three sections are fetched again from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                getData();

            }
        });

        // Load-more only fetches the next page. Appending it is left to setCustomerPlanList, which
        // also ends the footer animation. For example, with pages = 3 after the first page, two
        // pulls fetch pages 2 and 3. The third pull finds current == pages, shows the toast and
        // stops the footer.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (current < pages) {
                mMvpPresenter.loadCustomerPlans(customerId, current + 1, size);//获取下一页数据
            } else {
                ToastUtil.showShortBottomToast("没有更多记录");
                //数据全部加载完毕
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * One handler serves every clickable icon and label. Each action either starts another screen
     * with the ids and names collected from the last detail response, or goes through the
     * presenter.
     */
    @OnClick({R.id.tv_record_see, R.id.tv_intention_customer, R.id.tv_add_plan, R.id.iv_txl, R.id.iv_sendmessage, R.id.iv_call, R.id.iv_more , R.id.iv_record_detail , R.id.iv_start_detail})
    public void onClick(View view) {
        // The fast-click guard is checked per view id, so a rapid double tap on the same control
        // runs its action only once.
        if (antiShake.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_record_see: {
                // Opens the record list for this customer, passing its id and name.
                Intent intent = new Intent(CustomerDetailActivity.this, DynamicRecordActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerName",customerName);
                startActivity(intent);
            }
            break;
            case R.id.tv_intention_customer: {
                // Passes the current progress id so the selection screen can start from it. The
                // new progress is shown by the reload in onResume on return.
                Intent intent = new Intent(CustomerDetailActivity.this, CustomerProgressSelectActivity.class);
                intent.putExtra("progressId", progressId);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
            break;
            case R.id.tv_add_plan:

                // The plan-type screen expects a base customer record, so one is built from the
                // loaded detail. It is marked selected and given the name, icon, sex, nickname, id
                // and phone numbers.
                if(customerDetailEntity != null) {
                    // 创建日程
                    Intent intent = new Intent(CustomerDetailActivity.this, PlanSelectTypeActivity.class);
                    CustomerBaseEntitiy.RecordsDTO customer = new CustomerBaseEntitiy.RecordsDTO();
                    customer.setSelected(true);
                    customer.setCustomerName(customerDetailEntity.getCustomerName());
                    customer.setCustomerIcon(customerDetailEntity.getCustomerIcon());
                    customer.setSex(customerDetailEntity.getSex());
                    customer.setCustomerNick(customerDetailEntity.getCustomerNick());
                    customer.setId(customerDetailEntity.getId());
                    customer.setLinkerPhone(customerDetailEntity.getLinkerPhone());
                    customer.setLinkerTel(customerDetailEntity.getLinkerTel());
                    intent.putExtra("CustomerBase" , customer);
                    startActivity(intent);
                }
                break;
            case R.id.iv_txl: {
                // Each contact action runs only when checkPermission() returns true. It then hands
                // the currently loaded entity to the presenter.
                if (checkPermission()) {
                    mMvpPresenter.saveCustomerToContacts(customerDetailEntity , getSupportFragmentManager());
                }
            }
            break;
            case R.id.iv_sendmessage: {
                if (checkPermission()) {
                    mMvpPresenter.sendCustomerMessage(customerDetailEntity);
                }
            }
            break;
            case R.id.iv_call: {
                if (checkPermission()) {
                    mMvpPresenter.callCustomerPhone(customerDetailEntity);
                }
            }
            break;
            case R.id.iv_more: {
                // Builds a bottom sheet offering the same call, message and save-to-contacts
                // actions as the icons, plus cancel.
                View view_dialog = LayoutInflater.from(App.getAppContext()).inflate(R.layout.dialog_bottom_quick_action, null);
                BottomDialog bottomDialog = new BottomDialog(view_dialog);
                TextView tv_call = view_dialog.findViewById(R.id.tv_call);
                TextView tv_sendmessage = view_dialog.findViewById(R.id.tv_sendmessage);
                TextView tv_txl = view_dialog.findViewById(R.id.tv_txl);
                TextView tv_cancle = view_dialog.findViewById(R.id.tv_cancle);
                tv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each sheet option dismisses the dialog whether or not the permission
                        // check allowed the action.
                        if (checkPermission()) {
                            mMvpPresenter.callCustomerPhone(customerDetailEntity);
                        }
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                });
                tv_sendmessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkPermission()) {
                            mMvpPresenter.sendCustomerMessage(customerDetailEntity);
                        }
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                });
                tv_txl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkPermission()) {
                            mMvpPresenter.saveCustomerToContacts(customerDetailEntity , getSupportFragmentManager());
                        }
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                });
                bottomDialog.show(getSupportFragmentManager(), "more");
            }
            break;

            case R.id.iv_start_detail:
            {
                // Passes the current star level and id to the star-level screen.
                Intent intent = new Intent(CustomerDetailActivity.this , CustomerStartLevelActivity.class);
                intent.putExtra("level",startLevel);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
            break;

            case R.id.iv_record_detail :
            {
                 // Opens the record detail screen in type 2 with the customer id and name. A
                 // tapped record uses type 0 and the edit action uses type 1.
                 Intent intent = new Intent(CustomerDetailActivity.this , DynamicDetailActivity.class);
                 intent.putExtra("customerId" , customerId);
                 intent.putExtra("customerName" , customerName);
                intent.putExtra("type" , 2);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again whenever the user comes back from a screen opened here, so
        // edits made there appear without a manual refresh.
        getData();
    }

    /**
     * Called for a relogin_success bus event on the main thread, and calls reflush().
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String message) {
        reflush();
    }

    /**
     * Called for a remind_me bus event on the main thread, and passes the payload to
     * checkRemindMeDialog.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy message) {
        checkRemindMeDialog(message);
    }



    @Override
    public void setCustomerDetail(AppCustomerDetailEntity entitiy) {
        // The entity is stored first because the edit, add-plan and contact actions read it.
        this.customerDetailEntity = entitiy;
        // 客户头像
        if(TextUtils.isEmpty(entitiy.getCustomerIcon())) {
            // When there is no icon URL, a text avatar is shown instead. It uses a circle
            // background chosen by sex and shows the customer name. The image view is hidden.
            this.tvCircleHead.setBackground(AppUiUtils.getCircleDrawable( entitiy.getSex()));
            this.ivCircleHead.setVisibility(View.GONE);
            this.tvCircleHead.setVisibility(View.VISIBLE);
            this.tvCircleHead.setText( entitiy.getCustomerName());
        }else{
            // Glide loads the icon with the application context, so the request is not tied to
            // this activity's lifecycle.
            Glide.with(getApplicationContext()).load(entitiy.getCustomerIcon()).into(this.ivCircleHead);
            this.ivCircleHead.setVisibility(View.VISIBLE);
            this.tvCircleHead.setVisibility(View.GONE);
        }
        this.tvName.setText(entitiy.getCustomerName());
        this.customerName = entitiy.getCustomerName();
        if (TextUtils.isEmpty(entitiy.getCustomerBirth())) {
            // Empty birthday, email and company values show fixed placeholder texts, such as "no
            // birthday set yet", instead of a blank field.
            this.tvBirthday.setText("暂未设置生日");
        } else {
            this.tvBirthday.setText(entitiy.getCustomerBirth());
        }
        // The two address parts are joined into one string, an absent part as empty text, and the
        // placeholder appears only when that joined text is empty.
        String address = Objects.toString(entitiy.getAddressDetail(), "") + Objects.toString(entitiy.getCustomerAddress(), "");
        if (TextUtils.isEmpty(address)) {
            this.tvAddress.setText("暂未设置地址");
        } else {
            this.tvAddress.setText(address);

        }
        if (TextUtils.isEmpty(entitiy.getEmail())) {
            this.tvEmail.setText("暂未设置邮箱");
        } else {
            this.tvEmail.setText(entitiy.getEmail());
        }
        if (TextUtils.isEmpty(entitiy.getCustomerJob())) {
            // An empty job clears the text. Otherwise it is wrapped in parentheses, so "Sales"
            // shows as "(Sales)".
            this.tvWork.setText("");
        } else {
            this.tvWork.setText("(" + entitiy.getCustomerJob() + ")");
        }
        if (TextUtils.isEmpty(entitiy.getCustomerCompany())) {
            this.tvCompany.setText("暂未设置公司");
        } else {
            this.tvCompany.setText(entitiy.getCustomerCompany());
        }
        // The rating bar shows the whole-number star level, while the label appends the star
        // suffix to the value, for example 4 becomes "4星".
        this.rbStart.setRating(entitiy.getCustomerStarLevel().intValue());
        this.tvStart.setText(entitiy.getCustomerStarLevel()+"星");
        this.startLevel = entitiy.getCustomerStarLevel();
        this.tvPhone.setText(entitiy.getLinkerPhone());
        // The " >" suffix marks the progress label as a link to the progress selection screen.
        this.tvIntentionCustomer.setText(entitiy.getProgressType() + " >");
        progressId = entitiy.getCustomerProgressId();

        // Both refresh and load-more indicators are ended here, since a detail response closes out
        // a pull-to-refresh cycle.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void setCustomerPlanList(AllPlanEntity entitiy) {
        // Appends rather than replaces, which relies on getData having cleared the list before a
        // page-1 reload.
        planList.addAll(entitiy.getRecords());
        pages = entitiy.getPages();
        total = entitiy.getTotal();
        // The paging state follows the server. A response with current 2 and pages 2 makes the
        // next load-more report that no records remain.
        size = entitiy.getSize();
        current = entitiy.getCurrent();

        planAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setCustomerTrends(CustomerRecordsEntitiy entitiy) {
        // Each trends response builds a fresh adapter around the returned records instead of
        // updating the old one.
        adapter = new CustomerDetailRecordsAdapter(getApplicationContext(), entitiy.getRecords());
        adapter.setOnRecordActionListener(new CustomerDetailRecordsAdapter.OnRecordActionListener() {
            @Override
            public void onEditClick(CustomerRecordsEntitiy.RecordsDTO record, int position) {
                // The edit action opens the record detail screen in type 1, identified by the
                // follow id.
                Intent intent = new Intent(CustomerDetailActivity.this , DynamicDetailActivity.class);
                intent.putExtra("type" , 1);
                intent.putExtra("followId" , record.getFollowId());
                intent.putExtra("customerName" , customerName);
                startActivity(intent);
            }

            @Override
            public void onItemClick(ArrayList<CustomerRecordsEntitiy.RecordsDTO> recordsEntitiyList, CustomerRecordsEntitiy.RecordsDTO record, int position) {
                // A plain tap opens the same screen in type 0 and passes the whole record object.
                Intent intent = new Intent(CustomerDetailActivity.this , DynamicDetailActivity.class);
                intent.putExtra("type" , 0);
                intent.putExtra("record" , record);
                intent.putExtra("customerName" , customerName);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Only the refresh header is finished here. Load-more is closed by the detail and plan
        // callbacks.
        refreshLayout.finishRefresh();
    }

    public void getData() {
        // The loading indicator is shown before the reload. Hiding it is not done anywhere in this
        // class.
        showLoading();
        getData(1);
    }
}
