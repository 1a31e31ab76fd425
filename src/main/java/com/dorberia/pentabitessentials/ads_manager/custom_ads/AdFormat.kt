package com.dorberia.pentabitessentials.ads_manager.custom_ads

/**
 * Ad formats; adFormat is the name used in logs and as the key of a network's default-id map.
 */
enum class AdFormat(val adFormat: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native"),
    APP_OPEN("app_open"),
}
