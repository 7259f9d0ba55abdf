/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls: which screen edge
 * a dragged floating window snaps to.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
