/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls. Inert: the
 * builder inflates the floating window's layout and hands it to the OnInvokeView and callbacks,
 * and show() records the view under its tag (so appFloatIsShow / getAppFloatView /
 * dismissAppFloat work), but nothing is added to the WindowManager, so no window appears on
 * screen.
 */
package com.lzf.easyfloat;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    /** Tag of a floating window that was given none. */
    static final String DEFAULT_TAG = "default";

    private static final Map<String, Builder> SHOWN = new HashMap<>();

    private EasyFloat() {
    }

    public static void init(Application application, boolean isDebug) {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static synchronized void dismissAppFloat(String tag) {
        Builder shown = SHOWN.remove(tag == null ? DEFAULT_TAG : tag);
        if (shown != null && shown.callbacks != null) {
            shown.callbacks.dismiss();
        }
    }

    public static synchronized boolean appFloatIsShow(String tag) {
        return SHOWN.containsKey(tag == null ? DEFAULT_TAG : tag);
    }

    /** The shown floating window's view, or null when none is shown under the tag. */
    public static synchronized View getAppFloatView(String tag) {
        Builder shown = SHOWN.get(tag == null ? DEFAULT_TAG : tag);
        return shown == null ? null : shown.view;
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern;
        private SidePattern sidePattern;
        private int gravity;
        private String tag = DEFAULT_TAG;
        private OnFloatCallbacks callbacks;
        private View view;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** A second window under a tag already shown is refused through createdResult(false, ...). */
        public void show() {
            synchronized (EasyFloat.class) {
                if (SHOWN.containsKey(tag)) {
                    if (callbacks != null) {
                        callbacks.createdResult(false, "a floating window with tag " + tag + " is already shown", null);
                    }
                    return;
                }
                view = LayoutInflater.from(context).inflate(layoutId, null);
                SHOWN.put(tag, this);
            }
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }
    }
}
