/*
 * Connects the ad layout's views to ShowAdActivity. The constructor finds the ad image and the
 * close mark and stores the image in the activity's field. Clicks on both go to the same
 * onViewClicked, which tells them apart by view id. unbind undoes this and may run only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

/**
 * ButterKnife binding written by hand for ShowAdActivity: the ad image, whose clicks and the
 * close mark's go to onViewClicked.
 */
public class ShowAdActivity_ViewBinding implements Unbinder {
  private ShowAdActivity target;

  private View ivAdView;

  private View ivAdCloseView;

  @UiThread
  public ShowAdActivity_ViewBinding(ShowAdActivity target) {
    // This form searches the whole window, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAdActivity_ViewBinding(final ShowAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "method 'onViewClicked'");
    ivAdCloseView = view;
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
    ShowAdActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;

    // The listeners are removed so the views no longer hold references back into the activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivAdCloseView.setOnClickListener(null);
    ivAdCloseView = null;
  }
}
