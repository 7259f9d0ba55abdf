/*
 * Attaches a BankCardPopListItemHolder to its row by looking up the info TextView and the choose
 * ImageView by id. unbind detaches them by setting both fields to null.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class BankCardPopListItemHolder_ViewBinding implements Unbinder {
  private BankCardPopListItemHolder target;

  @UiThread
  public BankCardPopListItemHolder_ViewBinding(BankCardPopListItemHolder target, View source) {
    this.target = target;

    // Optional lookups give null for a missing id rather than throwing.
    target.tvCardInfo = Utils.findOptionalViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    target.ivChooseOn = Utils.findOptionalViewAsType(source, R.id.iv_choose_on, "field 'ivChooseOn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardPopListItemHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardInfo = null;
    target.ivChooseOn = null;
  }
}
