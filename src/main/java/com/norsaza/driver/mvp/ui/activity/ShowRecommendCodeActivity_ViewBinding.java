/*
 * Binds ShowRecommendCodeActivity's tab texts, pager, title, type label and detail button to its
 * layout. Clicks on the two tabs, the detail button and the back button are sent to onViewClicked.
 * Views that take clicks are also kept in private fields so that unbind can remove their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.widget.RTextView;

public class ShowRecommendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ShowRecommendCodeActivity target;

  private View view2131231309;

  private View view2131231760;

  private View view2131231216;

  private View view2131231742;

  @UiThread
  public ShowRecommendCodeActivity_ViewBinding(ShowRecommendCodeActivity target) {
    // Searches from the decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRecommendCodeActivity_ViewBinding(final ShowRecommendCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, with the quoted field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_app_rec, "field 'tvAppRec' and method 'onViewClicked'");
    target.tvAppRec = Utils.castView(view, R.id.tv_app_rec, "field 'tvAppRec'", TextView.class);
    view2131231309 = view;
    // Each debounced listener forwards the clicked view, so onViewClicked tells the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxapp_rec, "field 'tvWxappRec' and method 'onViewClicked'");
    target.tvWxappRec = Utils.castView(view, R.id.tv_wxapp_rec, "field 'tvWxappRec'", TextView.class);
    view2131231760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_sale_detail, "field 'rtvSaleDetail' and method 'onViewClicked'");
    target.rtvSaleDetail = Utils.castView(view, R.id.rtv_sale_detail, "field 'rtvSaleDetail'", RTextView.class);
    view2131231742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; it is bound only for the click and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131231216 = view;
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
    ShowRecommendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppRec = null;
    target.tvWxappRec = null;
    target.vpPager = null;
    target.tvTitle = null;
    target.tvType = null;
    target.rtvSaleDetail = null;

    // Detaching the listeners drops their captured reference to the activity, so a view kept after
    // unbind does not hold it.
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
