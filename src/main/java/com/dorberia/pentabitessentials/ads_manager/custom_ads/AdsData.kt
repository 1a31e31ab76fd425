package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.dorberia.pentabitessentials.ads_manager.AdNetwork
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager
import com.google.gson.reflect.TypeToken

/**
 * The ads configuration kept in the SDK preferences as JSON: per network "<NETWORK>_ADS_MAP"
 * ({"BANNER": {"<scene>": ["<id>", ...]}, ...}) and "NETWORK_ON_FORMAT_MAP" ({"BANNER": "ADMOB", ...}).
 * An absent network map reads as empty (no network needed); an absent ads map as null.
 */
object AdsData {

    fun getAdsInfo(adNetwork: AdNetwork): Map<AdFormat, Map<String, List<String>>>? =
        PreferencesManager.getCustomPreference(
            adNetwork.name + "_ADS_MAP",
            object : TypeToken<Map<AdFormat, Map<String, List<String>>>>() {}.type
        )

    fun getNetworkOnAdFormatMap(): Map<AdFormat, AdNetwork> =
        PreferencesManager.getCustomPreference(
            "NETWORK_ON_FORMAT_MAP",
            object : TypeToken<Map<AdFormat, AdNetwork>>() {}.type
        ) ?: emptyMap()
}
