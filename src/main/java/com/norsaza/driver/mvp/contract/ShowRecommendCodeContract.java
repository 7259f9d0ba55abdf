/*
 * Declares the referral code screen: the model loads the reward detail, a Url from getWxMinaCode
 * and a code string, and the view shows the reward text, the code and the referral code.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 推荐码
 */
public interface ShowRecommendCodeContract {
  interface Model extends IModel {
    Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String driver);
    Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String driver);
    /**
     * Sends the two doubles lt and lng along with the driver string.
     */
    Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(String driver,double lt, double lng);
 }


  interface View extends BaseIView {
    void setReward(String title, String desc);
    void setCode(String desc);
    void setRecommendCode(String recommendCode);
 }
}
