/*
 * Shows a web page whose address and heading arrive as Intent extras, inside a WebView that is
 * created at runtime and added to a container layout. initData reads the extras and creates the
 * WebView. onResume applies the settings and a WebViewClient, and it loads the URL only while the
 * WebView has none yet. A back press, from the toolbar button or the hardware key, steps back
 * through the WebView history. When no history is left, it destroys the WebView and finishes,
 * first starting the login or main screen if the page was opened from the startup ad.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerSimpleWebComponent;
import com.norsaza.driver.di.module.SimpleWebModule;
import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.norsaza.driver.mvp.presenter.SimpleWebPresenter;
import com.jess.arms.di.component.AppComponent;

public class SimpleWebActivity extends BaseActivity<SimpleWebPresenter> implements SimpleWebContract.View {

    /**
     * Intent extra keys: callers put the page address under URL and an optional heading under
     * TITLE.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web_content)
    LinearLayout llWebContent;
    /**
     * Created in initData and set to null by killMyself. A null value means the page has already
     * been torn down.
     */
    WebView wvContent;
    String url = "";
    String title = "";
    /**
     * Set once the title-equals-URL reload has happened, so that reload runs at most once for each
     * activity.
     */
    private boolean titleReloaded;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSimpleWebComponent
                .builder()
                .appComponent(appComponent)
                .simpleWebModule(new SimpleWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_simple_web;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Either extra may be absent, which leaves the field null. In that case tvTitle shows
        // empty text until the page reports its own title.
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        // The WebView is built with the application context from Utils.getApp, not the activity.
        // It is added to llWebContent, which must already be bound at this point.
        wvContent = new WebView(Utils.getApp());
        llWebContent.addView(wvContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(title);
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A new client is set on every resume. It also swaps the heading for the page's own title
        // once loading ends.
        wvContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This local title shadows the field; it holds the page's document title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // If the reported title equals the finished URL, that URL is loaded once more,
                    // and titleReloaded prevents a second repeat. For example, a page whose title
                    // first comes back as its own address is reloaded one time, and after that any
                    // non-empty title is shown.
                    if (TextUtils.equals(title, url) && !titleReloaded) {
                        titleReloaded = true;
                        wvContent.loadUrl(url);
                    }
                    tvTitle.setText(title);
                }
            }

            //重写所有的网页跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every link itself instead of handing the
                // link elsewhere.
                return false;
            }
        });
        // getUrl is null until a load has started, so later resumes keep the current page and its
        // history instead of reloading.
        if (wvContent.getUrl() == null) {
            wvContent.loadUrl(url);
        }
    }

    @Override
    public void killMyself() {
        // Returns early after the WebView has been destroyed, so a repeated back press does
        // nothing.
        if (wvContent == null) {
            return;
        }
        // adStartup and needLogin are set by StartActivity's ad tap. Without adStartup, this
        // screen simply closes.
        if (getIntent().getBooleanExtra("adStartup", false)) {
            startActivity(getIntent().getBooleanExtra("needLogin", false) ? new Intent(this, LoginActivity.class)
                    : new Intent(this, MainActivity.class));
        }
        // Child views are removed before destroy, and the field is cleared so that later back
        // presses return early.
        wvContent.removeAllViews();
        wvContent.destroy();
        wvContent=null;
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Back goes through the page history first; the screen closes only when no history is
        // left.
        if (wvContent != null && wvContent.canGoBack()){
            wvContent.goBack();
        }else {
            killMyself();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wvContent != null && wvContent.canGoBack()){
                wvContent.goBack();
            }else {
                killMyself();
            }
            // The back key is always consumed here, so the default finish never runs and
            // killMyself handles leaving.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
