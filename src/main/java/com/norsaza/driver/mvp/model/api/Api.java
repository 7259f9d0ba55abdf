/*
 * Holds fixed server addresses and 200, the HTTP OK status, as constants; interface fields are
 * implicitly public static final.
 */
package com.norsaza.driver.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://app.taxi-app.example";
    String MQTT_URL = "tcp://post-cn-INSTANCE_ID.mqtt.aliyuncs.com:1883";
    String AppDownloadUrl = "http://download.app.android-driver.taxi-app.example/driver-v-";
    String RecommendCodeBaseUrl = "http://image.driver.taxi-app.example/wxapp-share-d";

    int RequestSuccess = 200;
}
