/*
 * Connects SettingActivity to its layout by looking up each annotated field in the decor view or a
 * given root and checking its type. Both the record row and the cache row get a debouncing
 * listener that passes the tapped view to the activity's single onClick(View), where a switch on
 * the view id tells them apart. The two row views are kept so that unbind can remove their
 * listeners. unbind clears everything and may be called only once.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private SettingActivity target;

  private View view7f080231;

  private View view7f08021e;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", CustomNavigatorBar.class);
    target.tvRecordSize = Utils.findRequiredViewAsType(source, R.id.tv_record_size, "field 'tvRecordSize'", TextView.class);
    target.ivRecordSize = Utils.findRequiredViewAsType(source, R.id.iv_record_size, "field 'ivRecordSize'", ImageView.class);
    // One lookup serves both the field and the click binding. The text passed in names both, so a
    // missing view reports which field and which method depend on it.
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onClick'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view7f080231 = view;
    // The tapped view is passed through as p0 so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.ivCacheSize = Utils.findRequiredViewAsType(source, R.id.iv_cache_size, "field 'ivCacheSize'", ImageView.class);
    // Uses the same pattern as the record row, and the view is stored in a second field so that
    // each listener can be removed separately.
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onClick'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view7f08021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.tvRecordSize = null;
    target.ivRecordSize = null;
    target.rlRecord = null;
    target.tvCacheSize = null;
    target.ivCacheSize = null;
    target.rlCache = null;

    // Both click listeners are removed so the row views no longer reference the activity.
    view7f080231.setOnClickListener(null);
    view7f080231 = null;
    view7f08021e.setOnClickListener(null);
    view7f08021e = null;
  }
}
