/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls: when a floating
 * window is meant to show.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    BACKGROUND
}
