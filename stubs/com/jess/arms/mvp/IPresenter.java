// Stand-in for the MVPArms framework, written from this app's calls: the presenter side of a contract.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Runs when the presenter is created (from its constructor).
     */
    void onStart();

    /**
     * Called by the owning activity or fragment when it is destroyed.
     */
    void onDestroy();
}
