/*
 * Binds PlanAddActivity's view fields to the views in its layout and routes taps to its onClick
 * methods. The constructor looks up each required view by id and casts it to the field's type. For
 * the four tappable views it also keeps the view in a field and attaches a debouncing click
 * listener. unbind clears every field and detaches those listeners, and it can run only once.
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

public class PlanAddActivity_ViewBinding implements Unbinder {
  private PlanAddActivity target;

  /**
   * Held only so that unbind can remove the listener later; the same holds for the next three view
   * fields.
   */
  private View view7f080305;

  private View view7f080157;

  private View view7f0802b9;

  private View view7f080153;

  @UiThread
  public PlanAddActivity_ViewBinding(PlanAddActivity target) {
    // This constructor searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanAddActivity_ViewBinding(final PlanAddActivity target, View source) {
    this.target = target;

    View view;
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    // Both remind-time views call onClick(View), which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_remind_time_time, "field 'tvRemindTimeTime' and method 'onClick'");
    target.tvRemindTimeTime = Utils.castView(view, R.id.tv_remind_time_time, "field 'tvRemindTimeTime'", TextView.class);
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind_time, "field 'ivRemindTime' and method 'onClick'");
    target.ivRemindTime = Utils.castView(view, R.id.iv_remind_time, "field 'ivRemindTime'", ImageView.class);
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPlanTitile = Utils.findRequiredViewAsType(source, R.id.et_plan_titile, "field 'etPlanTitile'", EditText.class);
    target.etPlanContent = Utils.findRequiredViewAsType(source, R.id.et_plan_content, "field 'etPlanContent'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.line_V = Utils.findRequiredView(source, R.id.line, "field 'line_V'");
    // The submit button calls the no-argument onClick overload instead of onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plan_add, "field 'ivPlanAdd' and method 'onClick'");
    target.ivPlanAdd = Utils.castView(view, R.id.iv_plan_add, "field 'ivPlanAdd'", ImageView.class);
    view7f080153 = view;
    // The add-customer button shares onClick(View) with the remind-time views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAddActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.tvRemindTimeTime = null;
    target.ivRemindTime = null;
    target.etPlanTitile = null;
    target.etPlanContent = null;
    target.rv = null;
    target.line_V = null;
    target.tvAdd = null;
    target.ivPlanAdd = null;
    target.tvRemindTime = null;
    target.tvPlanTitle = null;
    target.tvContentLength = null;

    // The listeners are removed so the views no longer refer back to the activity through the
    // captured target.
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
