/*
 * Creates preconfigured list and pull-to-refresh widgets: vertical or horizontal
 * LinearLayoutManagers for RecyclerView, plus a SmartRefreshLayout ball-pulse footer and a Bezier
 * radar header tinted with the app's basecolor and white. Each call returns a new instance.
 */
package com.ixvomex.dianxiaogua.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.ixvomex.dianxiaogua.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;

public class RefreshViewFactory {

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        return linearLayoutManager;
    }

    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        return linearLayoutManager;
    }

    public static BallPulseFooter createBallPulseFooter(Context context) {
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
        // While more items load, the balls animate in basecolor; at rest they are white.
        ballPulseFooter.setAnimatingColor(context.getResources().getColor(R.color.basecolor));
        ballPulseFooter.setNormalColor(context.getResources().getColor(R.color.white));
        return ballPulseFooter;
    }

    public static BezierRadarHeader createBezierRadarHeader(Context context) {
        BezierRadarHeader bezierRadarHeader = new BezierRadarHeader(context);
        // The header's primary colour is basecolor and its accent is white, matching the footer's
        // palette; horizontal drag is enabled so the header reacts to sideways finger movement
        // during a pull.
        bezierRadarHeader.setEnableHorizontalDrag(true);
        bezierRadarHeader.setPrimaryColor(context.getResources().getColor(R.color.basecolor));
        bezierRadarHeader.setAccentColor(context.getResources().getColor(R.color.white));
        return bezierRadarHeader;
    }
}
