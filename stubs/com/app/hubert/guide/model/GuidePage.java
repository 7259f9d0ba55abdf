/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls: one page of a
 * guide: a dimming colour with holes over the highlighted views, and a layout of its own drawn on
 * top. Views of that layout whose ids were given to setLayoutRes move the guide on when tapped.
 */
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private int backgroundColor = 0xb2000000;
    private final List<View> highlights = new ArrayList<>();
    private final List<HighlightOptions> highlightOptions = new ArrayList<>();
    private int layoutRes = 0;
    private int[] nextPageViewIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlights.add(view);
        highlightOptions.add(options);
        return this;
    }

    /** The page's own layout; tapping a view with one of the ids moves the guide on. */
    public GuidePage setLayoutRes(int layoutRes, int... nextPageViewIds) {
        this.layoutRes = layoutRes;
        this.nextPageViewIds = nextPageViewIds == null ? new int[0] : nextPageViewIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /**
     * The full-screen view of this page for the controller. A tap inside a highlighted view runs
     * its options' click listener; a tap elsewhere moves the guide on.
     */
    public View createView(Context context, final Controller controller) {
        PageLayout page = new PageLayout(context);
        if (layoutRes != 0) {
            View layout = LayoutInflater.from(context).inflate(layoutRes, page, false);
            page.addView(layout);
            for (int id : nextPageViewIds) {
                View next = layout.findViewById(id);
                if (next != null) {
                    next.setOnClickListener(v -> controller.showNextPage());
                }
            }
            if (onLayoutInflatedListener != null) {
                onLayoutInflatedListener.onLayoutInflated(layout, controller);
            }
        }
        page.controller = controller;
        return page;
    }

    private final class PageLayout extends FrameLayout {
        private final Rect hole = new Rect();
        private final int[] pageLocation = new int[2];
        private final int[] viewLocation = new int[2];
        private Controller controller;
        private float downX;
        private float downY;

        PageLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
        }

        /** Where the highlighted view sits in this page's coordinates. */
        private Rect holeOf(View view) {
            getLocationInWindow(pageLocation);
            view.getLocationInWindow(viewLocation);
            int left = viewLocation[0] - pageLocation[0];
            int top = viewLocation[1] - pageLocation[1];
            hole.set(left, top, left + view.getWidth(), top + view.getHeight());
            return hole;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            for (View view : highlights) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutRect(holeOf(view));
                } else {
                    canvas.clipRect(holeOf(view), Region.Op.DIFFERENCE);
                }
            }
            canvas.drawColor(backgroundColor);
            canvas.restore();
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (int i = 0; i < highlights.size(); i++) {
                    View view = highlights.get(i);
                    if (holeOf(view).contains((int) downX, (int) downY)) {
                        HighlightOptions options = highlightOptions.get(i);
                        if (options != null && options.onClickListener != null) {
                            options.onClickListener.onClick(view);
                        }
                        return true;
                    }
                }
                controller.showNextPage();
            }
            return true;
        }
    }
}
