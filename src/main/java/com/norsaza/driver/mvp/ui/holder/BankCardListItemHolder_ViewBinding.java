/*
 * Connects a BankCardListItemHolder to its row views. The constructor finds the three TextViews by
 * id and stores them in the holder's fields, and unbind clears them again, so setData can only use
 * them between those two calls.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class BankCardListItemHolder_ViewBinding implements Unbinder {
  private BankCardListItemHolder target;

  @UiThread
  public BankCardListItemHolder_ViewBinding(BankCardListItemHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when the id is absent from the row.
    target.tvCardBank = Utils.findOptionalViewAsType(source, R.id.tv_card_bank, "field 'tvCardBank'", TextView.class);
    target.tvCardName = Utils.findOptionalViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findOptionalViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListItemHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBank = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
  }
}
