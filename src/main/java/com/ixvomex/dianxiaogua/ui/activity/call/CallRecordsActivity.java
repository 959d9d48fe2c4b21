/*
 * Shows call records on three swipeable pages, each backed by its own fragment, under a tab strip.
 * ViewPageAdapter creates the fragment for each pager position. TabLayoutMediator links tabs to
 * pages and gives each tab its label. A page-change callback sets some labels again whenever a
 * page is selected. Bus subscribers react to "relogin_success" and "remind_me" events on the main
 * thread.
 */
package com.ixvomex.dianxiaogua.ui.activity.call;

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
import com.ixvomex.dianxiaogua.ui.fragment.AllCallFragment;
import com.ixvomex.dianxiaogua.ui.fragment.CallReceiveFragment;
import com.ixvomex.dianxiaogua.ui.fragment.CallRejectFragment;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class CallRecordsActivity extends BaseMvpActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.call_view_page)
    ViewPager2 viewPager2;

    @BindView(R.id.customView)
    CustomNavigatorBar customNavigatorBar;

    private ViewPageAdapter adapter;

    private String TAG = CallRecordsActivity.class.getSimpleName();

    /**
     * Creates a new fragment for each position when the pager asks for one. Positions 0, 1 and 2
     * map to the all, receive and reject fragments, and each fragment gets two empty strings.
     */
    private class ViewPageAdapter extends FragmentStateAdapter {

        public ViewPageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return AllCallFragment.newInstance("", "");
                case 1:
                    return CallReceiveFragment.newInstance("", "");
                case 2:
                    return CallRejectFragment.newInstance("", "");
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The count must match the three-label array in onConfigureTab. A fourth page would
            // index past that array and throw ArrayIndexOutOfBoundsException.
            return 3;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_callrecords;
    }

    @Override
    protected void initViewAndEvents() {

        customNavigatorBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must be set before tabLayoutMediator.attach(), because attach throws
        // IllegalStateException on a ViewPager2 that has no adapter.
        adapter = new ViewPageAdapter(this);
        viewPager2.setAdapter(adapter);

        // onConfigureTab labels every tab. Selecting page 0 sets all three labels again, page 1
        // tabs 1 and 2, and page 2 only tab 2.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Case 2 sets nothing itself and falls through to the shared tab-2 label below.
            // Positions outside 0 to 2 return before tab 2 is touched.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        tabLayout.getTabAt(0).setText("全部");
                        tabLayout.getTabAt(1).setText("已接通");
                        break;
                    case 1:
                        tabLayout.getTabAt(1).setText("已接通");
                        break;
                    case 2:

                        break;
                    default:
                        return;
                }
                tabLayout.getTabAt(2).setText("未接通");
            }
        });


        // The third argument, autoRefresh, makes the mediator rebuild the tabs whenever the
        // adapter reports a data change.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes the array directly, for example position 1 gives "已接通".
                tab.setText(new String[]{"全部", "已接通", "未接通"}[position]);

            }
        });

        // Tabs exist only after this call, which creates one tab per adapter item and keeps the
        // selected tab and the current page in step.
        tabLayoutMediator.attach();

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


    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void reflush() {
        // Adds nothing to the inherited reflush().
        super.reflush();
    }

    /**
     * 重新登陆成功
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String tag) {
        // The tag argument is ignored; the event only triggers reflush().
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy){
        // Hands the received entity to the inherited checkRemindMeDialog.
        checkRemindMeDialog(remindMeEntitiy);
    }

}
