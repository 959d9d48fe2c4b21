/*
 * Offers three plan kinds as three text views sharing one listener. The listener turns the tapped
 * view into a type number for PlanAddActivity and then closes this screen.
 */
package com.ixvomex.dianxiaogua.ui.activity.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * Picks the kind of plan, SMS (1), phone (2) or timed reminder (3), and opens PlanAddActivity with
 * it as "type", passing the "CustomerBase" it was given on.
 */
public class PlanSelectTypeActivity extends BaseMvpActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plan_select_type;
    }

    @Override
    protected void initViewAndEvents() {
        CustomNavigatorBar customView = findViewById(R.id.customView);
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanSelectTypeActivity.this, PlanAddActivity.class);
                // tv_plan_msg gives 1, tv_plan_phone gives 2, and any other view, here tv_plan_ld,
                // gives 3.
                intent.putExtra("type", v.getId() == R.id.tv_plan_msg ? 1 : v.getId() == R.id.tv_plan_phone ? 2 : 3);
                // getSerializableExtra returns null when the caller sent no CustomerBase, as
                // PlanRecordsActivity does, so the extra goes on as null.
                intent.putExtra("CustomerBase", getIntent().getSerializableExtra("CustomerBase"));
                startActivity(intent);
                // Finishing here means going back from PlanAddActivity skips this picker.
                finish();
            }
        };
        findViewById(R.id.tv_plan_msg).setOnClickListener(listener);
        findViewById(R.id.tv_plan_phone).setOnClickListener(listener);
        findViewById(R.id.tv_plan_ld).setOnClickListener(listener);
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }
}
