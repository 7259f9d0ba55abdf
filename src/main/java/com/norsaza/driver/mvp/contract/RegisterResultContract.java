/*
 * Empty View and Model interfaces that add no methods to the MVP base types.
 */
package com.norsaza.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegisterResultContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
