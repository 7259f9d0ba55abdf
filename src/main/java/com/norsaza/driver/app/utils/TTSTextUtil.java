/*
 * Spoken announcement templates for payments, no-load fees and rewards; each %s is filled in
 * order, for example tail number then amount.
 */
package com.norsaza.driver.app.utils;

public class TTSTextUtil {

    public static final String PAYMENT_ORDER_TEXT = "尾号%s乘客已支付%s元";

    public static final String PAYMENT_CANCEL_ORDER_TEXT = "尾号%s用户支付空驶费%s元";

    public static final String REWARD_PEAK_ORDER_TEXT = "高峰接单奖励%s元已到账！";

    public static final String REWARD_RECOMMEND_CUSTOMER_FINISHED_FIRST_ORDER_TEXT = "尾号%s乘客已完成首单，%s元奖励已到账！";

}
