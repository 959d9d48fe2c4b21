/*
 * Shows four guide images in a swipeable pager. The page being shown selects which of four
 * matching instruction blocks is visible and what step number is displayed. A settings button
 * opens the phone's dialer after a fast-click and permission check. The activity also passes
 * "remind_me" bus events on to the base activity's reminder dialog.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.RecordGuidePagerAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.RecordGuidePageView;
import com.ixvomex.dianxiaogua.widgets.ZoomOutPageTransformer;

import java.util.ArrayList;

public class RecordGuideActivity extends BaseMvpActivity {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.tv_ty)
    TextView tvTy;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.vp_loop)
    ViewPager vpLoop;

    /**
     * List of page views declared for the pager. The adapter below is built from image resources,
     * not from this list.
     */
    ArrayList<RecordGuidePageView> pagerViewList = new ArrayList<>();

    /**
     * Hides all four blocks and then shows the one for the page position, with a label of position
     * plus one. For example, position 2 shows ll3 and the label "3". A position outside 0 to 3
     * leaves every block hidden and the label unchanged.
     */
    private void setType(int type) {
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
        switch (type) {
            case 0:
                ll1.setVisibility(View.VISIBLE);
                tvTy.setText("1");
                break;
            case 1:
                ll2.setVisibility(View.VISIBLE);
                tvTy.setText("2");
                break;
            case 2:
                ll3.setVisibility(View.VISIBLE);
                tvTy.setText("3");
                break;
            case 3:
                ll4.setVisibility(View.VISIBLE);
                tvTy.setText("4");
                break;
        }

    }

    @Override
    protected void initViewAndEvents() {
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The four images are listed in the same order as the cases in setType, so page n lines up
        // with block n+1.
        RecordGuidePagerAdapter recordGuidePagerAdapter = new RecordGuidePagerAdapter(App.getAppContext(),
                new int[]{R.mipmap.iv_record_01, R.mipmap.iv_record_02, R.mipmap.iv_record_03, R.mipmap.iv_record_04});
        vpLoop.setAdapter(recordGuidePagerAdapter);
        vpLoop.setPageMargin(5);
        // A limit of 4 is more than the three neighbours that four pages can have, so every page
        // stays loaded while the zoom transformer animates between them.
        vpLoop.setOffscreenPageLimit(4);
        vpLoop.setPageTransformer(true, new ZoomOutPageTransformer());
        // The listener is added after this call, so setType does not run for the first page and
        // the initial visibility comes from the layout.
        vpLoop.setCurrentItem(0);
        vpLoop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setType(position);
            }


        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gecordguide;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RecordGuideActivity_ViewBinding, which looks the
        // views up in the window's decor view.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_setting)
    public void onClick() {
        // Repeated taps within the anti-shake window are ignored, on top of the debouncing that
        // the binding's click listener already does.
        if (antiShake.isFastClick(R.id.tv_setting)) {
            return;
        }
        if (checkPermission()) {
            // ACTION_CALL_BUTTON opens the dialer. Any failure to start it, such as no app
            // handling the intent, is caught and reported with a toast instead of crashing.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtil.showShortBottomToast("未知异常");
            }
        }
    }

    /**
     * 返回提醒我的弹窗
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        // The event only arrives on the main thread, so the base class can show its dialog
        // directly.
        checkRemindMeDialog(remindMeEntitiy);

    }


}
