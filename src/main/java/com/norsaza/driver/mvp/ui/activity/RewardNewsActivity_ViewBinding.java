/*
 * Binds RewardNewsActivity to its layout by looking up the title text, the news-title text and the
 * zoom image view by id, and routes back-button clicks to the no-argument onViewClicked. The back
 * button view is kept so unbind can remove its listener. unbind clears the activity's bound fields
 * and may run only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.ZoomImageView;

public class RewardNewsActivity_ViewBinding implements Unbinder {
  private RewardNewsActivity target;

  private View view2131230758;

  @UiThread
  public RewardNewsActivity_ViewBinding(RewardNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardNewsActivity_ViewBinding(final RewardNewsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.ivNewsContent = Utils.findRequiredViewAsType(source, R.id.iv_news_content, "field 'ivNewsContent'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230758 = view;
    // The clicked view is ignored because the activity's onViewClicked takes no arguments; rapid
    // repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardNewsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNewsTitle = null;
    target.ivNewsContent = null;

    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
