/*
 * Declares the auto-logout request, sent with the authorization token, and a view callback for
 * when push messaging reports the driver offline.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AutoOnlineContract {
  interface Model extends IModel {

    Observable<BaseResponse> autoLogout(String authorization);

  }


  interface View extends BaseIView {

    /**
     * 司机在其他设备上线或者连接被断开
     */
    void onMqttPushOfflineMessage();
  }
}
