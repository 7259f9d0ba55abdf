/*
 * Shows the latest reward activity as a zoomable image. The activity supplies its layout and
 * builds its Dagger component to inject the presenter. In initData it then shows the loading
 * indicator and asks the presenter for the news. setNewsContent is the view callback that receives
 * the content URL and replaces the text title with the image.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRewardNewsComponent;
import com.norsaza.driver.di.module.RewardNewsModule;
import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.norsaza.driver.mvp.presenter.RewardNewsPresenter;
import com.norsaza.driver.mvp.ui.widget.ZoomImageView;
import com.jess.arms.di.component.AppComponent;

public class RewardNewsActivity extends BaseActivity<RewardNewsPresenter> implements RewardNewsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.iv_news_content)
    ZoomImageView ivNewsContent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reward_news;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardNewsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rewardNewsModule(new RewardNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading();
        mPresenter.getRewardNews();
        // The header is a fixed literal page title, set after the request has been started.
        tvTitle.setText("最新活动");
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void setNewsContent(String url) {
        tvNewsTitle.setVisibility(View.GONE);
        ivNewsContent.setVisibility(View.VISIBLE);
        mPresenter.setImage(url,ivNewsContent);
    }
}
