/*
 * Data for the top message popup: image, rule text, reminder days, start and end as text and as
 * int timestamps, point names, amount and a show flag.
 */
package com.norsaza.driver.mvp.model.entity;

import java.util.List;

/**
 * 顶部消息弹窗对象
 */
public class TopMessagePop {
    /**
     * Copies each argument straight into the matching public field with no checks; endTimestamp
     * comes before startTimestamp in the argument order, so callers must keep that order.
     */
    public TopMessagePop(String imgUrl, String ruleInfo, int remindDay,
                         String startTime, String endTime, int endTimestamp,
                         int startTimestamp, List<String> pointName,
                         String amount, boolean isShow) {
        this.imgUrl = imgUrl;
        this.ruleInfo = ruleInfo;
        this.remindDay = remindDay;
        this.startTime = startTime;
        this.endTime = endTime;
        this.endTimestamp = endTimestamp;
        this.startTimestamp = startTimestamp;
        this.pointName = pointName;
        this.amount = amount;
        this.isShow = isShow;
    }

    public String imgUrl;
    public String ruleInfo;
    public int remindDay;
    public String startTime;
    public String endTime;
    public int endTimestamp;
    public int startTimestamp;
    public List<String> pointName;
    public String amount;
    public boolean isShow;
}
