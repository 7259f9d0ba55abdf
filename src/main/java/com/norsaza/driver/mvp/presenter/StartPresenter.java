/*
 * Drives the splash screen. On creation it hooks a global message handler, checks the app version,
 * clears the saved driver location, starts the location service, warms up the speech and MQTT
 * helpers, and prepares a four-second countdown. On the AD_GET message it reads the cached ad from
 * the "ad" preference file and asks the server for a new one. A cached ad is shown; with no cache,
 * the countdown and a silent login start at once. The isNeedLogin flag, set by login results,
 * decides whether the countdown ends on the login or the main screen.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> {
  @Inject RxErrorHandler mErrorHandler;
  @Inject AppManager mAppManager;
  @Inject ImageLoader mImageLoader;
  @Inject Application mApplication;
  private CountDownTimer cdt;

  /**
   * Starts true, so if no silent login has succeeded by the time the countdown ends, the login
   * screen opens.
   */
  private boolean isNeedLogin = true;
  /**
   * Set just before each cdt.start call; loadingAd checks it and skips its own start when it is
   * already set.
   */
  private boolean isCounting;

  @Inject
  public StartPresenter(StartContract.Model model, StartContract.View rootView) {
    super(model, rootView);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    // The listener is stored in the inherited globalHandlerListener field and registered with the
    // app manager below. Messages posted through AppManager.post, such as the AD_GET sent when the
    // version check fails, reach this switch; other codes fall through to the base handling.
    globalHandlerListener = new GlobalHandlerListener(mRootView) {
      @Override public void handleMessage(AppManager appManager, Message msg) {
        switch (msg.what) {
          case EventBusTags.AD_ENTITY:
            break;
          case EventBusTags.AD_GET:
            // The server ad request starts first. The cached image and link are then read into the
            // fields that the entity overload of prepareLoadAd compares against; mode 0 is
            // Context.MODE_PRIVATE.
            getAd("startup", 0);
            imgUrl=SPUtils.getInstance("ad",0).getString("imageUrl","");
            pointTo=SPUtils.getInstance("ad",0).getString("pointTo","");;
            prepareLoadAd(imgUrl,pointTo);
            break;
          default:
            super.handleMessage(appManager, msg);
            break;
        }
      }
    };
    mAppManager.setHandleListener(globalHandlerListener);

    /*----------------------------检查更新-----------------------*/
    checkAppVersion();

    /*----------------------------清除司机当前位置-----------------------*/
    SPUtils.getInstance("latlng", Context.MODE_PRIVATE).clear();

    /*---------------------------开启获取位置服务-----------------------*/
    Intent intentService = new Intent(Utils.getApp(), NetDriverLocationService.class);
    // From API 26, a service started while the app may be in the background must go through
    // startForegroundService; older versions use plain startService.
    if (Build.VERSION.SDK_INT>=26){
      Utils.getApp().startForegroundService(intentService);
    }else {
      Utils.getApp().startService(intentService);
    }

    /*----------------------------加载TTS-----------------------*/
    BaiDuTTSUtil.getTTS();

    /*----------------------------加载MQTT-----------------------*/
    MqttClientUtil.getMQTT();

    /*----------------------------4秒倒计时-----------------------*/
    cdt = new CountDownTimer(4000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated: with 2600 ms remaining the view shows 2.
        mRootView.updateCounts((int) (millisUntilFinished / 1000));
      }

      @Override public void onFinish() {
        // The flag is read only here at the end, so only a login that answers within the four
        // seconds decides the target screen.
        if (isNeedLogin) {
          mRootView.launchActivity(new Intent((Context) mRootView, LoginActivity.class));
        } else {
          mRootView.launchActivity(new Intent((Context) mRootView, MainActivity.class));
        }
        //广告页是第一个页面,现在跳转到下一页,就需要销毁当前页面
        mRootView.killMyself();
      }
    };

    /*----------------------------打印应用签名SHA1-----------------------*/
    Timber.tag("SHA1").w(LocalUtil.SHA1(Utils.getApp()));
  }

  /**
   * Stops the countdown and clears the injected references when the view is destroyed.
   */
  @Override public void onDestroy() {
    // The timer is cancelled before the base teardown so that onTick and onFinish no longer reach
    // the view.
    stopCountDown();
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  /**
   * 检查当前版本
   */
  public void checkAppVersion() {
    handleWithObservable(mModel.checkAppVersion())
        .doFinally(() -> mRootView.hideLoading())
        .subscribe(new ErrorHandleSubscriber<ResponseEntity.VersionResponseEntity>(mErrorHandler) {
          @Override public void onNext(ResponseEntity.VersionResponseEntity resp) {
            Timber.w(resp.android.d.v);
            LocalUtil.doWithVersion(resp,mRootView);
          }

          // Without a version answer the splash still goes on to the ad and the countdown.
          @Override public void onError(Throwable t) {
            super.onError(t);
            Message message = new Message();
            message.what = EventBusTags.AD_GET;
            AppManager.post(message);
          }
        });
  }

  //--------------------------------------广告逻辑-----------------------------------------------------

  public void getAd(String position, int id) {
    // Requests the ad list for the "driverapp" client at the given position. The error handler
    // comes from the application component, not from the injected field.
    handleWithObservable(mModel.getAd("driverapp", id, position))
        .doFinally(() -> mRootView.hideLoading())
        .subscribe(
            new ErrorHandleSubscriber<List<ResponseEntity.AdResponseEntity>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
              @Override public void onNext(List<ResponseEntity.AdResponseEntity> entityList) {
                // Only the first ad is used. An empty list clears the whole "ad" preference file,
                // so the next AD_GET read finds no cached image and takes the no-ad path.
                if (entityList.size() != 0) {
                  prepareLoadAd(entityList.get(0));
                } else {
                  SPUtils.getInstance("ad", Context.MODE_PRIVATE).clear();
                }
              }
            });
  }

  /**
   * Holds the cached image and link as read at AD_GET. The entity overload compares server data
   * against them but never updates them.
   */
  private String imgUrl;
  private String pointTo;
  public void prepareLoadAd(ResponseEntity.AdResponseEntity entity){
    String newImageUrl=entity.mediaUrl;
    String newPointUrl=entity.pointTo;
    // A web-redirect ad with no cached image is shown now, and both values are stored. With a
    // cache, only changed values are written. For example, a cached a.png with link x, against a
    // server a.png with link y, writes just the new link. A new image is stored but not shown.
    if (entity.category== EnumEntity.ADCategory.webredirect){
      if (TextUtils.isEmpty(imgUrl)){
        mRootView.showAd(newImageUrl,newPointUrl);
        SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("imageUrl",entity.mediaUrl);
        SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("pointTo",entity.pointTo);
      }else {
        if (TextUtils.equals(imgUrl,newImageUrl)){
          if (!TextUtils.equals(pointTo,newPointUrl)){
            SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("pointTo",entity.pointTo);
          }
        }else {
          SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("imageUrl",entity.mediaUrl);
          SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("pointTo",entity.pointTo);
        }
      }
    }else {
      // Other categories carry no link, so any stored link is removed. The ad is shown only when
      // nothing was cached, and a different image replaces the cached one.
      SPUtils.getInstance("ad", Context.MODE_PRIVATE).remove("pointTo");
      if (TextUtils.isEmpty(imgUrl)){
        mRootView.showAd(newImageUrl);
        SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("imageUrl",entity.mediaUrl);
      }else {
        if (!TextUtils.equals(imgUrl,newImageUrl)){
          SPUtils.getInstance("ad", Context.MODE_PRIVATE).put("imageUrl",entity.mediaUrl);
        }
      }
    }
  }

  public void prepareLoadAd(String imgUrl,String pointTo) {
    // With a cached image, the view shows it, with the link only when one is stored; this path
    // does not start the countdown.
    if (!TextUtils.isEmpty(imgUrl)) {
      if (TextUtils.isEmpty(pointTo)){
        mRootView.showAd(imgUrl);
      }else {
        mRootView.showAd(imgUrl,pointTo);
      }
    } else {
      // With no cached ad, the countdown starts at once. Stored mobile and password trigger a
      // silent login; otherwise the view is told that login is needed.
      String username = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("mobile");
      String password = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("password");
      if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
        isNeedLogin = true;
        mRootView.setNeedLogin(isNeedLogin);
      } else {
        //使用静默登录
        login(username, password);
      }
      isCounting = true;
      cdt.start();
    }
  }

  public void loadingAd(String imgUrl, ImageView iv) {
    mImageLoader.loadImage((Context) mRootView,
        ImageConfigImpl.builder().url(imgUrl).cacheStrategy(2).imageView(iv).build());

    // A server ad shown after the no-cache path, or after the splash was skipped, starts neither
    // the countdown nor the login again.
    if (cdt == null || isCounting) return;
    isCounting = true;
    cdt.start();

    String username = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("mobile");
    String password = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("password");
    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
      isNeedLogin = true;
      mRootView.setNeedLogin(isNeedLogin);
    } else {
      //使用静默登录
      login(username, password);
    }
  }

  public void login(String username, String password) {
    handleWithObservable(mModel.login(username, password))
        .subscribe(new ErrorHandleSubscriber<ResponseEntity.LoginResponseEntity>(mErrorHandler) {
          @Override public void onNext(ResponseEntity.LoginResponseEntity responseEntity) {
            isNeedLogin = false;
            mRootView.setNeedLogin(isNeedLogin);
            // Token and driver id are saved to the "account" file, where other presenters read the
            // token to build a Bearer header.
            SPUtils.getInstance("account", Context.MODE_PRIVATE).put("token", responseEntity.access_token);
            SPUtils.getInstance("account", Context.MODE_PRIVATE).put("driverId", responseEntity.account_id);
          }

          @Override public void onError(Throwable t) {
            isNeedLogin = true;
            mRootView.setNeedLogin(isNeedLogin);
            // When LocalUtil.handleWithThrowable returns true, the error counts as handled and the
            // default error handling is skipped.
            if (!LocalUtil.handleWithThrowable(t)) super.onError(t);
          }
        });
  }
//--------------------------------------广告逻辑结束-----------------------------------------------------

  public void stopCountDown() {
    // The null check makes repeated calls harmless.
    if (cdt != null) {
      // Setting the field to null also makes loadingAd skip its countdown start after teardown.
      cdt.cancel();
      cdt = null;
    }
  }
}
