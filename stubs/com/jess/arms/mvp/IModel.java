// Stand-in for the MVPArms framework, written from this app's calls: the model side of a contract.
package com.jess.arms.mvp;

public interface IModel {

    /**
     * Called by the presenter when it is destroyed; releases what the model holds.
     */
    void onDestroy();
}
