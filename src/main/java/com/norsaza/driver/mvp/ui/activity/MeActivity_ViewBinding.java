/*
 * Wires MeActivity to its layout. The constructor looks up each bound view under a root, casts it
 * into the matching activity field, and routes clicks on the option label, back button and
 * withdraw button to onViewClicked through debouncing listeners. The three clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears every view field and
 * listener, and it may run only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  private View tvOptionView;

  private View btnBackView;

  private View rtvBtnGetPayView;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    // With no explicit root, the search starts at the window's decor view, which covers all of the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_option is looked up once and used both for the field and for the click listener, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_driver_head, "field 'ivDriverHead'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverNumber'", TextView.class);
    target.tvGetPayCount = Utils.findRequiredViewAsType(source, R.id.tv_get_pay_count, "field 'tvGetPayCount'", TextView.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RecyclerView.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_get_pay, "method 'onViewClicked'");
    rtvBtnGetPayView = view;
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
    MeActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.ivDriverHead = null;
    target.tvDriverName = null;
    target.tvDriverNumber = null;
    target.tvGetPayCount = null;
    target.tvNoItems = null;
    target.rlOrder = null;
    target.srlOrder = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // listeners.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rtvBtnGetPayView.setOnClickListener(null);
    rtvBtnGetPayView = null;
  }
}
