/*
 * Runs a three-step driver registration form (user info, car info and company info) as three
 * fragments stacked in fl_content, with a row of step icons above them. Image picks come back
 * through onActivityResult, and the presenter calls in with upload progress, upload completion and
 * the upload token. Each event is wrapped in a Message and sent to the fragment that owns its
 * request code. The fragments write validation counters into static fields through the static
 * setters. setComplete compares those counters with thresholds of 5, 6 and 3 to gray or mark each
 * icon, and onViewClicked uses the same thresholds to stop the user moving ahead. The Apply object
 * is also static, so every fragment reads the same instance, and it is kept after onDestroy.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRegisterComponent;
import com.norsaza.driver.di.module.RegisterModule;
import com.norsaza.driver.mvp.contract.RegisterContract;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.presenter.RegisterPresenter;
import com.norsaza.driver.mvp.ui.fragment.RegisterCarInfoFragment;
import com.norsaza.driver.mvp.ui.fragment.RegisterCompanyInfoFragment;
import com.norsaza.driver.mvp.ui.fragment.RegisterUserInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.iv_user_info)
    ImageView ivUserInfo;
    @BindView(R.id.iv_car_info)
    ImageView ivCarInfo;
    @BindView(R.id.iv_company_info)
    ImageView ivCompanyInfo;
    @BindView(R.id.fl_content)
    AutoFrameLayout flContent;

    //图片来源返回码
    public static final int USER_HEADER_IMG = 11;
    /**
     * Codes 11 to 13 belong to the user-info fragment, 14 to 17 to car info and 18 to company
     * info; the same values come back as upload tags in setProgress and uploadFinish, so all three
     * switches must keep this grouping.
     */
    public static final int USER_CARD_UP_IMG = 12;
    public static final int USER_CARD_DOWN_IMG = 13;
    public static final int DRIVE_CARD_ONE_IMG = 14;
    public static final int DRIVE_CARD_TWO_IMG = 15;
    public static final int RUN_CARD_ONE_IMG = 16;
    public static final int RUN_CARD_TWO_IMG = 17;
    public static final int WITH_CAR_IMG = 18;
    public static final int CITY_INFO = 21;
    public static final int COMPANY_INFO = 22;

    /**
     * Index 0 is both the user-info step for the icons and the position of userInfoFragment in
     * mFragments.
     */
    public static final int SET_STEP = 0;


    /*Fragment管理器*/
    private List<Fragment> mFragments;

    //填写资料的信息
    RegisterUserInfoFragment userInfoFragment = new RegisterUserInfoFragment();
    RegisterCarInfoFragment carInfoFragment = new RegisterCarInfoFragment();
    RegisterCompanyInfoFragment companyInfoFragment = new RegisterCompanyInfoFragment();

    //填写资料默认有用户信息
    private static Apply apply;

    //验证标识
    private static int validateStepOne;
    /**
     * Written by the fragments through the static setters; per setComplete a step counts as
     * complete at 5 or more for step one, 6 for step two and 3 for step three.
     */
    private static int validateStepTwo;
    private static int validateStepThree;

    /**
     * Last upload token received from the presenter; the fragments get their own copy in
     * setQiNiuToken.
     */
    private String token;

    /**
     * Issue time in epoch milliseconds, used by checkIsTokenActive; it stays 0 until the first
     * token arrives.
     */
    private long setTokenMilliseconds;

    /**
     * Static, so any caller reads the single shared Apply; it is null until initData or setApply
     * assigns it.
     */
    public static Apply getApply() {
        return apply;
    }

    public static void setApply(Apply apply) {
        RegisterActivity.apply = apply;
    }

    public static void setValidateStepOne(int validateStepOne) {
        RegisterActivity.validateStepOne = validateStepOne;
    }

    public static void setValidateStepTwo(int validateStepTwo) {
        RegisterActivity.validateStepTwo = validateStepTwo;
    }

    public static void setValidateStepThree(int validateStepThree) {
        RegisterActivity.validateStepThree = validateStepThree;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this view passed through RegisterModule, then injects the
        // presenter through RegisterActivity_MembersInjector.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化Fragment
        userInfoFragment = new RegisterUserInfoFragment();
        carInfoFragment = new RegisterCarInfoFragment();
        companyInfoFragment = new RegisterCompanyInfoFragment();
        // After recreation the fragment manager has already restored the old fragments, so those
        // replace the fresh instances above; otherwise setData calls would reach fragments that
        // were never attached.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof RegisterUserInfoFragment) userInfoFragment = (RegisterUserInfoFragment) f;
                else if (f instanceof RegisterCarInfoFragment) carInfoFragment = (RegisterCarInfoFragment) f;
                else if (f instanceof RegisterCompanyInfoFragment) companyInfoFragment = (RegisterCompanyInfoFragment) f;
            }
        }

        // List order must match the step indices 0, 1 and 2 that setStep passes to
        // FragmentUtils.showHide.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(userInfoFragment);
            mFragments.add(carInfoFragment);
            mFragments.add(companyInfoFragment);
        }

        // On first launch adds all three fragments to fl_content with index 0 shown; setStep below
        // then sets the step icons and visibility again.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.fl_content, 0);
        }

        // A new Apply is made only when none exists, so data entered in an earlier session of this
        // activity is kept.
        if (apply == null) {
            //只有在第一次登记填写资料的时候用
            apply = new Apply();
        }

        // Always opens on the first step, which also grays the other two icons unless their
        // counters already meet the thresholds.
        setStep(SET_STEP);
    }

    @Override
    protected void onDestroy() {
        FragmentUtils.removeAll(getSupportFragmentManager());
        super.onDestroy();
        // The counters reset here so the next registration starts with the car and company steps
        // locked; apply is not reset.
        validateStepOne = validateStepTwo = validateStepThree = 0;

        userInfoFragment = null;

        carInfoFragment = null;

        companyInfoFragment = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.w("requestCode: " + requestCode + " data: " + data);

        Uri uri = null;

        // A canceled result is ignored. Data comes either as a Uri in getData() or as a Bitmap in
        // the "data" extra, and the Bitmap is first saved to MediaStore to get a Uri.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                uri = data.getData();

            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), (Bitmap) data.getExtras().get("data"), null, null);
                if (path != null) {
                    uri = Uri.parse(path);
                }
            }
            // Nothing is sent when neither form was present or insertImage returned null.
            if (uri == null) {
                return;
            }

            // arg1 carries the request code so the receiving fragment knows which image slot to
            // fill; a code outside 11 to 18 matches no case and the message is dropped.
            Message msg = new Message();
            msg.what = EventBusTags.QINIU_UPLOAD_PREPARE;
            msg.arg1 = requestCode;
            msg.obj = new OtherEntity.LocalImage(uri);

            switch (requestCode) {
                case USER_HEADER_IMG:
                case USER_CARD_UP_IMG:
                case USER_CARD_DOWN_IMG:
                    userInfoFragment.setData(msg);
                    break;
                case DRIVE_CARD_ONE_IMG:
                case DRIVE_CARD_TWO_IMG:
                case RUN_CARD_ONE_IMG:
                case RUN_CARD_TWO_IMG:
                    carInfoFragment.setData(msg);
                    break;
                case WITH_CAR_IMG:
                    companyInfoFragment.setData(msg);
                    break;
            }
        }
    }

    @Override
    public void setProgress(OtherEntity.QiNiuUploadProgress progress) {
        // The text before the first '-' in the upload key names the image slot; tag2int turns it
        // back into one of the request codes above.
        int tag = LocalUtil.tag2int(progress.key.split("-")[0]);

        Message msg = new Message();

        msg.what = EventBusTags.QINIU_UPLOAD_PROGRESS;
        msg.arg1 = tag;
        // percent is scaled and rounded, for example 0.456 becomes Math.round(45.6) = 46 in arg2.
        msg.arg2 = (int) Math.round(progress.percent * 100);

        switch (tag) {
            case USER_HEADER_IMG:
            case USER_CARD_UP_IMG:
            case USER_CARD_DOWN_IMG:
                userInfoFragment.setData(msg);
                break;
            case DRIVE_CARD_ONE_IMG:
            case DRIVE_CARD_TWO_IMG:
            case RUN_CARD_ONE_IMG:
            case RUN_CARD_TWO_IMG:
                carInfoFragment.setData(msg);
                break;
            case WITH_CAR_IMG:
                companyInfoFragment.setData(msg);
                break;
        }
    }

    public boolean checkIsTokenActive() {
        // True while at most 50 minutes (3,000,000 ms) have passed since the token was set; while
        // setTokenMilliseconds is still 0 the difference is huge, so it returns false.
        return System.currentTimeMillis() - setTokenMilliseconds <= 50 * 60 * 1000;
    }

    @Override
    public void setQiNiuToken(String token, long setTokenMilliseconds) {
        // The same token goes to all three fragments so each can start its own uploads.
        this.token = token;

        this.setTokenMilliseconds = setTokenMilliseconds;

        userInfoFragment.setUploadToken(token);
        carInfoFragment.setUploadToken(token);
        companyInfoFragment.setUploadToken(token);
    }

    @Override
    public void uploadFinish(int imgCode) {
        // Uses the same routing as setProgress; imgCode is the request code of the image that
        // finished.
        Message msg = new Message();
        msg.what = EventBusTags.QINIU_UPLOAD_SUCCESS;
        msg.arg1 = imgCode;

        switch (imgCode) {
            case USER_HEADER_IMG:
            case USER_CARD_UP_IMG:
            case USER_CARD_DOWN_IMG:
                userInfoFragment.setData(msg);
                break;
            case DRIVE_CARD_ONE_IMG:
            case DRIVE_CARD_TWO_IMG:
            case RUN_CARD_ONE_IMG:
            case RUN_CARD_TWO_IMG:
                carInfoFragment.setData(msg);
                break;
            case WITH_CAR_IMG:
                companyInfoFragment.setData(msg);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setStep(int step) {
        // Marks the chosen step blue and re-evaluates the other two icons through setComplete,
        // then shows the fragment at that index and hides the rest; a step outside 0 to 2 changes
        // no icons but is still passed to showHide.
        switch (step) {
            case SET_STEP:
                setComplete(1);
                setComplete(2);
                ivUserInfo.setImageResource(R.mipmap.user_info_blue);
                break;
            case 1:
                setComplete(0);
                setComplete(2);
                ivCarInfo.setImageResource(R.mipmap.car_info_blue);
                break;
            case 2:
                setComplete(1);
                setComplete(0);
                ivCompanyInfo.setImageResource(R.mipmap.company_info_blue);
                break;
        }

        FragmentUtils.showHide(step, mFragments);
    }

    @Override
    public void setComplete(int step) {
        // At or above its threshold a step gets the complete icon and its fragment gets a message
        // with what 0; below it the icon goes gray. For example validateStepTwo 5 gives gray and 6
        // gives complete.
        switch (step) {
            case 0:
                //证件信息验证
                if (validateStepOne < 5) {
                    ivUserInfo.setImageResource(R.mipmap.user_info_gray);
                } else {
                    ivUserInfo.setImageResource(R.mipmap.user_info_complete);
                    Message msg = new Message();
                    msg.what = 0;
                    userInfoFragment.setData(msg);
                }
                break;
            case 1:
                //车辆信息验证
                if (validateStepTwo < 6) {
                    ivCarInfo.setImageResource(R.mipmap.car_info_gray);
                } else {
                    ivCarInfo.setImageResource(R.mipmap.car_info_complete);
                    Message msg = new Message();
                    msg.what = 0;
                    carInfoFragment.setData(msg);
                }
                break;
            case 2:
                //公司信息验证
                if (validateStepThree < 3) {
                    ivCompanyInfo.setImageResource(R.mipmap.company_info_gray);
                } else {
                    ivCompanyInfo.setImageResource(R.mipmap.company_info_complete);
                    Message msg = new Message();
                    msg.what = 0;
                    companyInfoFragment.setData(msg);
                }
                break;
        }
    }

    @Override
    public void setCityOrCompany(Message msg) {
        // Forwards the city or company lookup result unchanged to the company fragment, then ends
        // the loading state.
        companyInfoFragment.setData(msg);

        hideLoading();
    }

    @OnClick({R.id.iv_title_back, R.id.rtl_user_info, R.id.rtl_car_info, R.id.rtl_company_info})
    public void onViewClicked(View v) {
        // The user step is always reachable, car info only once step one reaches 5 and company
        // info only once step two reaches 6; the step-three counter gates nothing here.
        switch (v.getId()) {
            case R.id.rtl_user_info:
                setStep(0);
                break;
            case R.id.rtl_car_info:
                if (validateStepOne >= 5) {
                    setStep(1);
                }
                break;
            case R.id.rtl_company_info:
                if (validateStepTwo >= 6) {
                    setStep(2);
                }
                break;
            case R.id.iv_title_back:
                killMyself();
                break;
        }
    }


}
