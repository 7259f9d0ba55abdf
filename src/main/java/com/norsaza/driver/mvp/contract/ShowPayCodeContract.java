/*
 * Declares a payment code screen whose model fetches recommend reward details for a driver and a
 * trigger, while the view adds nothing beyond BaseIView.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 收款码
 */
public interface ShowPayCodeContract {
  interface Model extends IModel {
    /**
     * driver is passed as a String here, not as a long id.
     */
    Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String driver,EnumEntity.RewardTrigger activity);
  }


  interface View extends BaseIView {

  }
}
