/*
 * Controls whether the app is offered as a share target, using a single switch backed by
 * IS_DIRECT_SHARE_ENABLED, which defaults to true. Toggling the switch logs an event, counts an
 * ads-manager click and stores the new value. It then registers or unregisters the share intent
 * filter through the package manager, so the stored flag and the system's share targets change
 * together. The screen also loads a native ad and tints the status and navigation bars.
 */
package com.dorberia.galleryvault.activities

import android.os.Bundle
import android.view.View
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.databinding.ActivityShareToGalleryLockBinding
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class ShareToGalleryLockActivity : AdBaseActivity() {
    private lateinit var binding: ActivityShareToGalleryLockBinding
    val screen: ScreenIDs = ScreenIDs.Settings_ShareToApp

    override fun onInternetConnectivityChange(hasInternet: Boolean?) {
        // The `!!` means a null connectivity value throws instead of being treated as offline.
        updateInternetViews(hasInternet!!)
    }

    override fun setSnackbarView(): View {
        return binding.snackBarView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.setLocale(
            this,
            AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en")
        )
        super.onCreate(savedInstanceState)
        binding = ActivityShareToGalleryLockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleAds()
        Utils.changeStatusBarColor(this, R.color.light_green)
        Utils.changeNavigationBarColor(this, R.color.light_green)
        // This runs after setContentView, so the binding's switch and back button exist before
        // listeners are attached.
        handleSwitchButtons()
    }

    private fun handleAds() {
        AppsKitSDKAdsManager.showNative(this, binding.bannerAd, null, R.layout.custom_native_view, null);
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    protected fun updateInternetViews(isInternetAvailable: Boolean) {
        // The no-internet view is shown only while offline.
        AppsKitSDKUtils.setVisibility(!isInternetAvailable, binding.noInternetRootView)
    }

    private fun handleSwitchButtons() {
        binding.back.setOnClickListener { v: View? -> finish() }
        // The initial state is read before the listener is attached, so restoring it does not
        // re-register or unregister the share filter. A missing preference shows as enabled.
        binding.lockAgainSwitch.isChecked = AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_DIRECT_SHARE_ENABLED", true)
        binding.lockAgainSwitch.setOnCheckedChangeListener { _, isChecked ->
            sendAKSEvent(
                AppsKitSDKEventType.BUTTON,
                "lockToggle_$isChecked"
            )
            AppsKitSDKAdsManager.updateClicks()
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")
            ) AppsKitSDKUtils.makeToast("EV: lockToggle_$isChecked")
            // The preference is saved before the package manager call, and both always follow the
            // switch's new value.
            AppsKitSDKPreferencesManager.getInstance()
                .addInPreferences("IS_DIRECT_SHARE_ENABLED", isChecked)
            if (isChecked) {
                Utils.registerShareIntentFilter(applicationContext.packageManager, packageName)
            } else {
                Utils.unregisterShareIntentFilter(applicationContext.packageManager, packageName)
            }
        }
    }

    override fun setScreenId(): ScreenIDs {
        return screen
    }

}
