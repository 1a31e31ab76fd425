/*
 * Builds and handles the settings screen shown inside MainActivity: three titled cards (General,
 * Security, More) of option rows are handed to a CardAdapter, and row taps come back through
 * itemClick. Each tap is routed by comparing the tapped label with localized string resources. It
 * then opens another activity through the ad-aware helpers of AdBaseFragment, shows a bottom
 * sheet, starts a purchase flow or updates the shared MainViewModel. Subscription and preference
 * values are read from AppsKitSDKPreferencesManager when the rows are built or when a row is
 * tapped. The list must be built before the adapter is attached.
 */
package com.dorberia.galleryvault.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.BreakInAlertsActivity
import com.dorberia.galleryvault.activities.ChangePinActivity
import com.dorberia.galleryvault.activities.HiddenCameraDataDisplayActivity
import com.dorberia.galleryvault.activities.LanguageActivity
import com.dorberia.galleryvault.activities.MainActivity
import com.dorberia.galleryvault.activities.RecyclerBinActivity
import com.dorberia.galleryvault.activities.ScreenOffActivity
import com.dorberia.galleryvault.activities.ShareToGalleryLockActivity
import com.dorberia.galleryvault.activities.SubscriptionActivity
import com.dorberia.galleryvault.activities.update.RandomPINActivity
import com.dorberia.galleryvault.adapters.CardAdapter
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.FragmentProfileOptionsBinding
import com.dorberia.galleryvault.fragments.biometric.BiometricBottomSheetFragment
import com.dorberia.galleryvault.models.OptionsModel
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.biometric_utils.BiometricUtils
import com.dorberia.galleryvault.utils.biometric_utils.DeviceBiometric
import com.dorberia.galleryvault.utils.inapp.InAppPurchase
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.view_models.MainViewModel
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class ProfileOptionsFragment : AdBaseFragment(), OnItemClickListener {
    /**
     * Single screen id, reused for the host's current-fragment marker, the screen log event,
     * rating prompts and the setScreen override.
     */
    private val screen = ScreenIDs.Settings
    private lateinit var binding: FragmentProfileOptionsBinding
    /**
     * Ordered card title plus row list pairs; assigned in setOptionsList and read by
     * setRecyclerView, so it must be filled first.
     */
    private lateinit var cardsList: List<Pair<String, List<OptionsModel>>>
    /**
     * Rows of the More card; a var so the Remove Ads row can be prepended when ads have not been
     * removed.
     */
    private lateinit var listOfMoreOptions: List<OptionsModel>
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    private lateinit var viewModel: MainViewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host is told which screen is current; any other host skips this
        // step.
        if (context is MainActivity) {
            context.setCurrentFragment(screen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileOptionsBinding.inflate(inflater, container, false)
        // Passing requireActivity() rather than this fragment keeps the screenshot setting in the
        // activity-level model.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // A SCREEN event is logged each time the view is created, so returning to this fragment
        // logs it again.
        AppsKitSDKLogManager.getInstance().log(
            requireContext(), AppsKitSDKEventCreator.getInstance().createEvent(
                screen.id, AppsKitSDKEventType.SCREEN, screen.toString()
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rating prompt is requested with this screen's id; whether it appears is decided
        // inside AppsKitSDKUtils.
        AppsKitSDKUtils.askForRatingWithSessionsLogic(requireActivity(), screen.id)
        setButtonClicks()
        // setOptionsList must run before setRecyclerView, because cardsList is lateinit and
        // reading it unassigned throws UninitializedPropertyAccessException.
        setOptionsList()
        setRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setButtonClicks() {
        // The back arrow goes through a debounced listener keyed "back", so rapid repeated taps do
        // not pop more than once.
        binding.backIV.setOnClickListener(object : DebounceClickListener("back") {
            override fun onDebouncedClick(v: View) {
                handleBackPress()
            }
        })

    }

    private fun handleBackPress() {
        // Pops this fragment through the ad-aware helper of AdBaseFragment instead of calling the
        // fragment manager directly.
        popBackStackWithAd()
    }

    private fun setOptionsList() {
        listOfMoreOptions = listOf(
            OptionsModel(getString(R.string.restore_purchase), false, false, null),
            OptionsModel(getString(R.string.rate_us), false, false, null),
            OptionsModel(getString(R.string.more_apps), false, false, null),
            OptionsModel(getString(R.string.share_apps), false, false, null),
            OptionsModel(getString(R.string.privacy_policy), false, false, null),
            OptionsModel(getString(R.string.terms_of_use), false, false, null),
        )
        // Without ads removed, Remove Ads becomes the first of seven More rows; with ads removed
        // the card keeps the six rows above.
        if (AppsKitSDK.getInstance().getRemoveAdsStatus().not()) {
            listOfMoreOptions =
                listOf(OptionsModel(getString(R.string.remove_ads), false, false, null)) + listOfMoreOptions
        }
        // Several rows take IS_PRO_SUBSCRIPTION as their fifth argument, while Recycle Bin passes
        // a literal true. These values are read once here, so a later change shows only after the
        // view is rebuilt.
        val generalOptions = listOf(
            OptionsModel(getString(R.string.share_to_gallerylock), false, false, null),
            OptionsModel(getString(R.string.change_languages), false, false, null),
            OptionsModel(getString(R.string.recycle_bin), false, false, null, true),
            OptionsModel(
                getString(R.string.private_camera), false, false, null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
            OptionsModel(
                getString(R.string.break_in_alert), false, false, null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
            OptionsModel(
                getString(R.string.shake_close), false, false, null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
        )
        // Random password and screenshot rows take their second argument from stored booleans;
        // IS_SCREENSHOTS defaults to true when unset. Screen off action passes the stored
        // SCREEN_OFF_ACTION string as its fourth argument.
        val securityOptions = listOf(
            OptionsModel(getString(R.string.change_password), true, false, null),
            OptionsModel(
                getString(R.string.unlock_with_fingerprint), false, false, null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
            OptionsModel(
                getString(R.string.random_password_keyword),
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_RANDOM_PASS_KEY"),
                true,
                null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
            OptionsModel(
                getString(R.string.folder_lock), true, false, null,
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ),
            OptionsModel(
                getString(R.string.screen_off_action), false, false,
                AppsKitSDKPreferencesManager.getInstance().getStringPreferences("SCREEN_OFF_ACTION")
            ),
            OptionsModel(
                getString(R.string.allow_screenshots),
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_SCREENSHOTS",
                    true
                ), true, null
            )
        )

        // Card order here is the order passed to CardAdapter.
        cardsList = listOf(
            Pair(getString(R.string.general), generalOptions),
            Pair(getString(R.string.security), securityOptions),
            Pair(getString(R.string.more), listOfMoreOptions)
        )
    }

    private fun setRecyclerView() {
        // This fragment is passed as the OnItemClickListener, so every row tap arrives in
        // itemClick.
        binding.cardRecyclerView.adapter = CardAdapter(cardsList, this)
    }

    /**
     * Each branch is a separate if that compares the displayed text, not the position. If two
     * resources ever resolve to the same text, both branches run for one tap.
     */
    override fun itemClick(item: String, position: Int, flag: Boolean) {
        if (item == getString(R.string.recycle_bin)) {
            moveToNextScreenWithAd(Intent(requireActivity(), RecyclerBinActivity::class.java))
        }
        if (item == getString(R.string.share_apps)) {
            Utils.actionOnShareApp(requireActivity())
        }
        if (item == getString(R.string.change_languages)) {
            // After the context check, the language screen is started with fromSplash set to
            // false. The host activity is then finished, so this screen is not kept underneath it.
            if (context != null) {
                moveToNextScreenWithAd(
                    Intent(requireContext(), LanguageActivity::class.java)
                        .putExtra("fromSplash", false)
                )
                requireActivity().finish()
            }

        }
        if (item == getString(R.string.change_password)) {
            moveToNextScreenWithAd(Intent(requireActivity(), ChangePinActivity::class.java))
        }
        if (item == getString(R.string.screen_off_action)) {
            moveToNextScreenWithAd(Intent(requireActivity(), ScreenOffActivity::class.java))
        }
        if (item == getString(R.string.share_to_gallerylock)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    ShareToGalleryLockActivity::class.java
                )
            )
        }
        if (item == getString(R.string.unlock_with_fingerprint)) {
            manageBiometricUnlockSelected()
        }
        if (item == getString(R.string.folder_lock)) {
            // Folder lock opens its bottom sheet with no subscription check at tap time, unlike
            // shake close below.
            FolderLockBottomSheetFragment.newInstance().show(childFragmentManager, "bottomSheet")
        }
        if (item == getString(R.string.shake_close)) {
            // The subscription is checked again when the row is tapped. Without it, the user is
            // sent to SubscriptionActivity instead of the shake-close sheet.
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_PRO_SUBSCRIPTION"
                )
            ) {
                ShakeCloseBottomSheetFragment.newInstance().show(childFragmentManager, "bottomSheet")
            } else {
                moveToNextScreenWithAd(Intent(requireActivity(), SubscriptionActivity::class.java))
            }
        }
        if (item == getString(R.string.privacy_policy)) {
            Utils.actionOnPrivacyPolicy(requireActivity())
        }
        if (item == getString(R.string.more_apps)) {
            Utils.moreApps(requireActivity())
        }
        if (item == getString(R.string.rate_us)) {
            AppsKitSDKUtils.showRateUsCustomDialog(requireActivity(), screen.id)
        }
        if (item == getString(R.string.terms_of_use)) {
            Utils.actionOnTermsOfUse(requireActivity())
        }
        if (item == getString(R.string.private_camera)) {
            moveToNextScreenWithAd(
                Intent(requireActivity(), HiddenCameraDataDisplayActivity::class.java)
            )
        }
        if (item == getString(R.string.break_in_alert)) {
            moveToNextScreenWithAd(
                Intent(requireActivity(), BreakInAlertsActivity::class.java)
            )
        }
        // requireActivity() is cast to MainActivity, so this branch assumes that host; any other
        // activity would throw ClassCastException.
        if (item == getString(R.string.restore_purchase)) {
            if (context != null) {

                (requireActivity() as MainActivity).onRestorePurchase(true)
            }
        }
        if (item == getString(R.string.remove_ads)) {
            // The callback passes isPurchased straight to setRemoveAdsStatus, so a purchase that
            // does not complete stores false.
            InAppPurchase.startBillingFlow(
                requireActivity(),
                "remove_ads",
                false
            ) { isPurchased, _, _, _ ->
                AppsKitSDK.getInstance().setRemoveAdsStatus(isPurchased)
                if (isPurchased) {
                    // The callback may run after the fragment is detached, and getString needs a
                    // context, so the toast is skipped when context is null.
                    if (context != null) AppsKitSDKUtils.makeToast(getString(R.string.remove_ads_successfully_purchased))
                }
            }
        }
        if (item == getString(R.string.allow_screenshots)) {
            // flag is forwarded unchanged to the shared view model.
            viewModel.setAllowScreenShot(flag)
        }
        if (item == getString(R.string.random_password_keyword)) {
            moveToNextScreenWithAd(
                Intent(
                    requireActivity(),
                    RandomPINActivity::class.java
                )
            )
        }
    }

    /**
     * Lets AdBaseFragment know which screen id this fragment represents.
     */
    override fun setScreen(): ScreenIDs {
        return screen
    }



    private fun manageBiometricUnlockSelected() {
        // Routes the device biometric status: success leads to a subscription check, and every
        // other status shows the same not-available toast.
        when (BiometricUtils.getInstance().isBiometricAvailable()) {
            DeviceBiometric.BIOMETRIC_SUCCESS -> {
                // Subscribers get the biometric bottom sheet; everyone else is sent to
                // SubscriptionActivity.
                if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                        "IS_PRO_SUBSCRIPTION"
                    )
                ) {
                    BiometricBottomSheetFragment.newInstance()
                        .show(childFragmentManager, "bottomSheet")
                } else {
                    moveToNextScreenWithAd(
                        Intent(
                            requireActivity(),
                            SubscriptionActivity::class.java
                        )
                    )
                }
            }
            // Hardware unavailable shows the same message as the else branch; it is only listed
            // separately.
            DeviceBiometric.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {

                AppsKitSDKUtils.makeToast(getString(R.string.biometric_not_available_for_this_device))
            }

            else -> {
                AppsKitSDKUtils.makeToast(getString(R.string.biometric_not_available_for_this_device))

            }

        }
    }
}
