/*
 * Builds the WebView at runtime and adds it to the layout's container. The bar's back button and
 * the hardware back key both go through goBack. The WebView is destroyed together with the
 * activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerInAppWebComponent;
import com.norsaza.driver.mvp.contract.InAppWebContract;
import com.norsaza.driver.mvp.presenter.InAppWebPresenter;

/**
 * 内部网页: loads the page named by the "url" extra in the web page layout of SimpleWebActivity;
 * the title bar shows the page's title, and back goes back in the page's history, then closes.
 */
public class InAppWebActivity extends BaseActivity<InAppWebPresenter> implements InAppWebContract.View {
    WebView wvContent;
    TextView tvTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInAppWebComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_simple_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> goBack());
        // Created with the activity as context rather than declared in the layout.
        wvContent = new WebView(this);
        ((LinearLayout) findViewById(R.id.ll_web_content)).addView(wvContent);
        // Without these settings, pages that rely on scripts or DOM storage would not work.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page with no title leaves the previous title on screen.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        // Loaded only after the client is set, so onPageFinished also fires for this first page.
        wvContent.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 用于上传支付宝支付结果: the page's payment ends here; the driver sees its memo.
     */
    @Override
    public void postPayResult(int resultStatus, String memo) {
        // Falls back to the status code when the memo is empty; for example, status 9 with no memo
        // shows "9".
        showMessage(TextUtils.isEmpty(memo) ? String.valueOf(resultStatus) : memo);
    }

    private void goBack() {
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            killMyself();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still valid.
        wvContent.destroy();
        super.onDestroy();
    }
}
