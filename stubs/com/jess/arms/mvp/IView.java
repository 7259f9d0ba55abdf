// Stand-in for the MVPArms framework, written from this app's calls: the view side of a contract.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {

    default void showLoading() {
    }

    /**
     * Loading with a text resource; presenters call it on views whose contract does not declare it.
     */
    default void showLoading(int message) {
        showLoading();
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /**
     * Starts the activity from the activity on top of the stack (see AppManager).
     */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes the screen when the view is an activity.
     */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }

    /**
     * The activity of this view: the view itself when it is an activity (fragments answer with
     * their own getActivity()).
     */
    default Activity getActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }
}
