/*
 * Shows a driver's membership status, points, today's earnings, the benefit text for each level
 * and the point rules for the driver's own level, and sends taps to in-app web pages or other
 * screens. Dagger fills the presenter and Gson before initData asks for the level rules, and
 * results come back through the HomeContract.View setters. setRebateInfo stores currentLevel and
 * setDriverRebateRule reads it, so rebate info must arrive before the rule list for the rules to
 * match the right level. A Message with what 12 passed to setData, or any visibility change,
 * fetches the data again.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.di.component.DaggerHomeComponent;
import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.Rebate;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.presenter.HomePresenter;
import com.norsaza.driver.mvp.ui.activity.BeMemberActivity;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tv_invite_rule)
    TextView tvInviteRule;
    @BindView(R.id.tv_ride_rule)
    TextView tvRideRule;
    @BindView(R.id.tv_mark_rule)
    TextView tvMarkRule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.isb_vip_growth)
    IndicatorSeekBar isbVipGrowth;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_point_mission)
    LinearLayout llPointMission;
    @BindView(R.id.ll_vip_part)
    LinearLayout llVipPart;
    @BindView(R.id.ll_vip_right)
    LinearLayout llVipRight;
    @BindView(R.id.rl_level_zero_tip)
    RelativeLayout rlLevelZeroTip;
    @BindView(R.id.tv_name_card_open)
    TextView tvNameCardOpen;
    @BindView(R.id.civ_head_card_open)
    CircleImageView civHeadCardOpen;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_first_level_tip)
    TextView tvFirstLevelTip;
    @BindView(R.id.tv_level_1_name)
    TextView tvLevel1Name;
    @BindView(R.id.tv_level_1_text)
    TextView tvLevel1Text;
    @BindView(R.id.tv_level_2_name)
    TextView tvLevel2Name;
    @BindView(R.id.tv_level_2_text)
    TextView tvLevel2Text;
    @BindView(R.id.tv_level_3_name)
    TextView tvLevel3Name;
    @BindView(R.id.tv_level_3_text)
    TextView tvLevel3Text;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    /**
     * Used only to turn the location payload into JSON for the market page.
     */
    @Inject
    Gson mGson;

    private boolean isLevelZero = false;
    /**
     * Shown in the first-level tip; setOpenRules replaces it with the first level's name from the
     * rules, or resets it to the default.
     */
    private String firstLevelName = "一星会员";
    /**
     * Starts at 1, so a rule list that arrives before any rebate info is matched against level 1;
     * setRebateInfo overwrites it, including with 0 or negative values that make
     * setDriverRebateRule show nothing.
     */
    private int currentLevel = 1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then inject assigns
        // mPresenter and mGson, which every later lifecycle method relies on.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
    boolean isFirstShow=true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the open rules load here; rebate info and today's income load through setData and
        // setUserVisibleHint.
        mPresenter.getOpenRule();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message whose what is 12 refreshes the data; any other object or code is ignored.
        if (data instanceof Message && ((Message) data).what==12){
            mPresenter.getRebateInfo();
            mPresenter.getTodayIncome();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.e("isVisibleToUser: %s",isVisibleToUser);
            // Runs when the page is shown and when it is hidden, so every page switch fetches
            // rebate info again.
            mPresenter.getRebateInfo();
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
    public void setRebateInfo(Rebate rebate) {
        // A null rebate is shown as a non-member, with the name taken from the "account" store
        // under driverName; points, avatar and currentLevel stay as they were.
        if (rebate == null) {
            llNoVip.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            tvName.setText(MMKVUtil.getInstance("account").getString("driverName"));

            llPointMission.setVisibility(View.GONE);
            llVipPart.setVisibility(View.GONE);
            llVipRight.setVisibility(View.VISIBLE);
            return;
        }
        // Stored before the branch, so a negative level is recorded too and later stops any rule
        // from being shown.
        currentLevel = rebate.level.level;
        tvPoints.setText(String.valueOf(rebate.user.validPoint));
        // A negative level means not a member: same layout as the null case, but with the name and
        // avatar from the server.
        if (rebate.level.level < 0) {
            llNoVip.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            tvName.setText(rebate.user.name);
            mPresenter.setImage(rebate.user.avatarUrl,civHead);
            llPointMission.setVisibility(View.GONE);
            llVipPart.setVisibility(View.GONE);
            llVipRight.setVisibility(View.VISIBLE);
        } else {
            llNoVip.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);

            // The maximum is nextNum, or count when nextNum is 0, so the top level shows a full
            // bar: count 7 with nextNum 10 gives 7 of 10, count 7 with nextNum 0 gives 7 of 7.
            isbVipGrowth.setMax(rebate.level.nextNum==0?rebate.level.count:rebate.level.nextNum);
            isbVipGrowth.setProgress(rebate.level.count);

            // A non-zero group is the number of passengers still needed for the next level; zero
            // shows the current level's benefits instead.
            if (rebate.level.group != 0) {
                tvNextLevel.setText(String.format("距离下一等级还需邀请乘客%s人", rebate.level.group));
            } else {
                tvNextLevel.setText(String.format("当前可享受%s权益", rebate.level.levelName));
            }
            tvVipLevel.setText(String.format(" %s", rebate.level.levelName));

            tvNameCardOpen.setText(rebate.user.name);
            mPresenter.setImage(rebate.user.avatarUrl,civHeadCardOpen);

            llPointMission.setVisibility(View.VISIBLE);
            llVipPart.setVisibility(View.VISIBLE);
            llVipRight.setVisibility(View.GONE);

            // Level 0 counts as a member card but also shows the tip that benefits start at the
            // first level.
            if (rebate.level.level == 0) {
                isLevelZero = true;
                rlLevelZeroTip.setVisibility(View.VISIBLE);
            } else {
                isLevelZero = false;
                rlLevelZeroTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void setOpenRules(SBOuter.LevelSBOuter levels) {
        // With rules, names and descriptions come from the server; without them only the default
        // names are set, and the description texts keep whatever they held.
        if (levels != null) {
            tvLevel1Name.setText(levels.level1.name);
            tvLevel1Text.setText(levels.level1.text);
            tvLevel2Name.setText(levels.level2.name);
            tvLevel2Text.setText(levels.level2.text);
            tvLevel3Name.setText(levels.level3.name);
            tvLevel3Text.setText(levels.level3.text);
            firstLevelName = levels.level1.name;
        } else {
            tvLevel1Name.setText("一星会员");
            tvLevel2Name.setText("二星会员");
            tvLevel3Name.setText("三星会员");
            firstLevelName = "一星会员";

        }
        // Built after both branches so the tip always uses the first-level name that was just set.
        tvFirstLevelTip.setText("只有升级到" + firstLevelName + "或以上等级才可享受会员权益。");

    }

    @Override
    public void setTodayIncome(ResponseEntity.TodayRebate rebate) {
        // money and point arrive as decimal strings; when both parse to zero, such as "0.00" and
        // "0", a placeholder is shown instead of the amounts.
        if (Double.parseDouble(rebate.money)==0&&Double.parseDouble(rebate.point)==0){
            tvTodayIncome.setText(String.format("暂无收益"));
            return;
        }
        tvTodayIncome.setText(String.format("%s元  %s积分", rebate.money, rebate.point));
    }

    @Override
    public void setDriverRebateRule(List<ResponseEntity.RebateRule> ruleList) {
        // An empty or null list leaves the rule texts unchanged.
        if (ruleList == null || ruleList.size() <= 0) return;
        // Rules are keyed by the member level spelled out as a word
        String selfLevel = "";
        // Only levels 1 to 3 have rules; level 0 or a negative level returns without changing any
        // view.
        switch (currentLevel) {
            case 1:
                selfLevel = "one";
                break;
            case 2:
                selfLevel = "two";
                break;
            case 3:
                selfLevel = "three";
                break;
            default:
                return;
        }
        for (ResponseEntity.RebateRule rule : ruleList) {
            // Only rules for the driver's own level count, and events other than these three are
            // ignored; if two rules match the same event, the later one in the list wins.
            if (rule.memberLevel.equals(selfLevel)) {
                if (rule.event == EnumEntity.RebateEvent.recommend_customer) {
                    tvInviteRule.setText(String.format("每成功推广一个乘客得%s分", rule.point));
                    tvInviteRule.setVisibility(View.VISIBLE);
                } else if (rule.event == EnumEntity.RebateEvent.driver_taxi) {
                    tvRideRule.setText(String.format("每完成一单得%s分", rule.point));
                    tvRideRule.setVisibility(View.VISIBLE);
                } else if (rule.event == EnumEntity.RebateEvent.driver_get_praise) {
                    tvMarkRule.setText(String.format("每获得一个五星好评得%s分", rule.point));
                    tvMarkRule.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * One handler serves all the listed views and picks the action by view id.
     */
    @OnClick({R.id.tv_vip_level_right, R.id.rl_invite_shoper, R.id.rl_invite_customer, R.id.rl_get_mark, R.id.rl_become_vip,
            R.id.ll_level_1, R.id.ll_level_2, R.id.ll_level_3, R.id.ll_vip_rebate,R.id.ll_level_rights,R.id.ll_vip_market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_level_rights:
                // Web pages open in InAppWebActivity, which gets the page address in the url
                // extra.
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rights"));
                break;
            case R.id.ll_vip_market:
                // The market page also gets the driver's position: latitude, longitude and city
                // from the location service singleton, plus the adCode saved in the "account"
                // store, sent as JSON in the marketLocation extra.
                OtherEntity.LocateForH5Entity entity = new OtherEntity.LocateForH5Entity();
                entity.location= new OtherEntity.H5Location();
                entity.location.lat= NetDriverLocationService.getInstance().latitude;
                entity.location.lng= NetDriverLocationService.getInstance().longitude;
                entity.city= NetDriverLocationService.getInstance().getCity();
                entity.adcode= MMKVUtil.getInstance("account").getString("adCode");
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/").putExtra("marketLocation",mGson.toJson(entity)));
                break;
            case R.id.ll_vip_rebate:
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rebate"));
                break;
            case R.id.ll_level_1:
                // The initial query value chooses which level the rights page opens on; levels 2
                // and 3 follow the same pattern.
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rights?initial=1"));
                break;
            case R.id.ll_level_2:
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rights?initial=2"));
                break;
            case R.id.ll_level_3:
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rights?initial=3"));
                break;
            case R.id.rl_become_vip:
                launchActivity(new Intent(getContext(), BeMemberActivity.class));
                break;
            // Both cards switch the host to page 0, so this fragment must sit inside MainActivity
            // or the cast fails.
            case R.id.rl_invite_shoper:
            case R.id.rl_get_mark:
                ((MainActivity) getActivity()).setCurrentPage(0);
                break;
            case R.id.rl_invite_customer:
                launchActivity(new Intent(getContext(), ShowRecommendCodeActivity.class));
                break;
            case R.id.tv_vip_level_right:
                // Opens the same rights page as ll_level_rights.
                launchActivity(new Intent(getContext(), InAppWebActivity.class).putExtra("url","https://app.ridehail.example/market/rights"));
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {

    }

    /**
     * Call events have no effect on this screen, and the methods below do nothing.
     */
    @Override
    public void addCall(Call call) {

    }

    @Override
    public void cancelCall(String callId) {

    }

    @Override
    public void grabCall(String callId) {

    }

    @Override
    public void lostCall(String callId) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
