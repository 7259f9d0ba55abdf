package com.norsaza.driver.mvp.model.entity;

/**
 * 自动派单-预热状态更新
 */
public class WarmUpAutoRide {
    //是否处于预热状态
    public boolean isWarmUpState;

    //跟单条件阈值
    public long nextThreshold;

    //当前阈值类型
    public EnumEntity.ThresholdCategory thresholdCategory;

    //下次开始时间
    public String nextStartedAtTimestamp;

    //当前阈值
    public int currentThreshold;
}
