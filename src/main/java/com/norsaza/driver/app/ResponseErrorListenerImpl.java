/*
 * Turns any error caught by the Rx error handler into a single Message posted through AppManager,
 * so one place can show network and data errors. Each branch sets what to an error category and
 * obj to text for the user. HTTP failures also carry their status code. The throwable is logged
 * under the "Catch-Error" tag before it is classified.
 */
package com.norsaza.driver.app;

import android.content.Context;
import android.net.ParseException;
import android.os.Message;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.integration.AppManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        Message message = new Message();
        // The first matching instanceof wins. None of these exception types extends another, so
        // the order of these branches does not change the result.
        if (t instanceof UnknownHostException) {
            message.what = EventBusTags.NO_CONNECT;
            message.obj = "网络不可用,请检查网络";
        } else if (t instanceof SocketTimeoutException) {
            message.what = EventBusTags.SOCKET_TIME_OUT;
            message.obj = "请求网络超时";
        } else if (t instanceof ConnectException) {
            message.what = EventBusTags.CONNECT_ERROR;
            message.obj = "请求网络超时";
        } else if (t instanceof HttpException) {
            // For an HTTP error, arg1 carries the status code and obj carries the status message.
            // For example, a 404 response posts HTTP_ERROR_CODE with arg1 = 404.
            message.what = EventBusTags.HTTP_ERROR_CODE;
            message.arg1 = ((HttpException) t).code();
            message.obj = ((HttpException) t).message();
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            message.what = EventBusTags.PARSE_DATA_ERROR;
            message.obj = "数据解析错误";
        } else {
            // Any other throwable lands here, including IOExceptions not matched above.
            message.what = EventBusTags.UNKNOWN_ERROR;
            message.obj = "未知错误";
        }
        AppManager.post(message);
    }
}
