/*
 * Collects the company step of driver registration: a city, a company within that city, and one
 * uploaded person-and-car photo. City and company lists and upload events arrive as Message
 * objects through setData, while taps post request Messages through AppManager for other code to
 * answer. The validate counter goes up once per completed item and down when a city change clears
 * the company. setBtnNextEnable enables Next at three and reports the count to RegisterActivity.
 * Next stores the shared Apply in RegisterActivity and posts REGISTER_STEP_THREE with it.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.di.component.DaggerRegisterCompanyInfoComponent;
import com.norsaza.driver.di.module.RegisterCompanyInfoModule;
import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.RegisterCompanyInfoPresenter;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class RegisterCompanyInfoFragment extends BaseFragment<RegisterCompanyInfoPresenter> implements RegisterCompanyInfoContract.View {

    @BindView(R.id.tv_driver_city)
    TextView tvDriverCity;
    @BindView(R.id.tv_driver_company)
    TextView tvDriverCompany;
    @BindView(R.id.iv_company_person_car)
    ImageView ivCompanyPersonCar;
    @BindView(R.id.pb_company_person_car)
    ProgressBar pbCompanyPersonCar;
    @BindView(R.id.tv_company_person_car)
    TextView tvCompanyPersonCar;
    @BindView(R.id.rtl_company_person_car)
    RelativeLayout rtlCompanyPersonCar;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Number of completed items out of three: city picked, company picked, photo uploaded. Each
     * update path guards its change, so the value stays between 0 and 3.
     */
    private int validate = 0;
    /**
     * Id of the last city picked, sent with company requests; it stays 0 until a city is picked.
     */
    private int pickedCityId = 0;
    /**
     * Whether the person-and-car photo has already been counted in validate.
     */
    private boolean personCarCounted = false;
    /**
     * Upload token from setUploadToken, passed unchanged to each upload; it is null until that
     * setter is called.
     */
    private String token;
    /**
     * Shared Apply record, fetched lazily from RegisterActivity the first time an upload succeeds
     * or a company is picked.
     */
    private Apply apply;
    /**
     * The current picker dialogs, kept so that a newly arrived list can dismiss a picker that is
     * still showing.
     */
    SinglePicker<ResponseEntity.CityInfoResponseEntity> pickerCity;
    SinglePicker<ResponseEntity.CompanyInfoResponseEntity> pickerCompany;

    public static RegisterCompanyInfoFragment newInstance() {
        RegisterCompanyInfoFragment fragment = new RegisterCompanyInfoFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterCompanyInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .registerCompanyInfoModule(new RegisterCompanyInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_company_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A maximum of 100 makes the progress values from upload events act as percentages.
        pbCompanyPersonCar.setMax(100);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Data that is null or not a Message is ignored, and so are unknown what values.
        if (data != null) {
            if (data instanceof Message) {
                Message _message = (Message) data;
                switch (_message.what) {
                    //城市列表
                    case 21:
                        // obj must hold a List of city entries. The cast is unchecked, so a wrong
                        // element type shows up only when the picker reads an item.
                        showSinglePickerCity((List<ResponseEntity.CityInfoResponseEntity>) _message.obj);
                        return;
                    //公司列表
                    case 22:
                        showSinglePickerComPany((List<ResponseEntity.CompanyInfoResponseEntity>) _message.obj);
                        return;
                    //准备上传
                    case EventBusTags.QINIU_UPLOAD_PREPARE:
                        // Here arg1 carries the request code and obj a LocalImage whose uri is the
                        // file to upload.
                        uploadPrepare(_message.arg1, ((OtherEntity.LocalImage) _message.obj).uri);
                        break;
                    //上传成功
                    case EventBusTags.QINIU_UPLOAD_SUCCESS:
                        uploadSuccess(_message.arg1);
                        break;
                    //上传失败
                    case EventBusTags.QINIU_UPLOAD_FAILURE:
                        uploadFailure(_message.arg1);
                        break;
                    //上传进度
                    case EventBusTags.QINIU_UPLOAD_PROGRESS:
                        // arg1 is the request code and arg2 the progress value.
                        uploadProgress(_message.arg1, _message.arg2);
                        break;
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.btn_next, R.id.rtl_company_person_car, R.id.tv_driver_city, R.id.tv_driver_company})
    public void onViewClicked(View view) {
        // Tapping city or company does not open a picker here. It posts a request, and the picker
        // opens when the list comes back through setData.
        switch (view.getId()) {
            case R.id.btn_next:
                // Next is enabled only once validate reaches 3. That needs a company pick, and the
                // pick loads apply, so apply is set by the time this runs.
                RegisterActivity.setApply(apply);
                Message _message = new Message();
                _message.what = EventBusTags.REGISTER_STEP_THREE;
                _message.obj = apply;
                AppManager.post(_message);
                break;
            case R.id.tv_driver_city:
                Message _message2 = new Message();
                _message2.what = EventBusTags.REGISTER_ASK_FOR_CITY;
                AppManager.post(_message2);
                break;
            case R.id.tv_driver_company:
                Message _message3 = new Message();
                _message3.what = EventBusTags.REGISTER_ASK_FOR_COMPANY;
                // Carries the picked city id, or 0 if no city has been picked yet.
                _message3.arg1 = pickedCityId;
                AppManager.post(_message3);
                break;
            case R.id.rtl_company_person_car:
                LocalUtil.showPop(getActivity(), getLayoutInflater(), 18);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindImageOnView(Uri uri, int requestCode) {
        // Only the person-and-car request code binds an image; other codes are ignored.
        switch (requestCode) {
            case RegisterActivity.WITH_CAR_IMG:
                mPresenter.showImage(uri, ivCompanyPersonCar);
                break;
        }
    }

    @Override
    public FragmentActivity getThisActivity() {
        // This is Fragment.getActivity, so it returns null while the fragment is not attached.
        return super.getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored count, so the button state and the value held by RegisterActivity
        // match validate again after the fragment resumes.
        setBtnNextEnable(validate);
    }

    public void setUploadToken(String token) {
        this.token = token;
    }

    private void uploadPrepare(int requestCode, Uri uri) {
        String key = "";
        //上传人车合照
        if (requestCode == RegisterActivity.WITH_CAR_IMG) {
            // Disabling the row blocks another photo pick until the upload succeeds or fails.
            rtlCompanyPersonCar.setEnabled(false);
            tvCompanyPersonCar.setText(R.string.uploading);
            key = "WITH_CAR_IMG";
        }
        mPresenter.uploadImage(uri, key, token);
    }

    private void uploadProgress(int requestCode, int process) {
        //上传人车合照
        if (requestCode == RegisterActivity.WITH_CAR_IMG) {
            // Example: progress 40 shows the bar at 40 of 100. A later value of 100 fills it and
            // then hides it.
            if (pbCompanyPersonCar.getVisibility() != View.VISIBLE) {
                pbCompanyPersonCar.setVisibility(View.VISIBLE);
            }
            pbCompanyPersonCar.setProgress(process);
            if (process >= 100) {
                pbCompanyPersonCar.setVisibility(View.GONE);
            }
        }
    }

    private void uploadSuccess(int requestCode) {
        //上传成功
        if (apply == null) apply = RegisterActivity.getApply();
        // The saved URL is the stored baseUrl followed by the value stored under WITH_CAR_IMG,
        // both read from the "apply" preferences with "" as the default.
        String baseUrl = SPUtils.getInstance("apply", 0).getString("baseUrl", "");
        //上传人车合照
        if (requestCode == RegisterActivity.WITH_CAR_IMG) {
            tvCompanyPersonCar.setText(R.string.upload_success);
            rtlCompanyPersonCar.setEnabled(true);
            apply.driverCarPictureUrl = baseUrl + SPUtils.getInstance("apply", 0).getString("WITH_CAR_IMG", "");
            // Only the first successful upload counts; re-uploading keeps validate the same.
            if (!personCarCounted) {
                personCarCounted = true;
                validate++;
            }
        }
        // Runs for any request code, so the button and RegisterActivity are refreshed even when
        // nothing was counted.
        setBtnNextEnable(validate);
    }

    private void uploadFailure(int requestCode) {
        //上传人车合照
        if (requestCode == RegisterActivity.WITH_CAR_IMG) {
            tvCompanyPersonCar.setText(R.string.upload_failure);
            // Re-enabling the row lets the user retry. validate is left unchanged because nothing
            // was counted.
            rtlCompanyPersonCar.setEnabled(true);
        }
    }

    private void setBtnNextEnable(int ex) {
        // Example: with city and company picked but no photo, validate is 2 and Next stays
        // disabled. The first successful upload makes it 3 and enables Next.
        if (ex < 3) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
        // The count is pushed to RegisterActivity on every call, not only when the button state
        // changes.
        RegisterActivity.setValidateStepThree(ex);
    }

    private void showSinglePickerCity(List<ResponseEntity.CityInfoResponseEntity> data) {
        // A picker that is still showing is dismissed before the new one replaces it, so two city
        // dialogs never stack.
        if (pickerCity != null && pickerCity.isShowing()) {
            pickerCity.dismiss();
            pickerCity = null;
        }
        pickerCity = new SinglePicker<>(getActivity(), data);
        pickerCity.setCanceledOnTouchOutside(false);
        // The picker starts at the first entry, does not wrap around when scrolling, and does not
        // close on a tap outside.
        pickerCity.setSelectedIndex(0);
        pickerCity.setCycleDisable(true);
        // Picking a city at once asks for that city's companies, using its id.
        pickerCity.setOnItemPickListener((SinglePicker.OnItemPickListener<ResponseEntity.CityInfoResponseEntity>) (index, item) -> {
            Message _message = new Message();
            _message.what = EventBusTags.REGISTER_ASK_FOR_COMPANY;
            _message.arg1 = item.id;
            pickedCityId = item.id;
            AppManager.post(_message);
            //首次选择城市时计数,已选的公司会被清空
            if (TextUtils.isEmpty(tvDriverCity.getText())) validate++;
            if (!TextUtils.isEmpty(tvDriverCompany.getText())) validate--;
            tvDriverCity.setText(item.name);
            tvDriverCompany.setText("");
            setBtnNextEnable(validate);
        });
        pickerCity.show();
    }

    private void showSinglePickerComPany(List<ResponseEntity.CompanyInfoResponseEntity> data) {
        if (pickerCompany != null && pickerCompany.isShowing()) {
            pickerCompany.dismiss();
            pickerCompany = null;
        }
        pickerCompany = new SinglePicker<>(getActivity(), data);
        pickerCompany.setCanceledOnTouchOutside(false);
        pickerCompany.setSelectedIndex(0);
        pickerCompany.setCycleDisable(true);
        pickerCompany.setOnItemPickListener((SinglePicker.OnItemPickListener<ResponseEntity.CompanyInfoResponseEntity>) (index, item) -> {
            // apply may still be null here if no upload has succeeded yet.
            if (apply == null) apply = RegisterActivity.getApply();
            apply.companyId = item.id;
            // Only a pick into an empty company field counts, so switching companies keeps
            // validate the same.
            if (TextUtils.isEmpty(tvDriverCompany.getText())) validate++;
            tvDriverCompany.setText(item.name);
            setBtnNextEnable(validate);
        });
        pickerCompany.show();
    }

}
