package com.norsaza.driver.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.norsaza.driver.app.utils.PopRideHelper;
import com.norsaza.driver.mvp.model.entity.Call;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate builds the screen's component (setupActivityComponent, which
 * injects mPresenter), sets the layout returned by initView, binds the views (ButterKnife) and then
 * calls initData. onDestroy unbinds the views and destroys the presenter. The ride-offer callbacks
 * of BaseIView hand to PopRideHelper, which shows the offers over the screen that got them.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseIView {
    protected final String TAG = this.getClass().getSimpleName();
    @Inject
    protected P mPresenter;
    /**
     * Shown by showLoading, dismissed by hideLoading.
     */
    protected LoadingDialog mDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        setContentView(initView(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        mDialog = new LoadingDialog(this);
        initData(savedInstanceState);
    }

    /**
     * Builds the screen's Dagger component and injects this activity.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * Called before setContentView (window features may be requested here).
     *
     * @return the layout of the screen
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * Called once the views are bound.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addCall(Call call) {
        PopRideHelper.addCall(this, call);
    }

    @Override
    public void grabCall(String callId) {
        PopRideHelper.grabCall(callId);
    }

    @Override
    public void cancelCall(String callId) {
        PopRideHelper.cancelCall(callId);
    }

    @Override
    public void lostCall(String callId) {
        PopRideHelper.lostCall(callId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
