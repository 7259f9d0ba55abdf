/*
 * Builds the loading dialog in code with no layout resource: one horizontal row holding a progress
 * circle and a text view that stays hidden until setContent fills it.
 */
package com.norsaza.driver.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * The loading dialog of BaseActivity (mDialog): a progress circle with an optional text.
 */
public class LoadingDialog extends Dialog {
    private final TextView mContent;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not close it; the back key still can, since setCancelable
        // is left at Dialog's default of true.
        setCanceledOnTouchOutside(false);
        // Sixteen dp in pixels: at density 2.0 this is 32, and the cast truncates, so density 1.33
        // gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mContent = new TextView(context);
        mContent.setPadding(padding, 0, 0, 0);
        // GONE, not INVISIBLE, so until setContent runs the text and its left padding take no room
        // beside the circle.
        mContent.setVisibility(View.GONE);
        layout.addView(mContent);
        setContentView(layout);
    }

    /**
     * Shows the text of the string resource beside the progress circle.
     */
    public void setContent(@StringRes int resId) {
        mContent.setText(resId);
        mContent.setVisibility(View.VISIBLE);
    }
}
