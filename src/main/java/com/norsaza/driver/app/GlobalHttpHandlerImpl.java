package com.norsaza.driver.app;

import android.content.Context;

import com.jess.arms.http.GlobalHttpHandler;
import com.norsaza.driver.mvp.model.api.Api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes every response through unchanged, and every request but the invite-code image's, which
 * goes to the image host of the setting norsaza.image.url; the stored context is never read here.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // CommonService.getRecommendCode names the image host in an absolute URL.
        String url = request.url().toString();
        if (url.startsWith(Api.RecommendCodeBaseUrl)) {
            return request.newBuilder().url(recommendCodeBaseUrl() + url.substring(Api.RecommendCodeBaseUrl.length())).build();
        }
        return request;
    }

    /**
     * Api.RecommendCodeBaseUrl on the image host of the setting norsaza.image.url: a setting with no
     * path replaces only the host of that prefix, one with a path replaces the whole prefix.
     */
    public static String recommendCodeBaseUrl() {
        String imageUrl = System.getProperty("norsaza.image.url", Api.RecommendCodeBaseUrl);
        HttpUrl image = HttpUrl.parse(imageUrl);
        if (image != null && "/".equals(image.encodedPath())) {
            return image.newBuilder().encodedPath(HttpUrl.get(Api.RecommendCodeBaseUrl).encodedPath()).build().toString();
        }
        return imageUrl;
    }
}
