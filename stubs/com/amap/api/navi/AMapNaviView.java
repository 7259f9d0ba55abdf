/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls: the navigation map
 * view. A plain view with no map tiles and nothing fetched: it draws the route the navigator
 * calculated (AMapNavi) as lines between its points, fitted into the view, with the start, the
 * end and the car, and reports taps to its AMap's click listener as the map position under the
 * finger.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AMapNaviView extends FrameLayout {
    /** Views between onCreate and onDestroy; they are redrawn when the route or car moves. */
    private static final Set<AMapNaviView> CREATED_VIEWS = new CopyOnWriteArraySet<>();

    private final AMap map = new AMap();
    private final Paint routePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMapNaviViewListener naviViewListener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();

    /** Current projection: the map position at the view centre and degrees of latitude per pixel. */
    private double centerLatitude = 0;
    private double centerLongitude = 0;
    private double degreesPerPixel = -1;

    private float downX;
    private float downY;

    public AMapNaviView(Context context) {
        super(context);
        init();
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setStrokeCap(Paint.Cap.ROUND);
        routePaint.setStrokeJoin(Paint.Join.ROUND);
        routePaint.setColor(Color.rgb(0, 145, 255));
        routePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    static void redrawAll() {
        for (AMapNaviView view : CREATED_VIEWS) {
            view.postInvalidate();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        CREATED_VIEWS.add(this);
        post(() -> {
            if (naviViewListener != null && CREATED_VIEWS.contains(this)) {
                naviViewListener.onNaviViewLoaded();
            }
        });
    }

    /** Nothing runs in the background while paused, so there is nothing to resume. */
    public void onResume() {
    }

    /**
     * The body is empty here, whereas the SDK's view pauses its map rendering when onPause is
     * called.
     */
    public void onPause() {
    }

    /**
     * This only unregisters the view and drops its listener, whereas the SDK's onDestroy also
     * releases the map it owns.
     */
    public void onDestroy() {
        CREATED_VIEWS.remove(this);
        naviViewListener = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.naviViewListener = listener;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        invalidate();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMapNavi navi = AMapNavi.current();
        List<NaviLatLng> route = navi == null ? null : navi.getRoute();
        if (route == null || route.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        fitProjection(route);
        if (options.autoDrawRoute) {
            Path path = new Path();
            for (int i = 0; i < route.size(); i++) {
                float x = xOf(route.get(i));
                float y = yOf(route.get(i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, routePaint);
            float radius = routePaint.getStrokeWidth();
            pointPaint.setColor(Color.rgb(0, 180, 90));
            canvas.drawCircle(xOf(route.get(0)), yOf(route.get(0)), radius, pointPaint);
            NaviLatLng end = route.get(route.size() - 1);
            pointPaint.setColor(Color.rgb(230, 60, 50));
            canvas.drawCircle(xOf(end), yOf(end), radius, pointPaint);
        }
        NaviLatLng car = navi.getCarPosition();
        Bitmap carBitmap = options.carBitmap;
        if (car != null && carBitmap != null) {
            canvas.drawBitmap(carBitmap, xOf(car) - carBitmap.getWidth() / 2f, yOf(car) - carBitmap.getHeight() / 2f, null);
        }
    }

    /** Centres the route's bounding box in the view and scales it to fit inside a margin. */
    private void fitProjection(List<NaviLatLng> route) {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (NaviLatLng point : route) {
            minLat = Math.min(minLat, point.getLatitude());
            maxLat = Math.max(maxLat, point.getLatitude());
            minLng = Math.min(minLng, point.getLongitude());
            maxLng = Math.max(maxLng, point.getLongitude());
        }
        centerLatitude = (minLat + maxLat) / 2;
        centerLongitude = (minLng + maxLng) / 2;
        float margin = Math.min(getWidth(), getHeight()) / 8f;
        double usableWidth = Math.max(1, getWidth() - 2 * margin);
        double usableHeight = Math.max(1, getHeight() - 2 * margin);
        double latSpan = maxLat - minLat;
        double lngSpan = (maxLng - minLng) * Math.cos(Math.toRadians(centerLatitude));
        double scale = Math.max(latSpan / usableHeight, lngSpan / usableWidth);
        // The whole route is refitted on every draw, so the zoom option only takes effect when the
        // route has no extent; the SDK's view instead zooms in on the car and follows it.
        degreesPerPixel = scale > 0 ? scale : zoomDegreesPerPixel();
    }

    /** Degrees per pixel at the options' zoom level, for a map with no extent to fit. */
    private double zoomDegreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, options.zoom));
    }

    private double longitudeScale() {
        return Math.max(1e-6, Math.cos(Math.toRadians(centerLatitude)));
    }

    private float xOf(NaviLatLng point) {
        return (float) (getWidth() / 2.0 + (point.getLongitude() - centerLongitude) * longitudeScale() / degreesPerPixel);
    }

    private float yOf(NaviLatLng point) {
        return (float) (getHeight() / 2.0 - (point.getLatitude() - centerLatitude) / degreesPerPixel);
    }

    private LatLng latLngAt(float x, float y) {
        double scale = degreesPerPixel > 0 ? degreesPerPixel : zoomDegreesPerPixel();
        double latitude = centerLatitude - (y - getHeight() / 2.0) * scale;
        double longitude = centerLongitude + (x - getWidth() / 2.0) * scale / longitudeScale();
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    map.performMapClick(latLngAt(event.getX(), event.getY()));
                }
                return true;
            // Every other touch is swallowed with no effect, so this map cannot be dragged or
            // pinched as the SDK's map can.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
