/*
 * Declares the rebate screen's data. The model fetches the rebate summary, rebate rules, open
 * rules, today's income and the driver's rebate rule, and the view receives each result through a
 * matching setter.
 */
package com.norsaza.driver.mvp.contract;

import android.content.Context;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.Rebate;
import com.norsaza.driver.mvp.model.entity.RebateRule;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用来获取返利相关信息
 */
public interface HomeContract {
  interface Model extends IModel {

    Observable<BaseResponse<Rebate>> getRebateInfo(String authorization);

    /**
     * 获取返现规则
     */
    Observable<BaseResponse<RebateRule>> getRebateRule(String authorization, int order);

    /**
     * The only call here that takes no authorization token.
     */
    Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule();

    Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(String authorization);

    Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(String authorization);
  }


  interface View extends IView, BaseIView {
    void setRebateInfo(Rebate rebate);

    Context getActivityContext();

    /**
     * Takes SBOuter.LevelSBOuter, not the SBOuter.JsonSBOuter that getOpenRule emits.
     */
    void setOpenRules(SBOuter.LevelSBOuter levelSBOuter);

    void setTodayIncome(ResponseEntity.TodayRebate todayIncome);

    /**
     * Takes a plain list of ResponseEntity.RebateRule, while getDriverRebateRule emits an
     * SBOuter.RebateRuleSBOuter wrapper.
     */
    void setDriverRebateRule(List<ResponseEntity.RebateRule> rebateRule);
  }
}
