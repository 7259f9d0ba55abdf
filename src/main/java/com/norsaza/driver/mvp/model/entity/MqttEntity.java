/*
 * Groups small payloads for ride status, payment and message-id updates; RideStatus.status starts
 * as RideState.none rather than null.
 */
package com.norsaza.driver.mvp.model.entity;

public class MqttEntity {

    public static class RideStatus {
        public EnumEntity.RideState status = EnumEntity.RideState.none;
        public int driverId;
        public int taxiId;
    }

    public static class Payment {
        public  String number;
        public EnumEntity.PayThrough through;
        public float price;
        public EnumEntity.PayType type;
        public String mobile;
    }

    public static class MessageId {
      public int messageId;
    }
}
