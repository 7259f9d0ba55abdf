/*
 * Draws a rounded track, a text that fades as the thumb moves, and a round thumb with two
 * chevrons, all placed from mOffset and sized from the current height and width on each frame.
 * onTouchEvent changes mOffset only while a drag that began on the thumb is in progress. Reaching
 * the end resets the offset and calls the listener, and an early release or a cancel starts
 * slideBack, which animates the offset to zero.
 */
package com.norsaza.driver.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认: a track with a text and a round thumb at its left end. Dragging the thumb to the right
 * end tells the {@link LockListener} and puts the thumb back; letting go earlier slides it back.
 */
public class SlideLockView extends View {

    public interface LockListener {
        void onUnlock();
    }

    /**
     * The arrows are stroked in the track colour, so they stand out on the white thumb.
     */
    private static final int TRACK_COLOR = Color.rgb(0, 71, 131);
    private static final int THUMB_COLOR = Color.WHITE;
    private static final int TEXT_COLOR = Color.WHITE;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private final Path mArrowPath = new Path();

    private CharSequence mText = "";
    private LockListener mLockListener;
    /**
     * How far the thumb is from its start, 0 to {@link #getMaxOffset()}.
     */
    private float mOffset = 0;
    private boolean mDragging = false;
    private float mDownX;
    /**
     * The drag is measured from the offset at touch-down, so the thumb keeps its distance from the
     * finger instead of jumping to it.
     */
    private float mDownOffset;
    /**
     * Kept so a new touch can cancel a slide-back that is still running.
     */
    private ValueAnimator mResetAnimator;

    public SlideLockView(Context context) {
        super(context);
        init();
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTrackPaint.setColor(TRACK_COLOR);
        mThumbPaint.setColor(THUMB_COLOR);
        mArrowPaint.setColor(TRACK_COLOR);
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeWidth(dp(2));
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArrowPaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setLockListener(LockListener lockListener) {
        this.mLockListener = lockListener;
    }

    public void setText(int resId) {
        setText(getContext().getText(resId));
    }

    public void setText(CharSequence text) {
        // A null text becomes empty, so onDraw can always call length() on it.
        this.mText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getText() {
        return mText;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float getPad() {
        return dp(3);
    }

    /**
     * The thumb is a circle filling the height minus padding on both sides; at a density of 2, a
     * height of 100px gives a pad of 6px and a thumb of 88px.
     */
    private float getThumbSize() {
        return getHeight() - 2 * getPad();
    }

    private float getMaxOffset() {
        // The length the thumb can travel: a 600px width gives 600 - 12 - 88 = 500. A view too
        // narrow for the thumb gets 0 rather than a negative value.
        return Math.max(0, getWidth() - 2 * getPad() - getThumbSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 50dp by 300dp default is used when the parent leaves the size open and is shrunk if
        // the parent sets a smaller maximum; an exact size from the parent wins.
        int height = resolveSize((int) dp(50), heightMeasureSpec);
        int width = resolveSize((int) dp(300), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float pad = getPad();
        float thumbSize = getThumbSize();
        float maxOffset = getMaxOffset();

        mTrackRect.set(0, 0, width, height);
        canvas.drawRoundRect(mTrackRect, height / 2f, height / 2f, mTrackPaint);

        // 文字随滑块移动渐隐
        float progress = maxOffset > 0 ? mOffset / maxOffset : 0;
        mTextPaint.setAlpha((int) (255 * (1 - progress)));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float baseline = height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        // Centred in the part of the track right of the thumb's start: width 600 with thumb 88
        // puts the centre at 344.
        canvas.drawText(mText, 0, mText.length(), (width + thumbSize) / 2f, baseline, mTextPaint);

        float cx = pad + mOffset + thumbSize / 2f;
        float cy = height / 2f;
        canvas.drawCircle(cx, cy, thumbSize / 2f, mThumbPaint);

        // 滑块上的 ">>"
        float arrow = thumbSize / 6f;
        mArrowPath.reset();
        for (int i = 0; i < 2; i++) {
            // With arrow = thumbSize / 6, chevron 0 starts at cx - arrow and chevron 1 at cx, each
            // spanning arrow to the right, so the pair is centred on the thumb.
            float x = cx - arrow / 2f + (i - 0.5f) * arrow;
            mArrowPath.moveTo(x, cy - arrow);
            mArrowPath.lineTo(x + arrow, cy);
            mArrowPath.lineTo(x, cy + arrow);
        }
        canvas.drawPath(mArrowPath, mArrowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float thumbLeft = getPad() + mOffset;
                // Only the x range of the thumb is checked; returning false here means the rest of
                // this gesture is not delivered to the view.
                if (x < thumbLeft || x > thumbLeft + getThumbSize()) {
                    return false;
                }
                if (mResetAnimator != null) {
                    // Stops a slide-back still running so it cannot overwrite the offset the new
                    // drag sets.
                    mResetAnimator.cancel();
                }
                mDragging = true;
                mDownX = x;
                mDownOffset = mOffset;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture while the thumb is dragged
                    // sideways.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Start offset plus finger travel, kept between 0 and the maximum: a start of
                    // 0, a down at 40 and a move to 300 give 260.
                    mOffset = Math.max(0, Math.min(getMaxOffset(), mDownOffset + x - mDownX));
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    // Unlocks only at the very end of a non-zero range; with a range of 0 an
                    // offset of 0 would otherwise count as reaching the end.
                    if (getMaxOffset() > 0 && mOffset >= getMaxOffset()) {
                        // 滑到终点: 解锁并复位
                        mOffset = 0;
                        invalidate();
                        // Fires the view's click handling and accessibility event before the
                        // listener is told.
                        performClick();
                        if (mLockListener != null) {
                            mLockListener.onUnlock();
                        }
                    } else {
                        slideBack();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    slideBack();
                    return true;
                }
                return false;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is in
                // progress.
                return mDragging;
        }
    }

    private void slideBack() {
        // Animates from the current offset to 0 over 200 ms, redrawing on each frame.
        mResetAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mResetAnimator.setDuration(200);
        mResetAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mResetAnimator.start();
    }
}
