/*
 * Lets the driver switch between changing the mobile number and the taxi plate, keeps the choice
 * in selector, and passes the trimmed text with that selector to ChangeInfoPresenter.changeInfo on
 * save. select updates selector, both tab states and the hint together, so they always agree;
 * initData must find the text field before the first select call.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerChangeInfoComponent;
import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.norsaza.driver.mvp.presenter.ChangeInfoPresenter;

/**
 * 修改资料: the mobile number (selector 1, the default) or the taxi plate (selector 2), preselected
 * by the "changeInfoDefaultSelector" extra; an empty entry is not sent.
 */
public class ChangeInfoActivity extends BaseActivity<ChangeInfoPresenter> implements ChangeInfoContract.View {
    EditText etChangeInfo;
    /**
     * Holds the raw value given to select. Values other than 2 display as the mobile choice but
     * are still sent as they are: an extra of 3 shows the mobile tab and sends 3.
     */
    int selector;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("修改资料");
        findViewById(R.id.btn_back).setOnClickListener(v -> killMyself());
        etChangeInfo = findViewById(R.id.et_change_info);
        findViewById(R.id.tv_change_mobile).setOnClickListener(v -> select(1));
        findViewById(R.id.tv_change_taxi).setOnClickListener(v -> select(2));
        findViewById(R.id.rtv_btn_save).setOnClickListener(v -> {
            // Trimmed first, so an entry made only of spaces counts as empty.
            String value = etChangeInfo.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showMessage(selector == 2 ? "请输入新的车牌号" : "请输入新的手机号");
                return;
            }
            mPresenter.changeInfo(selector, value);
        });
        // Runs last because select sets the hint on etChangeInfo, which is assigned above.
        select(getIntent().getIntExtra("changeInfoDefaultSelector", 1));
    }

    private void select(int selector) {
        this.selector = selector;
        // Uses != 2 rather than == 1, so exactly one tab is selected for any value.
        findViewById(R.id.tv_change_mobile).setSelected(selector != 2);
        findViewById(R.id.tv_change_taxi).setSelected(selector == 2);
        etChangeInfo.setHint(selector == 2 ? "新的车牌号" : "新的手机号");
    }
}
