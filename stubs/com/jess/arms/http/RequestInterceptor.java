// Stand-in for the MVPArms framework, written from this app's calls: the OkHttp interceptor that runs the GlobalHttpHandler hooks.
package com.jess.arms.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Timber.tag("Http").d("--> %s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        Timber.tag("Http").d("<-- %d %s", response.code(), response.request().url());
        if (mHandler != null) {
            // The body is read from a copy, so Retrofit still reads the whole body afterwards.
            String httpResult = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
            response = mHandler.onHttpResultResponse(httpResult, chain, response);
        }
        return response;
    }
}
