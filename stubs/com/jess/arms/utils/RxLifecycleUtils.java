// Stand-in for the MVPArms framework, written from this app's calls: ends an Observable with the view's lifecycle.
package com.jess.arms.utils;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * When the view is a LifecycleOwner, the stream completes (and its source is disposed) at the
     * lifecycle event that closes the state it was subscribed in: subscribed while resumed, it ends
     * on ON_PAUSE; while started, on ON_STOP; otherwise on ON_DESTROY (at once if already
     * destroyed). Other views get the stream unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(endEvent(lifecycle));
    }

    private static Observable<Lifecycle.Event> endEvent(Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            Lifecycle.Event end = state == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_PAUSE
                    : state == Lifecycle.State.STARTED ? Lifecycle.Event.ON_STOP
                    : Lifecycle.Event.ON_DESTROY;
            LifecycleEventObserver observer = (source, event) -> {
                if (event == end) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    lifecycle.removeObserver(observer);
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer));
                }
            });
        });
    }
}
