/*
 * Collects the first registration step: a name, a phone number and three photos (head, card front
 * and card back). Text watchers and upload callbacks all adjust one counter, validate, which
 * enables the next button at 5 and is pushed to RegisterActivity after every change. Uploads are
 * driven by Message objects passed to setData: prepare starts the presenter upload with the stored
 * token, progress moves the matching bar, and success writes the stored URL into the shared Apply.
 * Pressing next copies the text fields into Apply, stores it on RegisterActivity and posts
 * REGISTER_STEP_ONE through AppManager.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.content.Context;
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
import com.norsaza.driver.di.component.DaggerRegisterUserInfoComponent;
import com.norsaza.driver.di.module.RegisterUserInfoModule;
import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.presenter.RegisterUserInfoPresenter;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RegisterUserInfoFragment extends BaseFragment<RegisterUserInfoPresenter> implements
    RegisterUserInfoContract.View {

  /**
   * ButterKnife assigns these fields when the view is bound and sets them to null on unbind, so
   * they are usable only between those two points.
   */
  @BindView(R.id.et_user_name)
  EditText etUserName;
  @BindView(R.id.et_user_phone)
  EditText etUserPhone;
  @BindView(R.id.iv_user_head)
  ImageView ivUserHead;
  @BindView(R.id.pb_user_head)
  ProgressBar pbUserHead;
  @BindView(R.id.iv_user_card_up)
  ImageView ivUserCardUp;
  @BindView(R.id.pb_user_card_up)
  ProgressBar pbUserCardUp;
  @BindView(R.id.iv_user_card_down)
  ImageView ivUserCardDown;
  @BindView(R.id.pb_user_card_down)
  ProgressBar pbUserCardDown;
  @BindView(R.id.btn_next)
  Button btnNext;
  @BindView(R.id.tv_user_head)
  TextView tvUserHead;
  @BindView(R.id.rtl_user_head)
  RelativeLayout rtlUserHead;
  @BindView(R.id.tv_user_card_up)
  TextView tvUserCardUp;
  @BindView(R.id.rtl_user_card_up)
  RelativeLayout rtlUserCardUp;
  @BindView(R.id.tv_user_card_down)
  TextView tvUserCardDown;
  @BindView(R.id.rtl_user_card_down)
  RelativeLayout rtlUserCardDown;
  /**
   * 已完成项的计数,达到 5 时下一步按钮可点击
   */
  private int validate = 0;
  /**
   * apply is never assigned at creation; uploadSuccess or the save in setData fills it from
   * RegisterActivity. Until then, the next-button branch would dereference null.
   */
  private Apply apply;
  /**
   * Once set to true, these flags stay true for the fragment's life, because uploadFailure never
   * clears them.
   */
  private boolean headUploaded, cardUpUploaded, cardDownUploaded;
  /**
   * Passed unchanged to every uploadImage call. It stays null until setUploadToken is called.
   */
  private String token;

  public static RegisterUserInfoFragment newInstance() {
    RegisterUserInfoFragment fragment = new RegisterUserInfoFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerRegisterUserInfoComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .registerUserInfoModule(new RegisterUserInfoModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.fragment_register_user_info, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // uploadProgress receives percent values, so each bar uses a 0 to 100 range.
    pbUserHead.setMax(100);
    pbUserCardUp.setMax(100);
    pbUserCardDown.setMax(100);

    btnNext.setEnabled(false);//初始不可以点击 所有的未完成
  }

  /**
   * 接收消息:0 时保存当前输入,其余为图片上传的各个状态
   */
  @Override
  public void setData(@Nullable Object data) {
    // Data that is not a Message, including null, is ignored.
    if (data != null && (data instanceof Message)) {
      Message message = (Message) data;
      switch (message.what) {
        case 0:
          if (apply == null) {
            apply = RegisterActivity.getApply();
          }
          // replace removes every space, not just spaces at the ends, so "12 34" is stored as
          // "1234".
          apply.name = etUserName.getText().toString().replace(" ", "");
          apply.mobileNumber = etUserPhone.getText().toString().replace(" ", "");
          RegisterActivity.setApply(apply);
          break;
        case EventBusTags.QINIU_UPLOAD_PREPARE:
          // message.obj must be an OtherEntity.LocalImage or the cast throws. arg1 carries the
          // image tag that every upload case dispatches on.
          uploadPrepare(message.arg1, ((OtherEntity.LocalImage) message.obj).uri);
          break;
        case EventBusTags.QINIU_UPLOAD_PROGRESS:
          // arg1 is the image tag and arg2 is the percent shown on that image's bar.
          uploadProgress(message.arg1, message.arg2);
          break;
        case EventBusTags.QINIU_UPLOAD_SUCCESS:
          uploadSuccess(message.arg1);
          break;
        case EventBusTags.QINIU_UPLOAD_FAILURE:
          uploadFailure(message.arg1);
          break;
        default:
          break;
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

  /**
   * One handler serves four views. Each photo row passes its own code (11, 12 or 13) to
   * LocalUtil.showPop.
   */
  @OnClick({R.id.rtl_user_head, R.id.rtl_user_card_up, R.id.rtl_user_card_down, R.id.btn_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rtl_user_head:
        LocalUtil.showPop(getActivity(), getLayoutInflater(), 11);
        break;
      case R.id.rtl_user_card_up:
        LocalUtil.showPop(getActivity(), getLayoutInflater(), 12);
        break;
      case R.id.rtl_user_card_down:
        LocalUtil.showPop(getActivity(), getLayoutInflater(), 13);
        break;
      case R.id.btn_next:

        // The fields are read again here, as in setData case 0, so any edit made after the last
        // save still reaches Apply.
        apply.name = etUserName.getText().toString().replace(" ", "");
        apply.mobileNumber = etUserPhone.getText().toString().replace(" ", "");

        // Apply is stored before the message is posted, so a receiver that reads
        // RegisterActivity.getApply sees the new name and phone.
        RegisterActivity.setApply(apply);

        Message message = new Message();
        message.what = EventBusTags.REGISTER_STEP_ONE;
        AppManager.post(message);
        break;
      default:
        break;
    }
  }

  /**
   * Together with afterTextChanged, this keeps each text field worth at most one count. Typing "a"
   * into an empty field: the old length is 0, so there is no decrement, then +1 gives 1. Typing
   * "b" next: -1 then +1 leaves 1. Deleting both characters ends at 0, because the empty result
   * adds nothing.
   */
  @OnTextChanged(callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED,
      value = {R.id.et_user_name, R.id.et_user_phone})
  public void beforeTextChanged(CharSequence s, int start,
      int count, int after) {
    // The button state is applied between the decrement and the increment. At a count of 5, each
    // keystroke briefly disables the button and then enables it again.
    if (s.length() > 0) {
      //撤销旧内容计入的一项
      validate--;
      //验证
      setBtnNextEnable(validate);
    }
  }

  @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
      value = {R.id.et_user_name, R.id.et_user_phone})
  public void afterTextChanged(Editable editable) {
    // Only a non-empty result adds a count, which is why clearing a field lowers the total by one.
    if (editable.length() > 0) {
      //新内容非空时计入一项
      validate++;
      //验证
      setBtnNextEnable(validate);
    }
  }

  /**
   * The tag chooses the target ImageView, and the presenter shows the image in it. Unknown tags
   * are ignored.
   */
  @Override
  public void bindImageOnView(Uri uri, int tag) {
    switch (tag) {
      case RegisterActivity.USER_HEADER_IMG:
        mPresenter.showImage(uri, ivUserHead);
        break;
      case RegisterActivity.USER_CARD_UP_IMG:
        mPresenter.showImage(uri, ivUserCardUp);
        break;
      case RegisterActivity.USER_CARD_DOWN_IMG:
        mPresenter.showImage(uri, ivUserCardDown);
        break;
      default:
        break;
    }
  }

  @Override
  public FragmentActivity getThisActivity() {
    // Fragment.getActivity returns null while the fragment is not attached.
    return super.getActivity();
  }

  @Override
  public void onResume() {
    // Applies the current count again on every resume, so the button and RegisterActivity's copy
    // match validate when the fragment comes back to the foreground.
    super.onResume();
    //初始按钮显示
    setBtnNextEnable(validate);
  }

  public void setUploadToken(String token) {
    this.token = token;
  }

  /**
   * Disables the tapped row while its upload runs, so it cannot start another pick. name is the
   * same key that uploadSuccess later reads from the "apply" preferences.
   */
  private void uploadPrepare(int tag, Uri uri) {
    String name = "";
    switch (tag) {
      case RegisterActivity.USER_HEADER_IMG:
        rtlUserHead.setEnabled(false);
        tvUserHead.setText(R.string.uploading);
        name = "USER_HEADER_IMG";
        break;
      case RegisterActivity.USER_CARD_UP_IMG:
        rtlUserCardUp.setEnabled(false);
        tvUserCardUp.setText(R.string.uploading);
        name = "USER_CARD_UP_IMG";
        break;
      case RegisterActivity.USER_CARD_DOWN_IMG:
        rtlUserCardDown.setEnabled(false);
        tvUserCardDown.setText(R.string.uploading);
        name = "USER_CARD_DOWN_IMG";
        break;
      // An unknown tag disables nothing, and the upload still starts with an empty name.
      default:
        break;
    }
    mPresenter.uploadImage(uri, name, token);
  }

  private void uploadProgress(int tag, int percent) {
    switch (tag) {
      case RegisterActivity.USER_HEADER_IMG:
        // The bar appears on the first progress report for its image and hides again at 100. A
        // value of 40 shows the bar 40% full, and 100 fills it and then hides it.
        if (pbUserHead.getVisibility() != View.VISIBLE) {
          pbUserHead.setVisibility(View.VISIBLE);
        }
        pbUserHead.setProgress(percent);
        if (percent >= 100) {
          pbUserHead.setVisibility(View.GONE);
        }
        break;
      case RegisterActivity.USER_CARD_UP_IMG:
        if (pbUserCardUp.getVisibility() != View.VISIBLE) {
          pbUserCardUp.setVisibility(View.VISIBLE);
        }
        pbUserCardUp.setProgress(percent);
        if (percent >= 100) {
          pbUserCardUp.setVisibility(View.GONE);
        }
        break;
      case RegisterActivity.USER_CARD_DOWN_IMG:
        if (pbUserCardDown.getVisibility() != View.VISIBLE) {
          pbUserCardDown.setVisibility(View.VISIBLE);
        }
        pbUserCardDown.setProgress(percent);
        if (percent >= 100) {
          pbUserCardDown.setVisibility(View.GONE);
        }
        break;
      default:
        break;
    }
  }

  private void uploadSuccess(int tag) {
    if (apply == null) {
      apply = RegisterActivity.getApply();
    }
    // Each URL is baseUrl followed by the value stored under that image's key, and both default to
    // "". With base "B/" and a stored "k.jpg", the field becomes "B/k.jpg".
    String baseUrl = SPUtils.getInstance("apply", Context.MODE_PRIVATE)
        .getString("baseUrl", "");
    switch (tag) {
      case RegisterActivity.USER_HEADER_IMG:
        tvUserHead.setText(R.string.upload_success);
        rtlUserHead.setEnabled(true);
        apply.avatarUrl = baseUrl +
            SPUtils.getInstance("apply", Context.MODE_PRIVATE)
                .getString("USER_HEADER_IMG", "");
        // Only the first success of each image adds one, so replacing a photo keeps the count.
        if (!headUploaded) {
          headUploaded = true;
          validate++;
        }
        break;
      case RegisterActivity.USER_CARD_UP_IMG:
        tvUserCardUp.setText(R.string.upload_success);
        rtlUserCardUp.setEnabled(true);
        apply.idCardFrontUrl = baseUrl +
            SPUtils.getInstance("apply", Context.MODE_PRIVATE)
                .getString("USER_CARD_UP_IMG", "");
        if (!cardUpUploaded) {
          cardUpUploaded = true;
          validate++;
        }
        break;
      case RegisterActivity.USER_CARD_DOWN_IMG:
        tvUserCardDown.setText(R.string.upload_success);
        rtlUserCardDown.setEnabled(true);
        apply.idCardBackUrl = baseUrl +
            SPUtils.getInstance("apply", Context.MODE_PRIVATE)
                .getString("USER_CARD_DOWN_IMG", "");
        if (!cardDownUploaded) {
          cardDownUploaded = true;
          validate++;
        }
        break;
      default:
        break;
    }
    // Runs for every tag, unknown ones included, so the unchanged count is also pushed again.
    setBtnNextEnable(validate);
  }

  /**
   * A failure makes the row tappable again for a retry. The count, Apply and the progress bar's
   * visibility are left as they were.
   */
  private void uploadFailure(int tag) {
    switch (tag) {
      case RegisterActivity.USER_HEADER_IMG:
        tvUserHead.setText(R.string.upload_failure);
        rtlUserHead.setEnabled(true);
        break;
      case RegisterActivity.USER_CARD_UP_IMG:
        tvUserCardUp.setText(R.string.upload_failure);
        rtlUserCardUp.setEnabled(true);
        break;
      case RegisterActivity.USER_CARD_DOWN_IMG:
        tvUserCardDown.setText(R.string.upload_failure);
        rtlUserCardDown.setEnabled(true);
        break;
      default:
        break;
    }
  }

  /**
   * 5 is the two text fields plus the three photos. For example, a name, a phone number and a head
   * photo give 3, which keeps the button disabled. The value reaches RegisterActivity in both
   * branches.
   */
  private void setBtnNextEnable(int value) {
    if (value < 5) {
      btnNext.setEnabled(false);
    } else {
      btnNext.setEnabled(true);
    }
    RegisterActivity.setValidateStepOne(value);//让Activity拿到这个值
  }
}
