package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RegisterContract;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.norsaza.driver.mvp.ui.activity.RegisterResultActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the registration host screen. It answers the messages the three step fragments
 * post through AppManager (3901/3902 next step, 3903 submit, 3931 city list, 3932 company list)
 * and the upload messages their presenters post (2103 progress, 2101 finished, 2102 failed), and
 * fetches the QiNiu upload token when the screen starts.
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        //获取七牛上传凭证
        getQiNiuToken();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Installed again on every resume, so the fragments' messages reach this presenter after
        // the result screen or the picker has been on top.
        globalHandlerListener = new GlobalHandlerListener(mRootView) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {
                switch (msg.what) {
                    case EventBusTags.REGISTER_STEP_ONE:
                        // 证件信息填写完成,进入车辆信息
                        mRootView.setStep(1);
                        break;
                    case EventBusTags.REGISTER_STEP_TWO:
                        // 车辆信息填写完成,进入公司信息
                        mRootView.setStep(2);
                        break;
                    case EventBusTags.REGISTER_STEP_THREE:
                        // 提交申请
                        submitApply((Apply) msg.obj);
                        break;
                    case EventBusTags.REGISTER_ASK_FOR_CITY:
                        getCity();
                        break;
                    case EventBusTags.REGISTER_ASK_FOR_COMPANY:
                        // arg1 is the picked city id
                        getCompany(msg.arg1);
                        break;
                    case EventBusTags.QINIU_UPLOAD_PROGRESS:
                        mRootView.setProgress((OtherEntity.QiNiuUploadProgress) msg.obj);
                        break;
                    case EventBusTags.QINIU_UPLOAD_SUCCESS:
                        // arg1 is the image code of the finished upload
                        mRootView.uploadFinish(msg.arg1);
                        break;
                    case EventBusTags.QINIU_UPLOAD_FAILURE:
                        uploadFailure(msg);
                        break;
                    default:
                        super.handleMessage(appManager, msg);
                        break;
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The uri of the reply is the public prefix of the uploaded files; the fragments build each
     * image url from it and the key stored under the image's name.
     */
    public void getQiNiuToken() {
        handleWithObservable(mModel.getQiNiuToken())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.QiNiuTokenResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.QiNiuTokenResponseEntity tokenEntity) {
                        SPUtils.getInstance("apply", Context.MODE_PRIVATE).put("baseUrl", tokenEntity.uri);
                        mRootView.setQiNiuToken(tokenEntity.token, System.currentTimeMillis());
                    }
                });
    }

    public void getCity() {
        handleWithObservable(mModel.getCity())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.CityInfoResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.CityInfoResponseEntity> cities) {
                        Message message = new Message();
                        message.what = RegisterActivity.CITY_INFO;
                        message.obj = cities;
                        mRootView.setCityOrCompany(message);
                    }
                });
    }

    public void getCompany(int cityId) {
        handleWithObservable(mModel.getCompany(cityId))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.CompanyInfoResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.CompanyInfoResponseEntity> companies) {
                        Message message = new Message();
                        message.what = RegisterActivity.COMPANY_INFO;
                        message.obj = companies;
                        mRootView.setCityOrCompany(message);
                    }
                });
    }

    /**
     * The reply has no body, so success arrives as onNext or as the EOFException of the empty
     * body (4006). An HTTP error code is shown by the result screen (409: the mobile exists);
     * other errors go to the global handler.
     */
    public void submitApply(Apply apply) {
        handleWithObservable(mModel.submitApply(apply))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                        showApplyResult(200);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Message message = LocalUtil.handleWithThrowableWithMessage(t);
                        switch (message.what) {
                            case EventBusTags.END_OF_FILE_ERROR:
                                showApplyResult(200);
                                break;
                            case EventBusTags.HTTP_ERROR_CODE:
                                showApplyResult(message.arg1);
                                break;
                            default:
                                super.onError(t);
                                break;
                        }
                    }
                });
    }

    private void showApplyResult(int applyResultCode) {
        Intent intent = new Intent((Context) mRootView, RegisterResultActivity.class);
        intent.putExtra("applyResultCode", applyResultCode);
        mRootView.launchActivity(intent);
        // 申请已提交,注册页不再需要;失败时留在注册页修改资料
        if (applyResultCode == 200) {
            mRootView.killMyself();
        }
    }

    /**
     * RegisterContract.View has no failure callback, so the failure message goes to the step
     * fragments directly; only the one that owns the image code (arg1) reacts to it.
     */
    private void uploadFailure(Message msg) {
        Message message = new Message();
        message.what = EventBusTags.QINIU_UPLOAD_FAILURE;
        message.arg1 = msg.arg1;
        for (Fragment fragment : ((FragmentActivity) mRootView).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setData(message);
            }
        }
    }
}
