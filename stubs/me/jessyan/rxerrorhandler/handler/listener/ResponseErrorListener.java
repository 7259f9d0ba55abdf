// Stand-in for RxErrorHandler, written from this app's calls: the app's handler of every error that reaches an ErrorHandleSubscriber.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
