/*
 * Connects AutoOnlineActivity's layout to its code. The constructor finds tv_title_tip and the
 * appointment panel and stores them in the activity's fields, then attaches a listener to six
 * clickable views; each listener forwards to onViewClicked, which switches on the view id. Every
 * clicked view is also kept in a field here, so unbind can detach exactly those listeners. A
 * binding is single-use: after unbind its target is null, and a second unbind throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RRelativeLayout;

public class AutoOnlineActivity_ViewBinding implements Unbinder {
  private AutoOnlineActivity target;

  private View viewRrlAppointmentStartPop;

  private View viewCvAutoProfile;

  private View viewCvAutoStudy;

  private View viewCvAutoRecommend;

  private View viewCvAutoSearch;

  private View viewCvAutoExit;

  @UiThread
  public AutoOnlineActivity_ViewBinding(AutoOnlineActivity target) {
    // Searches from the window's decor view, so it can only find views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoOnlineActivity_ViewBinding(final AutoOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    // The appointment panel is both a field and a click source, so one lookup serves both.
    // castView checks that it is an RRelativeLayout.
    view = Utils.findRequiredView(source, R.id.rrl_appointment_start_pop, "field 'rrlAppointmentStartPop' and method 'onViewClicked'");
    target.rrlAppointmentStartPop = Utils.castView(view, R.id.rrl_appointment_start_pop, "field 'rrlAppointmentStartPop'", RRelativeLayout.class);
    viewRrlAppointmentStartPop = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled. A
    // quick double tap on exit or a launcher card therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five cards are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.cv_auto_profile, "method 'onViewClicked'");
    viewCvAutoProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_study, "method 'onViewClicked'");
    viewCvAutoStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_recommend, "method 'onViewClicked'");
    viewCvAutoRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_search, "method 'onViewClicked'");
    viewCvAutoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_exit, "method 'onViewClicked'");
    viewCvAutoExit = view;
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
    AutoOnlineActivity target = this.target;
    // Clearing target first makes a repeated unbind fail immediately instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvTitleTip = null;
    target.rrlAppointmentStartPop = null;

    // Removing each listener releases that anonymous listener's hold on the activity, so a view
    // that outlives the activity doesn't keep it reachable.
    viewRrlAppointmentStartPop.setOnClickListener(null);
    viewRrlAppointmentStartPop = null;
    viewCvAutoProfile.setOnClickListener(null);
    viewCvAutoProfile = null;
    viewCvAutoStudy.setOnClickListener(null);
    viewCvAutoStudy = null;
    viewCvAutoRecommend.setOnClickListener(null);
    viewCvAutoRecommend = null;
    viewCvAutoSearch.setOnClickListener(null);
    viewCvAutoSearch = null;
    viewCvAutoExit.setOnClickListener(null);
    viewCvAutoExit = null;
  }
}
