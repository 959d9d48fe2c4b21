/*
 * Shows, edits or adds a customer follow record, with the mode taken from the "type" intent extra.
 * Mode 0 shows a record read-only, 1 edits an existing follow, and any other value adds a new one.
 * Records are loaded through the presenter's loadFollowDetail, and setFollowRecord fills the
 * fields from a loaded record; in view mode a record can also come whole in the "record" extra.
 * Submitting checks that the text is not empty and then calls updateFollow or addFollow. The
 * success callbacks post "customer_update_success" and close the screen.
 */
package com.ixvomex.dianxiaogua.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.customerfollow.FollowContract;
import com.ixvomex.dianxiaogua.customerfollow.FollowModelImpl;
import com.ixvomex.dianxiaogua.customerfollow.FollowPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.MaxLengthWatcher;

public class DynamicDetailActivity extends BaseMvpActivity<FollowPresenterImpl, FollowModelImpl> implements FollowContract.FollowView {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @BindView(R.id.rl_customer_action)
    RelativeLayout rlCustomerAction;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    /**
     * Mode from the "type" extra; 0 when absent, which opens the read-only view.
     */
    private Integer type;
    /**
     * Follow edited in mode 1 and sent to updateFollow; it is read from the extra only in that
     * mode, 0 when absent.
     */
    private Integer followId;
    //客户id，新增跟进时使用
    private Integer customerId;
    //客户名
    private String customerName;

    @Override
    protected void initViewAndEvents() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 0) {
            //查看动态详情
            etContent.setEnabled(false);
            customView.setRightTextVisible(false);
            // This local hides the field. A value of -1 means no follow id was passed, so the
            // "record" extra is used instead.
            int followId = intent.getIntExtra("followId", -1);
            if (followId != -1) {
                //如果是客户跟进
                mMvpPresenter.loadFollowDetail(followId);
                tvType.setText("添加跟进记录");

            } else {
                // Comes as a serialized extra; when it is null, only the customer name is filled.
                CustomerRecordsEntitiy.RecordsDTO followRecordsEntitiy = (CustomerRecordsEntitiy.RecordsDTO) intent.getSerializableExtra("record");
                customerName = intent.getStringExtra("customerName");
                tvCustomerName.setText(customerName);
                if (followRecordsEntitiy != null) {
                    customerId = followRecordsEntitiy.getCustomerId();
                    tvType.setText(followRecordsEntitiy.getLogTypeDetail());
                    tvTime.setText(followRecordsEntitiy.getCreateTime());
                    // A record with no follow (id null or 0) is a log entry: it shows its
                    // formatted text, then the log detail with its HTML converted to text.
                    // Otherwise the follow's own text is shown.
                    if (followRecordsEntitiy.getFollowId() == null || followRecordsEntitiy.getFollowId() == 0) {
                        etContent.setText(followRecordsEntitiy.getLogContentFormat() + "\n" + Html.fromHtml(followRecordsEntitiy.getLogDetail()));
                    } else {
                        etContent.setText(followRecordsEntitiy.getFollowDetail());
                    }

                    etContent.setEnabled(false);
                    customView.setRightTextVisible(false);
                }
            }


            customView.setMidText("记录详情");
            tvContentLength.setVisibility(View.GONE);


        } else if (type == 1) {
            //编辑动态详情
            followId = intent.getIntExtra("followId", 0);
            customerName = intent.getStringExtra("customerName");
            tvCustomerName.setText(customerName);
            tvType.setText("编辑跟进记录");
            customView.setRightText("提交");
            customView.setRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upDateFollowRecord();
                }
            });
            customView.setRightTextVisible(true);
            // Lets setFollowRecord fill in the text the user will edit.
            mMvpPresenter.loadFollowDetail(followId);
            customView.setMidText("编辑记录");
            etContent.setEnabled(true);
            tvContentLength.setVisibility(View.VISIBLE);
            // MaxLengthWatcher gets a limit of 200 and reports the current length, shown as e.g.
            // "57/200".
            etContent.addTextChangedListener(new MaxLengthWatcher(200, etContent, new MaxLengthWatcher.TextChangedLengthListener() {
                @Override
                public void textLengthChanged(int currentLength) {
                    tvContentLength.setText(currentLength + "/200");
                }
            }));
        } else {
            //新增动态详情
            customerName = intent.getStringExtra("customerName");
            // Customer the new follow is added to; 0 when the extra is absent.
            customerId = intent.getIntExtra("customerId", 0);
            customView.setRightText("提交");
            customView.setRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitFollowRecord();
                }
            });
            tvType.setText("新增跟进记录");
            customView.setRightTextVisible(true);
            customView.setMidText("新增跟进详情");
            // A new record has no time yet, so its row is hidden.
            rlTime.setVisibility(View.GONE);

            etContent.setEnabled(true);
            tvContentLength.setVisibility(View.VISIBLE);
            etContent.addTextChangedListener(new MaxLengthWatcher(200, etContent, new MaxLengthWatcher.TextChangedLengthListener() {
                @Override
                public void textLengthChanged(int currentLength) {
                    tvContentLength.setText(currentLength + "/200");
                }
            }));
        }
        // This runs in all modes. In view mode with a follow id, customerName was never read and
        // is null, so the name stays empty until setFollowRecord sets it.
        tvCustomerName.setText(customerName);


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * Overwrites name, time and text with the loaded record; in edit mode this becomes the text
     * the user changes.
     */
    @Override
    public void setFollowRecord(FollowRecordEntity entity) {
        tvCustomerName.setText(entity.getCustomerName());
        tvTime.setText(entity.getCreateTime());
        etContent.setText(entity.getRecordContent());

    }

    @Override
    public void addFollowSuccess() {
        // Signals the change on "customer_update_success" with an empty payload before closing.
        ToastUtil.showShortBottomToast("记录添加成功");
        RxBusUtils.post("customer_update_success", "");
        finish();
    }

    @Override
    public void editFollowSuccess() {
        ToastUtil.showShortBottomToast("记录编辑成功");
        RxBusUtils.post("customer_update_success", "");
        finish();
    }

    /**
     * Runs on the main thread for each "remind_me" event and passes it to checkRemindMeDialog.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entity) {
        checkRemindMeDialog(entity);
    }

    //编辑跟进
    private void upDateFollowRecord() {
        // Only the text is sent. An empty field shows a toast and sends nothing, but text made
        // only of spaces passes this check.
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortBottomToast("记录内容不能为空");
            return;
        }
        CustomerFollowReqModel customerFollowReqModel = new CustomerFollowReqModel();
        customerFollowReqModel.setContent(content);
        mMvpPresenter.updateFollow(followId, customerFollowReqModel);
    }

    //发布跟进
    private void submitFollowRecord() {
        // Same empty check as editing; the new follow goes to the customerId read from the intent.
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortBottomToast("记录内容不能为空");
            return;
        }
        CustomerFollowReqModel customerFollowReqModel = new CustomerFollowReqModel();
        customerFollowReqModel.setContent(content);
        mMvpPresenter.addFollow(customerId, customerFollowReqModel);
    }
}
