/*
 * Second registration step, where the driver uploads four license photos and enters two vehicle
 * numbers. Messages passed to setData move each upload through prepare, progress, success and
 * failure, and each stage updates that slot's label, progress bar and clickability. Prepare hands
 * the image to the presenter for upload, and success writes the image address into the shared
 * Apply object. A count of completed inputs, kept by upload successes and by text watchers on both
 * fields, enables Next and is copied to RegisterActivity. Next saves the text fields into Apply
 * and posts a step message.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.di.component.DaggerRegisterCarInfoComponent;
import com.norsaza.driver.di.module.RegisterCarInfoModule;
import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.presenter.RegisterCarInfoPresenter;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RegisterCarInfoFragment extends BaseFragment<RegisterCarInfoPresenter> implements RegisterCarInfoContract.View {
    /**
     * Tapping one of these four containers starts a photo choice for its slot; each is disabled
     * while its own upload runs.
     */
    @BindView(R.id.rtl_drive_card_one)
    RelativeLayout rtlDriveCardOne;
    @BindView(R.id.rtl_drive_card_two)
    RelativeLayout rtlDriveCardTwo;
    @BindView(R.id.rtl_run_card_one)
    RelativeLayout rtlRunCardOne;
    @BindView(R.id.rtl_run_card_two)
    RelativeLayout rtlRunCardTwo;
    @BindView(R.id.iv_drive_card_one)
    ImageView ivDriveCardOne;
    @BindView(R.id.iv_drive_card_two)
    ImageView ivDriveCardTwo;
    @BindView(R.id.iv_run_card_one)
    ImageView ivRunCardOne;
    @BindView(R.id.iv_run_card_two)
    ImageView ivRunCardTwo;
    /**
     * Each bar stays hidden until its slot's first progress message and is hidden again at 100.
     */
    @BindView(R.id.pb_drive_card_one)
    ProgressBar pbDriveCardOne;
    @BindView(R.id.pb_drive_card_two)
    ProgressBar pbDriveCardTwo;
    @BindView(R.id.pb_run_card_one)
    ProgressBar pbRunCardOne;
    @BindView(R.id.pb_run_card_two)
    ProgressBar pbRunCardTwo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.et_car_power_number)
    EditText etCarPowerNumber;
    @BindView(R.id.tv_drive_card_one)
    TextView tvDriveCardOne;
    @BindView(R.id.tv_drive_card_two)
    TextView tvDriveCardTwo;
    @BindView(R.id.tv_run_card_one)
    TextView tvRunCardOne;
    @BindView(R.id.tv_run_card_two)
    TextView tvRunCardTwo;

    /**
     * Registration data held by RegisterActivity; fetched on the first upload success and handed
     * back after the text fields are copied in.
     */
    private Apply apply;
    /**
     * Sent with every upload; stays null until setUploadToken is called.
     */
    private String token;

    /**
     * Counts the completed inputs: the first successful upload of each image adds one, and each of
     * the two text fields adds one while non-empty. At 6 the Next button turns on.
     */
    private int validate = 0;
    /**
     * Each flag is set on its slot's first success so later successes for the same slot are not
     * counted again.
     */
    private boolean driveCardOneUploaded, driveCardTwoUploaded, runCardOneUploaded, runCardTwoUploaded;

    public static RegisterCarInfoFragment newInstance() {
        return new RegisterCarInfoFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passing the fragment into the module gives the presenter this view; inject fills
        // mPresenter.
        DaggerRegisterCarInfoComponent.builder()
                .appComponent(appComponent)
                .registerCarInfoModule(new RegisterCarInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_car_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Progress arrives on a 0 to 100 scale, and uploadProgress hides a bar once it reaches
        // 100.
        pbDriveCardOne.setMax(100);
        pbDriveCardTwo.setMax(100);
        pbRunCardOne.setMax(100);
        pbRunCardTwo.setMax(100);
    }

    @Override
    public void setData(@Nullable Object data) {
        if (data != null) {
            // Anything other than a Message is ignored.
            if (data instanceof Message) {
                Message msg = (Message) data;
                // 2100..2103: upload prepare, success, failure and progress; 0: save the entered car info
                switch (msg.what) {
                    case EventBusTags.QINIU_UPLOAD_PREPARE:
                        // For prepare, obj carries the chosen local image and arg1 names the slot;
                        // the other upload cases use arg1 for the slot, and progress also uses
                        // arg2 for the amount.
                        OtherEntity.LocalImage local = (OtherEntity.LocalImage) msg.obj;
                        uploadPrepare(msg.arg1, local.uri);
                        break;
                    case EventBusTags.QINIU_UPLOAD_PROGRESS:
                        uploadProgress(msg.arg1, msg.arg2);
                        break;
                    case EventBusTags.QINIU_UPLOAD_SUCCESS:
                        uploadSuccess(msg.arg1);
                        break;
                    case EventBusTags.QINIU_UPLOAD_FAILURE:
                        uploadFailure(msg.arg1);
                        break;
                    case 0:
                        // Spaces are removed from both entries, so "AB 123" is saved as "AB123".
                        apply.plateNumber = etCarNumber.getText().toString().replace(" ", "");
                        apply.serialNumber = etCarPowerNumber.getText().toString().replace(" ", "");
                        RegisterActivity.setApply(apply);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @OnClick({R.id.rtl_drive_card_one, R.id.rtl_drive_card_two, R.id.rtl_run_card_one, R.id.rtl_run_card_two, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtl_drive_card_one:
                // Each photo slot opens the same popup and passes it a different number.
                LocalUtil.showPop(getActivity(), getLayoutInflater(), 14);
                break;
            case R.id.rtl_drive_card_two:
                LocalUtil.showPop(getActivity(), getLayoutInflater(), 15);
                break;
            case R.id.rtl_run_card_one:
                LocalUtil.showPop(getActivity(), getLayoutInflater(), 16);
                break;
            case R.id.rtl_run_card_two:
                LocalUtil.showPop(getActivity(), getLayoutInflater(), 17);
                break;
            case R.id.btn_next:
                // Same copy as message 0, repeated so the latest text is stored before the step
                // change is announced.
                apply.plateNumber = etCarNumber.getText().toString().replace(" ", "");
                apply.serialNumber = etCarPowerNumber.getText().toString().replace(" ", "");
                RegisterActivity.setApply(apply);
                Message msg = new Message();
                msg.what = EventBusTags.REGISTER_STEP_TWO;
                // The message carries only the step tag; the Apply data travels through
                // RegisterActivity.setApply instead.
                AppManager.post(msg);
                break;
            default:
                break;
        }
    }

    /**
     * With afterTextChanged, this keeps each non-empty field worth one in validate. Typing the
     * first letter adds one after the change, and a later edit takes one away before and adds one
     * back after. Clearing the last letter takes one away before and adds nothing after.
     */
    @OnTextChanged(value = {R.id.et_car_number, R.id.et_car_power_number}, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0){
            validate--;
            setBtnNextEnable(validate);
        }
    }

    /**
     * Runs after the edit, so s here holds the new text.
     */
    @OnTextChanged(value = {R.id.et_car_number, R.id.et_car_power_number}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (s.length() > 0){
            validate++;
            setBtnNextEnable(validate);
        }
    }

    /**
     * Maps a slot tag to its preview ImageView and has the presenter load the image there; an
     * unknown tag shows nothing.
     */
    @Override
    public void bindImageOnView(Uri uri, int tag) {
        switch (tag) {
            case RegisterActivity.DRIVE_CARD_ONE_IMG:
                mPresenter.showImage(uri, ivDriveCardOne);
                break;
            case RegisterActivity.DRIVE_CARD_TWO_IMG:
                mPresenter.showImage(uri, ivDriveCardTwo);
                break;
            case RegisterActivity.RUN_CARD_ONE_IMG:
                mPresenter.showImage(uri, ivRunCardOne);
                break;
            case RegisterActivity.RUN_CARD_TWO_IMG:
                mPresenter.showImage(uri, ivRunCardTwo);
                break;
            default:
                break;
        }
    }

    @Override
    public FragmentActivity getThisActivity() {
        // Returns the host activity, which is null while the fragment is detached.
        return super.getActivity();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground, the button is set from the current
        // count and the count is published to RegisterActivity again.
        setBtnNextEnable(validate);
    }

    /**
     * Must be called before any upload is prepared, or uploadImage receives a null token.
     */
    public void setUploadToken(String token) {
        this.token = token;
    }

    /**
     * Locks the slot and shows the uploading label until success or failure unlocks it, then
     * starts the upload under a fixed name per slot; uploadSuccess later reads the stored path
     * under that same name.
     */
    private void uploadPrepare(int tag, Uri uri) {
        String fileName = "";
        switch (tag) {
            case RegisterActivity.DRIVE_CARD_ONE_IMG:
                rtlDriveCardOne.setEnabled(false);
                tvDriveCardOne.setText(R.string.uploading);
                fileName = "DRIVE_CARD_ONE_IMG";
                break;
            case RegisterActivity.DRIVE_CARD_TWO_IMG:
                rtlDriveCardTwo.setEnabled(false);
                tvDriveCardTwo.setText(R.string.uploading);
                fileName = "DRIVE_CARD_TWO_IMG";
                break;
            case RegisterActivity.RUN_CARD_ONE_IMG:
                rtlRunCardOne.setEnabled(false);
                tvRunCardOne.setText(R.string.uploading);
                fileName = "RUN_CARD_ONE_IMG";
                break;
            case RegisterActivity.RUN_CARD_TWO_IMG:
                rtlRunCardTwo.setEnabled(false);
                tvRunCardTwo.setText(R.string.uploading);
                fileName = "RUN_CARD_TWO_IMG";
                break;
            default:
                break;
        }

        mPresenter.uploadImage(uri, fileName, token);
    }

    /**
     * Example for the first driving card: progress 40 shows its bar at 40, while progress 100
     * fills the bar and then hides it, so the bar is gone once the upload ends.
     */
    private void uploadProgress(int tag, int progress) {
        switch (tag) {
            case RegisterActivity.DRIVE_CARD_ONE_IMG:
                if (pbDriveCardOne.getVisibility() != View.VISIBLE) {
                    pbDriveCardOne.setVisibility(View.VISIBLE);
                }
                pbDriveCardOne.setProgress(progress);
                if (progress >= 100) {
                    pbDriveCardOne.setVisibility(View.GONE);
                }
                break;
            case RegisterActivity.DRIVE_CARD_TWO_IMG:
                if (pbDriveCardTwo.getVisibility() != View.VISIBLE) {
                    pbDriveCardTwo.setVisibility(View.VISIBLE);
                }
                pbDriveCardTwo.setProgress(progress);
                if (progress >= 100) {
                    pbDriveCardTwo.setVisibility(View.GONE);
                }
                break;
            case RegisterActivity.RUN_CARD_ONE_IMG:
                if (pbRunCardOne.getVisibility() != View.VISIBLE) {
                    pbRunCardOne.setVisibility(View.VISIBLE);
                }
                pbRunCardOne.setProgress(progress);
                if (progress >= 100) {
                    pbRunCardOne.setVisibility(View.GONE);
                }
                break;
            case RegisterActivity.RUN_CARD_TWO_IMG:
                if (pbRunCardTwo.getVisibility() != View.VISIBLE) {
                    pbRunCardTwo.setVisibility(View.VISIBLE);
                }
                pbRunCardTwo.setProgress(progress);
                if (progress >= 100) {
                    pbRunCardTwo.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void uploadSuccess(int tag) {
        // Fetched lazily, so the first success picks up whatever RegisterActivity holds at that
        // moment.
        if (apply == null) apply = RegisterActivity.getApply();
        // Each image address is this base followed directly by the slot's stored path, with no
        // separator added between them.
        String img_url = SPUtils.getInstance("apply", 0).getString("baseUrl", "");
        switch (tag) {
            case RegisterActivity.DRIVE_CARD_ONE_IMG:
                tvDriveCardOne.setText(R.string.upload_success);
                rtlDriveCardOne.setEnabled(true);
                // The path is read from the key that matches the fileName uploadPrepare used for
                // this slot.
                apply.driverLicensePage1Url = img_url + SPUtils.getInstance("apply", 0).getString("DRIVE_CARD_ONE_IMG", "");
                // Only the first success of each image adds one, so replacing a photo keeps the
                // count.
                if (!driveCardOneUploaded) {
                    driveCardOneUploaded = true;
                    validate++;
                }
                break;
            case RegisterActivity.DRIVE_CARD_TWO_IMG:
                tvDriveCardTwo.setText(R.string.upload_success);
                rtlDriveCardTwo.setEnabled(true);
                apply.driverLicensePage2Url = img_url + SPUtils.getInstance("apply", 0).getString("DRIVE_CARD_TWO_IMG", "");
                if (!driveCardTwoUploaded) {
                    driveCardTwoUploaded = true;
                    validate++;
                }
                break;
            case RegisterActivity.RUN_CARD_ONE_IMG:
                tvRunCardOne.setText(R.string.upload_success);
                rtlRunCardOne.setEnabled(true);
                apply.carLicensePage1Url = img_url + SPUtils.getInstance("apply", 0).getString("RUN_CARD_ONE_IMG", "");
                if (!runCardOneUploaded) {
                    runCardOneUploaded = true;
                    validate++;
                }
                break;
            case RegisterActivity.RUN_CARD_TWO_IMG:
                tvRunCardTwo.setText(R.string.upload_success);
                rtlRunCardTwo.setEnabled(true);
                apply.carLicensePage2Url = img_url + SPUtils.getInstance("apply", 0).getString("RUN_CARD_TWO_IMG", "");
                if (!runCardTwoUploaded) {
                    runCardTwoUploaded = true;
                    validate++;
                }
                break;
            default:
                break;
        }
        // Runs for every tag, so the button and RegisterActivity's copy are refreshed even when a
        // replacement photo leaves the count unchanged.
        setBtnNextEnable(validate);
    }

    /**
     * Unlocks the slot so the driver can pick again. Neither the count nor Apply is touched, so an
     * earlier successful image for that slot stays counted and stays stored.
     */
    private void uploadFailure(int tag) {
        switch (tag) {
            case RegisterActivity.DRIVE_CARD_ONE_IMG:
                tvDriveCardOne.setText(R.string.upload_failure);
                rtlDriveCardOne.setEnabled(true);
                break;
            case RegisterActivity.DRIVE_CARD_TWO_IMG:
                tvDriveCardTwo.setText(R.string.upload_failure);
                rtlDriveCardTwo.setEnabled(true);
                break;
            case RegisterActivity.RUN_CARD_ONE_IMG:
                tvRunCardOne.setText(R.string.upload_failure);
                rtlRunCardOne.setEnabled(true);
                break;
            case RegisterActivity.RUN_CARD_TWO_IMG:
                tvRunCardTwo.setText(R.string.upload_failure);
                rtlRunCardTwo.setEnabled(true);
                break;
            default:
                break;
        }
    }

    // Four uploaded images plus the two filled text fields are needed to proceed
    private void setBtnNextEnable(int validate) {
        // Example: four images and one filled field give 5, so the button stays off until the
        // second field gets text.
        if (validate < 6) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
        // Published on every call, so RegisterActivity always holds the latest count.
        RegisterActivity.setValidateStepTwo(validate);
    }

}
