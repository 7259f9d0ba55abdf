/*
 * Point-card and rebate-card rules: the current level plus lists of point rules and money rules.
 */
package com.norsaza.driver.mvp.model.entity;

import java.util.List;

/**
 * 获取积分卡和返利卡的规则
 * */
public class RebateRule {
    public Rebate.LevelInfo level;
    public List<ListPoint> listPoint;
    public List<ListMoney> listMoney;

    /**
     * A money rule for one member level and category, bounded by startedAt and endedAt; ListPoint
     * has the same shape with point in place of money.
     */
    public class ListMoney {
        public String money;
        public String memberLevel;
        public String memberCategory;
        public boolean isSub;
        public long startedAt;
        public long endedAt;
        public int id;
    }

    public class ListPoint {
        public String point;
        public String memberLevel;
        public String memberCategory;
        public boolean isSub;
        public long startedAt;
        public long endedAt;
        public int id;
    }
}
