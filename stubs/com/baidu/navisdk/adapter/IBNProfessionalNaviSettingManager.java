/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: professional navigation
 * settings.
 */
package com.baidu.navisdk.adapter;

public interface IBNProfessionalNaviSettingManager {
    void setShowMainAuxiliaryOrBridge(boolean show);
}
