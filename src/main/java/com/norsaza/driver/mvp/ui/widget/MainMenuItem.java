/*
 * A menu entry that inflates an icon, a red tip dot and a label into itself; callers fill them in
 * after construction.
 */
package com.norsaza.driver.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.norsaza.driver.R;

public class MainMenuItem extends RelativeLayout {


    private ImageView ivIcon;
    private ImageView ivRedPoint;

    private TextView tvMenuName;

    public MainMenuItem(Context context) {
        super(context);
        init();
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_main_menu, this, true);
        ivIcon = findViewById(R.id.iv_menu_icon);
        ivRedPoint = findViewById(R.id.iv_red_point);
        tvMenuName = findViewById(R.id.tv_menu_name);
    }

    /**
     * Sets the icon from a drawable resource and the label text; getContentTitle reads that label
     * back.
     */
    public void setContent(@DrawableRes int iconRes, String text) {
        ivIcon.setImageResource(iconRes);
        tvMenuName.setText(text);
    }

    public void setShowTipRedPoint(boolean visible) {
        // Passing false hides the dot with GONE, so it takes up no space in the layout.
        ivRedPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getContentTitle() {
        return tvMenuName.getText().toString();
    }

}
