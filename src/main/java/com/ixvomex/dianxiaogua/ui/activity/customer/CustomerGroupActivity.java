/*
 * Shows the customer groups in a vertical list and returns the group the user picks to the calling
 * screen. initViewAndEvents builds the navigation bar and the adapter first, then asks the
 * presenter to load groups; the presenter answers through setCustomerGroup, which swaps the
 * adapter data. Picking a row sets a RESULT_OK result carrying the group's name and id and closes
 * the screen. Event-bus handlers on the main thread rerun the base screen's reflush after a
 * relogin and pass reminder events to the base dialog check.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerGroupAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.mvp.customer.group.CustomerGroupContract;
import com.ixvomex.dianxiaogua.mvp.customer.group.CustomerGroupModel;
import com.ixvomex.dianxiaogua.mvp.customer.group.CustomerGroupPresenter;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;

public class CustomerGroupActivity extends BaseMvpActivity<CustomerGroupPresenter, CustomerGroupModel> implements CustomerGroupContract.CustomerGroupView {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CustomerGroupAdapter adapter;

    /**
     * Empty until groups arrive, so the adapter can be created before any data exists.
     */
    private ArrayList<CustomerGroupEntity> entities = new ArrayList<>();


    @Override
    protected Activity getCurrentActivity() {
        return this;
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customergroup;
    }



    /**
     * The adapter is created and attached before loadCustomerGroups runs, so the setCustomerGroup
     * callback always finds a non-null adapter.
     */
    @Override
    protected void initViewAndEvents() {
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortBottomToast("功能在完善");
            }
        });

        // Hiding the right text leaves its toast listener set but not reachable by tapping.
        customView.setRightTextVisible(false);
        customView.setMidText("客户分组选择");

        LinearLayoutManager manager = new LinearLayoutManager(CustomerGroupActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);

        adapter  = new CustomerGroupAdapter(App.getAppContext(),entities);
        adapter.setOnGroupClickListener(new CustomerGroupAdapter.OnGroupClickListener() {
            @Override
            public void onItemClick(ArrayList<CustomerGroupEntity> groups, CustomerGroupEntity group, int position) {
                // The caller reads the picked group from the "name" and "id" extras of this
                // result; backing out without picking sets no such result.
                Intent in = new Intent();
                in.putExtra("name",group.getCustomerGroupName());
                in.putExtra("id",group.getId());
                setResult(RESULT_OK,in);
                finish();
            }
        });

        rv.setAdapter(adapter);

        mMvpPresenter.loadCustomerGroups();

    }


    /**
     * Invoked by the presenter with the loaded groups; notifyDataSetChanged redraws the whole list
     * because the old and new data are not compared.
     */
    @Override
    public void setCustomerGroup(ArrayList<CustomerGroupEntity> groups) {
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();

    }


    /**
     * Non-sticky, so only relogins posted while this screen is registered trigger the reload.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String msg) {
        reflush();
    }

    /**
     * Reminder events are handed to the base class so any screen can show the same reminder
     * dialog.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }


}
