/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: BNRoadCondition is only a parameter
 * type of IBNaviListener callbacks that the stand-in guide never reports.
 */
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
