/*
 * Connects SimpleWebActivity's layout. It binds the back button, title text and web container into
 * the activity's fields, and gives the back button a debounced listener that calls
 * onViewClicked(). unbind clears those fields and the listener; calling it a second time throws.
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

public class SimpleWebActivity_ViewBinding implements Unbinder {
  private SimpleWebActivity target;

  /**
   * Holds the back button only so that unbind can remove its listener.
   */
  private View view2131230758;

  @UiThread
  public SimpleWebActivity_ViewBinding(SimpleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWebActivity_ViewBinding(final SimpleWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, because this screen has only one click source.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'llWebContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.llWebContent = null;

    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
