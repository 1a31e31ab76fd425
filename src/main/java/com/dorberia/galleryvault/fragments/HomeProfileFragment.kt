/*
 * Builds the profile screen: it shows the recovery-email state, shows or hides the upgrade prompt
 * based on the stored pro flag, and opens feature sheets or the subscription screen from its rows.
 * onCreateView inflates the binding, logs a screen event and sets up the email views.
 * onViewCreated colours the system bars and attaches the row listeners. onResume and onPause
 * re-read the subscription flag. Every helper reads the binding, so each one runs only after
 * onCreateView has assigned it. Pro-only features check "IS_PRO_SUBSCRIPTION" on each click and
 * send free users to SubscriptionActivity through the ad flow.
 */
package com.dorberia.galleryvault.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.MainActivity
import com.dorberia.galleryvault.activities.ProvideEmailActivity
import com.dorberia.galleryvault.activities.SubscriptionActivity
import com.dorberia.galleryvault.databinding.FragmentHomeProfileBinding
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class HomeProfileFragment : AdBaseFragment() {
    /**
     * Assigned in onCreateView, and all other methods read it, so they depend on running after it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeProfileBinding

    /**
     * One value serves the screen-event log, the MainActivity notification in onAttach and the
     * setScreen override.
     */
    val screen: ScreenIDs = ScreenIDs.PROFILE_SCREEN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeProfileBinding.inflate(inflater, container, false)
        // This runs on every view creation, so coming back to this fragment from the back stack
        // logs another SCREEN event.
        AppsKitSDKLogManager.getInstance().log(
            requireContext(), AppsKitSDKEventCreator.getInstance()
                .createEvent(screen.id, AppsKitSDKEventType.SCREEN, screen.toString())
        )
        // The email views are set before the root is returned, so the first frame already shows
        // the correct state.
        handleRecoveryEmailView()
        return binding.root
    }

    /**
     * The prompt shows unless a non-empty email and a true "IS_EMAIL_VERIFIED" flag both exist;
     * for example, a stored but unverified email still shows the prompt and keeps the address
     * hidden. The click listener is attached in both branches, even when the prompt is gone.
     */
    private fun handleRecoveryEmailView() {
        // Get the stored recovery email from preferences
        val email = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL")

        // Show or hide views based on whether a verified recovery email exists
        if (email.isEmpty() || !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_EMAIL_VERIFIED")) {
            // No verified recovery email, show the option to set it
            binding.setRecoveryEmail.visibility = View.VISIBLE
            binding.email.visibility = View.GONE
            binding.accountVerified.visibility = View.GONE
        } else {
            // Verified recovery email is set, display it
            binding.setRecoveryEmail.visibility = View.GONE
            binding.email.visibility = View.VISIBLE
            binding.accountVerified.visibility = View.VISIBLE
            binding.email.text = email
        }

        // Handle click event to set recovery email
        binding.setRecoveryEmail.setOnClickListener(object : DebounceClickListener("recoveryEmail") {
            override fun onDebouncedClick(v: View?) {
                // Move to the ProvideEmailActivity with ad integration
                moveToNextScreenWithAd(Intent(requireContext(), ProvideEmailActivity::class.java))
            }
        })
    }


    /**
     * onAttach runs before onCreateView, so a MainActivity host learns the current screen before
     * any view exists; other hosts are not told.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            // Set the current fragment to profileScreen when HomeProfileFragment is attached
            context.setCurrentFragment(screen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.changeStatusBarColor(requireActivity(), R.color.screen_bg)
        Utils.changeNavigationBarColor(requireActivity(), R.color.screen_bg)
        // Listeners are attached here rather than in onCreateView, after the system bar colours
        // are set.
        buttonClicks()
    }


    override fun onResume() {
        super.onResume()
        // The flag is re-read on resume so that a purchase made in SubscriptionActivity shows as
        // soon as the user returns.
        manageSubscriptionUIChanges()
    }
    override fun setScreen(): ScreenIDs {
        return screen
    }

    override fun onPause() {
        super.onPause()
        // Repeats the refresh on pause, which uses the same binding and the same flag.
        manageSubscriptionUIChanges()
    }

    private fun manageSubscriptionUIChanges() {
        // Visibility is the inverse of the flag: a pro user sees no upgrade title, subtitle or
        // card, and a free user sees all three.
        val visible = !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")
        AppsKitSDKUtils.setVisibility(visible, binding.upgradeTV, binding.upgradeSubTitleTV, binding.subscriptionCV)
        // The same flag is read a second time to set the plan label, "Pro" when true and "Free"
        // otherwise.
        binding.currentPackageTv.text = if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) "Pro" else "Free"
    }

    /**
     * Each listener casts requireActivity() to AdBaseActivity, so the host must be an
     * AdBaseActivity or the cast throws ClassCastException. The string argument names the click
     * for the BUTTON event.
     */
    private fun buttonClicks() {
        binding.apply {
            settingRL.setOnClickListener(object : DebounceClickListener(
                requireActivity() as AdBaseActivity,
                "setting",
                AppsKitSDKEventType.BUTTON
            ) {
                override fun onDebouncedClick(v: View?) {
                    val profileOptionsFragment = ProfileOptionsFragment()
                    navigateFragment(profileOptionsFragment)
                }
            })

            subscriptionCV.setOnClickListener(object : DebounceClickListener(
                requireActivity() as AdBaseActivity,
                "updateNow",
                AppsKitSDKEventType.BUTTON
            ) {
                override fun onDebouncedClick(v: View) {
                    moveToNextScreenWithAd(
                        Intent(
                            requireActivity(),
                            SubscriptionActivity::class.java
                        )
                    )
                }
            })

            breakInAlertRL.setOnClickListener(object : DebounceClickListener(
                requireActivity() as AdBaseActivity,
                "breakInAlert",
                AppsKitSDKEventType.BUTTON
            ) {
                override fun onDebouncedClick(v: View?) {
                    // Only pro users get the break-in sheet; everyone else is sent to the
                    // subscription screen.
                    if (AppsKitSDKPreferencesManager.getInstance()
                            .getBooleanPreferences("IS_PRO_SUBSCRIPTION")
                    ) {
                        BreakInAlertsBottomSheetFragment
                            .newInstance()
                            .show(getChildFragmentManager(), "bottomSheet")
                    } else {
                        moveToNextScreenWithAd(
                            Intent(
                                requireActivity(),
                                SubscriptionActivity::class.java
                            )
                        )
                    }
                }
            })

            backupRL.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"backup", AppsKitSDKEventType.BUTTON) {
                override fun onDebouncedClick(v: View?) {
                    // Backup has no action beyond a "coming soon" toast.
                    AppsKitSDKUtils.makeToast(getString(R.string.coming_soon))
                }
            })

            privateCam.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity, "privateCam",AppsKitSDKEventType.BUTTON) {
                override fun onDebouncedClick(v: View?) {
                    // Uses the same pro gate as break-in alerts, this time for the private camera
                    // sheet.
                    if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
                        PrivateCameraBottomSheetFragment.newInstance().show(getChildFragmentManager(), "bottomSheet")
                    } else {
                        moveToNextScreenWithAd(Intent(requireActivity(), SubscriptionActivity::class.java))
                    }
                }
            })

            iconDisguiseRL.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"iconDisguise",AppsKitSDKEventType.BUTTON) {
                override fun onDebouncedClick(v: View?) {
                    showIconDisguiseSheet()
                }
            })
        }
    }

    private fun showIconDisguiseSheet() {
        val dialogFragment = IconDisguiseFragment.newInstance()
        // Showing the sheet on the child fragment manager ties its lifetime to this fragment.
        dialogFragment.show(getChildFragmentManager(), "bottomSheet")
    }

    private fun navigateFragment(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replaces whatever is in homeScreen_FL in the activity's own manager, so the host layout
        // must contain that container.
        fragmentTransaction.replace(R.id.homeScreen_FL, fragment, "PROFILE_OPTIONS")
        // Adding the transaction to the back stack makes Back reverse the replace and bring this
        // fragment back, which creates its view again.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

    }
}
