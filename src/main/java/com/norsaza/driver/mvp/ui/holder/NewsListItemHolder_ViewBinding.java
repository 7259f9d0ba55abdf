/*
 * Wires a NewsListItemHolder to its row layout by looking up the four views and storing them in
 * the holder's package-private fields. Clicks on the close icon and the content text go to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the holder's
 * fields and both listeners. A second call throws, because target is already null by then.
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

public class NewsListItemHolder_ViewBinding implements Unbinder {
    private NewsListItemHolder target;

    /**
     * Keep the close and content views so that unbind can detach their listeners after the
     * holder's own fields have been cleared.
     */
    private View view2131231165;
    private View view2131231166;

    @UiThread
    public NewsListItemHolder_ViewBinding(final NewsListItemHolder target, View source) {
        this.target = target;

        View view;
        // Required lookups throw during construction if the layout lacks the id or the view has
        // another class, so a layout change fails at once rather than on first use.
        target.tvNewsType = Utils.findRequiredViewAsType(source, R.id.tv_news_type, "field 'tvNewsType'", TextView.class);
        target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_news_close, "field 'tvNewsClose' and method 'onViewClicked'");
        target.tvNewsClose = Utils.castView(view, R.id.tv_news_close, "field 'tvNewsClose'", ImageView.class);
        view2131231165 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_news_content, "field 'tvNewsContent' and method 'onViewClicked'");
        target.tvNewsContent = Utils.castView(view, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
        view2131231166 = view;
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
        NewsListItemHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvNewsType = null;
        target.tvNewsDate = null;
        target.tvNewsClose = null;
        target.tvNewsContent = null;

        view2131231165.setOnClickListener(null);
        view2131231165 = null;
        view2131231166.setOnClickListener(null);
        view2131231166 = null;
    }
}
