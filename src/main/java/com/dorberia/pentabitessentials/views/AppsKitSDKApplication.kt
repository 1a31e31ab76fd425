package com.dorberia.pentabitessentials.views

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorberia.pentabitessentials.ads_manager.AdNetwork
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Application base of the SDK. It starts the SDK, counts sessions, reads remote config (defaults
 * from fetchFirebaseDefaults(), then a fetch) into the SDK's preferences and the app's
 * onConfigsReadyToUse, sets up the ads from it, and shows the app-open ad (placeholder "1") when
 * the app comes back to the foreground.
 */
abstract class AppsKitSDKApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    private var currentActivity: Activity? = null

    abstract fun isTestMode(): Boolean

    abstract fun isDevMode(): Boolean

    abstract fun onConfigsReadyToUse(mFirebaseRemoteConfig: FirebaseRemoteConfig)

    /** The SDK's default configuration; it is encrypted and its key is not in this build, so it is not read. */
    abstract fun setAKSDefaultConfigs(): String

    /** Resource id of the remote config defaults (res/xml). */
    abstract fun fetchFirebaseDefaults(): Int

    override fun onCreate() {
        super<Application>.onCreate()
        AppsKitSDK.getInstance().init(this)
        registerActivityLifecycleCallbacks(this)
        AppsKitSDKUtils.cleanCachedData()
        AppsKitSDKUtils.manageDateForD0()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(fetchFirebaseDefaults())
        if (defaults.isComplete) configsReady(remoteConfig) else defaults.addOnCompleteListener { configsReady(remoteConfig) }
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful && task.result == true) configsReady(remoteConfig)
        }
        // Posted so that it runs after the subclass has finished onCreate (it initialises the ad networks).
        Handler(Looper.getMainLooper()).post { loadAppOpen() }
    }

    private fun configsReady(remoteConfig: FirebaseRemoteConfig) {
        val all = remoteConfig.all
        INT_KEYS.filter { it in all }.forEach { PreferencesManager.addInPreferences(it, all[it]!!.asLong().toInt()) }
        BOOLEAN_KEYS.filter { it in all }.forEach { PreferencesManager.addInPreferences(it, all[it]!!.asBoolean()) }
        STRING_KEYS.filter { it in all }.forEach { PreferencesManager.addInPreferences(it, all[it]!!.asString()) }
        onConfigsReadyToUse(remoteConfig)
        AppsKitSDKAdsManager.setDefaultAdIds()
        AdNetwork.values().forEach { AppsKitSDKAdsManager.fetchAdHashMap(it) }
        AppsKitSDKAdsManager.checkAppStatus()
    }

    private fun loadAppOpen() {
        AppsKitSDKAdsManager.loadDefaultAppOpen(this, "1", object : AppOpenAdCallbacks {})
    }

    override fun onStart(owner: LifecycleOwner) {
        AppsKitSDKAdsManager.setAppEntranceTime(System.currentTimeMillis() / 1000)
        val activity = currentActivity ?: return
        AppsKitSDKAdsManager.showDefaultAppOpen(activity, "1", object : AppOpenAdCallbacks {
            override fun onDismiss() = loadAppOpen()
            override fun onAdFailToShow() = loadAppOpen()
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        AppsKitSDKAdsManager.setAppExitTime(System.currentTimeMillis() / 1000)
        AppsKitSDKUtils.updateLastTimeAppExit()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    private companion object {
        /** SDK settings read from preferences by the SDK and served by remote config. */
        val INT_KEYS = listOf(
            "INTERSTITIAL_LOAD_TIMEOUT", "REWARDED_LOAD_TIMEOUT", "INTERSTITIAL_REQUEST_LOGIC",
            "TIME_DIFFERENCE_TO_REQUEST_INTERSTITIAL", "CLKS_TO_START_ADS", "CLKS_TO_ADS", "TIME_DIFF_AOPEN_INT",
            "TIME_DIFF_REW_INT", "MIN_TIME_TO_SHOW_APP_OPEN", "VERSION", "SESSIONS_TO_RATE_US",
            "MAX_SESSIONS_TO_CHANGE_AD_OPERATION", "CLKS_CHANGE_OPERATION_PER_SESSION",
            "TIME_CHANGE_OPERATION_PER_SESSION", "SESSION_LENGTH_IN_MIN"
        )
        val BOOLEAN_KEYS = listOf(
            "IS_LOAD_AFTER_SHOW_ENABLED", "SHOW_LOADING_BEFORE_REWARDED", "IS_ONE_TIME_PRE_LOAD_ENABLED",
            "IS_APP_OPEN_AT_APPLICATION_LVL", "IS_IMP_LVL_REV_INT_ENABLED", "IS_IMP_LVL_REV_REW_ENABLED",
            "IS_IMP_LVL_REV_BAN_ENABLED", "IS_IMP_LVL_REV_NATIVE_ENABLED", "IS_IMP_LVL_REV_APPOPEN_ENABLED"
        )
        val STRING_KEYS = listOf(
            "PRIVACY_POLICY", "TERMS_OF_USE", "DISABLED_EVENTS_LIST", "AdMOB_DEFAULT_IDS", "HELIUM_DEFAULT_IDS",
            "IRON_SOURCE_DEFAULT_IDS", "MAX_DEFAULT_IDS", "NETWORK_ON_FORMAT_MAP", "ADMOB_ADS_MAP", "HELIUM_ADS_MAP",
            "IRON_SOURCE_ADS_MAP", "MAX_ADS_MAP"
        )
    }
}
