/*
 * Keeps one Matrix as the sole record of the image's scale and offset. fitImage rebuilds it
 * whenever the drawable or the view size changes. The scale listener multiplies it by a clamped
 * factor around the fingers' focus, and a one-finger drag adds translations; each change is
 * followed by keepInBounds and setImageMatrix. The current scale is read back from the matrix and
 * compared with mFitScale to tell a zoomed image from a fitted one. Touch positions are averaged
 * over all pointers, so a change in finger count resets the reference point.
 */
package com.norsaza.driver.mvp.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放图片: the image is first fitted into the view and centred; two fingers zoom it (up to
 * {@link #MAX_SCALE} times the fitted size, never below it) and one finger moves a zoomed image
 * within its edges.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Multiplier on mFitScale, so the largest scale depends on the view and drawable sizes; with a
     * fit scale of 0.5 the cap is 2.
     */
    private static final float MAX_SCALE = 4f;

    private Matrix mMatrix;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Scale at which the image fits the view.
     */
    private float mFitScale = 1f;
    /**
     * Average pointer position at the previous event, the origin of the next drag step.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Pointer count at the previous event; set to zero on up or cancel so the next down always
     * resets the origin.
     */
    private int mLastPointerCount;
    /**
     * Scratch buffers reused by getScale and keepInBounds instead of allocating on every touch
     * event.
     */
    private final float[] mValues = new float[9];
    private final RectF mRect = new RectF();

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        // Clamps current scale times the detector's factor into [mFitScale, mFitScale * MAX_SCALE]
        // and then applies only the ratio target / scale. For example, with fit 0.5, current scale
        // 1.8 and factor 1.25, the target is min(2, 2.25) = 2 and the applied factor is 2 / 1.8 ≈
        // 1.11.
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return true;
                }
                float scale = getScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(mFitScale, Math.min(mFitScale * MAX_SCALE, scale * factor));
                factor = target / scale;
                // The focus is shifted by the padding because the image matrix works in the padded
                // content box.
                mMatrix.postScale(factor, factor, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                keepInBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        // At construction the view has no size yet, so this call returns early; onSizeChanged
        // performs the real fit.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the drawable before init() has run
        if (mMatrix != null) {
            // A new drawable drops any zoom: the matrix goes back to the fitted, centred state.
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any resize, the first layout included, also resets the zoom to the fitted state.
        fitImage();
    }

    /**
     * Scales the whole image into the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Padding is subtracted because the matrix maps the drawable into the content box only.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no layout yet, or a drawable without an intrinsic size, mFitScale and
        // the matrix keep their previous values.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Takes the smaller ratio so the whole image fits. A 1000×500 image in a 400×400 box gets
        // min(0.4, 0.8) = 0.4 and is drawn at 400×200.
        mFitScale = Math.min(viewWidth / (float) drawableWidth, viewHeight / (float) drawableHeight);
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        // Centres the fitted image; with the numbers above, dx = 0 and dy = (400 - 200) / 2 = 100.
        mMatrix.postTranslate((viewWidth - drawableWidth * mFitScale) / 2f,
                (viewHeight - drawableHeight * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Only the X scale is read: every scale applied here is uniform and there is no rotation,
        // so Y matches.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that no gap shows at an edge it is larger than, and centres it on
     * an axis it is smaller than.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        // On an axis where the image fits, it is centred. On an axis where it is larger, it is
        // pulled back only as far as needed to close a gap. For example, viewWidth 400 with the
        // rect from 50 to 850 gives dx = -50.
        if (mRect.width() <= viewWidth) {
            dx = (viewWidth - mRect.width()) / 2f - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < viewWidth) {
            dx = viewWidth - mRect.right;
        }
        if (mRect.height() <= viewHeight) {
            dy = (viewHeight - mRect.height()) / 2f - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < viewHeight) {
            dy = viewHeight - mRect.bottom;
        }
        // Only mMatrix changes here; callers must call setImageMatrix afterwards for the change to
        // show.
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress is current when ACTION_MOVE is
        // handled below.
        mScaleGestureDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // A MotionEvent has at least one pointer, so this division never divides by zero.
        x /= pointerCount;
        y /= pointerCount;
        // 手指数变化时重新记录起点, 避免跳动
        if (pointerCount != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 放大时拦截父控件的滑动
                if (getParent() != null && getScale() > mFitScale) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only while zoomed and not pinching. The origin is updated below even when
                // nothing moves, so a later drag starts from where the fingers are.
                if (getDrawable() != null && !mScaleGestureDetector.isInProgress() && getScale() > mFitScale) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    keepInBounds();
                    setImageMatrix(mMatrix);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the count makes the next ACTION_DOWN reset the origin, even if it uses
                // the same number of fingers.
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        // Consumes every event, so the view keeps receiving the whole gesture.
        return true;
    }
}
