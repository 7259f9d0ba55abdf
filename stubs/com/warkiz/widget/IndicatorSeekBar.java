/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget), written from this app's calls: a read-only
 * progress bar with a maximum and a progress value, drawn as a grey track, the filled part and a
 * round thumb at the progress. The library's own attributes and indicator bubble are not done.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100;
    private float progress = 0;

    public IndicatorSeekBar(Context context) {
        super(context);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.rgb(221, 221, 221));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(255, 150, 40));
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Progress above a new maximum is lowered to it. */
    public synchronized void setMax(float max) {
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    /** Kept between 0 and the maximum. */
    public synchronized void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumbRadius = 8 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float centerY = getHeight() / 2f;
        if (right <= left) {
            return;
        }
        float fraction = max > 0 ? progress / max : 0;
        float progressX = left + (right - left) * fraction;
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, progressX, centerY, progressPaint);
        canvas.drawCircle(progressX, centerY, thumbRadius, progressPaint);
    }
}
