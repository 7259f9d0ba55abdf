/*
 * Stand-in for the RTextView library (com.ruffian.library, the old standalone one), written from
 * this app's calls: a TextView; the app uses only TextView members on it. The library's own
 * attributes (corner radius, state colours) are not read.
 */
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
