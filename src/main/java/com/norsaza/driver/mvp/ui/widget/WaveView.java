package com.norsaza.driver.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹: circles that grow from the centre to the edge of the view and fade out. While running a
 * new circle starts every {@link #setSpeed(int) speed} ms; each lives {@link #setDuration(long)
 * duration} ms, its radius following the interpolator.
 */
public class WaveView extends View {

    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mMaxRadius;
    private int mAlpha = 255;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times of the circles on screen.
     */
    private final List<Long> mCircleStartTimes = new ArrayList<>();
    private boolean mIsRunning = false;
    private long mLastCreateTime;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mAlpha = Color.alpha(mPaint.getColor());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaxRadius = Math.min(w, h) / 2f;
    }

    /**
     * How long one circle lives, in ms.
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    /**
     * Time between two new circles, in ms.
     */
    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * Circle colour; its alpha is the starting alpha of each circle.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
        mAlpha = Color.alpha(color);
    }

    /**
     * Starting alpha of each circle, 0-255.
     */
    public void setAlpha(int alpha) {
        this.mAlpha = alpha;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * Stops at once and clears the circles on screen.
     */
    public void stopImmediately() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
        mCircleStartTimes.clear();
        invalidate();
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        if (now - mLastCreateTime < mSpeed) {
            return;
        }
        mCircleStartTimes.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Iterator<Long> iterator = mCircleStartTimes.iterator();
        while (iterator.hasNext()) {
            long startTime = iterator.next();
            float fraction = (now - startTime) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            float radius = value * mMaxRadius;
            mPaint.setAlpha((int) (mAlpha * Math.max(0f, Math.min(1f, 1f - value))));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        if (!mCircleStartTimes.isEmpty()) {
            postInvalidateDelayed(10);
        }
    }
}
