/*
 * Drives the login screen: on create it shows the agreement text with its title coloured and
 * pre-fills the last used mobile number, and login sends the credentials through the model. A
 * successful login saves mobile, password, token and driver id in the "account" preferences and
 * then opens MainActivity and closes this screen. GetRidePresenter reads the token and driver id
 * from those same keys. Failures re-enable the login button, and an unauthorized status gets its
 * own message.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.LoginContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        //用户协议
        SpannableStringBuilder userAgreeMent = new SpannableStringBuilder("注册/登录即同意《用户协议及声明》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(244, 165, 40));
        // The span covers characters 8 to 16 of the 17-character text, which is the bracketed
        // title at its end, in an orange RGB colour; EXCLUSIVE_EXCLUSIVE keeps the colour from
        // spreading to text inserted at either edge.
        userAgreeMent.setSpan(foregroundColorSpan, 8, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRootView.setTvUserAgreement(userAgreeMent);

        //自动填充手机号码
        mRootView.setEtMobile(SPUtils.getInstance("account", 0).getString("mobile", ""));
    }

    //登录
    public void login(String mobile, String password) {
        // Only onError re-enables the login button and hides loading, while success leaves this
        // screen.
        handleWithObservable(mModel.login(mobile, password))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.LoginResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.LoginResponseEntity loginResponseEntity) {
                        // A null response saves nothing and does not navigate.
                        if (loginResponseEntity != null) {
                            Timber.tag(TAG).w("account_id: " + loginResponseEntity.account_id);
                            // Everything is stored before navigation, under the keys that
                            // GetRidePresenter later reads for its Bearer header and driver
                            // comparison.
                            SPUtils.getInstance("account", 0).put("mobile", mobile);
                            SPUtils.getInstance("account", 0).put("password", password);
                            SPUtils.getInstance("account", 0).put("token", loginResponseEntity.access_token);
                            SPUtils.getInstance("account", 0).put("driverId", loginResponseEntity.account_id);
                            mRootView.launchActivity(new Intent((Context) mRootView, MainActivity.class));
                            mRootView.killMyself();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.setBtnLoginEnable(true);
                        mRootView.hideLoading();
                        // The throwable is turned into a Message whose what gives the error kind,
                        // and for HTTP errors arg1 is compared with HTTP status codes.
                        Message message = LocalUtil.handleWithThrowableWithMessage(t);
                        switch (message.what) {
                            case EventBusTags.HTTP_ERROR_CODE:
                                switch (message.arg1) {
                                    // A 401 status means the mobile or password was wrong; any
                                    // other status or error kind goes to the default handler.
                                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                                        mRootView.showMessage("账号或密码不正确");
                                        break;
                                    default:
                                        super.onError(t);
                                        break;
                                }
                                break;
                            default:
                                super.onError(t);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references once base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
