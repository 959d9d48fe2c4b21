/*
 * Lets the user choose a progress stage for one customer and saves the choice through the
 * presenter. initViewAndEvents reads the progressId and customerId extras (0 when absent), uses
 * the current stage as both the old and the new value, and asks the presenter for the stage list,
 * which arrives in setProgress. Tapping a row only records the new stage; the header's right text
 * commits it. An unchanged stage skips the request and calls updataSuccess directly; otherwise
 * updateProgress is sent.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.CustomerProgressAdapter;
import com.ixvomex.dianxiaogua.customerprogress.CustomerProgressContract;
import com.ixvomex.dianxiaogua.customerprogress.CustomerProgressModelImpl;
import com.ixvomex.dianxiaogua.customerprogress.CustomerProgressPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateCustomerProgressReqModel;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;

public class CustomerProgressSelectActivity extends BaseMvpActivity<CustomerProgressPresenterImpl, CustomerProgressModelImpl> implements CustomerProgressContract.CustomerProgressView {


    @BindView(R.id.customView)
    CustomNavigatorBar customView;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stage last tapped; it starts equal to oldProgressId.
     */
    private Integer progressId;
    /**
     * Stage passed in by the caller; it goes to the adapter and is sent as the old value in the
     * update request.
     */
    private Integer oldProgressId;
    private Integer customerId;

    private CustomerProgressAdapter adapter;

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
                if (oldProgressId == null || progressId == null) {
                    return;
                }
                // Same id as at the start, for example 4 and 4, means no request. 4 and 6 sends
                // customerId with old 4 and new 6.
                if (oldProgressId.equals(progressId)) {
                    updataSuccess();
                } else {
                    UpdateCustomerProgressReqModel reqModel = new UpdateCustomerProgressReqModel();
                    reqModel.setCustomerId(customerId);
                    reqModel.setOldProgressId(oldProgressId);
                    reqModel.setProgressId(progressId);
                    mMvpPresenter.updateProgress(reqModel);
                }
            }
        });
        Intent intent = getIntent();
        // Missing extras default to 0 and are boxed into the Integer fields.
        oldProgressId = intent.getIntExtra("progressId", 0);
        customerId = intent.getIntExtra("customerId", 0);
        progressId = oldProgressId;
        mMvpPresenter.loadBaseProgress();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    @RxSubscribe(tag = "remind_me", observeOnThread = EventThread.MAIN, isSticky = false)
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_progress;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * A new adapter is built for each list received and given oldProgressId. A tap stores the id
     * read from entities at the clicked index.
     */
    @Override
    public void setProgress(ArrayList<CustomerProgressEntity> entities) {
        adapter = new CustomerProgressAdapter(getApplicationContext(), entities, oldProgressId);
        adapter.setOnItemClickListener(new CustomerProgressAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CustomerProgressEntity entity, int i) {
                progressId = entities.get(i).getId();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Also called directly when the stage is unchanged, so the toast, the refush_customer_detail
     * event and finish all happen without a request.
     */
    @Override
    public void updataSuccess() {
        ToastUtil.showLongBottomToast("编辑成功");
        RxBusUtils.post("refush_customer_detail", " ");
        finish();
    }
}
