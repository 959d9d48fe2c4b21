/*
 * Shows two customer lists as swipeable pages with matching tabs. initViewAndEvents reads a
 * timeType from the Intent, gives the ViewPager2 a two-page FragmentStateAdapter, and links the
 * TabLayout to it through TabLayoutMediator, so tab taps and swipes stay in step. The adapter
 * builds both pages with the stored timeType, so that value has to be read before any page is
 * created.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisLastCallCustomerFragment;
import com.ixvomex.dianxiaogua.ui.fragment.NewAddCustomerFragment;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class MyCustomerActivity extends BaseMvpActivity {
    @BindView(R.id.customView)
    CustomNavigatorBar customNavigatorBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager2 viewPager2;

    /**
     * Null when the Intent has no "timeType" extra; it is passed unchanged to both fragments.
     */
    private String timeType;
    private ViewPageAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mycustomer;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        timeType = getIntent().getStringExtra("timeType");
        customNavigatorBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // As an inner class, the adapter reads timeType from this activity each time it creates a
        // fragment.
        adapter = new ViewPageAdapter(this);
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        tabLayout.getTabAt(0).setText("新增客户");
                    case 1:
                        tabLayout.getTabAt(1).setText("联系客户");
                        break;
                }
            }
        });
        // With autoRefresh true, tabs are rebuilt when the adapter data changes. onConfigureTab
        // labels each tab, and onPageSelected sets the same text again.
        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(position == 0 ? "新增客户" : "联系客户");
            }
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hands each main-thread "remind_me" event to the inherited checkRemindMeDialog.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "remind_me", isSticky = false)
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }

    /**
     * FragmentStateAdapter creates fragments through createFragment when pages are needed, so each
     * page's inputs must come from here: a type code and timeType.
     */
    private class ViewPageAdapter extends FragmentStateAdapter {
        public ViewPageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 yields NewAddCustomerFragment with "1", and position 1 yields
            // AnalysisLastCallCustomerFragment with "2".
            switch (position) {
                case 0:
                    return NewAddCustomerFragment.newInstance("1", timeType);
                case 1:
                    return AnalysisLastCallCustomerFragment.newInstance("2", timeType);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Must match the two labels given in onConfigureTab; a higher count would add pages
            // named like the second tab.
            return 2;
        }
    }
}
