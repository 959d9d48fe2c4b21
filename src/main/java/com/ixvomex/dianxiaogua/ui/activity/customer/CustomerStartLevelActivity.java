/*
 * Lets the user pick one of five levels for a customer and save it. initViewAndEvents collects the
 * five tick images in row order, reads the current level and customer id from the Intent, and
 * pre-ticks the current level. Row taps go through onClick to setReset, which shows one tick and
 * records selectLevel. The navigator bar's right text then either closes the screen or asks the
 * presenter to update the level. The updateSuccess callback confirms, posts a refresh event and
 * closes, and index i of imageViewArrayList always stands for level i + 1.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.contract.mvp.customerlevel.CustomerLevelContract;
import com.ixvomex.dianxiaogua.contract.mvp.customerlevel.CustomerLevelModelImpl;
import com.ixvomex.dianxiaogua.contract.mvp.customerlevel.UpdateStartLevelPresenter;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;

public class CustomerStartLevelActivity extends BaseMvpActivity<UpdateStartLevelPresenter, CustomerLevelModelImpl>
        implements CustomerLevelContract.CustomerLevelView{

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rb_start_1)
    RatingBar rbStart1;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rb_start_2)
    RatingBar rbStart2;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.rb_start_3)
    RatingBar rbStart3;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.rl_03)
    RelativeLayout rl03;
    @BindView(R.id.rb_start_4)
    RatingBar rbStart4;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.rl_04)
    RelativeLayout rl04;
    @BindView(R.id.rb_start_5)
    RatingBar rbStart5;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.rl_05)
    RelativeLayout rl05;

    /**
     * Tick images in row order; setReset indexes this list by position, so index 0 is level 1 and
     * index 4 is level 5.
     */
    private ArrayList<ImageView> imageViewArrayList = new ArrayList<>();
    /**
     * Level handed in by the caller, compared with selectLevel so that an unchanged choice is not
     * sent again.
     */
    private Integer oldLevel;
    private Integer customerId;
    /**
     * Null until a row is tapped or an initial level is shown; only setReset assigns it, always as
     * position + 1, so it stays within 1..5.
     */
    private Integer selectLevel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_startlevel;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        // The list is filled before the level is read, because setReset at the pre-tick step
        // indexes into it.
        imageViewArrayList.add(iv01);
        imageViewArrayList.add(iv02);
        imageViewArrayList.add(iv03);
        imageViewArrayList.add(iv04);
        imageViewArrayList.add(iv05);

        Intent intent = getIntent();
        // The "level" extra is 1..5, or 0 when it is missing (the detail not loaded yet).
        oldLevel =  intent.getIntExtra("level",0);
        // Falls back to 0 when the extra is absent, and is passed as is to updateLevel.
        customerId = intent.getIntExtra("customerId",0);

        // Example: level 3 shows iv03 and sets selectLevel to 3. Without a level none is ticked.
        if (oldLevel > 0) {
            setReset(oldLevel - 1);
        }

        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This path does not finish the activity itself when a change is sent; updateSuccess
        // closes it afterwards.
        customView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no level was chosen or it was not changed, the screen closes without a request.
                if(selectLevel == null || oldLevel == selectLevel){
                    finish();
                }else{
                    // 上传数据
                    mMvpPresenter.updateLevel(customerId, selectLevel);
                }
            }
        });
    }

    /**
     * Each row maps to its zero-based position, rl_01 to 0 through rl_05 to 4; for example,
     * tapping rl_04 calls setReset(3) and leaves selectLevel at 4.
     */
    @OnClick({R.id.rl_01, R.id.rl_02, R.id.rl_03, R.id.rl_04, R.id.rl_05})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_01:
                setReset(0);
                break;
            case R.id.rl_02:
                setReset(1);
                break;
            case R.id.rl_03:
                setReset(2);
                break;
            case R.id.rl_04:
                setReset(3);
                break;
            case R.id.rl_05:
                setReset(4);
                break;

        }
    }


    /**
     * Receives "remind_me" events on the main thread and hands each to the inherited
     * checkRemindMeDialog; not being sticky, it gets only events posted while this screen is
     * subscribed.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "remind_me", isSticky = false)
    public void remindMe(RemindMeEntitiy remindMeEntitiy){
        checkRemindMeDialog(remindMeEntitiy);
    }
    /**
     * 设置选中状态
     *
     * @param clickPotion
     */
    public void setReset(int clickPotion) {
        //剔除所有
        for (int i = 0; i < imageViewArrayList.size(); i++) {
            imageViewArrayList.get(i).setVisibility(View.GONE);
        }
        // clickPotion must be 0..4, since ArrayList.get throws IndexOutOfBoundsException
        // otherwise, which includes a level extra above 5; hiding every tick first leaves exactly
        // one visible.
        imageViewArrayList.get(clickPotion).setVisibility(View.VISIBLE);
        selectLevel = clickPotion+1;
    }

    @Override
    public void updateSuccess() {
        // Shows a success toast, then posts a one-space payload to the "refush_customer_detail"
        // tag so its subscribers can reload, and only then closes the screen.
        ToastUtil.showShortBottomToast("设置成功");
        RxBusUtils.post("refush_customer_detail"," ");
        finish();
    }
}
