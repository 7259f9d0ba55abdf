/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls: receives the
 * floating window's view right after it is inflated.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
