/*
 * Empty View and Model interfaces with nothing beyond the MVP base types.
 */
package com.norsaza.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ShowAdContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
