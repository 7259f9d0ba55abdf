/*
 * Shows the outcome of a registration submission. The caller passes a status in the
 * applyResultCode extra. A code of 409 shows a message that the phone number already exists, any
 * other code except 200 shows a generic upload-failure message, and 200 leaves the layout's own
 * content in place. All three exits (the back button, the confirm button and the hardware back
 * key) set RESULT_OK for 200 and RESULT_CANCELED otherwise, then finish, so the calling activity
 * receives the outcome.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRegisterResultComponent;
import com.norsaza.driver.di.module.RegisterResultModule;
import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.norsaza.driver.mvp.presenter.RegisterResultPresenter;
import com.jess.arms.di.component.AppComponent;

public class RegisterResultActivity extends BaseActivity<RegisterResultPresenter> implements RegisterResultContract.View {

    @BindView(R.id.iv_apply_result)
    ImageView ivApplyResult;
    @BindView(R.id.tv_apply_result)
    TextView tvApplyResult;
    @BindView(R.id.tv_apply_result_content_1)
    TextView tvApplyResultContent1;
    @BindView(R.id.tv_apply_result_content_2)
    TextView tvApplyResultContent2;
    @BindView(R.id.tv_apply_result_content_3)
    TextView tvApplyResultContent3;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays 0 when the extra is absent; 0 is not 200, so it shows the generic failure and returns
     * RESULT_CANCELED.
     */
    int applyResultCode = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterResultComponent.builder()
                .appComponent(appComponent)
                .registerResultModule(new RegisterResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("注册");

        applyResultCode = getIntent().getIntExtra("applyResultCode", 0);

        // For example 409 gives the phone-number message, 500 gives the generic one, and 200
        // matches neither branch.
        if (applyResultCode == 409) {
            ivApplyResult.setImageResource(R.mipmap.apply_error);
            tvApplyResult.setText("提交失败");
            tvApplyResultContent1.setText("手机号已存在");
            tvApplyResultContent2.setText("请修改申请资料，重新上传");
            // Failure screens show two lines of text, so the third is removed from the layout.
            tvApplyResultContent3.setVisibility(View.GONE);
            btnConfirm.setText("返回");
        } else if (applyResultCode != 200) {
            ivApplyResult.setImageResource(R.mipmap.apply_error);
            tvApplyResult.setText("提交失败");
            tvApplyResultContent1.setText("上传信息失败");
            tvApplyResultContent2.setText("请重试");
            tvApplyResultContent3.setVisibility(View.GONE);
            btnConfirm.setText("返回");
        }

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both buttons set the same result before finishing.
        switch (view.getId()) {
            case R.id.btn_back:
                if (applyResultCode != 200) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK);
                }
                killMyself();
                break;
            case R.id.btn_confirm:
                if (applyResultCode != 200) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK);
                }
                killMyself();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling is skipped and the
        // result set here is delivered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (applyResultCode != 200) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK);
            }
            killMyself();
            return true;
        }

        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
