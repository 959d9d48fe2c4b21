/*
 * Wires PlanDetailActivity's fields to its views in the ButterKnife pattern. The constructor finds
 * each view by id and casts it into the activity's field. For five views it also installs a
 * DebouncingOnClickListener that calls back into the activity. Each clickable view is kept in a
 * field of its own so unbind can remove its listener. unbind clears the activity's fields and
 * those listeners, and the binding cannot be used again after that.
 */
package com.ixvomex.dianxiaogua.ui.activity.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds PlanDetailActivity's views; iv_add goes to onAddCustomer, the title, time, content and
 * send views to onClick(View).
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  private View viewIvAdd;

  private View viewTvPlanTitle;

  private View viewTvPlanTime;

  private View viewTvContent;

  private View viewTvPlanSend;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is missing from the layout, and
    // the description string names the field in the error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddCustomer'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Kept so unbind can detach the listener later.
    viewIvAdd = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's reset has
    // run, so a fast double tap calls onAddCustomer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomer();
      }
    });
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle' and method 'onClick'");
    target.tvPlanTitle = Utils.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'", EditText.class);
    viewTvPlanTitle = view;
    // tvPlanTitle, tvPlanTime, tvContent and tvPlanSend all call the same onClick(View), so the
    // activity must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime' and method 'onClick'");
    target.tvPlanTime = Utils.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    viewTvPlanTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", EditText.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_send, "field 'tvPlanSend' and method 'onClick'");
    target.tvPlanSend = Utils.castView(view, R.id.tv_plan_send, "field 'tvPlanSend'", TextView.class);
    viewTvPlanSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlanState = Utils.findRequiredViewAsType(source, R.id.tv_plan_state, "field 'tvPlanState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // this.target is null after the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivAdd = null;
    target.tvContentLength = null;
    target.tvPlanTitle = null;
    target.tvPlanTime = null;
    target.tvContent = null;
    target.customView = null;
    target.tvPlanSend = null;
    target.tvTitle = null;
    target.tvPlanState = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // captured as target.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvPlanTitle.setOnClickListener(null);
    viewTvPlanTitle = null;
    viewTvPlanTime.setOnClickListener(null);
    viewTvPlanTime = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewTvPlanSend.setOnClickListener(null);
    viewTvPlanSend = null;
  }
}
