/*
 * Connects StartActivity's layout. It finds the ad image, the countdown text and the skip area,
 * stores them in the activity's fields, and gives the image and the skip area debounced listeners
 * that call onViewClicked(View). Both clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears everything, and a second call throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View view2131230881;

  private View view2131230901;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // The ad image is both a field and a click source. A missing view or a view of the wrong type
    // makes Utils throw.
    view = Utils.findRequiredView(source, R.id.iv_startup_ad, "field 'ivStartupAd' and method 'onViewClicked'");
    target.ivStartupAd = Utils.castView(view, R.id.iv_startup_ad, "field 'ivStartupAd'", ImageView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, and onViewClicked switches on its id to decide between
        // the ad and the skip action.
        target.onViewClicked(p0);
      }
    });
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_timer, "field 'tvCountTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_ad, "field 'llCancelAd' and method 'onViewClicked'");
    target.llCancelAd = Utils.castView(view, R.id.ll_cancel_ad, "field 'llCancelAd'", LinearLayout.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Clearing target first means a repeated unbind fails this check instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStartupAd = null;
    target.tvCountTimer = null;
    target.llCancelAd = null;

    // The listeners capture the activity, so removing them from both stored views breaks that
    // reference from the view tree.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
