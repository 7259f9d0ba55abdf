/*
 * Renders one BankCard as a single line in a card-choice list. It shows a check mark only on the
 * card whose id equals the withdrawBankId stored in the account MMKV store.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.jess.arms.base.BaseHolder;

public class BankCardPopListItemHolder extends BaseHolder<BankCard> {

    @BindView(R.id.tv_card_info)
    @Nullable
    TextView tvCardInfo;
    @BindView(R.id.iv_choose_on)
    @Nullable
    ImageView ivChooseOn;
    public BankCardPopListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BankCard data, int position) {
        // The text is bank name, the last four card characters in parentheses, then holder name.
        // The card number needs at least four characters.
        tvCardInfo.setText(data.bankName + " (" + data.cardNumber.substring(data.cardNumber.length() - 4) + ") " + data.name);
        // The stored id is read again on every bind, so a changed choice appears once rows are
        // rebound.
        if (data.id == MMKVUtil.getInstance("account").getLong("withdrawBankId")) {
            ivChooseOn.setVisibility(View.VISIBLE);
        } else {
            ivChooseOn.setVisibility(View.GONE);
        }
    }
}
