package com.dorberia.pentabitessentials.ads_manager.ad_utils

/**
 * Edge a collapsible AdMob banner collapses from; value is the "collapsible" request extra.
 */
enum class CollapsibleOrientation(val value: String) {
    TOP("top"),
    BOTTOM("bottom"),
}
