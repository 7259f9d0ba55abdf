/*
 * Binds one BankCard to a list row, showing bank name, holder name and a masked card number, and
 * leaves rows flagged isEnd untouched.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.jess.arms.base.BaseHolder;

public class BankCardListItemHolder extends BaseHolder<BankCard> {

    @BindView(R.id.tv_card_bank)
    @Nullable
    TextView tvCardBank;
    @BindView(R.id.tv_card_name)
    @Nullable
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    @Nullable
    TextView tvCardNumber;


    public BankCardListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BankCard data, int position) {
        // An isEnd item gets no text, so its views keep whatever they last held.
        if (!data.isEnd) {
            tvCardBank.setText(data.bankName);
            tvCardName.setText(data.name);
            // The masked prefix is drawn at 16dp and followed by the last four characters, so
            // 6222021234567890 shows as "···· ···· ···· 7890". A number shorter than four
            // characters makes substring throw.
            SpanUtils.with(tvCardNumber).append("···· ···· ···· ")
                    .setFontSize(SizeUtils.dp2px(16))
                    .append(data.cardNumber.substring(data.cardNumber.length() - 4))
                    .create();
        }
    }
}
