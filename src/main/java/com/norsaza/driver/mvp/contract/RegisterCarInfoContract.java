/*
 * The View hands out its FragmentActivity and binds an image Uri onto a view selected by an int
 * type; the Model declares no methods.
 */
package com.norsaza.driver.mvp.contract;

import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegisterCarInfoContract {
    interface View extends IView {
        FragmentActivity getThisActivity();

        void bindImageOnView(Uri saveResultUri, int type);
    }

    interface Model extends IModel {
    }
}
