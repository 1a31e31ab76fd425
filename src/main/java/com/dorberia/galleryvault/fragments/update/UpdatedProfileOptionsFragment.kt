/*
 * Shows the settings screen: it builds two titled sections of OptionsModel rows, passes them to
 * UpdatedCardAdapter, and handles row taps by comparing the tapped label with string resources.
 * When it attaches to an AdBaseActivity, it registers its ScreenIDs value with that host, and the
 * same value tags the rating prompts. Most taps open another activity through
 * moveToNextScreenWithAd, while others start a purchase, restore purchases, update the shared
 * MainViewModel or show a toast. onViewCreated must build the option list before the adapter,
 * because the adapter reads the lateinit list.
 */
package com.dorberia.galleryvault.fragments.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.ChangePinActivity
import com.dorberia.galleryvault.activities.HomeScreenActivity
import com.dorberia.galleryvault.activities.LanguageActivity
import com.dorberia.galleryvault.activities.ScreenOffActivity
import com.dorberia.galleryvault.activities.ShareToGalleryLockActivity
import com.dorberia.galleryvault.activities.update.BiometricUnlockActivity
import com.dorberia.galleryvault.activities.update.FolderLockActivity
import com.dorberia.galleryvault.activities.update.IconDisguiseActivity
import com.dorberia.galleryvault.activities.update.MainBreakInAlertActivity
import com.dorberia.galleryvault.activities.update.PrivateCamActivity
import com.dorberia.galleryvault.activities.update.RandomPINActivity
import com.dorberia.galleryvault.activities.update.ShakeCloseActivity
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity
import com.dorberia.galleryvault.activities.update.UpdatedRecyclerBinActivity
import com.dorberia.galleryvault.adapters.update.UpdatedCardAdapter
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.FragmentUpdatedProfileOptionsBinding
import com.dorberia.galleryvault.fragments.AdBaseFragment
import com.dorberia.galleryvault.models.OptionsModel
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.biometric_utils.BiometricUtils
import com.dorberia.galleryvault.utils.biometric_utils.DeviceBiometric
import com.dorberia.galleryvault.utils.inapp.InAppPurchase
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.view_models.MainViewModel
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

/**
 * Acts as its own OnItemClickListener, so the adapter reports every row tap back to itemClick with
 * the row label, position and a boolean flag.
 */
class UpdatedProfileOptionsFragment : AdBaseFragment(), OnItemClickListener {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUpdatedProfileOptionsBinding
    /**
     * Scoped to the host activity in onCreateView, so this is the same MainViewModel instance the
     * activity and its other activity-scoped fragments see.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Section title paired with its rows; filled by setOptionsList and read once by
     * setRecyclerView.
     */
    private lateinit var cardsList: List<Pair<String, List<OptionsModel>>>
    /**
     * Single screen id returned by setScreen and reused for host registration, the automatic
     * rating prompt and the rate-us dialog.
     */
    private val screen = ScreenIDs.Settings
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only AdBaseActivity hosts learn the current screen; with any other host the registration
        // is skipped.
        if (context is AdBaseActivity) {
            context.setCurrentFragment(setScreen())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentUpdatedProfileOptionsBinding.inflate(inflater, container, false)
        // requireActivity() as owner makes the ViewModel outlive this fragment's view and be
        // shared with the host.
        viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the activity and this screen's id to the SDK's session-based rating prompt each
        // time the view is created.
        AppsKitSDKUtils.askForRatingWithSessionsLogic(requireActivity(), setScreen().id)
        setButtonClicks()
        setOptionsList()
        setRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private fun setButtonClicks() {
        // The anonymous DebounceClickListener is given the host activity, the name "back" and the
        // BUTTON event type; its onDebouncedClick override routes to handleBackPress.
        binding.backIV.setOnClickListener(
            object : DebounceClickListener(
                requireActivity() as AdBaseActivity,
                "back", AppsKitSDKEventType.BUTTON
            ) {
                override fun onDebouncedClick(v: View) {
                    handleBackPress()
                }

            })
    }

    /**
     * Internal so other code in the module can trigger the same back behaviour as the back icon;
     * it pops through popBackStackWithAd.
     */
    internal fun handleBackPress() {
        popBackStackWithAd()
    }
    /**
     * Reads preferences once when called, so the rows reflect the stored values at view creation;
     * later changes made elsewhere appear only after the view is rebuilt. The fifth argument is
     * true for some rows and read from "IS_PRO_SUBSCRIPTION" for others.
     */
    private fun setOptionsList() {
        val generalList = getString(R.string.general) to listOf(
            OptionsModel(
                getString(R.string.icon_disguise),
                false,
                false,
                null,
                true,
                R.drawable.ignito_new_ic,
            ),
            OptionsModel(
                getString(R.string.share_to_gallerylock),
                false,
                false,
                null,
                true,
                R.drawable.share_to_vault_new_ic,
            ),
            OptionsModel(
                getString(R.string.change_languages),
                false,
                false,
                null,
                true,
                R.drawable.chnage_language_new_ic,
            ),
            OptionsModel(
                getString(R.string.recycle_bin),
                false,
                false,
                null,
                true,
                R.drawable.trash_bin_new_ic,
            ),
            OptionsModel(
                getString(R.string.private_camera),
                false,
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.private_cam_new_ic,
            ),
            OptionsModel(
                getString(R.string.break_in_alert),
                false,
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.break_in_alerts_new_ic,
            ),
            OptionsModel(
                getString(R.string.shake_close),
                false,
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.share_cloce_new_ic,
            ),
        )
        // In this section, the third argument is true only for the allow-screenshots row. Its
        // second argument comes from "IS_SCREENSHOTS", defaulting to true when unset. The
        // random-password row's second argument comes from "IS_RANDOM_PASS_KEY", and the
        // screen-off row alone passes the stored "SCREEN_OFF_ACTION" string as its fourth
        // argument.
        val securityList = getString(R.string.security) to listOf(
            OptionsModel(
                getString(R.string.change_password),
                true,
                false,
                null,
                true,
                R.drawable.change_pin_ic_new,
            ), OptionsModel(
                getString(R.string.unlock_with_fingerprint),
                false,
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.biometric_unlock_new_ic,
            ),
            OptionsModel(
                getString(R.string.random_password_keyword),
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_RANDOM_PASS_KEY"
                ),
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.random_pin_key_new_ic,
            ),
            OptionsModel(
                getString(R.string.folder_lock),
                true,
                false,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                ),
                R.drawable.folder_lock_new_ic,
            ),
            OptionsModel(
                getString(R.string.screen_off_action),
                false,
                false,
                AppsKitSDKPreferencesManager.getInstance().getStringPreferences("SCREEN_OFF_ACTION"),
                true,
                R.drawable.screen_off_action_new_ic,
            ),
            OptionsModel(
                getString(R.string.allow_screenshots),
                AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_SCREENSHOTS", true),
                true,
                null,
                true,
                R.drawable.allow_ss_new_ic,
            ),
        )
        // List order fixes the section order on screen: general first, then security.
        cardsList = listOf(generalList, securityList)
    }

    private fun setRecyclerView() {
        // Must run after setOptionsList, because reading the unset lateinit cardsList would throw.
        binding.cardRecyclerView.adapter = UpdatedCardAdapter(cardsList, this)

    }

    /**
     * Routes by label text, so each label must match the row text built in setOptionsList for the
     * current locale. position is never read here, and flag is only used by the allow-screenshots
     * row.
     */
    override fun itemClick(item: String, position: Int, flag: Boolean) {
        // The branches are separate ifs rather than else-if, so every comparison runs on each tap.
        // Two labels that translate to the same text would fire both branches.
        if (item == getString(R.string.icon_disguise)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    IconDisguiseActivity::class.java
                )
            )
        }
        if (item == getString(R.string.recycle_bin)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    UpdatedRecyclerBinActivity::class.java
                )
            )
        }
        if (item == getString(R.string.share_apps)) {
            Utils.actionOnShareApp(requireActivity())
        }
        if (item == getString(R.string.change_languages)) {
            // Guards the requireContext call below, which throws once the fragment is detached.
            if (context != null) {
                moveToNextScreenWithAd(
                    Intent(
                        requireContext(),
                        LanguageActivity::class.java
                    ).putExtra(
                        "fromSplash",
                        false
                    )
                )
                // Finishes the host right after starting LanguageActivity, so the host is not left
                // on the back stack under it.
                requireActivity().finish()
            }

        }
        if (item == getString(R.string.change_password)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    ChangePinActivity::class.java
                )
            )
        }
        if (item == getString(R.string.screen_off_action)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    ScreenOffActivity::class.java
                )
            )
        }
        if (item == getString(R.string.share_to_gallerylock)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    ShareToGalleryLockActivity::class.java
                )
            )
        }
        // The activity opens only when the device reports usable biometrics; see
        // manageBiometricUnlockSelected.
        if (item == getString(R.string.unlock_with_fingerprint)) {
            manageBiometricUnlockSelected()
        }
        if (item == getString(R.string.folder_lock)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    FolderLockActivity::class.java
                )
            )
        }
        if (item == getString(R.string.shake_close)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    ShakeCloseActivity::class.java
                )
            )
        }

        if (item == getString(R.string.privacy_policy)) {
            Utils.actionOnPrivacyPolicy(requireActivity())
        }
        if (item == getString(R.string.more_apps)) {
            Utils.moreApps(requireActivity())
        }
        // The dialog is tagged with this screen's id, the same one used by the automatic prompt in
        // onViewCreated.
        if (item == getString(R.string.rate_us)) {
            AppsKitSDKUtils.showRateUsCustomDialog(requireActivity(), setScreen().id)
        }
        if (item == getString(R.string.terms_of_use)) {
            Utils.actionOnTermsOfUse(requireActivity())
        }

        if (item == getString(R.string.private_camera)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    PrivateCamActivity::class.java
                )
            )
        }
        // Calls the host activity's moveToNextScreenWithAd instead of the fragment's. The cast
        // throws a ClassCastException if the host is not an AdBaseActivity.
        if (item == getString(R.string.break_in_alert)) {
            (context as AdBaseActivity).moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    MainBreakInAlertActivity::class.java
                )
            )
        }

        if (item == getString(R.string.restore_purchase)) {
            if (context != null) {

                // Only these two host types handle a restore; under any other host the tap does
                // nothing.
                if (activity is UpdatedMainActivity) {
                    (requireActivity() as UpdatedMainActivity).onRestorePurchase(true)
                } else if (activity is HomeScreenActivity) {
                    (requireActivity() as HomeScreenActivity).onRestorePurchase(true)
                }
            }
        }
        if (item == getString(R.string.remove_ads)) {
            // Starts billing for the "remove_ads" product. The callback stores the success flag as
            // the remove-ads status whether the purchase succeeded or failed.
            InAppPurchase.startBillingFlow(
                requireActivity(),
                "remove_ads",
                false
            ) { success, _, _, _ ->
                AppsKitSDK.getInstance().setRemoveAdsStatus(success)
                // The context check skips the toast if the fragment detached while billing ran,
                // since getString needs an attached fragment.
                if (success && context != null) {
                    AppsKitSDKUtils.makeToast(getString(R.string.remove_ads_successfully_purchased))
                }
            }
        }
        if (item == getString(R.string.allow_screenshots)) {
            // flag comes from the adapter's row state and is written straight into the
            // activity-scoped ViewModel.
            viewModel.setAllowScreenShot(flag)
        }
        if (item == getString(R.string.random_password_keyword)) {
            (context as AdBaseActivity).moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    RandomPINActivity::class.java
                )
            )
        }
    }

    override fun setScreen(): ScreenIDs {
        return screen
    }

    private fun manageBiometricUnlockSelected() {
        // Only BIOMETRIC_SUCCESS opens BiometricUnlockActivity; every other availability result,
        // whatever its cause, shows the same not-available toast.
        when (BiometricUtils.getInstance().isBiometricAvailable()) {
            DeviceBiometric.BIOMETRIC_SUCCESS -> {
                (requireActivity() as AdBaseActivity).moveToNextScreenWithAd(
                    Intent(
                        requireActivity(),
                        BiometricUnlockActivity::class.java
                    )
                )
            }

            else -> {
                AppsKitSDKUtils.makeToast(getString(R.string.biometric_not_available_for_this_device))
            }
        }
    }
}
