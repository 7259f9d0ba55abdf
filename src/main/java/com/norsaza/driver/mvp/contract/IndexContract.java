/*
 * Declares the driver home screen. The model starts and stops ride taking, loads current rides,
 * availability, driver info, score, ads, the main menu and in-app messages, and opens red packets.
 * The view turns these results into ride-taking state, banners, menus, animations, pop-ups and
 * moves to other screens. Messages can be fetched in pages, which is why the view also carries
 * load-more and refreshing state.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.MainMenu;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.model.entity.TopMessage;
import com.norsaza.driver.mvp.model.entity.TopMessagePop;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface IndexContract {

  interface Model extends IModel {
    /**
     * Returns Response<Void>, so the caller sees only the HTTP status and headers, never a body;
     * stopGetRide and openRedPacket work the same way.
     */
    Observable<Response<Void>> startGetRide(String authorization);

    Observable<Response<Void>> stopGetRide(String authorization);

    Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String authorization);

    Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String authorization);

    /**
     * Emits the entity itself rather than a BaseResponse wrapper, as getDriverInfo, getCommonRules
     * and getIndexAd also do.
     */
    Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String authorization);

    /**
     * driver is a numeric id sent along with the token.
     */
    Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String authorization, long driver);

    /**
     * Needs no authorization token.
     */
    Observable<ResponseEntity.RuleResponseEntity> getCommonRules();

    Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(String authorization);

    /**
     * Both ad calls take a city code and a position string; this one emits a wrapped carousel,
     * while getIndexAd emits a plain list.
     */
    Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(String authorization, String cityCode, String position);

    /**
     * 获取广告信息
     */
    Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String authorization, String cityCode, String position);

    /**
     * 司机端主菜单接口
     */
    Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(String authorization);

    /**
     * 开启红包
     */
    Observable<Response<Void>> openRedPacket(String authorization, long id);

    /**
     * 获取站内消息
     */
    Observable<BaseResponse<List<MessageItem>>> getMessages(String authorization);

    /**
     * The paged form of getMessages: lastId and size are sent for paging, and hasInProgressOrder
     * is sent along with them.
     */
    Observable<BaseResponse<List<MessageItem>>> getMessages(String authorization, long lastId, int size, boolean hasInProgressOrder);

    Observable<BaseResponse<MessageItem>> getMessageById(String authorization, long id);

    Observable<BaseResponse> readMessage(String authorization, long messageId);

    Observable<BaseResponse<List<TopMessage>>> getTopMessage(String authorization);

    /**
     * Emits a single TopMessagePop, the type that showPeakRideRewardPop takes.
     */
    Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(String authorization);
  }


  interface View extends IView, BaseIView {
    /**
     * 用于开始接单
     */
    void startGetRide();

    /**
     * 用于停止接单
     */
    void stopGetRide();

    /**
     * 设置司机相关数据
     */
    void setViewData(ResponseEntity.DriverResponseEntity driver);

    /**
     * 用于设置公告
     */
    void setAdBanner(List<ResponseEntity.AdResponseEntity> adResponseEntityList);

    /**
     * 设置是否可接单
     */
    void setTaxiAvailable(boolean available);

    /**
     * 设置司机评分
     */
    void setScore(String score);


    /**
     * 显示上门乘客 自动寻客服的情况特殊处理
     */
    void showSomeoneInService();

    /**
     * 设置主界面入口菜单
     */
    void setMenus(List<MainMenu> mainMenus);

    void openRedPacket(String prompt);

    /**
     * 用于上滑分页
     */
    void setIsLoadingAll(boolean isLoadingAll);

    void startLoadMore();

    void endLoadMore();

    /**
     * 用于展示返利抵扣动画
     */
    void showRebateAnimation(String amount);

    /**
     * 用于展示红包动画
     */
    void showRedPacketAnimation(String amount);

    /**
     * 展示悬赏金弹窗
     */
    void showRewardAnimation(String reward);

    /**
     * 用于跳转网页
     */
    void launchIntentToRebate(String url);

    /**
     * 用于跳转H5
     */
    void launchIntentToH5(String url);

    /**
     * 跳转大客户预约单单
     */
    void launchIntentToAppoint();
    /**
     * 跳转悬赏单列表
     */
    void launchIntentToReward();
    /**
     *是否显示消息分组
     */
    void showMessageGroup(boolean isShow);
     /**
     *是否显示领奖弹窗
     */
    void showPeakRideRewardPop(TopMessagePop topMessagePop,boolean isReward);
    /**
     * Takes the list type that getTopMessage emits.
     */
    void setTopMessage(List<TopMessage> top);

    void setRefreshing(boolean refreshing);
  }
}
