/*
 * Shows the signed-in user's counts for a chosen period, with two paged lists under them. A tab
 * row of periods sets timeType, asks the presenter for the figures, and pushes the period into
 * whichever list pages already exist. getMyAnalysisSuccess fills the six text views when the
 * figures arrive. timeType is the one shared state: the page factory, the customer tiles' Intent
 * and the reload after a new login all read it, so each of them follows the last picked period.
 */
package com.ixvomex.dianxiaogua.ui.activity.analysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisContract;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisModelImpl;
import com.ixvomex.dianxiaogua.myanalysis.MyAnalysisPresenterImpl;
import com.ixvomex.dianxiaogua.ui.activity.customer.MyCustomerActivity;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisCallFragment;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisFollowFragment;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * My figures for the chosen period (this month at first), with my calls and my follow-ups of that
 * period in two tabs. The new and contacted customer tiles open MyCustomerActivity for the period.
 */
public class MyAnalysisActivity extends BaseMvpActivity<MyAnalysisPresenterImpl, MyAnalysisModelImpl> implements MyAnalysisContract.MyAnalysisView {

    /**
     * Parallel to timeTypes: the tab at position i sends timeTypes[i], so tab 4 (本月) sends "3",
     * the same value timeType starts with. Reordering one array without the other sends the wrong
     * period.
     */
    private final String[] periods = {"今天", "昨天", "本周", "上周", "本月", "上月"};
    private final String[] timeTypes = {"1", "0", "2", "6", "3", "5"};
    /**
     * Starts at "3" to match the tab selected at start. It is read when pages are created, when a
     * tile is tapped and on every reload.
     */
    private String timeType = "3";
    /**
     * Set by createFragment, and null until ViewPager2 asks for that page.
     */
    private AnalysisCallFragment callFragment;
    private AnalysisFollowFragment followFragment;
    private TextView tvNewCustomer, tvCallCustomer, tvMyCustomer, tvCallNums, tvCallPeriod, tvFollowNums;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_analysis;
    }

    @Override
    protected void initViewAndEvents() {
        CustomNavigatorBar customView = findViewById(R.id.customView);
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNewCustomer = findViewById(R.id.tv_new_customer);
        tvCallCustomer = findViewById(R.id.tv_call_customer);
        tvMyCustomer = findViewById(R.id.tv_my_customer);
        tvCallNums = findViewById(R.id.tv_call_nums);
        tvCallPeriod = findViewById(R.id.tv_call_period);
        tvFollowNums = findViewById(R.id.tv_follow_nums);
        // One listener serves both tiles and reads timeType at tap time, so MyCustomerActivity
        // gets the period shown then.
        View.OnClickListener toMyCustomer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAnalysisActivity.this, MyCustomerActivity.class);
                intent.putExtra("timeType", timeType);
                startActivity(intent);
            }
        };
        findViewById(R.id.ll_new_customer).setOnClickListener(toMyCustomer);
        findViewById(R.id.ll_call_customer).setOnClickListener(toMyCustomer);

        TabLayout tabTime = findViewById(R.id.tab_time);
        for (String period : periods) {
            // addTab with true selects 本月. The listener is added only afterward, so this selection
            // loads nothing, which is why initViewAndEvents ends with its own loadMyAnalysis.
            tabTime.addTab(tabTime.newTab().setText(period), period.equals("本月"));
        }
        tabTime.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                timeType = timeTypes[tab.getPosition()];
                mMvpPresenter.loadMyAnalysis(timeType);
                // Pages not created yet take the period when they are created.
                if (callFragment != null) {
                    callFragment.setTimeType(timeType);
                }
                if (followFragment != null) {
                    followFragment.setTimeType(timeType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ViewPager2 viewPager2 = findViewById(R.id.view_page);
        // The adapter keeps the created pages in its own state; the fields hold the same instances
        // so the tab listener can reach them.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 is the calls list and page 1 the follow-ups; each starts from the period
                // that is current when the page is made.
                if (position == 0) {
                    return callFragment = AnalysisCallFragment.newInstance(timeType, "");
                }
                return followFragment = AnalysisFollowFragment.newInstance(timeType, "");
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // This mediator drives tab_layout, the page tabs, not tab_time. Its labels must stay in
        // the order createFragment builds the pages.
        new TabLayoutMediator(findViewById(R.id.tab_layout), viewPager2,
                (tab, position) -> tab.setText(position == 0 ? "通话记录" : "跟进记录")).attach();

        // The first load for the default period, since selecting it above fired no listener.
        mMvpPresenter.loadMyAnalysis(timeType);
    }

    @Override
    public void getMyAnalysisSuccess(MyAnalysisEntity entity) {
        // Concatenating "" turns each count into text for setText.
        tvNewCustomer.setText(entity.getNewAddCustomerNums() + "");
        tvCallCustomer.setText(entity.getMyCallCustomerNums() + "");
        tvMyCustomer.setText(entity.getMyCustomerNums() + "");
        tvCallNums.setText(entity.getMyCallNums() + "");
        tvCallPeriod.setText(entity.getMyCallPeriod());
        tvFollowNums.setText(entity.getMyFollowNums() + "");
    }

    @Override
    public void getMyAnalysisCallListSuccess(MyAnalysisCallListEntity entity) {
    }

    @Override
    public void getMyAnalysisFollowListSuccess(MyAnalysisFollowListEntity entity) {
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * LoginActivity.login posts this tag after a successful login, and the figures are then
     * fetched again for the current period. The String payload is not used.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String tag) {
        mMvpPresenter.loadMyAnalysis(timeType);
    }

    /**
     * Passes the reminder to the base class's checkRemindMeDialog.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }
}
