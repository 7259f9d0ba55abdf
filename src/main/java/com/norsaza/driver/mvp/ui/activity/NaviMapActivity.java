/*
 * Runs the in-ride navigation screen: it embeds the Baidu route-guidance view and moves the ride
 * passed in the launching intent through pickup, arrival, start and end. Driver slides on the lock
 * view and status updates through setRideStatus both feed currentRideStatus. setViewWithRideStatus
 * then relabels the slider, redirects guidance to the destination, hands off to payment, or
 * closes. The arrival flag is shared through the "ride" MMKV store, so it survives a new instance
 * of this screen; it is reread in initData, onResume and taxiArrived, and onDestroy clears that
 * store. initData must create mRouteGuideManager before any lifecycle or input forwarding reaches
 * it.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerNaviMapComponent;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.NaviMapPresenter;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import timber.log.Timber;

public class NaviMapActivity extends BaseActivity<NaviMapPresenter> implements NaviMapContract.View {

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which fills mPresenter through NaviMapActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNaviMapComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Supplies the layout that holds slv_ride and ll_navi_map, the two views bound to the fields
     * below.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_navi_map;
    }

    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.ll_navi_map)
    LinearLayout llNaviMap;
    /**
     * Created in initData and released and nulled in onDestroy; lifecycle, back, key, permission
     * and activity-result events are all forwarded to it in between.
     */
    private IBNRouteGuideManager mRouteGuideManager;
    /**
     * Written only here and read only by supportFullScreen, where day mode adds one extra system
     * UI bit.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;

    /**
     * Ride read from the intent; for non-simple rides its effective id is id, or rideId when id is
     * 0.
     */
    private Ride rideCallFromIntent;
    /**
     * Starts as the ride's own state and is replaced only when setRideStatus receives a different
     * state for this ride.
     */
    private EnumEntity.RideState currentRideStatus;

    /**
     * Set only when setRideStatus sees a real state change, so the boarding announcement in
     * setViewWithRideStatus is not spoken on first display or on a repeated state.
     */
    private boolean isStateChanged = false;
    /**
     * Mirrors the "arrived" key of the "ride" MMKV store so the arrival survives a new instance of
     * this activity.
     */
    private boolean isArrived = false;
    /**
     * Ensures rideCancel announces and finishes at most once, even when cancel states arrive
     * repeatedly.
     */
    private boolean isCancelling = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle params = new Bundle();
        // Passed into the guide config to turn the guide's full-screen support off.
        params.putBoolean("is_support_full_screen", false);
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();

        BNGuideConfig bnGuideConfig = new BNGuideConfig.Builder()
                .params(params)
                .build();
        // The guidance view returned here is attached to llNaviMap below; the listener is
        // registered before that happens.
        View view = mRouteGuideManager.onCreate(this, bnGuideConfig);
        // Every callback only logs, except onNaviGuideEnd, which closes this screen.
        mRouteGuideManager.setNaviListener(new IBNaviListener() {
            @Override
            public void onRoadNameUpdate(String s) {
                Timber.e("onRoadNameUpdate");
            }

            @Override
            public void onRemainInfoUpdate(int i, int i1) {
                Timber.e("onRemainInfoUpdate");
            }

            @Override
            public void onViaListRemainInfoUpdate(Message message) {
                Timber.e("onViaListRemainInfoUpdate");
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bnaviInfo) {
                Timber.e("onGuideInfoUpdate");
            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {
                Timber.e("onHighWayInfoUpdate");
            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1) {
                Timber.e("onFastExitWayInfoUpdate");
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {
                Timber.e("onEnlargeMapUpdate");
            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                Timber.e("onDayNightChanged");
            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {
                Timber.e("onRoadConditionInfoUpdate");
            }

            @Override
            public void onMainSideBridgeUpdate(int i) {
                Timber.e("onMainSideBridgeUpdate");
            }

            @Override
            public void onLaneInfoUpdate(Action action, List<RGLineItem> list) {
                Timber.e("onLaneInfoUpdate");
            }

            @Override
            public void onSpeedUpdate(int i, int i1) {
                Timber.e("onSpeedUpdate");
            }

            @Override
            public void onOverSpeed(int i, int i1) {
                Timber.e("onOverSpeed");
            }

            @Override
            public void onArriveDestination() {
                Timber.e("onArriveDestination");
            }

            @Override
            public void onArrivedWayPoint(int i) {
                Timber.e("onArrivedWayPoint");
            }

            @Override
            public void onLocationChange(BNaviLocation bnaviLocation) {
                Timber.e("onLocationChange");
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                Timber.e("onMapStateChange");
			}

            @Override
            public void onStartYawing(String s) {
                Timber.e("onStartYawing");
            }

            @Override
            public void onYawingSuccess() {
                Timber.e("onYawingSuccess");
            }

            @Override
            public void onYawingArriveViaPoint(int i) {
                Timber.e("onYawingArriveViaPoint");
            }

            @Override
            public void onNotificationShow(String s) {
                Timber.e("onNotificationShow");
            }

            @Override
            public void onHeavyTraffic() {
                Timber.e("onHeavyTraffic");
            }

            @Override
            public void onNaviGuideEnd() {
                Timber.e("onNaviGuideEnd");
                // Finishing leads to onDestroy, which releases the guide manager and clears the
                // "ride" store.
                NaviMapActivity.this.finish();
            }

            @Override
            public void onPreferChanged(int i) {
                Timber.e("onPreferChanged");
            }
        });
        llNaviMap.addView(view);

        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setShowMainAuxiliaryOrBridge(true);

        // Restored before the ride is shown, so an arrival recorded by an earlier instance still
        // lets the driver start from the pickuping state.
        isArrived = MMKVUtil.getInstance("ride").getBoolean("arrived");

        initRide();
        // Without a ride from the intent the status is never set, so the slide handler below has
        // no state to switch on.
        if (rideCallFromIntent != null) {
            currentRideStatus = rideCallFromIntent.state;
            setViewWithRideStatus();
        } else {
            showMessage("something error");
        }

        // Slide actions: pickuping starts only after arrival, inarea starts at once, and started
        // ends the ride; other states ignore the slide. Simple rides use changeShortcutRideState
        // with rideId, while other rides use changeRideStatus with the effective id. For example,
        // with id 0 and rideId 42, 42 is sent.
        slvRide.setLockListener(() -> {
            switch (currentRideStatus) {
                case pickuping:
                    // Arrival is known either from the MMKV flag or from a previous inarea update;
                    // without it the slide only shows a message.
                    if (isArrived) {
                        if(rideCallFromIntent.category==EnumEntity.RideCategory.simple){
                            mPresenter.changeShortcutRideState(rideCallFromIntent.rideId, EnumEntity.RideState.started);
                        }else{
                            mPresenter.changeRideStatus(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id, EnumEntity.RideState.started);
                        }
                    } else {
                        showMessage("您未到达上车点");
                    }
                    break;
                // An inarea state already implies arrival, so no flag check is needed.
                case inarea:
                    if(rideCallFromIntent.category==EnumEntity.RideCategory.simple){
                        mPresenter.changeShortcutRideState(rideCallFromIntent.rideId, EnumEntity.RideState.started);
                    }else{
                        mPresenter.changeRideStatus(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id, EnumEntity.RideState.started);
                    }
                    break;
                case started:
                    if(rideCallFromIntent.category==EnumEntity.RideCategory.simple){
                        mPresenter.changeShortcutRideState(rideCallFromIntent.rideId, EnumEntity.RideState.ended);
                    }else {
                        mPresenter.changeRideStatus(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id, EnumEntity.RideState.ended);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Reads the Serializable "newRide" from the "rideBundle" extra. Realtime and appointment rides
     * subscribe to their own MQTT topic keyed by the effective id; simple rides subscribe to none.
     */
    public void initRide() {
        rideCallFromIntent = (Ride) (getIntent().getBundleExtra("rideBundle")).getSerializable("newRide");
        if(rideCallFromIntent.category==EnumEntity.RideCategory.realtime){
            MqttClientUtil.subscribeTopic(MqttClientUtil.RIDE(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id));
        }else if(rideCallFromIntent.category==EnumEntity.RideCategory.appointment){
            MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id));
        }
    }

    /**
     * Simple rides ignore rideId and react only to started, replacing this screen with
     * ShowShortcutRideActivity for the same ride. Other rides react only when rideId equals the
     * effective id. A different state is applied and redrawn, and a repeated state clears
     * isStateChanged.
     */
    @Override
    public void setRideStatus(long rideId, EnumEntity.RideState rideStatusMQTT) {
        if(rideCallFromIntent.category==EnumEntity.RideCategory.simple){
            if (rideStatusMQTT==EnumEntity.RideState.started){
                Intent intent = new Intent(this, ShowShortcutRideActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ShowShortcutRideActivity in the
                // task, removing activities above it, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newRide", rideCallFromIntent);
                intent.putExtra("rideBundle", bundle);
                launchActivity(intent);
                killMyself();
            }
        }else{
            if ((rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id) == rideId) {
                if (currentRideStatus != rideStatusMQTT) {
                    isStateChanged = true;
                    currentRideStatus = rideStatusMQTT;
                    setViewWithRideStatus();
                }else{
                    isStateChanged = false;
                }
                // This runs whether or not the state changed, so a repeated inarea update still
                // records the arrival.
                if(rideStatusMQTT==EnumEntity.RideState.inarea){
                    isArrived=true;
                    MMKVUtil.getInstance("ride").put("arrived", isArrived);
                }
            }
        }
    }

    /**
     * Maps the current state to the screen. Pickuping and inarea share the start label because the
     * arrival check lives in the slide handler, not here.
     */
    @Override
    public void setViewWithRideStatus() {
        switch (currentRideStatus) {
            case pickuping://正在去接乘客
            case inarea:
                slvRide.setText(R.string.slide_state_arrived_start);
                break;
            case started:
                slvRide.setText(R.string.slide_state_arrived_end);
                // Announces the boarding only after a real transition, then resets the flag so a
                // later redraw stays quiet.
                if(isStateChanged){
                    BaiDuTTSUtil.speak("乘客已上车");
                    isStateChanged=false;
                }
                // Destination is stored as "lon,lat": "116.40,39.90" gives latitude 39.90 and
                // longitude 116.40. The running guidance is then retargeted to it without a new
                // route plan.
                BNRoutePlanNode node = new BNRoutePlanNode.Builder()
                        .latitude(Double.parseDouble(rideCallFromIntent.destination.split(",")[1]))
                        .longitude(Double.parseDouble(rideCallFromIntent.destination.split(",")[0]))
                        .name(rideCallFromIntent.destinationName)
                        .description(rideCallFromIntent.destinationName)
                        .build();
                mRouteGuideManager.resetEndNodeInNavi(node);
                break;
            case ended:
                // The payment screen receives the ride under "currentRide", not "newRide". After
                // this screen finishes, ShowRideActivity is also closed through the app manager.
                Intent intent = new Intent(this, PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("currentRide", rideCallFromIntent);
                intent.putExtra("rideBundle", bundle);
                launchActivity(intent);
                killMyself();
                ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).appManager().killActivity(ShowRideActivity.class);
                break;
            case cancelled:
            case forcecancelled:
                // Checked here and again inside rideCancel, so repeated cancel states do nothing
                // after the first.
                if (!isCancelling) {
                    rideCancel((rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id));
                }
                break;
            default:
                showMessage("something else error");
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Uploads the location on every call, by effective id for non-simple rides and by rideId for
     * simple ones. While still pickuping and not yet arrived, it compares the presenter's distance
     * to the origin ("lon,lat", parsed as in setViewWithRideStatus) with the "settingArriveArea"
     * setting, or 500 when unset. A smaller distance triggers taxiArrived.
     */
    @Override
    public void locate() {
        if(rideCallFromIntent.category!= EnumEntity.RideCategory.simple){
            mPresenter.uploadRideLocate(rideCallFromIntent.id==0? rideCallFromIntent.rideId : rideCallFromIntent.id);
        }else{
            mPresenter.uploadSimpleRideLocate(rideCallFromIntent.rideId);
        }
        if (!isArrived && currentRideStatus == EnumEntity.RideState.pickuping) {
            double lat = Double.parseDouble(rideCallFromIntent.origin.split(",")[1]);
            double lon = Double.parseDouble(rideCallFromIntent.origin.split(",")[0]);
            if (mPresenter.getDistance(new LatLng(lat, lon)) < MMKVUtil.getInstance("setting").getInt("settingArriveArea",500)) {
                taxiArrived();
            }
        }
    }

    /**
     * Acts only for this ride's effective id and only once; it announces the cancellation and
     * closes the screen.
     */
    @Override
    public void rideCancel(long rideId) {
        if ((rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id) == rideId && !isCancelling) {
            isCancelling = true;
            BaiDuTTSUtil.speak("订单已取消");
            killMyself();
        }
    }

    /**
     * Rereads the store first, so an arrival already recorded by another path is not reported or
     * announced twice. On first arrival it reports inarea, announces it, and saves the flag and
     * the "arrivedAt" time in milliseconds.
     */
    public void taxiArrived() {
        isArrived= MMKVUtil.getInstance("ride").getBoolean("arrived");
        if (!isArrived) {
            isArrived = true;
            if(rideCallFromIntent.category==EnumEntity.RideCategory.simple){
                mPresenter.changeShortcutRideState(rideCallFromIntent.rideId, EnumEntity.RideState.inarea);
            }else{
                mPresenter.changeRideStatus(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id, EnumEntity.RideState.inarea);
            }
            BaiDuTTSUtil.speak("到达乘客上车点附近");
            MMKVUtil.getInstance("ride").put("arrived", isArrived);
            MMKVUtil.getInstance("ride").put("arrivedAt", System.currentTimeMillis());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while it is in front; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Refreshed on every resume because taxiArrived or setRideStatus may have written the
        // store while this screen was paused.
        isArrived=MMKVUtil.getInstance("ride").getBoolean("arrived");
        mRouteGuideManager.onResume();
        // Asks the presenter to recheck the ride by its effective id each time the screen returns.
        mPresenter.checkRideStatus(rideCallFromIntent.id==0?rideCallFromIntent.rideId:rideCallFromIntent.id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRouteGuideManager.onDestroy(false);
        mRouteGuideManager = null;
        // Clears the whole "ride" store, dropping both "arrived" and "arrivedAt" for the next
        // ride.
        MMKVUtil.getInstance("ride").clear();
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely by the guide manager; super is not called, so this does not
        // directly finish the activity.
        mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the guide manager does not consume fall back to the default handling.
        if (!mRouteGuideManager.onKeyDown(keyCode, event))
            return super.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the guide manager; super is not called here.
        mRouteGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRouteGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns false before Lollipop and changes nothing then. Otherwise it sets the status bar
     * color and system UI visibility (the M+ branch adds the extra bit only in day mode) and adds
     * a window flag before returning true.
     */
    private boolean supportFullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        } else {
            Window window = this.getWindow();
            window.setStatusBarColor(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 754974720 : Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(1280);
                int systemUi = window.getDecorView().getSystemUiVisibility();
                if (this.mMode == IBNaviListener.DayNightMode.DAY) {
                    systemUi |= 8192;
                }

                window.getDecorView().setSystemUiVisibility(systemUi);
            } else {
                window.getDecorView().setSystemUiVisibility(1280);
            }

            window.addFlags(Integer.MIN_VALUE);
            return true;
        }
    }

}
