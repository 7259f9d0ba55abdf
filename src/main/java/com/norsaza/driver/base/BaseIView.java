/*
 * Framework view plus callbacks for adding a call and for grabbing, cancelling or losing one by
 * id.
 */
package com.norsaza.driver.base;

import com.norsaza.driver.mvp.model.entity.Call;
import com.jess.arms.mvp.IView;

public interface BaseIView extends IView {
    void addCall(Call bidInfo);

    void grabCall(String callId);

    void cancelCall(String callId);

    void lostCall(String callId);
}
