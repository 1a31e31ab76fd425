/*
 * Sets up the process-wide application object. On start it initializes the ads SDK, Firebase and
 * Facebook, applies the stored language, registers a screen-off receiver, creates the default
 * vault folders, starts shake detection and schedules local notifications. It keeps a static
 * instance plus activity and fragment references that other code reads through getters. Activity
 * callbacks feed it state: onActivityResumed records the activity that the shake listener may
 * close, and onActivityCreated applies the screenshot flag read at startup. Remote-config values
 * arrive through onConfigsReadyToUse and are copied into SDK preferences under the same key names.
 */
package com.dorberia.galleryvault.application

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.broadcast_receiver.ScreenOffReceiver
import com.dorberia.galleryvault.notification.LocalNotificationBroadcastReceiver
import com.dorberia.galleryvault.utils.AppPreferencesManager
import com.dorberia.galleryvault.utils.CloudFeatures
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.ProFeatures
import com.dorberia.galleryvault.utils.shake_detect.ShakeDetector
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.views.AppsKitSDKApplication
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Overrides the AppsKitSDKApplication hooks for mode flags, default configs, remote-config
 * delivery and activity lifecycle, and adds shared state that other code reaches through the
 * static instance.
 */
class MyApplication : AppsKitSDKApplication() {

    /**
     * Assigned in init() and unregistered in onTerminate(). Because it is lateinit, reaching
     * onTerminate without init having run would throw UninitializedPropertyAccessException.
     */
    private lateinit var screenOffReceiver: ScreenOffReceiver
    /**
     * Only readable from outside. It is assigned in manageShakeDetect during onCreate, so reading
     * it earlier throws.
     */
    lateinit var shakeDetector: ShakeDetector
        private set
    /**
     * Starts at zero in every process and is not persisted here, so it resets on each launch.
     */
    var numberOfImpressions : Int = 0
    /**
     * Set in onActivityResumed and not cleared on pause or destroy, so it holds the most recently
     * resumed activity, or null until the first resume.
     */
    private var currentActivity: Activity? = null
    /**
     * Written and read only through the setter and getter below; this class does not use it
     * itself.
     */
    private var lastActivity: Activity? = null
    private var lastFragment: Fragment? = null
    /**
     * Defaults to true and is overwritten from preferences in onCreate before any activity is
     * created.
     */
    private var allowScreenshots: Boolean = true

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that code running inside init() and later callers can use
        // getInstance(). Reading it before this line throws.
        instance = this
        // Runs the SDK, Firebase, locale and receiver setup before folders, shake detection and
        // notifications are set up.
        init()
        // The default folders are there before any job copies into them, not only once the vault
        // screen has been shown.
        AlbumViewModel.DEFAULT_FOLDERS.forEach { FileUtils.getInstance().createInternalDirectory(this, it) }
        // Must run after init() so the preferences the shake listener reads are already available.
        manageShakeDetect()
        // The flag is read once at startup and only used in onActivityCreated, so a later call to
        // setScreenshotsAllowed affects only activities created after it. A missing
        // preference means screenshots are allowed.
        setScreenshotsAllowed(
            AppPreferencesManager.getInstance(this).getBooleanPreferences(
                "IS_SCREENSHOTS", true
            )
        )
        // This compiles only if the base class implements LifecycleObserver. The process lifecycle
        // then reports app-wide foreground and background changes to this object.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Scheduled on every process start, after the rest of the setup is complete.
        LocalNotificationBroadcastReceiver.scheduleLocalNotifications(this)
    }

    /**
     * Both preferences are checked inside the listener at shake time rather than when it is
     * registered, so turning the setting on or off takes effect on the next shake without
     * restarting.
     */
    private fun manageShakeDetect() {
        shakeDetector = ShakeDetector(this)
        shakeDetector.setOnShakeListener {
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_PRO_SUBSCRIPTION")
                && AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "SHAKE_CLOSE_ENABLED"
                )
            ) {
                // Closes the whole task of the last resumed activity and removes it from recents.
                // If no activity has resumed yet, the null check makes the shake do nothing.
                currentActivity?.finishAndRemoveTask()
            }
        }
        // Started only after the listener is attached, so the first detected shake is already
        // handled.
        shakeDetector.start()
    }

    /**
     * Defaults to true. The custom setter logs every assignment at ERROR level, even when the
     * value does not change, and then stores it.
     */
    var isUserLeaving = true
        set(isUserLeaving) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, " setUserLeaving value set to $isUserLeaving")
            field = isUserLeaving
        }

    companion object {
        /**
         * A property named instance would otherwise produce a JVM getter getInstance(), which
         * clashes with the explicit getInstance() below. Renaming the getter to instance() avoids
         * that platform-declaration clash.
         */
        @get:JvmName("instance")
        lateinit var instance: MyApplication
            private set

        /**
         * Returns the same object as the instance property, and likewise throws if called before
         * onCreate.
         */
        fun getInstance(): MyApplication {
            return instance
        }
    }

    fun getLastActivity(): Activity? {
        return lastActivity
    }

    fun setLastActivity(activity: Activity?) {
        lastActivity = activity
    }

    fun getLastFragment(): Fragment? {
        return lastFragment
    }

    fun setLastFragment(fragment: Fragment?) {
        lastFragment = fragment
    }

    /**
     * Brings the home screen forward as a new task, blocks the calling thread for one second, and
     * then ends the process with status 0. On the main thread this freezes the UI for that second.
     * An interrupted sleep is only printed, and the exit still happens.
     */
    private fun finishAllActivities() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        exitProcess(0)
    }


    /**
     * Returns false when the preference has never been stored.
     */
    override fun isTestMode(): Boolean {
        return AppsKitSDKPreferencesManager.getInstance()
            .getBooleanPreferences("IS_SDK_TEST_MODE", false)
    }

    /**
     * Returns false when the preference has never been stored, in the same way as isTestMode.
     */
    override fun isDevMode(): Boolean {
        return AppsKitSDKPreferencesManager.getInstance()
            .getBooleanPreferences("IS_SDK_DEV_MODE", false)
    }

    /**
     * Copies each remote value into SDK preferences under its own key so that other code can read
     * it without a remote-config instance. When a key has neither a fetched nor a default value,
     * Firebase yields an empty string, 0 or false, and that value is stored and overwrites any
     * earlier one.
     */
    override fun onConfigsReadyToUse(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "GOOGLE_PLAY_SHOP_NAME",
            mFirebaseRemoteConfig.getString("GOOGLE_PLAY_SHOP_NAME")
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "WALLPAPERS_LST",
            mFirebaseRemoteConfig.getString("WALLPAPERS_LST")
        )
        // toInt keeps only the low 32 bits of the Long. For example, 4294967297 is stored as 1,
        // and 2147483648 becomes -2147483648. The same applies to every getLong value in this
        // method.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "NATIVE_PLACEMENT",
            mFirebaseRemoteConfig.getLong("NATIVE_PLACEMENT").toInt()
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "NATIVE_PLACEMENT_IN_LIST",
            mFirebaseRemoteConfig.getLong("NATIVE_PLACEMENT_IN_LIST").toInt()
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "CLICKS_TO_REQUEST_REMOVE_ADS",
            mFirebaseRemoteConfig.getLong("CLICKS_TO_REQUEST_REMOVE_ADS").toInt()
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_PRE_LOAD_ENABLED",
            mFirebaseRemoteConfig.getBoolean("IS_PRE_LOAD_ENABLED")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_DESIGN_UI_5",
            mFirebaseRemoteConfig.getBoolean("IS_DESIGN_UI_5")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "SHOW_LOADING_BEFORE_INTERSTITIAL",
            mFirebaseRemoteConfig.getBoolean("SHOW_LOADING_BEFORE_INTERSTITIAL")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_SKIP_EMAIL_ALLOWED",
            mFirebaseRemoteConfig.getBoolean("IS_SKIP_EMAIL_ALLOWED")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "ADD_FOLDER_WITH_REWARD",
            mFirebaseRemoteConfig.getBoolean("ADD_FOLDER_WITH_REWARD")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_PIN_TICK_ENABLED",
            mFirebaseRemoteConfig.getBoolean("IS_PIN_TICK_ENABLED")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_PRIVATE_CLOUD_SERVICE_ENABLED",
            mFirebaseRemoteConfig.getBoolean("IS_PRIVATE_CLOUD_SERVICE_ENABLED")
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IS_CLOUD_SYNC_COMING_SOON",
            mFirebaseRemoteConfig.getBoolean("IS_CLOUD_SYNC_COMING_SOON")
        )

        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "API_BASE_URL",
            mFirebaseRemoteConfig.getString("API_BASE_URL")
        )
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "GOD_MODE_PIN",
            mFirebaseRemoteConfig.getString("GOD_MODE_PIN")
        )
        // Stored as an Int in the same way as the other counts; nothing in this class compares it
        // with numberOfImpressions.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
            "IMPRESSION_TO_SHOW_DIALOG",
            mFirebaseRemoteConfig.getLong("IMPRESSION_TO_SHOW_DIALOG").toInt()
        )
    }

    /**
     * Calls super first so the base class still handles the resume, then records the activity for
     * the shake listener.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivity = activity
    }

    /**
     * Returns the same fixed string on every call. Any edit to it changes what the base class
     * receives as its default configuration.
     */
    override fun setAKSDefaultConfigs(): String {
        return "OGHOQgQz2+rRH66ORyRcobg4FcKrTJbBqx3mOXdbgl4Mq2KgdaqS2yHXOMUCvH/JNQzz21GzJZrmyL+3C/a71Qh2rT2qdcBZIQrXT8gUXS7f3eMA0CHiVRByp5PvpTiG2aTpV/BA/wbG+wrYPhiCKVtCDP5mNEmskQd6nwm82myjBZOxTiP7yOsTXmCAWYo3e1yeMM+oxFnMWyg0CZSG6DS6xyW7HOhdtqfT2Q+X5D9Pg1wUxjoJHQmCc+UGV4yRNLrHJbsc6F22p9PZD5fkP4S3ZpjDlE5NRaJt4q0ndGMPkFv0sZiooPeqzbV5gLDo8AIuJk05/XLJsuusQz+0iOfXoUN2q3ImX+u0Crst1K93sjlS5cs+tXpvb5UyOqllrDFEfVSyQNxvatkdCarJNif9CXjiJyJXce25avafFQ8XEZgCLpVBat4uJGgIL96sMX5dCq5RZQpFHJItcX9B3S2jnd+GVB1c+XtiCNjlM6jtH2/zxB+2Cm13ONpgM8IcdOE2i+a5XTl4g9viBjAm458TtI7PfcNXoXKTgePoJr/sCtuk8FXnJzFl9ufaI5XXUm7bMcOPaAe0NOMkg+bg+b8hsigEZyRkO5vYiPaiBsI5nbyvfNP+K5oy0tN4vjRFR3MzhkOS0o3LkBKcBQk1cGajjTbb9w7axyZysexpkxlRnJmE/5D75FOt9Pwpuh/JYp81ArnZ2fROSbuU8hPbDRpn1iBaGjwdX5XBseJx3Kas0Htq3iuMZ8Ic+aj1vZsIR0IAsF23d+OwZ3a0UYHvftCGkoLcvfTS/sA8JolIkmw7VrWk+nYryBxHZO74Iq3BZGHQKS/rFlOFVKe7/lFc+wujZD4ERfd1M6U2kmlmLywIcwA34B+V/gxbfTtshLryUwqgXzOXw3ThTT/vfPh7zJIqmlnf8QAMEGVQRzPEd04SPG3QrV2XrQXnwMWtO3eQesUX8inGN5Wlps96tUoNVgm89IM43heWnEk8cz725f2mEjwexsrxWB45E1SUyk4l1UVHxRXr7w2U/TOQ8L/Z4szQjz8FTdkA2Nzz3ybCw2a6fbxtaBcVdm1itgPgsZ//VRNY+gKvOnQOiAOhnHgRlQEtSK4O4j58mAJCH3jN1+4zGuMrutd5FQUY11iEWop4zmXtURfy/f9VhY5R/mF3V4qemowJb9wSCdBrUeTvBYEtRMJVHtMivuFw484UKLyqwPISEjGCWSFmo/Ne4dFViVPJllSBgeoXKxEX+6l1XOTgvm+tu4XLK/IGospLv3xM1cFr13JwFQsuPWrVx2kqg1selmLRvpH+8c6rMA8c1diSyX6iDqqTJEEg8JTJ5pbOL1lAo7gwbnoAW16lkixSRhj9wX7/uRyhMjRsQfoWwmquq2oyIHLbcnshGNgDSHaeEAp57L8rYvTt9gTIRvfouGViTEENwQjF+oUF8oNkCl21vGBfVF1qyhagZgH39GhHPGNkGt3CcpKJqFnlNKLHQTTMzKL7O38ZAhbvomkXBkMX9syVJtBTQGicUfnlrlE3BRrxd3ektNWrGO/uWoo2+jUHQ+Og6dAOaFgmQO2QtiIniG8lANWNVLYqjCN4yxHuwzDJLeHbYZlGupu+YJpIW8kUuOTEg3a1Y4pniaB+p80AHOnLLgDVKNpUYUp6+R1vYYvjnB3hICi195tRuuwUwQNVs67Rlw4Xuo6909tfVreHMkBbGdYQEcEiSerkHfHkG3rduTsh2gNLcFeRyD44UfAX2CYK1vI5HS22bPMPOFnIqcHpJCbji80HwTghj6jyzkS5U3Xtg5AKcGSyAzzh/wAm1NwqT0ZtWkYotzO/HQjyIS0SSPqONcp4Q3y+wWLSe8oam+JCe3/D7h7PFIY/uKyORIA3kJXvHM7a/lR3O35wFvSRWzqYXFwBwSnv6kqs3KL6BT0awKZt+bijGDIdkHzJ5FlkIpmLIPV5tYezUgWUvKItG7sASrK2wmQJLarFHacM4cC3ecaXvh3jZAbziyhWoD59XP3EC7C2BrKon431Lxtnp8r4ftXDmNPWSH8iFEyf2cuuHx3hqUO8EIZgZtSEcYhAxUv20Wm/wDzuTIRJiJBgLh9jn3SdcRlSEfpfnx6+MAzSZpPGtd8NWDWTL08t/M3v66e+0qPVwctKL4fSuATbbBqEcuRj6TjGMDdliJNBJfSrOQ/uxk2uW+d2aw/hYyndgE2wO9G7I+tpilLLDQFKNtLUWBUoTrPNBbhytaAfalRHEVaYokYk7vGDbz8UW/xojr0E77iOh9xx45sqJUpQYv1U9XqRHVRPPiD1TNJGBOn8SLf+eLEj9+JAjkGZvmqpwpw5bPfWbUxAmNFBCqrzMCNEpmE3dQ2RIZnVzeOI2rQsEVrM6OzNHL5kxe2GYxf5e+n4+q03vqYY0ktFKuHV4lL4P3EoHxEbXIkSYaijK6jIDfafEDYnjSeQ4V4e5vdfy62AujA+hFA4jMh4Qau6GSstEVj9a5JQU+XQxMqaYYfCLSXEIZPRETATeet+Xs6w4NCr/KvStaJl22ElFduKZUqG8tHS0FfdPhtdRNUfHdAzHJsWQrR2979SpOKutu/5o2jKzHSOTQDIMwh6CLCiY7ZLHvEduBNr2rPAmD42c8O+R9HSZmlsaAdRARRAeg+1Weow73kiBtSkqWN0Il6mrMvKENRVRyzOGVlsb3pyIgFj5gIOz5gIfTD4ozeTcXCCIBUo5spiLVA55a9lmaGCntNRV/vN8AQ5lyGlpSG7/qttXq2bkV6QA78RXmh59a2fZdIrkaBfJQnX0aoUQHoPtVnqMO95IgbUpKlj1IPoE9sx3x5nd46WGkD8Ln0QdT4B4sJpiwhu2N4JarJXfr/fqdIqZMURH5Nq3qhgpH2ww2U9w5ijdw+ttmjO51DOmcs9l8PXNEOh9f0y/+O/2ouZdEhEHKQoKIXUBnmkN3AcrQKUKBIwanfmkR6tTUWPo0XHw93sI4o47T0szeMdGoFu9spCCpW0hinhdfNf7DyVqrDROsmHROgiFADq8mkIwrnkc/rUJahMCwrcuIN6YxUi5aYMTxTP+NJeVKEWDIDA7eZvHNpZXw1NfWvraPJErOGqu2JWlO1LJ6y8Gh/QW2/0svR1FM3meCETqlncKXD7mECFZFcXylzLywydsqEnwKv2mPOl9sd1YjYBD9SEZpnBeaVpSiojTUplGRQvFEB6D7VZ6jDveSIG1KSpY9SD6BPbMd8eZ3eOlhpA/C6SSYjefTqCgeHlRhOHKF3GWjAD2HLUfiwiThRikYcHJmOlXilE3NbG2ZlgqxEJairDVWny4womEOYUujIGiETTg0bZTtLnSfeA09hpxbz9Y1d+v9+p0ipkxREfk2reqGCkfbDDZT3DmKN3D622aM7nQau1dx7Q9wlnVOSdln/0LC7IWDSaum/mtrLahCj52DMOfyCdL/yklhE6EM+MDX8Sle5vzvIhlQzDVjO3VBHV02FN2ePbwRuLOIGT48CMrBJdIShD9K9kAg+Uj1EeZBoy1ri1Src7OeqiXbMB2u5AfhRAeg+1Weow73kiBtSkqWPUg+gT2zHfHmd3jpYaQPwu8r1PXPfiwFvu7HpShgVhPw5/IJ0v/KSWEToQz4wNfxKV7m/O8iGVDMNWM7dUEdXTYU3Z49vBG4s4gZPjwIysEquAtssywnwK7VpVwtbKw7eqbh6rDH2Ne8wucM86yk30bj7/cMqgzJsykfshYP7GeDDLyOm43t0a7oDvWvQr2OuYrg7hG5jIJcQpUOHdEyfgaQjCueRz+tQlqEwLCty4g3pjFSLlpgxPFM/40l5UoRZ6zaXPwfce46vepfnpxqArFLM/2Ba6yJN2QQDQYDwGaBRAeg+1Weow73kiBtSkqWPUg+gT2zHfHmd3jpYaQPwuXD/esg4DRnwFGPpjzaKZ6kI3wpLXoy33v0G3pIiY/MlvenIiAWPmAg7PmAh9MPijzzQsvFQfSpbE8H7N5le0qA8vYyN5Oebbz2nqQoF11l1g7at+V2IpPWNuxEwdYMqAzDW7yRvzKHOSway4W9lzjJXub87yIZUMw1Yzt1QR1dNZNmV5vXQl834hYm+aWUWiA/2Y6zeZ5NghO2ChZ0toKR9+PM2z/KyM1lXkC35QyxPrfl7OsODQq/yr0rWiZdthfgXlxTQQwEx0Lima3wl+Upic86FiUSdEB1Ceuo5QvGoKTEHBejlbKPum6VTFuz9oN3AcrQKUKBIwanfmkR6tTUWPo0XHw93sI4o47T0szeMIzH0N31VMJyMncSnh/z8n7rJ8V9P0iFywSzcaOwQhh+t+Xs6w4NCr/KvStaJl22Hm/hY+IKujVNFoi5R2Yr/5gZ5HSWePjlOTfrNwRRQmNj9cNOlGm2Jt+0hxrpJwewrp7FMBG9lNmhSUQSpJjHZhE3/VtWJig19orr6EnSLHDU9vZdDDiTyD1DkClOGSApH1Y9gWz5GODbwu2/uDp9r7Q6AcWyH3XjFiu+AG3E477ZXub87yIZUMw1Yzt1QR1dNzZlhxcxkiIdgQvosnZvRa0GzmT/lsA4VEX4sQiOLhr6puHqsMfY17zC5wzzrKTfQTUD/ADrIwTTk6uohSh232b6fwTE1LLci/mnHo1fD+co5iYxp2scwm081Qy9QVRGOWCCNzqN3Me//Ksik+QQq3OZ+B9IOPwYKEXAm7TIaJ+SJrUo57fJIKDIM48myDMz+MwV47tmBVR8UEsRE7yrE/WjAD2HLUfiwiThRikYcHJmOlXilE3NbG2ZlgqxEJaio3Ofw7qUdXC15BGLqte//AXt6oPYR5K73B4ianJ3DQXg5/IJ0v/KSWEToQz4wNfxKV7m/O8iGVDMNWM7dUEdXTc2ZYcXMZIiHYEL6LJ2b0WqPL7Z/3wtsW7tgifFgawIlaMAPYctR+LCJOFGKRhwcmY6VeKUTc1sbZmWCrEQlqKnIUfqKi48XH6GhxBHFkQE0bZ0cbWjDkD3wTj0nfhOdzV36/36nSKmTFER+Tat6oYGx0EMnsIPKlLCjofSIMbTl99+hWFw2QHnWBeWPuJgiVVAg0b+OANr216nKYzZqPnFd+v9+p0ipkxREfk2reqGBsdBDJ7CDypSwo6H0iDG05sO0nOt+YYPspqvlxUo4XgGfMEUjPUCdeoGpskS/OOeBnr82u81OgL1ob3YzR3LfX09TSL7HE4829A0HBlT78wR0nL9lATEKJ+UtV8z0pg7UJYEd1gjO/apLzRY2lGU9Ele5vzvIhlQzDVjO3VBHV09MXVaGd5xQ/Yp6d9OnFMIZygJ377EvbUHzAtCDlF25iQ6PNjL+BBfRWkGD7GhUuHDdwHK0ClCgSMGp35pEerU0DV5lxg3pxVhzD0Uc8UeegUIyjeF0uwtEbOIFOcMqYUnQleJowyIEgTgrvEhtVlflaMAPYctR+LCJOFGKRhwcmY6VeKUTc1sbZmWCrEQlqKsqDyGH05zIp0/eTt+/dd0XKQoycT0X5W5zUGwmuZxDAlpbs3YA8HC5nMXPgDy7CIfMVzF7QdD9o7wtwpNiIcZLV3HNlJIs/YmW5nBFwXxyTlXLAAEhLMq2mJObAjvUYIzji4n46z7kUpfOpCv5aNkpvenIiAWPmAg7PmAh9MPijqCnkBBAX5cBXBjBzM9QmeEqi5MlMw+W8mgJnjB2dHKjQRe+sFZV//0T9dxfJlmptqm4eqwx9jXvMLnDPOspN9BNQP8AOsjBNOTq6iFKHbfaUoTnCgSYGn/Ap/3YpoqR4GncLOC8Jb1jVepiq6fvMvR4jORD0bynFpFW+02K9KnjzFcxe0HQ/aO8LcKTYiHGS1dxzZSSLP2JluZwRcF8ck84Wp3kSXuiVGfiYgMx+LWCm4jXioYM0t+t7nMLyNJMEb3pyIgFj5gIOz5gIfTD4o6gp5AQQF+XAVwYwczPUJnj2rEin3c+3zVZJS2dBVOBwN4431sKR0YSdEwpObANUydC6OTk4f36AfQuooH0pNNoUQHoPtVnqMO95IgbUpKljjLaAU/EbWRrUsbCBjdbQTRwN9D/gCy+eJs/T0G/xSnFBu8U8GRFIZQfDr4OCSh4Mb3pyIgFj5gIOz5gIfTD4o6gp5AQQF+XAVwYwczPUJnhhGpRUxL6EF8jLjxzRDxp+z5F0QTf68Q9dr0iVfogV2Vd+v9+p0ipkxREfk2reqGBsdBDJ7CDypSwo6H0iDG05BNQsyeOjSuJDeD1QQrbYDr64CmDjw0+yEVSfdME9hQgh1imAyTHH7n0ThoJpeeBi8xXMXtB0P2jvC3Ck2IhxktXcc2Ukiz9iZbmcEXBfHJOwXpYpr9VGRudSj47yUF2xtsYOoe+uEmB926oEn1OgpzQqmPfq7vABelT5h1uXpRUTf9W1YmKDX2iuvoSdIscNT29l0MOJPIPUOQKU4ZICkc/cI0jXY4+WCnGahx9YhNlT9gxVVNqJiPwh/6NQ73OOqYeJUSDGEB7hlV7UDLxssBRAeg+1Weow73kiBtSkqWOMtoBT8RtZGtSxsIGN1tBNe+G3uZBDATiOonzvkIugoV+9zKojUxLQPlBxveKdIerzFcxe0HQ/aO8LcKTYiHGS1dxzZSSLP2JluZwRcF8ck8wQ9skCeVq1CvjNWkqpqi00+16bCqPBnStntfw54cbdS45xLdM5SY5s5qkdasjfemDi28HBCz1jmBUsm3omoUDGFzVqiHUuWmf3MXGTQH6Hk/whpzDM3D3Un0AokyzvCpYII3Oo3cx7/8qyKT5BCrc5n4H0g4/BgoRcCbtMhon5jinZ60pEjpr9w1Wx4FA8SzNEJGIeooL8W+FGd7r3yif7rXJvfPq4kN7rzpXn1JshzehPZrkxi9qxB0GHGLBM96kEUiLBPfP9Kinwr++7/cjmRxysGfoGFo4BzLZtL8Zd6exTARvZTZoUlEEqSYx2YRN/1bViYoNfaK6+hJ0ixw2/+LvtNNJel2vJIvC9btuoyrjgvDCwVtcuZLPfBznfrIz5CjBlDV/fTeRBzfjlVpSV7m/O8iGVDMNWM7dUEdXTWMriDaqTd74vNmL0GKcuDg6k5Da3pLsqnQfjV4MWUbJvenIiAWPmAg7PmAh9MPijMFjn3G78UZUs/0OM2bhbQvSb9J1VrahNC1fx8SeoJ6omwCfI8nwnanRxowZfrSIuTT0eE5MmMoMNL7sYxhWjLpXub87yIZUMw1Yzt1QR1dNYyuINqpN3vi82YvQYpy4OCWmQ6GK3Kdr2wn5AyYpEQlrVqzQi8gTgLxVtY7loI8DzFcxe0HQ/aO8LcKTYiHGSEzvxIMqC92v9ThyJCbzv6k9tuTyDVLNto3Y2giSJEWEegEpO0Zl83x6Pz/sW6ZM+b3pyIgFj5gIOz5gIfTD4ozBY59xu/FGVLP9DjNm4W0JWVRsLx7oKrWOwQKup6YnhwarPQD/gVCwDgcFxs8MOUb8Be+iqhEt5u/nbYP+GZtSV7m/O8iGVDMNWM7dUEdXTgGPtnKdtlW5arWPH9KbWTmD22uZ152ZNmjMmVN97X6EMXXIuevE10AAhLq0/bs7RaQjCueRz+tQlqEwLCty4g90/m3WgP+ufh+dyDd5Rnz5L6UVxkbw1XwV15i0LzZlKK05iSdOgaWDWyGUKvEWGBut+Xs6w4NCr/KvStaJl22GcWgIp/5Vu20YBbHtJ1criDTF5hV7XA7H7WeN4jaRxGBgQ2vTUh9Arr9z/Yk5Bc0Kqbh6rDH2Ne8wucM86yk30DqqbDk6qDLXPWijQrM2ghT05cvv88jVM7PxuZM+Y75wFuGAlv5mWedJNA+LPaQksuLQv3qjV1CdECLIJmP/4wRRAeg+1Weow73kiBtSkqWPzOfEto9Sqw616ariYPJ2ne+G3uZBDATiOonzvkIugoV+9zKojUxLQPlBxveKdIerzFcxe0HQ/aO8LcKTYiHGSEzvxIMqC92v9ThyJCbzv6swQ9skCeVq1CvjNWkqpqi00+16bCqPBnStntfw54cbdS45xLdM5SY5s5qkdasjfehsm0khAukofqeTRuEpeKZ2wPguDFIFNF1OHVP6AweHbk/whpzDM3D3Un0AokyzvCpYII3Oo3cx7/8qyKT5BCre3Jx/gl4mrXouPUp3V8VojxU3oJV23RD+ADVVw5L3OMWvFgNcdWfCmGG9rHrNPhmFZZj+cvjPUPZ6bkmGfcNdt635ezrDg0Kv8q9K1omXbYZ3Fsy0rqNnV0/Hu1UbWJcWzMLR0m/7rPm2NajPRPnGEH9Px07eIxIOizsVHGtCLoT3JlSgvHUhvULYpFKGVtJMTr9ftw0kWKXS6Z7Jht34izJqyc47nlwa17SeoaeabKGaJedZbhhJQIov2M9nnV/dzwtW26BTV9fKPR2GSJcXNJvdcmLQWb6b+43RAL9HKHgtL6f7ehweMpM69TBOL+SBbvOGFFQwAZd3argFPvkXNJqWtpqH/yd8nsqsPdRGf7FS1OhF2rYusyZCADWjQasLpUH07QggHgqZrJHzo4OJXnrr9NtxrBrVTzE0E8GDyTfmrGlvDjq2vMK1t4w5OdO0hnhylocxb8WUHaHX1hfOz"
    }

    /**
     * Points to the XML resource that holds the remote-config defaults.
     */
    override fun fetchFirebaseDefaults(): Int {
        return R.xml.remote_config_defaults
    }

    /**
     * The flag is applied only when an activity is created, so activities that already exist keep
     * their current setting after setScreenshotsAllowed changes. setFlags with FLAG_SECURE as both
     * value and mask changes that bit alone and leaves the window's other flags as they are.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (allowScreenshots) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }


    /**
     * Only stores the value. No existing window is updated; the new value is applied in
     * onActivityCreated for activities created afterward.
     */
    fun setScreenshotsAllowed(allowScreenshots: Boolean) {
        this.allowScreenshots = allowScreenshots
    }

    /**
     * Public, but onCreate already calls it once. Calling it again would register a second
     * receiver instance and overwrite the field that onTerminate unregisters.
     */
    fun init() {
        AppsKitSDKAdsManager.initializeAds(
            "YOUR_AD_APP_KEY_1",
            "YOUR_AD_APP_KEY_2",
            "YOUR_AD_APP_KEY_3",
            "YOUR_AD_APP_KEY_4",
            false,
            false,
            true,
            false
        )

        // Pro features are passed to the SDK only when the subscription preference is true.
        if (AppsKitSDKPreferencesManager.getInstance()
                .getBooleanPreferences("IS_PRO_SUBSCRIPTION")
        ) {
            AppsKitSDKAdsManager.setFeaturesAvailable(ProFeatures.getFeatureList())
        }
        // Cloud features are passed when the stored storage subscription id is null or empty. If
        // both conditions hold, setFeaturesAvailable is called twice, with the pro list first.
        if (AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences("STORED_STORAGE_SUBS_ID")
                .isNullOrEmpty()
        ) {
            AppsKitSDKAdsManager.setFeaturesAvailable(CloudFeatures.getFeatureList())
        }

        // Firebase is initialized here, after the ads SDK setup above.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this.applicationContext)
        AppEventsLogger.activateApp(this)
        screenOffReceiver = ScreenOffReceiver()
        // Falls back to "en" when no language has been saved.
        val locale = AppsKitSDKPreferencesManager.getInstance()
            .getStringPreferences("CURRENT_LANGUAGE", "en")
        setLocale(locale)

        // Register the BroadcastReceiver
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    /**
     * Turns a language code into a Locale; for example, "fr" gives Locale("fr") with no country.
     * It sets that locale as the JVM default and writes it into the application's resource
     * configuration. Activities that already exist keep the configuration they were created with.
     */
    fun setLocale(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val resources = resources
        // The configuration object is changed in place and then passed back through
        // updateConfiguration so the resources pick up the new locale.
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Unregisters the receiver that was registered in init(), pairing the two calls.
     */
    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(screenOffReceiver)
    }
}
