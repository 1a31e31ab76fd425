/*
 * Lets the user replace the four-digit lock PIN stored under the LOCK_SCREEN_PASSWORD preference.
 * onCreate applies the saved language, inflates the binding, wires the change button and then
 * shows a banner in the inflated layout. A tap checks the current entry against the stored PIN,
 * then rejects a new PIN that is too short or unchanged, and otherwise saves it and closes the
 * screen. Connectivity callbacks from the base activity toggle the no-internet overlay.
 */
package com.dorberia.galleryvault.activities

import android.os.Bundle
import android.view.View
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.databinding.ActivityChangePassBinding
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class ChangePassActivity : AdBaseActivity() {
    private lateinit var binding: ActivityChangePassBinding
    var screen = ScreenIDs.Settings_Change_PIN

    override fun onInternetConnectivityChange(b: Boolean?) {
        // A null connectivity value throws here.
        updateInternetViews(b!!)
    }

    override fun setSnackbarView(): View {
        return binding.snackBarView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate and inflation so the layout and strings resolve
        // in the saved language, with "en" as the fallback.
        Utils.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"))
        super.onCreate(savedInstanceState)
        binding = ActivityChangePassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        handleAds()

    }

    private fun handleAds() {
        AppsKitSDKAdsManager.showBanner(this@ChangePassActivity, binding.bannerView, null)

    }

    override fun setScreenId(): ScreenIDs {
        return screen
    }

    private fun init() {
        // Both fields are limited to 4 characters, so together with the length check below, a
        // saved PIN is exactly four characters.
        Utils.limitEditTextCharacters(binding.currenPassET, 4)
        Utils.limitEditTextCharacters(binding.newPassET, 4)
        binding.changePass.setOnClickListener(object : DebounceClickListener("changePass") {
            override fun onDebouncedClick(v: View) {
                if (binding.currenPassET.text.toString() == AppsKitSDKPreferencesManager.getInstance()
                        .getStringPreferences("LOCK_SCREEN_PASSWORD")
                ) {
                    // The checks run in order: current "1234" with new "12" gets the length toast,
                    // and new "1234" gets the same-as-previous toast.
                    if (binding.newPassET.text.toString().length < 4) {
                        Utils.makeToast(
                            this@ChangePassActivity,
                            getString(R.string.please_enter_all_four_digits)
                        )
                    } else if (binding.currenPassET.text.toString().equals(binding.newPassET.text.toString())) {
                        Utils.makeToast(
                            this@ChangePassActivity,
                            getString(R.string.new_password_can_t_be_same_as_previous)
                        )
                    } else {
                        savePassword(binding.newPassET.text.toString())
                    }

                } else {
                    Utils.makeToast(
                        this@ChangePassActivity,
                        getString(R.string.current_password_is_incorrect)
                    )
                }
            }
        })
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    protected fun updateInternetViews(isInternetAvailable: Boolean) {
        // The overlay follows the inverse of availability, so it is visible only while offline.
        AppsKitSDKUtils.setVisibility(!isInternetAvailable, binding.noInternetRootView)

    }

    private fun savePassword(password: String) {
        // This overwrites the stored PIN, so the next current-PIN comparison uses the new value.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("LOCK_SCREEN_PASSWORD", password)
        Utils.makeToast(this, getString(R.string.password_successfully_updated))
        finish()
    }
}
