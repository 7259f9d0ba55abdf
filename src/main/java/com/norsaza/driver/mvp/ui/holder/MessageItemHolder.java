/*
 * Shows one MessageItem in a row and turns taps into EventBus messages. setData stores the current
 * item and its adapter position; the two click listeners set up once in the constructor read those
 * fields at click time, so after recycling they act on whatever row the holder shows now. post
 * wraps the event code and payload in an android.os.Message that also carries that position.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MessageItem;

import org.simple.eventbus.EventBus;

/**
 * One MessageItem of the newer home. Closing it posts 3020 (read, obj = the messageId) and
 * tapping an unopened red packet posts 3201 (obj = the item marked opened, arg1 = its position)
 * on the EventBus, which IndexPresenter handles.
 */
public class MessageItemHolder extends BaseHolder<MessageItem> {
    private final TextView tvNewsType;
    private final TextView tvNewsDate;
    private final TextView tvNewsContent;
    /**
     * Replaced on every setData; it stays null until the first bind.
     */
    private MessageItem item;
    private int position;

    public MessageItemHolder(View itemView) {
        super(itemView);
        tvNewsType = itemView.findViewById(R.id.tv_news_type);
        tvNewsDate = itemView.findViewById(R.id.tv_news_date);
        tvNewsContent = itemView.findViewById(R.id.tv_news_content);
        // The listener reads item when tapped, not when created, so it always sends the id of the
        // row currently shown.
        itemView.findViewById(R.id.tv_news_close).setOnClickListener(v -> post(3020, item.messageId));
        tvNewsContent.setOnClickListener(v -> {
            // Posts only for an online red packet whose extra exists and is not yet verified; the
            // flag is set before posting, so a second tap on the same item object posts nothing.
            if (item.eventCategory == EnumEntity.MessageCategory.online_red_packet && item.extra != null && !item.extra.isVerified) {
                item.extra.isVerified = true;
                post(3201, item);
            }
        });
    }

    @Override
    public void setData(MessageItem data, int position) {
        item = data;
        this.position = position;
        tvNewsType.setText(typeOf(data.eventCategory));
        tvNewsDate.setText(LocalUtil.formatDate(data.createTimestamp));
        // Plain-text items, and items with no JSON body, show contentStr; others show
        // contentJson.main. An item with isPlainText false and contentJson null therefore still
        // falls back to contentStr.
        tvNewsContent.setText(data.isPlainText || data.contentJson == null ? data.contentStr : data.contentJson.main);
    }

    /**
     * Maps a category to a string resource; null and any category not listed fall to the system
     * label, and the reward label covers six categories.
     */
    private static int typeOf(EnumEntity.MessageCategory category) {
        if (category == null) {
            return R.string.news_type_system;
        }
        switch (category) {
            case withdraw:
                return R.string.news_type_withdraw;
            case payment:
                return R.string.news_type_payment;
            case reward:
            case peak_order_reward:
            case online_red_packet:
            case recommend_general_activation:
            case recommend_combine_activation:
            case recommend_combine_first_order:
                return R.string.news_type_reward;
            case marketing:
            case marketing_rebate:
                return R.string.news_type_marketing;
            case money:
                return R.string.news_type_money;
            default:
                return R.string.news_type_system;
        }
    }

    private void post(int what, Object obj) {
        // arg1 carries the position saved by the last setData, so the receiver knows which row the
        // event came from.
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        message.arg1 = position;
        // Delivered on EventBus's default instance, so the receiver must be registered there.
        EventBus.getDefault().post(message);
    }
}
