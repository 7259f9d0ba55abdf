/*
 * Shows two referral QR codes in a two-page ViewPager: one is generated locally from a URL, the
 * other is loaded as an image. It also updates the tab labels and the reward-detail button from
 * the reward amounts. initData builds the pages, attaches the pager, asks the presenter for the
 * image code and the reward, and starts periodic location; each valid location fix asks the
 * presenter for the recommend URL. The presenter answers through setCode, setRecommendCode and
 * setReward, which draw into the pre-built page views, so those views must exist before the
 * requests start.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowRecommendCodeComponent;
import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.norsaza.driver.mvp.presenter.ShowRecommendCodePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ruffian.library.widget.RTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * <p>
 * 描述：推荐有奖中的二维码展示
 */
public class ShowRecommendCodeActivity extends BaseActivity<ShowRecommendCodePresenter> implements ShowRecommendCodeContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_app_rec)
    TextView tvAppRec;
    @BindView(R.id.tv_wxapp_rec)
    TextView tvWxappRec;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rtv_sale_detail)
    RTextView rtvSaleDetail;
    /**
     * The two page views: index 0 holds the locally generated code and index 1 the downloaded one.
     * The adapter, setCode and createCode all index into this list.
     */
    private List<View> mCodes;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private String url;
    private String wxAppAmount;
    /**
     * Reward amounts kept for the tab label and the detail page. setReward replaces an empty value
     * with "0".
     */
    private String appAmount;

    /**
     * Serves the pre-inflated views as pages. instantiateItem adds the stored view to the pager
     * and returns that view as the page key, which isViewFromObject then matches by identity.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mCodes.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mCodes.get(position));
            return mCodes.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowRecommendCodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("推荐乘客");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        //设置定位间隔,单位毫秒,这里设置一分钟
        locationOption.setInterval(60 * 1000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        // 设置是否获取最近的高精度定位结果
        locationOption.setOnceLocationLatest(true);
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            // Called on each fix. A nonzero error code, or a zero latitude or longitude, is logged
            // and skipped; only a good fix reaches the presenter.
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0 && aMapLocation.getLatitude() != 0.0 && aMapLocation.getLongitude()
                                != 0.0) {
                            // Longitude is passed before latitude. With continuous location at
                            // a one-minute interval, this request repeats for every later good
                            // fix, and each answer regenerates the first page's code.
                            mPresenter.getRecommendCode(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                        } else {
                            //定位失败
                            Timber.e("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation
                                    .getErrorInfo());
                        }
                    }
                }
            });
        }

        // The pages are built before setAdapter, because getCount reads mCodes.size() as soon as
        // the adapter is attached. They also come before the presenter calls, whose callbacks draw
        // into these views.
        mCodes = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        mCodes.add(inflater.inflate(R.layout.item_h5_app_code, null));
        mCodes.add(inflater.inflate(R.layout.item_wxapp_code, null));

        vpPager.addOnPageChangeListener(this);
        vpPager.setAdapter(mPagerAdapter);

        mPresenter.getCode();
        mPresenter.getRecommendReward();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_recommend_code;
    }

    @OnClick({R.id.btn_back, R.id.tv_app_rec, R.id.tv_wxapp_rec, R.id.rtv_sale_detail})
    public void onViewClicked(View view) {
        // The two tab texts switch pages with smooth scrolling. The pager then calls
        // onPageSelected, which restyles the tabs.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_app_rec:
                vpPager.setCurrentItem(0, true);
                break;
            case R.id.tv_wxapp_rec:
                vpPager.setCurrentItem(1, true);
                break;
            case R.id.rtv_sale_detail:
                // The detail page receives both stored amounts as query parameters, so it shows
                // whatever setReward last stored.
                Timber.e("https://app.rideapp.example/rule/index.html?app=" + appAmount + "&wxapp=" + wxAppAmount);
                launchActivity(new Intent(ShowRecommendCodeActivity.this, InAppWebActivity.class)
                        .putExtra("url", "https://app.rideapp.example/rule/index.html?app=" + appAmount + "&wxapp=" +
                                wxAppAmount));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setViewsWithPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Loads the image at url into the second page's code view. Both listener methods return false,
     * so Glide still applies its normal result handling; the listener only adds a failure message
     * or hides the loading indicator.
     */
    @Override
    public void setCode(String url) {
        GlideArms.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                showMessage("加载失败，请稍后再试");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                hideLoading();
                return false;
            }
        }).into((ImageView) mCodes.get(1).findViewById(R.id.iv_code));


    }

    @Override
    protected void onDestroy() {
        // Location is stopped and the client released before the superclass tears the activity
        // down.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setReward(String appAmount, String wxappAmount) {
        if (TextUtils.isEmpty(appAmount)) {
            appAmount = "0";
            tvAppRec.setText("推广APP");
            rtvSaleDetail.setVisibility(View.GONE);
            if (!tvAppRec.isEnabled()) {
                tvType.setText("推广收款码");
            }
        } else {
            tvAppRec.setText("推荐有奖");
            rtvSaleDetail.setVisibility(View.VISIBLE);
            if (!tvAppRec.isEnabled()) {
                //当前显示APP推荐页
                tvType.setText("推荐有奖");
            }
        }
        this.appAmount = appAmount;
        this.wxAppAmount = TextUtils.isEmpty(wxappAmount) ? "0" : wxappAmount;
    }

    @Override
    public void setRecommendCode(String codeUrl) {
        this.url = codeUrl;
        createCode(url);
    }


    private void createCode(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Encodes the URL as a 200 by 200 pixel QR bitmap with no logo, then lets Glide place
            // it on the first page.
            Bitmap qr = CodeUtils.createImage(url, 200, 200, null);
            GlideArms.with(this).load(qr).into((ImageView) mCodes.get(0).findViewById(R.id.iv_code));
        }
        // Runs even when the URL is empty, so the loading indicator is dismissed either way.
        hideLoading();
    }

    /**
     * The shown page's tab is disabled and given the dark text color; the other tab is enabled
     * with white text. On page 0, an appAmount of "0" or empty selects the first label, otherwise
     * the reward label is used. Page 1 always shows one fixed label.
     */
    private void setViewsWithPosition(int index) {
        switch (index) {
            case 0:
                tvAppRec.setEnabled(false);
                tvAppRec.setTextColor(Color.parseColor("#7B0C09"));

                tvWxappRec.setEnabled(true);
                tvWxappRec.setTextColor(Color.parseColor("#FFFFFF"));
                tvType.setText(TextUtils.equals("0", appAmount) || TextUtils.isEmpty(appAmount) ? "推广收款码" : "推荐有奖");
                break;
            case 1:
                tvAppRec.setEnabled(true);
                tvAppRec.setTextColor(Color.parseColor("#FFFFFF"));

                tvWxappRec.setEnabled(false);
                tvWxappRec.setTextColor(Color.parseColor("#7B0C09"));
                tvType.setText("推广小程序");
                break;
        }
    }
}
