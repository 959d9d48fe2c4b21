/*
 * Lists resource entries and returns the one the user taps to the screen that started this one. It
 * follows the same path as IndustryActivity: an adapter on an empty list is attached first, the
 * presenter is asked to load, setResourceEntity hands the loaded list to the adapter, and a tap
 * returns name and id with RESULT_OK. The back arrow closes without setting a result.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.ResouceAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.contract.mvp.resource.ResourceContract;
import com.ixvomex.dianxiaogua.contract.mvp.resource.ResourceModelImpl;
import com.ixvomex.dianxiaogua.contract.mvp.resource.ResourcePresenterImpl;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import java.util.ArrayList;

public class ResourceActivity extends BaseMvpActivity<ResourcePresenterImpl, ResourceModelImpl> implements ResourceContract.ResourceView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Starts empty; loaded entries reach the adapter through setResourceEntity, not by being added
     * here.
     */
    private ArrayList<ResourceEntity> mEntitiys = new ArrayList<>();
    private ResouceAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        // Reuses the industry layout, so that layout must hold the customView and rv ids bound
        // here; the title is changed in code below.
        return R.layout.activity_industry;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customView.setMidText("来源选择");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // As in the industry list, the adapter gets the application context rather than this
        // activity.
        adapter = new ResouceAdapter(App.getAppContext(), mEntitiys);
        adapter.setOnItemClickListener(new ResouceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<ResourceEntity> list, ResourceEntity resourceEntity, int potion) {
                // Uses the same "name" and "id" extra keys as IndustryActivity's result.
                Intent intent = new Intent();
                intent.putExtra("name", resourceEntity.getResourceName());
                intent.putExtra("id", resourceEntity.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setAdapter(adapter);
        // Requested only after the adapter is attached, because setResourceEntity calls into it.
        mMvpPresenter.loadResources();
    }

    /**
     * Hands each main-thread "remind_me" event to the inherited checkRemindMeDialog.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "remind_me", isSticky = false)
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }

    @Override
    public void setResourceEntity(ArrayList<ResourceEntity> entitys) {
        // Redraws the whole list, since the adapter gets a complete new list each time.
        adapter.setResourceList(entitys);
        adapter.notifyDataSetChanged();
    }
}
