/*
 * The View binds an image Uri onto a view selected by an int type and hands out its
 * FragmentActivity; the Model declares no methods.
 */
package com.norsaza.driver.mvp.contract;

import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegisterUserInfoContract {
    interface View extends IView {
        void bindImageOnView(Uri saveResultUri, int type);

        FragmentActivity getThisActivity();
    }

    interface Model extends IModel {
    }
}
