// Stand-in for the MVPArms framework, written from this app's calls: hooks run on every HTTP request and response (see RequestInterceptor).
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    /**
     * Sees the response and its body text before Retrofit does; returns the response to pass on.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Sees the request before it is sent; returns the request to send.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
