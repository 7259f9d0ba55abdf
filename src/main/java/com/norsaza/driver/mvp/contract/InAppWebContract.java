/*
 * Declares an in-app web page screen whose model has no calls and whose view reports a payment
 * result as a status code and memo.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.jess.arms.mvp.IModel;

/**
 * 用于内部网页
 */
public interface InAppWebContract {
  interface Model extends IModel {

  }


  interface View extends BaseIView {
    /**
     * 用于上传支付宝支付结果
     */
    void postPayResult(int resultStatus, String memo);
  }
}
