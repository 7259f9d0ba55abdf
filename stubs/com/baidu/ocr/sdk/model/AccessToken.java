/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls: the access token that
 * OCR.initAccessTokenWithAkSk hands back.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;
    private final long expiresAtMillis;

    public AccessToken(String accessToken, long expiresAtMillis) {
        this.accessToken = accessToken;
        this.expiresAtMillis = expiresAtMillis;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
