/*
 * Connects the layout's views to the activity's annotated fields and routes taps on the time,
 * people and type labels to the activity's onClick. The constructor looks up each view by id and
 * casts it to the field's type. The three clickable views are also kept in this class so unbind
 * can later remove their listeners. unbind clears the activity's fields and those listeners, and
 * must be called only once per binding.
 */
package com.ixvomex.dianxiaogua.ui.activity.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class WorkEfficiencyStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WorkEfficiencyStatisticsActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View tvTimeView;
  private View tvIdsView;
  private View tvTypeView;

  @UiThread
  public WorkEfficiencyStatisticsActivity_ViewBinding(WorkEfficiencyStatisticsActivity target) {
    // When no root view is passed, the window's decor view is the root used for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkEfficiencyStatisticsActivity_ViewBinding(final WorkEfficiencyStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type, so layout and field types must stay in step.
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives right after the first
    // one, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ids, "field 'tvIds' and method 'onClick'");
    target.tvIds = Utils.castView(view, R.id.tv_ids, "field 'tvIds'", TextView.class);
    tvIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are only bound to fields; they have no click handling here.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSelectOrd = Utils.findRequiredViewAsType(source, R.id.tv_select_ord, "field 'tvSelectOrd'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkEfficiencyStatisticsActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity once
    // unbind runs.
    this.target = null;

    target.customView = null;
    target.tvTime = null;
    target.tvIds = null;
    target.tvType = null;
    target.ivType = null;
    target.tvSelectType = null;
    target.tvCount = null;
    target.tvSelectOrd = null;
    target.rv = null;
    target.rlNodata = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvIdsView.setOnClickListener(null);
    tvIdsView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
