/*
 * Wires a WalletActivity's view fields and click handling to the views under a given root, and
 * undoes that wiring on demand. The constructor looks up each required view by id and stores
 * thirteen of them into the activity's fields. It also attaches a debounced click listener to five
 * views (tv_option, btn_back, rl_i_o, rl_i, rl_o). All five forward to the single
 * target.onViewClicked method, which must tell them apart by view id. Those five views are kept in
 * private fields so unbind can detach their listeners, and unbind may run only once after
 * construction.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set in the constructor and cleared by unbind, so null means the
   * bindings are already cleared.
   */
  private WalletActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners: view7f080e26 holds
   * tv_option, and the fields below are filled in the same order as the listeners are attached.
   */
  private View view7f080e26;

  private View view7f0804b7;

  private View view7f080b03;

  private View view7f080b02;

  private View view7f080b0d;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_option is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f080e26 = view;
    // Each click target passes the clicked view to the same onViewClicked, so the activity
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIO = Utils.findRequiredViewAsType(source, R.id.tv_i_o, "field 'tvIO'", TextView.class);
    target.tvI = Utils.findRequiredViewAsType(source, R.id.tv_i, "field 'tvI'", TextView.class);
    target.tvO = Utils.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.rtvIO = Utils.findRequiredViewAsType(source, R.id.rtv_i_o, "field 'rtvIO'", RTextView.class);
    target.rtvI = Utils.findRequiredViewAsType(source, R.id.rtv_i, "field 'rtvI'", RTextView.class);
    target.rtvO = Utils.findRequiredViewAsType(source, R.id.rtv_o, "field 'rtvO'", RTextView.class);
    target.rlFlow = Utils.findRequiredViewAsType(source, R.id.rl_flow, "field 'rlFlow'", RecyclerView.class);
    target.srlFlow = Utils.findRequiredViewAsType(source, R.id.srl_flow, "field 'srlFlow'", SwipeRefreshLayout.class);
    target.ivNoFlow = Utils.findRequiredViewAsType(source, R.id.iv_no_flow, "field 'ivNoFlow'", ImageView.class);
    target.tvNoFlow = Utils.findRequiredViewAsType(source, R.id.tv_no_flow, "field 'tvNoFlow'", TextView.class);
    target.llNoFlow = Utils.findRequiredViewAsType(source, R.id.ll_no_flow, "field 'llNoFlow'", LinearLayout.class);
    // btn_back and the three rl_ rows have no field in the activity; they are looked up only to
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_i_o, "method 'onViewClicked'");
    view7f080b03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_i, "method 'onViewClicked'");
    view7f080b02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_o, "method 'onViewClicked'");
    view7f080b0d = view;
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
    WalletActivity target = this.target;
    // Guards against a second unbind: target is nulled next, so a repeated call finds null and
    // throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.tvIO = null;
    target.tvI = null;
    target.tvO = null;
    target.rtvIO = null;
    target.rtvI = null;
    target.rtvO = null;
    target.rlFlow = null;
    target.srlFlow = null;
    target.ivNoFlow = null;
    target.tvNoFlow = null;
    target.llNoFlow = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    view7f080e26.setOnClickListener(null);
    view7f080e26 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f080b03.setOnClickListener(null);
    view7f080b03 = null;
    view7f080b02.setOnClickListener(null);
    view7f080b02 = null;
    view7f080b0d.setOnClickListener(null);
    view7f080b0d = null;
  }
}
