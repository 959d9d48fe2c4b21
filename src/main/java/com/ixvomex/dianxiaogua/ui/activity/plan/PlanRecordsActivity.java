/*
 * Hosts three plan lists in a ViewPager2 whose pages and tab labels both come from titles. The
 * title bar's left image closes the screen and its right image opens PlanSelectTypeActivity. The
 * "isUnDo" extra moves the pager to the open-plans page once the tabs are attached.
 */
package com.ixvomex.dianxiaogua.ui.activity.plan;

import android.app.Activity;
import android.view.View;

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
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.ui.fragment.AllPlanFragment;
import com.ixvomex.dianxiaogua.ui.fragment.PlanCompleteFragment;
import com.ixvomex.dianxiaogua.ui.fragment.PlanUnDoFragment;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * Hosts the all, open and done plan lists in a ViewPager2 with one tab per list. The extra
 * "isUnDo" opens on the open plans; the title bar's "+" starts a new plan.
 */
public class PlanRecordsActivity extends BaseMvpActivity {

    /**
     * Its length is the page count and its entries are the tab labels; positions 1 and 2 must
     * match the cases in createFragment.
     */
    private final String[] titles = {"全部", "未执行", "已执行"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plan_records;
    }

    @Override
    protected void initViewAndEvents() {
        CustomNavigatorBar customView = findViewById(R.id.customView);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager2 viewPager2 = findViewById(R.id.view_page);
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customView.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No CustomerBase extra is added here, so PlanSelectTypeActivity forwards a null
                // one to PlanAddActivity.
                startActivity(PlanSelectTypeActivity.class);
            }
        });
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0, and any position without a case, gives the all-plans page.
                switch (position) {
                    case 1:
                        return PlanUnDoFragment.newInstance("", "");
                    case 2:
                        return PlanCompleteFragment.newInstance("", "");
                    default:
                        return AllPlanFragment.newInstance("", "");
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
        if (getIntent().getBooleanExtra("isUnDo", false)) {
            // Jumps without animation; the mediator is already attached, so the tab row moves to
            // match.
            viewPager2.setCurrentItem(1, false);
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }
}
