// Stand-in for the MVPArms framework, written from this app's calls: a PopupWindow set up by a builder and shown centred on a parent view.
package com.jess.arms.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    private final View mContentView;
    private final View mParentView;
    private final CustomPopupWindowListener mListener;
    private final boolean isOutsideTouch;
    private final boolean isFocus;
    private final boolean isWrap;
    private final int animationStyle;

    private CustomPopupWindow(Builder builder) {
        this.mContentView = builder.contentView;
        this.mParentView = builder.parentView;
        this.mListener = builder.listener;
        this.isOutsideTouch = builder.isOutsideTouch;
        this.isFocus = builder.isFocus;
        this.isWrap = builder.isWrap;
        this.animationStyle = builder.animationStyle;
        initLayout();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Inflates the layout with no parent, as the popup's content.
     */
    public static View inflateView(ContextThemeWrapper context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    private void initLayout() {
        if (mListener != null) {
            mListener.initPopupView(mContentView);
        }
        // Wrapped to the content, or filling the window.
        int size = isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(size);
        setHeight(size);
        setFocusable(isFocus);
        setOutsideTouchable(isOutsideTouch);
        // A background is needed for touches outside to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != -1) {
            setAnimationStyle(animationStyle);
        }
        setContentView(mContentView);
    }

    /**
     * Shows the popup centred on the parent view.
     */
    public void show() {
        showAtLocation(mParentView, Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private View parentView;
        private CustomPopupWindowListener listener;
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        private boolean isWrap;
        private int animationStyle = -1;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * Runs once with the content view when the popup is built.
         */
        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
