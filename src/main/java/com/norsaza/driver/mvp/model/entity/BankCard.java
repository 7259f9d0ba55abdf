/*
 * One withdrawal bank card belonging to a driver.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 提现银行卡列表实体
 */
public class BankCard {
    public long id;
    //司机ID
    public long driverId;
    public String bankName;       //银行名称
    public String cardNumber;     //银行卡号
    public String name;           //姓名
    /**
     * BankCardListPresenter sets this on the blank placeholder item it appends after the real
     * cards.
     */
    public boolean isEnd;         //判断是否为底部
}
