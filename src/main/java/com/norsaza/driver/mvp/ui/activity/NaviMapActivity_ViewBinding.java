/*
 * ButterKnife binding for NaviMapActivity: the constructor looks up slv_ride and ll_navi_map in
 * the source view (the window's decor view by default) and assigns them to the activity's fields,
 * failing if either view is absent or of another type; unbind nulls both fields and rejects a
 * second call.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

public class NaviMapActivity_ViewBinding implements Unbinder {
  private NaviMapActivity target;

  @UiThread
  public NaviMapActivity_ViewBinding(NaviMapActivity target) {
    // Using the decor view means the layout from initView must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaviMapActivity_ViewBinding(NaviMapActivity target, View source) {
    this.target = target;

    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    target.llNaviMap = Utils.findRequiredViewAsType(source, R.id.ll_navi_map, "field 'llNaviMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviMapActivity target = this.target;
    // The target is cleared before the fields, so any later unbind throws instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvRide = null;
    target.llNaviMap = null;
  }
}
