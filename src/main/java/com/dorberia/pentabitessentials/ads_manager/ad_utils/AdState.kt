/*
 * Lifecycle states that ads move through while loading, showing and closing.
 */
package com.dorberia.pentabitessentials.ads_manager.ad_utils

enum class AdState {
    LOADING,
    LOADED,
    FAILED_TO_LOAD,
    IDLE,
    SHOWING,
    SHOWN,
    DISMISSED,
}
