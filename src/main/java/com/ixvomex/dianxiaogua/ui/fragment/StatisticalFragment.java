/*
 * Displays weekly sales-activity statistics as text counters, rank numbers and two line charts:
 * one for new customers and one for contacted customers. On first layout it fills everything from
 * a default StatisticalEntity, converted through the model the same way as live data. When a token
 * is present, onResume, a relogin event or reflush ask the presenter to load the analysis. The
 * StatisticsView methods then redraw the views. Each chart is redrawn in a fixed order: first its
 * list field is replaced, then its axes are sized from that list, then its data set is built. A
 * logout event restores the defaults, and the arrow icons open detail screens only when a token is
 * present.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.statistics.StatisticsContract;
import com.ixvomex.dianxiaogua.statistics.StatisticsModelImpl;
import com.ixvomex.dianxiaogua.statistics.StatisticsPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.analysis.MyAnalysisActivity;
import com.ixvomex.dianxiaogua.ui.activity.analysis.WorkEfficiencyStatisticsActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanRecordsActivity;
import com.ixvomex.dianxiaogua.util.ChineseNumberUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class StatisticalFragment extends BaseMvpFragment<StatisticsPresenterImpl, StatisticsModelImpl> implements StatisticsContract.StatisticsView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.lineChart_01)
    LineChart lineChart;


    @BindView(R.id.lineChart_02)
    LineChart lineChart2;

    /**
     * Entries of the two charts. Each list is replaced as a whole by its ...Trade method and read
     * by both the axis setup and the data-set builder, so a chart's axis range matches the list it
     * last plotted.
     */
    List<Entry> listOne = new ArrayList<>();
    List<Entry> listTwo = new ArrayList<>();


    @BindView(R.id.tv_newcustom)
    TextView tvNewCustom;
    @BindView(R.id.tv_contact_custom)
    TextView tvContactCustom;
    @BindView(R.id.tv_callperoid)
    TextView tvCallPeroid;
    @BindView(R.id.tv_callcount)
    TextView tvCallCount;
    @BindView(R.id.tv_followcount)
    TextView tvFollowCount;
    @BindView(R.id.sta_arrow_1)
    ImageView staArrow1;
    @BindView(R.id.sta_arrow_2)
    ImageView staArrow2;
    @BindView(R.id.tv_xl_h_01)
    TextView tvXlH01;
    @BindView(R.id.tv_xl_e_01)
    TextView tvXlE01;
    @BindView(R.id.tv_xl_h_02)
    TextView tvXlH02;
    @BindView(R.id.tv_xl_e_02)
    TextView tvXlE02;
    @BindView(R.id.tv_xl_h_03)
    TextView tvXlH03;
    @BindView(R.id.tv_xl_e_03)
    TextView tvXlE03;
    @BindView(R.id.tv_my_day)
    TextView tvMyDay;
    @BindView(R.id.tv_work_day)
    TextView tvWorkDay;

    /**
     * Reached only after a token check in reflush. The views change only when the StatisticsView
     * methods below are called with results.
     */
    private void getData() {

        mMvpPresenter.loadAnalysis();

    }

    /**
     * Builds the new-customer data set from listOne and hands it to the first chart. invalidate
     * forces a redraw with the new data.
     */
    private void initChart01() {

        LineDataSet dataOne = new LineDataSet(listOne, "");
        dataOne.setCircleColor(getResources().getColor(R.color.basecolor)); //设置曲线值的圆点颜色
        dataOne.setColor(getResources().getColor(R.color.basecolor));

        dataOne.setDrawCircleHole(true); //设置曲线值的圆点是实心还是空心

        // Point labels drop the fraction by casting to int, so both 3.0f and 3.7f show as "3".
        dataOne.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return (int) v + "";//这里就是显示的值，根据自己的需要返回

            }
        });


        LineData data = new LineData();
        data.addDataSet(dataOne);

        // The legend is hidden and scaling is turned off, so the axis range set in
        // initChartBackground01 stays fixed on screen.
        lineChart.getLegend().setEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.setData(data);
        lineChart.invalidate();


    }


    /**
     * Same construction as initChart01 for the contacted-customer chart, using listTwo and a blue
     * line and circle colour.
     */
    private void initChart02() {

        LineDataSet dataTwo = new LineDataSet(listTwo, "");
        dataTwo.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return (int) v + "";//这里就是显示的值，根据自己的需要返回
            }
        });
        dataTwo.setCircleColor(Color.parseColor("#4794FF")); //设置曲线值的圆点颜色
        dataTwo.setColor(Color.parseColor("#4794FF"));

        dataTwo.setDrawCircleHole(true); //设置曲线值的圆点是实心还是空心


        LineData data = new LineData();
        data.addDataSet(dataTwo);

        lineChart2.getLegend().setEnabled(false);
        lineChart2.setScaleEnabled(false);

        lineChart2.setData(data);
        lineChart2.invalidate();



    }

    /**
     * Sizes the first chart's axes from listOne and the given maximum, so listOne must already
     * hold the new entries. With 7 entries the x-axis runs from 1 to 7 at steps of 1. With
     * maxValue 12 the left y-axis runs from 0 to 17, leaving 5 units of headroom above the highest
     * point.
     */
    private void initChartBackground01(int maxValue) {

        //x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(listOne.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(listOne.size());
        xAxis.setAxisMinimum(1f);
        xAxis.setGridColor(Color.TRANSPARENT);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Each x position is truncated to int and shown as a Chinese numeral through
                // ChineseNumberUtils.
                return ChineseNumberUtils.numberToChinese((int) value);
            }
        });

        YAxis right = lineChart.getAxisRight();
        right.setEnabled(false);

        //y轴
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setAxisMaximum(maxValue + 5);
        axisLeft.setAxisMinimum(0f);

        axisLeft.setTextColor(Color.parseColor("#00C347"));
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.setGridColor(Color.TRANSPARENT);
        // Y-axis labels are blanked, so values appear only as point labels on the line.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return "";
            }
        });


        // 不显示图表的说明
        Description description = new Description();
        description.setText("");
        description.setTextSize(20);
        description.setTextColor(Color.TRANSPARENT);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 30);
        lineChart.setDescription(description);

    }


    /**
     * Mirror of initChartBackground01 for the second chart, reading listTwo and using blue label
     * text. For example, 5 entries and maxValue 3 give an x-axis of 1 to 5 and a y-axis of 0 to 8.
     */
    private void initChartBackground02(int maxValue) {

        //x轴
        XAxis xAxis = lineChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(listTwo.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(listTwo.size());
        xAxis.setAxisMinimum(1f);
        xAxis.setGridColor(Color.TRANSPARENT);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return ChineseNumberUtils.numberToChinese((int) value);
            }
        });

        YAxis right = lineChart2.getAxisRight();
        right.setEnabled(false);

        //y轴
        YAxis axisLeft = lineChart2.getAxisLeft();
        axisLeft.setAxisMaximum(maxValue + 5);
        axisLeft.setAxisMinimum(0f);

        axisLeft.setTextColor(Color.parseColor("#4794FF"));
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.setGridColor(Color.TRANSPARENT);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return "";
            }
        });


        // 不显示图表的说明
        Description description = new Description();
        description.setText("");
        description.setTextSize(20);
        description.setTextColor(Color.TRANSPARENT);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 300);
        lineChart2.setDescription(description);

    }

    public StatisticalFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static StatisticalFragment newInstance(String param1, String param2) {
        StatisticalFragment fragment = new StatisticalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly, which leaves both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_statistical;
    }

    /**
     * 设置默认的统计数据
     */
    private void setDefaultData() {
        // The model's list ends with an extra entry whose Y is used as the y-axis maximum. That
        // entry is removed before plotting, so the list must hold at least one entry or get(size -
        // 1) throws.
        StatisticalEntity defaultData = new StatisticalEntity().getDefaultData();
        setAppAnalysis(defaultData);
        List<Entry> newWeekChartData = mModel.getNewWeekChartData(defaultData);
        Entry last = newWeekChartData.get(newWeekChartData.size() - 1);
        newWeekChartData.remove(newWeekChartData.size() - 1);
        setNewWeekCustomersTrade(newWeekChartData, (int) last.getY());


        // Same trailing-entry handling for the contacted-customer chart: the last Y becomes
        // maxValue and the rest is plotted.
        List<Entry> weekContactChartData1 = mModel.getWeekContactChartData(defaultData);
        Entry last1 = weekContactChartData1.get(weekContactChartData1.size() - 1);
        weekContactChartData1.remove(weekContactChartData1.size() - 1);
        int maxValue = (int) last1.getY();
        setWeekContactCustomersTrade(weekContactChartData1, maxValue);
    }

    @Override
    protected void initViewAndEvents() {
        // Defaults are drawn before any load is requested, so the counters and charts already show
        // content on first display.
        setDefaultData();

    }


    @Override
    public void onResume() {
        super.onResume();
        // With no token, loading is skipped, leaving the default or last-shown data in place.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {
            reflush();
        }
    }

    @Override
    public void reflush() {
        super.reflush();
        // Checked again here because reflush is also reached from reloginSuccess without going
        // through onResume.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {
            getData();

        }
    }


    /**
     * Reloads once a relogin succeeds. The event is delivered on the main thread, so the view
     * updates that follow run on the UI thread.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String str) {
        reflush();
    }

    /**
     * 展示app统计分析的实体
     *
     * @param statisticalEntity
     */
    @Override
    public void setAppAnalysis(StatisticalEntity statisticalEntity) {
        // Numbers become text by concatenation with an empty string; only the call count and
        // follow count get unit suffixes.
        tvNewCustom.setText(statisticalEntity.getNewWeekCustomers() + "");
        tvContactCustom.setText(statisticalEntity.getWeekContactCustomers() + "");
        tvCallCount.setText(statisticalEntity.getWeekCallCount() + "个");
        tvCallPeroid.setText(statisticalEntity.getWeekCallPeriod() + "");
        tvFollowCount.setText(statisticalEntity.getWeekFollowCount() + "条");
        // Each rank object is dereferenced directly, so the entity must carry all three. Each row
        // pairs a rank number with the count of the same metric: new customers, contacted
        // customers, then calls.
        tvXlH01.setText(statisticalEntity.getAppNewWeekCustomerRank().getRankNum() + "");
        tvXlE01.setText(statisticalEntity.getNewWeekCustomers() + "");
        tvXlH02.setText(statisticalEntity.getAppWeekContactCustomerRank().getRankNum() + "");
        tvXlE02.setText(statisticalEntity.getWeekContactCustomers() + "");
        tvXlH03.setText(statisticalEntity.getAppWeekCallNumRank().getRankNum() + "");
        tvXlE03.setText(statisticalEntity.getWeekCallCount() + "");
        // Both period headers show the same analysis period string.
        tvMyDay.setText(statisticalEntity.getAnalysisTimeFormat());
        tvWorkDay.setText(statisticalEntity.getAnalysisTimeFormat());
    }

    @Override
    public void setNewWeekCustomersTrade(List<Entry> list, int maxValue) {
        // listOne must be replaced before the axis setup, because initChartBackground01 sizes the
        // x-axis from listOne.size().
        listOne = list;
        initChartBackground01(maxValue);
        initChart01();

    }

    @Override
    public void setWeekContactCustomersTrade(List<Entry> list, int maxValue) {
        // Same ordering rule as for listOne: listTwo is assigned before initChartBackground02
        // reads its size.
        listTwo = list;
        initChartBackground02(maxValue);
        initChart02();
    }

    /**
     * On logout the screen reverts to the defaults, so the previous figures are no longer shown.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "login_out")
    public void setDefaultData(String o) {
        setDefaultData();
    }

    @OnClick(R.id.sta_arrow_1)
    public void toArrow01() {

        // Without a token, the re-login flow starts instead of the detail screen, and the method
        // returns early.
        if (TextUtils.isEmpty(Constant.TOKEN)) {

            toReLogin();
            return;
        }
        startActivity(MyAnalysisActivity.class);
    }

    @OnClick(R.id.sta_arrow_2)
    public void toArrow02() {

        // Same token guard as toArrow01, in front of the work-efficiency screen.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            toReLogin();
            return;
        }
        startActivity(WorkEfficiencyStatisticsActivity.class);
    }

    //跳转到全部计划页面
    @OnClick(R.id.tv_tj_plan)
    public void toAllPlan() {
        // Opens the plan records with no token check, unlike the two arrow handlers.
        startActivity(PlanRecordsActivity.class);
    }


}
