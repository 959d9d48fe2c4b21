/*
 * Shows industries in a vertical list and returns the one tapped to the screen that started this
 * one. initViewAndEvents sets up the navigator bar, attaches an adapter built on an initially
 * empty list, and asks the presenter to load industries. The setIndustry callback gives the loaded
 * list to the adapter and redraws it. Tapping an item puts its name and id into the result Intent
 * with RESULT_OK and closes.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.IndustryAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.contract.mvp.industry.IndustryContract;
import com.ixvomex.dianxiaogua.contract.mvp.industry.IndustryModelImpl;
import com.ixvomex.dianxiaogua.contract.mvp.industry.IndustryPresenterImpl;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import java.util.ArrayList;

public class IndustryActivity extends BaseMvpActivity<IndustryPresenterImpl, IndustryModelImpl> implements IndustryContract.IndustryView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private IndustryAdapter adapter;
    /**
     * Starts empty; the loaded list reaches the adapter through setIndustry rather than by being
     * added here.
     */
    private ArrayList<IndustryEntity> industryEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_industry;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        // Leaving by the back arrow calls no setResult, so the caller gets the default canceled
        // result and no extras.
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customView.setMidText("行业选择");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter is given the application context rather than this activity.
        adapter = new IndustryAdapter(App.getAppContext(), industryEntities);
        adapter.setOnItemClickListener(new IndustryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<IndustryEntity> list, IndustryEntity industryEntity, int potion) {
                // A caller started for a result reads the "name" and "id" extras from this Intent.
                Intent intent = new Intent();
                intent.putExtra("name", industryEntity.getIndustryName());
                intent.putExtra("id", industryEntity.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setAdapter(adapter);
        // Loading is requested only after the adapter exists and is attached, since setIndustry
        // calls into the adapter.
        mMvpPresenter.loadIndustry();
    }

    /**
     * Hands each main-thread "remind_me" event to the inherited checkRemindMeDialog.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "remind_me", isSticky = false)
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }

    @Override
    public void setIndustry(ArrayList<IndustryEntity> list) {
        // The whole list is redrawn because the adapter receives a complete new list, not single
        // changes.
        adapter.setIndustryList(list);
        adapter.notifyDataSetChanged();
    }


}
