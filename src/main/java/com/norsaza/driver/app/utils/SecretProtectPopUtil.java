/*
 * Shows a centred popup that ignores outside touches and asks the user to accept the agreement;
 * the two titles in its text open the user agreement and the privacy policy in SimpleWebActivity.
 * Accepting runs the OnAgree callback, stores agreementPass as true and closes the popup.
 * Declining swaps in a refusal popup: its confirm button reopens the agreement popup, and its
 * cancel button finishes the hosting Activity. Both popups share the static mPop, so each show
 * first dismisses whichever one is on screen and only one exists at a time.
 */
package com.norsaza.driver.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.ui.activity.SimpleWebActivity;

/**
 * @描述 隐私保护协议弹窗
 */
public class SecretProtectPopUtil {

    /**
     * One slot shared by both popups and replaced on every show; click handlers read this field
     * when they fire, not the instance that existed when they were set up.
     */
    static PopupWindow mPop;

    /**
     * Runs when the user accepts. Callers may pass null, because the click handler checks for it.
     */
    public interface OnAgree{
        void onAgree();
    }

    public static void showSecretProtectPop(Context context, OnAgree agree) {
        View secretProtectView = LayoutInflater.from(context).inflate(R.layout.pop_secret_protect_tip, null);
        TextView tvDetail = secretProtectView.findViewById(R.id.tv_pop_content_detail);
        // Builds the detail text from two plain pieces and two clickable titles; each click span
        // applies only to the piece appended just before it.
        SpanUtils.with(tvDetail)
                .append("详细规则查看请点击")
                .append("《用户协议》")
                .setClickSpan(Color.parseColor("#9DC7FF"), false, v -> {
                    context.startActivity(new Intent(context, SimpleWebActivity.class).putExtra("url", "https://app.rideservice.example/static/agreement_driver/index.html"));
                })
                .append("与")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#9DC7FF"), false, v -> {
                    context.startActivity(new Intent(context, SimpleWebActivity.class).putExtra("url", "https://app.rideservice.example/static/agreement_driver/privacy.html"));
                })
                .create();
        // Closes any popup still showing before the field is overwritten, for example the refusal
        // popup when its confirm button leads back here.
        if (mPop!=null && mPop.isShowing())
            mPop.dismiss();
        mPop = new PopupWindow(context);
        mPop.setContentView(secretProtectView);
        mPop.setOutsideTouchable(false);
        mPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPop.setBackgroundDrawable(null);

        View btnOk = secretProtectView.findViewById(R.id.tv_pop_btn_ok);
        // The callback runs before the flag is persisted to the "app" store.
        btnOk.setOnClickListener(v->{
            if (agree!=null)
                agree.onAgree();
            MMKVUtil.getInstance("app").put("agreementPass", true);
            mPop.dismiss();
            mPop = null;
        });
        View btnCancel = secretProtectView.findViewById(R.id.tv_pop_btn_cancel);
        btnCancel.setOnClickListener(v->{
            showRefusePop(context, agree);
        });
        mPop.showAtLocation(secretProtectView, Gravity.CENTER, 0, 0);
    }

    private static void showRefusePop(Context context, OnAgree agree) {
        View secretProtectView = LayoutInflater.from(context).inflate(R.layout.pop_secret_protect_refuse_tip, null);
        if (mPop!=null && mPop.isShowing())
            mPop.dismiss();
        mPop = new PopupWindow(context);
        mPop.setContentView(secretProtectView);
        mPop.setOutsideTouchable(false);
        mPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPop.setBackgroundDrawable(null);

        View btnOk = secretProtectView.findViewById(R.id.tv_pop_btn_ok);
        btnOk.setOnClickListener(v->{
            showSecretProtectPop(context, agree);
        });
        View btnCancel = secretProtectView.findViewById(R.id.tv_pop_btn_cancel);
        // Declining a second time ends the hosting screen; the cast requires the context passed in
        // to be an Activity, or a ClassCastException is thrown.
        btnCancel.setOnClickListener(v->{
            ((Activity) context).finish();
            mPop.dismiss();
            mPop = null;
        });
        mPop.showAtLocation(secretProtectView, Gravity.CENTER, 0, 0);
    }

}
