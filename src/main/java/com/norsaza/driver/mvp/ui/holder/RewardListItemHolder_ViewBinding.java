/*
 * Binds a RewardListItemHolder to either row layout using lookups that return null when an id is
 * missing, so one binding serves both header and item rows. Only the open button gets a click
 * listener, and only if that view exists. unbind clears every field and detaches the listener if
 * one was attached. It throws if called a second time.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class RewardListItemHolder_ViewBinding implements Unbinder {
    private RewardListItemHolder target;

    private View view2131230877;

    @UiThread
    public RewardListItemHolder_ViewBinding(final RewardListItemHolder target, View source) {
        this.target = target;

        View view;
        // Optional lookups return null for absent ids, but they still throw if a view that is
        // present has an unexpected class.
        target.tvRewardDate = Utils.findOptionalViewAsType(source, R.id.tv_reward_date, "field 'tvRewardDate'", TextView.class);
        target.ivRewardClose = Utils.findOptionalViewAsType(source, R.id.iv_reward_close, "field 'ivRewardClose'", ImageView.class);
        target.ivRewardOpen = Utils.findOptionalViewAsType(source, R.id.iv_reward_open, "field 'ivRewardOpen'", ImageView.class);
        target.ivRewardRecommend = Utils.findOptionalViewAsType(source, R.id.iv_reward_recommend, "field 'ivRewardRecommend'", ImageView.class);
        target.tvRewardReason = Utils.findOptionalViewAsType(source, R.id.tv_reward_reason, "field 'tvRewardReason'", TextView.class);
        target.tvRewardCount = Utils.findOptionalViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
        // Uses plain findViewById so a missing button yields null instead of an exception;
        // castView passes the null through.
        view = source.findViewById(R.id.iv_reward_to_open);
        target.ivRewardToOpen = Utils.castView(view, R.id.iv_reward_to_open, "field 'ivRewardToOpen'", ImageView.class);
        // Header rows lack the button, so the guard avoids a null dereference and leaves the
        // stored view null for unbind to skip.
        if (view != null) {
            view2131230877 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvRewardDate = null;
        target.ivRewardClose = null;
        target.ivRewardOpen = null;
        target.ivRewardRecommend = null;
        target.tvRewardReason = null;
        target.tvRewardCount = null;
        target.ivRewardToOpen = null;

        // Mirrors the guard used when binding: null here means no listener was ever attached.
        if (view2131230877 != null) {
            view2131230877.setOnClickListener(null);
            view2131230877 = null;
        }
    }
}
