/*
 * One account ledger entry, plus flags the list display uses for grouping, expanding and checkout
 * ranges; nested classes carry per-date totals and ride or promotion detail text.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 账目对象
 */
public class Flow {
    public Flow() {

    }

    //账目id
    public long id;

    //司机ID
    public long driverId;

    //创建时间
    public long createdAt;

    //该账目日期 时间戳
    public long date;

    //明细
    public String detail;

    //收支类型
    public EnumEntity.FlowInOut inOut;

    //金额
    public String amount;

    //账目类型
    public EnumEntity.FlowCategory category;

    //关联id
    public long refId;

    //条目类型
    public int type = 0;

    //仅供账簿使用
    public DateItem dateDetail;

    //是否是展开的时候
    public boolean expended = false;

    //是否为结账期搜索结果
    public boolean searchEnded = false;

    //结账时用于显示判断该 Item 状态 是否为顶部
    public boolean isTop = false;

    //结账时用于显示判断该 Item 状态 是否为底部
    public boolean isBottom = false;

    /**
     * Per-date header values for the ledger, with income and expense kept as strings.
     */
    public static class DateItem {
        public String date;

        public String income;

        public String expense;
    }

    /**
     * Route names and ride time, all as display text.
     */
    public static class RideDetail {
        public String originName;

        public String destinationName;

        public String rideTime;
    }

    public static class PromotionDetail {
        public String promotionDate;

        public String activeDate;
    }
}
