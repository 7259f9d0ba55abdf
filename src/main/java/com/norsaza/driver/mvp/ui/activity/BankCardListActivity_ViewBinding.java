/*
 * Binds BankCardListActivity's title, list and refresh layout into its fields and routes
 * back-button clicks to onViewClicked. The back button is kept only in viewBtnBack so unbind can
 * remove its listener; the other three views are held by the activity and nulled there. unbind may
 * be called once, and a second call throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View viewBtnBack;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Looks views up from the decor view, which holds them only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    target.srlBankCard = Utils.findRequiredViewAsType(source, R.id.srl_bank_card, "field 'srlBankCard'", SwipeRefreshLayout.class);
    // The back button has no field in the activity; this lookup exists only to attach the click.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // Debounced, so a fast double tap on back reaches killMyself once.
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
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBankCard = null;
    target.srlBankCard = null;

    // Detaching the listener releases its reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
