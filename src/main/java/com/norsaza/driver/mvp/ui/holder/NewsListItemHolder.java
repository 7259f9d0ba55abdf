/*
 * Binds one News entry into a list row that shows its category label, creation time and content.
 * Taps on the row's close icon or content text become Message events posted through AppManager.
 * setData must run before any click, because onViewClicked reads the entry that setData stores.
 * The page that handles those message codes decides what a tap actually does.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.News;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.integration.AppManager;

import java.text.SimpleDateFormat;

public class NewsListItemHolder extends BaseHolder<News> {
    @BindView(R.id.tv_news_type)
    TextView tvNewsType;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;
    @BindView(R.id.tv_news_close)
    ImageView tvNewsClose;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;

    /**
     * Last bound entry. Clicks read its id and category from here, so setData must refresh it each
     * time the row is reused for another entry.
     */
    private News item;

    public NewsListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(News data, int position) {
        item = data;
        // The system and custom categories both map to the system label; each other listed
        // category picks its own string resource.
        switch (data.category) {
            case system:
                tvNewsType.setText(R.string.news_type_system);
                break;
            case custom:
                tvNewsType.setText(R.string.news_type_system);
                break;
            case withdraw:
                tvNewsType.setText(R.string.news_type_withdraw);
                break;
            case payment:
                tvNewsType.setText(R.string.news_type_payment);
                break;
            case reward:
                tvNewsType.setText(R.string.news_type_reward);
                break;
            case marketing:
                tvNewsType.setText(R.string.news_type_marketing);
                break;
            case money:
                tvNewsType.setText(R.string.news_type_money);
                break;
        }
        // Four-digit year, month and day, then 24-hour hour and minute. createdAt is passed
        // straight to format, which accepts a Date or a Number.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvNewsDate.setText(dateFormat.format(data.createdAt));
        tvNewsContent.setText(data.content);
    }

    @OnClick({R.id.tv_news_close, R.id.tv_news_content})
    public void onViewClicked(View view) {
        // message codes are handled by the page that hosts the news list
        Message msg;
        switch (view.getId()) {
            // Close sends the read-notice code with the entry's id in arg1, so the host can mark
            // that entry read.
            case R.id.tv_news_close:
                msg = new Message();
                msg.what = EventBusTags.MESSAGE_OR_NEWS_READED;
                msg.arg1 = item.id;
                AppManager.post(msg);
                break;

            case R.id.tv_news_content:
                msg = new Message();
                // Content taps default to the system code, and only reward entries switch to the
                // reward code. No id is attached, so the host learns only which kind of entry was
                // tapped.
                msg.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_SYSTEM;
                switch (item.category) {
                    case reward:
                        msg.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_REWARD;
                        break;
                }
                AppManager.post(msg);
                break;
        }
    }
}
