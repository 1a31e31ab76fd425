/*
 * Lets the user choose what happens when the screen goes off, using two switches that act as a
 * mutually exclusive pair. Both switches start from the stored CLOSE_APP_ON_CLOSE and
 * PASSWORD_ON_APP_CLOSE values. Each switch listener logs an event, counts a click for the ads
 * manager and then hands off to handleSwitchWithStates. That method writes both preferences as
 * opposites, flips the other switch to match and stores a SCREEN_OFF_ACTION title. The shared
 * isExchangeFlag makes the listener that fires from that programmatic flip return without writing
 * anything.
 */
package com.dorberia.galleryvault.activities

import android.os.Bundle
import android.view.View
import android.widget.Switch
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.databinding.ActivityScreenOffBinding
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class ScreenOffActivity : AdBaseActivity() {
    private lateinit var binding: ActivityScreenOffBinding
    private var isExchangeFlag = false
    val screen: ScreenIDs = ScreenIDs.Settings_ScreenOffAction

    /**
     * The `!!` means a null connectivity value throws instead of being treated as offline.
     */
    override fun onInternetConnectivityChange(hasInternet: Boolean?) {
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
        binding = ActivityScreenOffBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.back.setOnClickListener(object : DebounceClickListener("back") {
            override fun onDebouncedClick(v: View) {
                finish()
            }
        })
        // Both switches are restored before any listener is attached, so setting their initial
        // state fires no events and writes no preferences.
        binding.goToHomeScreenSwitch.isChecked =
            AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("CLOSE_APP_ON_CLOSE")
        binding.lockAgainSwitch.isChecked =
            AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("PASSWORD_ON_APP_CLOSE")
        handleAds()
        // Checked maps to CLOSE_APP_ON_CLOSE = true. The title passed is close_app when checked
        // and lock_again when unchecked, so it always names whichever action ends up enabled.
        binding.goToHomeScreenSwitch.setOnCheckedChangeListener { _, isChecked ->
            sendAKSEvent(
                AppsKitSDKEventType.BUTTON,
                "goToHomeScreenToggle_$isChecked"
            )
            AppsKitSDKAdsManager.updateClicks()
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")
            ) AppsKitSDKUtils.makeToast("EV: goToHomeScreenToggle_$isChecked")
            handleSwitchWithStates(
                isChecked,
                "CLOSE_APP_ON_CLOSE",
                "PASSWORD_ON_APP_CLOSE",
                binding.lockAgainSwitch,
                if (isChecked) getString(R.string.close_app) else getString(R.string.lock_again)
            )
        }
        // This mirrors the other listener with the keys swapped. Checking lockAgainSwitch stores
        // PASSWORD_ON_APP_CLOSE = true, clears CLOSE_APP_ON_CLOSE and stores the lock_again title.
        binding.lockAgainSwitch.setOnCheckedChangeListener { _, isChecked ->
            sendAKSEvent(
                AppsKitSDKEventType.BUTTON,
                "lockToggle_$isChecked"
            )
            AppsKitSDKAdsManager.updateClicks()
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")
            ) AppsKitSDKUtils.makeToast("EV: lockToggle_$isChecked")
            handleSwitchWithStates(
                isChecked,
                "PASSWORD_ON_APP_CLOSE",
                "CLOSE_APP_ON_CLOSE",
                binding.goToHomeScreenSwitch,
                if (isChecked) getString(R.string.lock_again) else getString(R.string.close_app)
            )
        }
    }

    private fun handleAds() {
        AppsKitSDKAdsManager.showNative(this, binding.bannerAd, null, R.layout.custom_native_view, null)
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    protected fun updateInternetViews(isInternetAvailable: Boolean) {
        // The no-internet view is shown only while offline.
        AppsKitSDKUtils.setVisibility(!isInternetAvailable, binding.noInternetRootView)
    }

    // The flag stops the opposite switch's listener from flipping this switch back.
    private fun handleSwitchWithStates(
        state: Boolean,
        setState: String,
        shiftState: String,
        shiftSwitch: Switch,
        title: String
    ) {
        // Worked case: the user turns goToHomeScreenSwitch off, with the flag false. The method
        // stores CLOSE_APP_ON_CLOSE = false and PASSWORD_ON_APP_CLOSE = true, then sets
        // lockAgainSwitch checked. That fires its listener, which still logs an event and counts a
        // click, then reaches the else branch and clears the flag. Finally the outer call stores
        // lock_again as SCREEN_OFF_ACTION.
        if (!isExchangeFlag) {
            isExchangeFlag = true
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(setState, state)
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(shiftState, !state)
            shiftSwitch.isChecked = !state
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("SCREEN_OFF_ACTION", title)
            // The flag is reset here as well, because the other switch's listener fires only if
            // its checked state actually changed. If it was already at !state, nothing else would
            // clear the flag.
            isExchangeFlag = false
        } else {
            isExchangeFlag = false
        }
    }

    override fun setScreenId(): ScreenIDs {
        return screen
    }

}
