/*
 * Shows one ad image taken from the launching intent and decides, on a tap, whether to send the
 * driver to a web page. initData reads the three extras once. It keeps the target and the category
 * in fields, which onViewClicked checks later; the image URL is only handed to the loader and is
 * not kept. Both exits go through killMyself, so the screen finishes after the web page starts or
 * when the close mark is tapped.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowAdComponent;
import com.norsaza.driver.di.module.ShowAdModule;
import com.norsaza.driver.mvp.contract.ShowAdContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.presenter.ShowAdPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;

/**
 * Index ad shown over the home screen (extras adImageUrl, adPointTo, adShowCategory). A tap on a
 * web-redirect ad opens its page in place of this screen; the close mark closes the screen.
 */
public class ShowAdActivity extends BaseActivity<ShowAdPresenter> implements ShowAdContract.View {

    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Target page of the ad. It is null when the extra is absent, and the click handler treats
     * that the same as empty.
     */
    private String adPointTo;
    private String adShowCategory;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowAdComponent
                .builder()
                .appComponent(appComponent)
                .showAdModule(new ShowAdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adPointTo = getIntent().getStringExtra("adPointTo");
        adShowCategory = getIntent().getStringExtra("adShowCategory");
        GlideArms.with(this).load(getIntent().getStringExtra("adImageUrl")).into(ivAd);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.iv_ad, R.id.iv_ad_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Both conditions must hold. With any category other than webredirect, or with a
                // null or empty target, the tap does nothing and the screen stays open.
                // TextUtils.equals accepts null, so a missing category simply fails the match.
                if (TextUtils.equals(adShowCategory, EnumEntity.ADCategory.webredirect.name())
                        && !TextUtils.isEmpty(adPointTo)) {
                    Intent intent = new Intent(this, SimpleWebActivity.class);
                    intent.putExtra(SimpleWebActivity.URL, adPointTo);
                    // The web screen starts before this one finishes, so it replaces the ad
                    // instead of opening on top of it.
                    launchActivity(intent);
                    killMyself();
                }
                break;
            case R.id.iv_ad_close:
                killMyself();
                break;
        }
    }
}
