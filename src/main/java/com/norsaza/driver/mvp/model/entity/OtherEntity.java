/*
 * Groups small holders: a picked image's Uri, Qiniu upload completion and progress reports, the
 * AliPush payload shapes, and location and code wrappers. LocalImage, QiNiuUploadCompletion and
 * QiNiuUploadProgress take all their fields through constructors, while the other classes are
 * plain public-field holders.
 */
package com.norsaza.driver.mvp.model.entity;

import android.net.Uri;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class OtherEntity {

    public static class LocalImage{
        public Uri uri;

        public LocalImage(Uri uri) {
            this.uri = uri;
        }
    }
    /**
     * Bundles the key, ResponseInfo and JSONObject from one finished Qiniu upload into a single
     * object; the constructor stores the references as passed.
     */
    public static class QiNiuUploadCompletion {
        public String key;
        public ResponseInfo info;
        public JSONObject response;

        public QiNiuUploadCompletion(String key, ResponseInfo info, JSONObject response) {
            this.key = key;
            this.info = info;
            this.response = response;
        }
    }

    public static class QiNiuUploadProgress {
        public String key;
        public double percent;

        public QiNiuUploadProgress(String key, double percent) {
            this.key = key;
            this.percent = percent;
        }
    }

    public static class AliPushPayment {
        public String number;
        public String mobile;
        public float price;
        public String through;
    }

    public static class AliPushPayreset {
        public int id;
        public String number;
        public String mobile;
        public String through;
        public float price;
    }

    /**
     * callId is a String here, while Call.callId is a long, so moving a value between them needs
     * parsing.
     */
    public static class AliPushRideCancel {
        public int rideId;
        public String callId;
    }
    public static class AliPushRideState {
        public int rideId;
        public EnumEntity.RideState state;
    }

    public static class AliPushExtraMap{
        public String data;
        public String category;
        public int _ALIYUN_NOTIFICATION_ID_;
    }

    public static class CodeStr {
        public String codeStr;
    }

    public static class H5Location {
        public double lat;
        public double lng;
    }

    public static class LevelRightInfo {
        public String name;
        public String text;
    }

    public static class LocateForH5Entity {
        public H5Location location;
        public String city;
        public String adcode;
    }

    /**
     * Sent as the body of startAppoint; unlike LatLngPointRequestEntity it holds doubles, so no
     * text conversion is needed.
     */
    public static class Point {
        public double latitude;
        public double longitude;
    }
}
