package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.net.Uri;
import android.widget.ImageView;

import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.QiNiuUploadUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the third register step (photo of the driver with the car). It shows a picked
 * image and uploads it to QiNiu; progress, success and failure go out through AppManager as
 * 2103 / 2101 / 2102, which RegisterPresenter hands to the screen.
 */
@FragmentScope
public class RegisterCompanyInfoPresenter extends BasePresenter<RegisterCompanyInfoContract.Model, RegisterCompanyInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterCompanyInfoPresenter(RegisterCompanyInfoContract.Model model, RegisterCompanyInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void showImage(Uri uri, ImageView imageView) {
        mImageLoader.loadImage(mRootView.getThisActivity(), ImageConfigImpl
                .builder()
                .url(uri.toString())
                .imageView(imageView)
                .build());
    }

    public void uploadImage(Uri uri, String tag, String qiniuToken) {
        mRootView.bindImageOnView(uri, LocalUtil.tag2int(tag));
        QiNiuUploadUtil.upload(mApplication, uri, tag, qiniuToken);
    }
}
