/*
 * Lists job posts so the user can pick one. On start it asks the presenter for posts, and
 * getChoosePostSuccess fills the list. A tap posts the chosen ChoosePostEntity on the RxBus under
 * post_select and closes the screen. The add, update and code callbacks of the shared view
 * contract are empty here; only the post list is used.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.PostSelectAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.empedit.EmpEditContract;
import com.ixvomex.dianxiaogua.empedit.EmpEditModelImpl;
import com.ixvomex.dianxiaogua.empedit.EmpEditPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import java.util.ArrayList;

public class PostSelectActivity extends BaseMvpActivity<EmpEditPresenter, EmpEditModelImpl>
implements EmpEditContract.EmpEditView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv)
    RecyclerView rv;

    PostSelectAdapter adapter;
    /**
     * Shared with the adapter. getChoosePostSuccess appends to it, so a second answer would add
     * its posts after the first.
     */
    ArrayList<ChoosePostEntity> dataList = new ArrayList<>();

    @Override
    public void addSuccess() {

    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChoosePostSuccess(ArrayList<ChoosePostEntity> list) {
        // A null list leaves the data unchanged, but the adapter is still refreshed.
        if (list != null){
            dataList.addAll(list);
        }
        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_postselect;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        customView.setMidText("选择职位");
        customView.setLeftImageOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is built on dataList, so later appends show after notifyDataSetChanged.
        adapter = new PostSelectAdapter(R.layout.item_commer_select, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Subscribers to post_select receive the tapped entity, and the screen closes
                // right after sending it.
                RxBusUtils.post("post_select", dataList.get(position));
                finish();
            }
        });
        // Posts are requested only after the adapter exists, because the callback writes through
        // it.
        mMvpPresenter.loadPosts();
    }
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy msg) {
        checkRemindMeDialog(msg);
    }

}
