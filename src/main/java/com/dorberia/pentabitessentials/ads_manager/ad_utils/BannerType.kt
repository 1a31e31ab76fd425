package com.dorberia.pentabitessentials.ads_manager.ad_utils

/**
 * Banner sizes a scene's "<scene>_TYPE" entry can name; an unknown name gives BANNER.
 */
enum class BannerType {
    BANNER,
    SMART_BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGULAR_BANNER,
    TOP_COLLAPSIBLE_BANNER,
    BOTTOM_COLLAPSIBLE_BANNER;

    companion object {
        @JvmStatic
        fun getBannerType(name: String?): BannerType =
            entries.firstOrNull { it.name.equals(name?.trim(), true) } ?: BANNER
    }
}
