/*
 * Shows the details of one call record and lets the user start a call to that record's number.
 * initViewAndEvents wires the back button and, when the intent carries an "id" extra, asks
 * mMvpPresenter to load that record. getCallDetailSuccess then fills the views and stores phone
 * and customerId, which call() reads later. call() does not dial itself; it posts an RxCallPhone
 * event under the "call_phone" tag. Two bus subscribers handle "relogin_success" and "remind_me"
 * events on the main thread.
 */
package com.ixvomex.dianxiaogua.ui.activity.call;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.calldetail.CallDetailContract;
import com.ixvomex.dianxiaogua.calldetail.CallDetailModelImpl;
import com.ixvomex.dianxiaogua.calldetail.CallDetailPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDetailActivity extends BaseMvpActivity<CallDetailPresenter, CallDetailModelImpl> implements CallDetailContract.CallDetailView {

    @BindView(R.id.customView)
    CustomNavigatorBar customNavigatorBar;
    @BindView(R.id.tv_calltype)
    TextView tv_calltype;
    @BindView(R.id.tv_name_d)
    TextView tv_name_d;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_receiver)
    TextView tv_receiver;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.iv_circle_head)
    CircleImageView ivCircleHead;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Stays empty until getCallDetailSuccess runs, so call() does nothing before a record has
     * loaded or when the loaded number is empty.
     */
    String phone = "";
    private String TAG = CallDetailActivity.class.getSimpleName();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_calldetail;
    }

    @Override
    protected void initViewAndEvents() {

        customNavigatorBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // -1 is the fallback when the intent has no "id" extra; in that case nothing is loaded and
        // the views keep their layout defaults.
        int id = getIntent().getIntExtra("id",-1);

        if (id!=-1){
            mMvpPresenter.loadCallDetail(id);
        }

    }


    @Override
    public void getCallDetailSuccess(GetAppCallListEntity.RecordsDTO data) {
        tv_name.setText(data.getCustomerName());
        tv_phone.setText(data.getToPhone());
        phone = data.getToPhone();
        tv_time.setText(data.getStatusFormat());
        tv_receiver.setText(data.getRecordStartTime());
        tv_down.setText(data.getRecordEndTime());
        // Only recordType 0 gives "呼入"; every other value, not just 1, gives "呼出".
        tv_calltype.setText(data.getRecordType()==0?"呼入":"呼出");
        customerId = data.getCustomerId();
        // With no icon URL, the round image is hidden and the name is shown as text on a circle
        // drawable chosen by sex. With an icon URL, the text is hidden and Glide loads the icon
        // into the round image.
        if (TextUtils.isEmpty(data.getCustomerIcon())){
            tv_name_d.setVisibility(View.VISIBLE);
            ivCircleHead.setVisibility(View.GONE);
            tv_name_d.setBackground(AppUiUtils.getCircleDrawable(data.getSex()));
            tv_name_d.setText(data.getCustomerName());
        }else{
            tv_name_d.setVisibility(View.GONE);
            ivCircleHead.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(data.getCustomerIcon()).into(ivCircleHead);

        }

    }

    /**
     * Stays 0 until a record has loaded, and is sent with the number in the call event.
     */
    private long customerId = 0;
    @OnClick(R.id.tv_call)
    public void call(){

        if (TextUtils.isEmpty(phone)) return;

        // When antiShake.check returns true for this view id, the click ends without posting
        // anything.
        if(antiShake.check(R.id.tv_call)) {
            return;
        }
        // The event is posted only when checkPermission() returns true. The actual dialing is left
        // to whatever subscribes to the "call_phone" tag.
        if (checkPermission()){
            RxCallPhone rxCallPhone  = new RxCallPhone();
            rxCallPhone.setPhoneNum(phone);
            rxCallPhone.setCustomerId(customerId);
            RxBusUtils.post("call_phone",rxCallPhone);
        }

    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * 重新登陆成功
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String tag){
        // The tag argument is ignored; the event only triggers the inherited reflush().
        reflush();
    }


    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN,tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy){
        // Hands the received entity to the inherited checkRemindMeDialog.
        checkRemindMeDialog(remindMeEntitiy);
    }
}
