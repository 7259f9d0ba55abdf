/*
 * Entry in the list of directly and indirectly invited drivers, pairing user details with level
 * progress.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 直接和间接邀请的司机列表返回信息(含用户信息+等级+状态)
 */
public class Rebate {

    /**
     * The inner classes are non-static, so creating one in code needs an enclosing Rebate
     * instance.
     */
    public UserInfo user;

    public LevelInfo level;

    //用户信息
    public class UserInfo {
        public int id;
        public int refId;
        public String category;
        public String name;
        public String avatarUrl;
        public String level;//用户级别
        public int point;
        public int validPoint;//有效积分
        public String state;
    }

    //等级信息
    public class LevelInfo {
        public int level;//当前等级
        public int group;//当前组别
        public int count;//当前等级里数量
        public int nextNum;//提升到下一级所需数量
        public String levelName;//等级名称
    }

    public class Event {
        public String name;
        public String title;
    }

}
