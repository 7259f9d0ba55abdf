/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: the route guide's
 * callbacks. The stand-in guide reports only onNaviGuideEnd (when the guide is left with back);
 * the others have empty defaults.
 */
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;

import java.util.List;

/**
 * Action and MapStateMode declare no constants here, so only null can reach the callbacks that
 * take them, while the SDK's enums name panel actions and map states.
 */
public interface IBNaviListener {

    /** What an update does to a guide panel. */
    enum Action {
    }

    enum DayNightMode {
        DAY,
        NIGHT
    }

    enum MapStateMode {
    }

    default void onRoadNameUpdate(String name) {
    }

    default void onRemainInfoUpdate(int remainDistance, int remainTime) {
    }

    default void onViaListRemainInfoUpdate(Message message) {
    }

    default void onGuideInfoUpdate(BNaviInfo naviInfo) {
    }

    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    default void onFastExitWayInfoUpdate(Action action, String name, int distance, String id) {
    }

    default void onEnlargeMapUpdate(Action action, View enlargeMap, String remainDistance, int progress, String roadName, Bitmap turnIcon) {
    }

    default void onDayNightChanged(DayNightMode mode) {
    }

    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> items) {
    }

    default void onMainSideBridgeUpdate(int type) {
    }

    default void onLaneInfoUpdate(Action action, List<RGLineItem> laneItems) {
    }

    default void onSpeedUpdate(int speed, int speedLimit) {
    }

    default void onOverSpeed(int speed, int speedLimit) {
    }

    default void onArriveDestination() {
    }

    default void onArrivedWayPoint(int index) {
    }

    default void onLocationChange(BNaviLocation location) {
    }

    default void onMapStateChange(MapStateMode mode) {
    }

    default void onStartYawing(String flag) {
    }

    default void onYawingSuccess() {
    }

    default void onYawingArriveViaPoint(int index) {
    }

    default void onNotificationShow(String msg) {
    }

    default void onHeavyTraffic() {
    }

    default void onNaviGuideEnd() {
    }

    default void onPreferChanged(int preference) {
    }
}
