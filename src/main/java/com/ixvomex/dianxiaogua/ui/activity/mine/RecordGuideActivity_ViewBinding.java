/*
 * Connects RecordGuideActivity to its layout. It takes each annotated field's view from the decor
 * view or a given root, checks its type, and wires the settings view's click to the activity's
 * onClick. It keeps that view so unbind can remove the listener. unbind clears every field and the
 * listener, and may be called only once.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * Holds the target only between construction and unbind. A null target marks the bindings as
 * cleared.
 */
public class RecordGuideActivity_ViewBinding implements Unbinder {
  private RecordGuideActivity target;

  private View view7f08030e;

  @UiThread
  public RecordGuideActivity_ViewBinding(RecordGuideActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordGuideActivity_ViewBinding(final RecordGuideActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type. The message names the field, for example "field 'customView'".
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomNavigatorBar.class);
    target.tvTy = Utils.findRequiredViewAsType(source, R.id.tv_ty, "field 'tvTy'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.vpLoop = Utils.findRequiredViewAsType(source, R.id.vp_loop, "field 'vpLoop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view7f08030e = view;
    // The debouncing listener drops taps that follow one another too quickly before it calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordGuideActivity target = this.target;
    // A second unbind fails here instead of silently setting the already-cleared fields to null
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.tvTy = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.vpLoop = null;

    // Removing the listener lets it no longer reference the activity through the view.
    view7f08030e.setOnClickListener(null);
    view7f08030e = null;
  }
}
