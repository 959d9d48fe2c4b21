/*
 * Connects StatisticalFragment to its inflated layout. The constructor finds each bound view by ID
 * in source, checks its type and writes it into the fragment's fields. It also attaches debounced
 * click listeners that forward to toArrow01, toArrow02 and toAllPlan. unbind reverses this by
 * clearing the fragment's fields and removing each listener, and it may run only once per binding.
 * The three click views are kept here because unbind needs them to detach listeners; the plan
 * label has no field on the fragment.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.github.mikephil.charting.charts.LineChart;

/** @noinspection All*/
public class StatisticalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released and makes a second
   * unbind throw.
   */
  private StatisticalFragment target;

  private View staArrow1View;

  private View staArrow2View;

  private View tjPlanView;

  @UiThread
  public StatisticalFragment_ViewBinding(final StatisticalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the ID is missing or the view has
    // another type, so layout mismatches surface at bind time.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart_01, "field 'lineChart'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart_02, "field 'lineChart2'", LineChart.class);
    target.tvNewCustom = Utils.findRequiredViewAsType(source, R.id.tv_newcustom, "field 'tvNewCustom'", TextView.class);
    target.tvContactCustom = Utils.findRequiredViewAsType(source, R.id.tv_contact_custom, "field 'tvContactCustom'", TextView.class);
    target.tvCallPeroid = Utils.findRequiredViewAsType(source, R.id.tv_callperoid, "field 'tvCallPeroid'", TextView.class);
    target.tvCallCount = Utils.findRequiredViewAsType(source, R.id.tv_callcount, "field 'tvCallCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_followcount, "field 'tvFollowCount'", TextView.class);
    // Each click view is found once, cast for its field, kept for unbind, and given a
    // DebouncingOnClickListener, which drops rapid repeat clicks before they reach the fragment.
    view = Utils.findRequiredView(source, R.id.sta_arrow_1, "field 'staArrow1' and method 'toArrow01'");
    target.staArrow1 = Utils.castView(view, R.id.sta_arrow_1, "field 'staArrow1'", ImageView.class);
    staArrow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toArrow01();
      }
    });
    view = Utils.findRequiredView(source, R.id.sta_arrow_2, "field 'staArrow2' and method 'toArrow02'");
    target.staArrow2 = Utils.castView(view, R.id.sta_arrow_2, "field 'staArrow2'", ImageView.class);
    staArrow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toArrow02();
      }
    });
    target.tvXlH01 = Utils.findRequiredViewAsType(source, R.id.tv_xl_h_01, "field 'tvXlH01'", TextView.class);
    target.tvXlE01 = Utils.findRequiredViewAsType(source, R.id.tv_xl_e_01, "field 'tvXlE01'", TextView.class);
    target.tvXlH02 = Utils.findRequiredViewAsType(source, R.id.tv_xl_h_02, "field 'tvXlH02'", TextView.class);
    target.tvXlE02 = Utils.findRequiredViewAsType(source, R.id.tv_xl_e_02, "field 'tvXlE02'", TextView.class);
    target.tvXlH03 = Utils.findRequiredViewAsType(source, R.id.tv_xl_h_03, "field 'tvXlH03'", TextView.class);
    target.tvXlE03 = Utils.findRequiredViewAsType(source, R.id.tv_xl_e_03, "field 'tvXlE03'", TextView.class);
    target.tvMyDay = Utils.findRequiredViewAsType(source, R.id.tv_my_day, "field 'tvMyDay'", TextView.class);
    target.tvWorkDay = Utils.findRequiredViewAsType(source, R.id.tv_work_day, "field 'tvWorkDay'", TextView.class);
    // The plan label is looked up only for its click handler; nothing is stored on the fragment
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_tj_plan, "method 'toAllPlan'");
    tjPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllPlan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.lineChart2 = null;
    target.tvNewCustom = null;
    target.tvContactCustom = null;
    target.tvCallPeroid = null;
    target.tvCallCount = null;
    target.tvFollowCount = null;
    target.staArrow1 = null;
    target.staArrow2 = null;
    target.tvXlH01 = null;
    target.tvXlE01 = null;
    target.tvXlH02 = null;
    target.tvXlE02 = null;
    target.tvXlH03 = null;
    target.tvXlE03 = null;
    target.tvMyDay = null;
    target.tvWorkDay = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    staArrow1View.setOnClickListener(null);
    staArrow1View = null;
    staArrow2View.setOnClickListener(null);
    staArrow2View = null;
    tjPlanView.setOnClickListener(null);
    tjPlanView = null;
  }
}
