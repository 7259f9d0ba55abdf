/*
 * Fills the two CancelReasonListItemHolder view fields from the row by id and clears them on
 * unbind.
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

public class CancelReasonListItemHolder_ViewBinding implements Unbinder {
  private CancelReasonListItemHolder target;

  @UiThread
  public CancelReasonListItemHolder_ViewBinding(CancelReasonListItemHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or has another view type, so both fields are
    // non-null once the constructor returns. The quoted name identifies the field in that error.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivReasonChoose = Utils.findRequiredViewAsType(source, R.id.iv_reason_choose, "field 'ivReasonChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonListItemHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.ivReasonChoose = null;
  }
}
