/*
 * Connects the ride screen's layout to ShowRideActivity. The constructor finds each required view
 * in the source tree, stores it in the activity's fields, and attaches debounced click listeners
 * that all call onViewClicked(View). Five clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners. unbind is meant to be called once, after the
 * constructor: it nulls every bound activity field and clears the listeners, and a second call
 * throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowRideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShowRideActivity target;

  private View view2131230758;

  private View view2131231177;

  private View view2131230991;

  private View view2131230977;

  private View view2131231133;

  /**
   * Binds against the window's decor view, so each id is searched for in the whole activity
   * window. The layout must already be set, or the required lookups fail.
   */
  @UiThread
  public ShowRideActivity_ViewBinding(ShowRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes Utils throw, and the
   * message names the field or method given in the description string.
   */
  @UiThread
  public ShowRideActivity_ViewBinding(final ShowRideActivity target, View source) {
    this.target = target;

    View view;
    // btnBack is both a field and a click source, so it is found once, cast into the field, and
    // also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230758 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so onViewClicked has to tell the sources apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", TextView.class);
    target.ivNaviVoice = Utils.findRequiredViewAsType(source, R.id.iv_navi_voice, "field 'ivNaviVoice'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The navigation map view is bound like any other field; nothing here drives its lifecycle.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mAMapNaviView'", AMapNaviView.class);
    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoingTo = Utils.findRequiredViewAsType(source, R.id.tv_going_to, "field 'tvGoingTo'", TextView.class);
    target.tvExpectMeter = Utils.findRequiredViewAsType(source, R.id.tv_expect_meter, "field 'tvExpectMeter'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "field 'tvContactCustomer' and method 'onViewClicked'");
    target.tvContactCustomer = Utils.castView(view, R.id.tv_contact_customer, "field 'tvContactCustomer'", TextView.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressStartEndGroup = Utils.findRequiredViewAsType(source, R.id.ll_address_start_end_group, "field 'llAddressStartEndGroup'", LinearLayout.class);
    target.rtlAddressStartEndGroup = Utils.findRequiredViewAsType(source, R.id.rtl_address_start_end_group, "field 'rtlAddressStartEndGroup'", RelativeLayout.class);
    target.tvClickPopTip = Utils.findRequiredViewAsType(source, R.id.tv_click_pop_tip, "field 'tvClickPopTip'", TextView.class);
    // rtl_call_info and rl_navi_voice have no field in the activity. They are held only here so
    // that their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.rtl_call_info, "method 'onViewClicked'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navi_voice, "method 'onViewClicked'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears this.target first, so a second call fails the null check
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the views be released even while the activity
    // object is still alive.
    target.btnBack = null;
    target.tvTitle = null;
    target.civHead = null;
    target.etStart = null;
    target.etEnd = null;
    target.ivNaviVoice = null;
    target.tvCustomer = null;
    target.tvNotice = null;
    target.mAMapNaviView = null;
    target.slvRide = null;
    target.tvOption = null;
    target.tvGoingTo = null;
    target.tvExpectMeter = null;
    target.tvExpectTime = null;
    target.tvContactCustomer = null;
    target.llAddressStartEndGroup = null;
    target.rtlAddressStartEndGroup = null;
    target.tvClickPopTip = null;

    // The anonymous listeners capture the activity, so they are removed from each stored view to
    // break that reference from the view tree.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
  }
}
