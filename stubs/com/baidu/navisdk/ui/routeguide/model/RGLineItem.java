/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: RGLineItem is only a
 * parameter type of an IBNaviListener callback that the stand-in guide never reports.
 */
package com.baidu.navisdk.ui.routeguide.model;

public class RGLineItem {
}
