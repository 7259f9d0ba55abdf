/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls: the answer to an
 * overlay permission request.
 */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
