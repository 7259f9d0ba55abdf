package com.norsaza.driver.base;

import android.os.Message;

import com.blankj.utilcode.util.PermissionUtils;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import org.simple.eventbus.Subscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's presenters: the framework presenter (model, view, TAG, lifecycle and event bus
 * registration) plus the request helpers they share.
 */
public class BasePresenter<M extends IModel, V extends IView> extends com.jess.arms.mvp.BasePresenter<M, V> {
    /**
     * The AppManager message listener a presenter builds for its screen and installs with
     * AppManager.setHandleListener.
     */
    protected GlobalHandlerListener globalHandlerListener;

    public BasePresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Request in the io thread, result in the main thread; shows the view's loading when
     * subscribed, and ends with the view's lifecycle.
     */
    protected <T> Observable<T> handleWithObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Request in the io thread, result in the main thread; the caller shows its own progress.
     */
    protected <T> Observable<T> handleWithObservableInMainThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Request and result in the io thread, for calls whose result does not touch the view.
     */
    protected <T> Observable<T> handleWithObservableInIo(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * Asks for the permissions (or permission groups) and reports to the callback.
     */
    public void requestPermission(PermissionUtils.FullCallback callback, String... permissions) {
        PermissionUtils.permission(permissions)
                .callback(callback)
                .request();
    }

    /**
     * Messages posted on the EventBus; presenters that need them override this.
     */
    @Subscriber
    public void handleMessage(Message msg) {
    }
}
