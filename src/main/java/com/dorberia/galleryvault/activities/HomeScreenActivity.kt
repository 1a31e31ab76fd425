/*
 * Runs the vault's home screen. It shows a clock, a banner ad, shortcut tiles, a pop-out "add"
 * panel that imports camera shots, images, videos, documents and audio through ChooseMediaData,
 * and a navigation drawer. onCreate applies the saved language before super.onCreate and
 * inflation. It then builds the clock runnable and wires the view models, a silent purchase
 * restore, ads, the drawer, live data and clicks. onResume refreshes the header, email banner,
 * wallpaper and clock and checks for updates, and onPause stops the clock. Code that opens an
 * outside screen first clears the shared MyApplication.isUserLeaving flag so onStop keeps the task
 * alive, and most moves go through moveToNextScreenWithAd or performActionWithAd from
 * AdBaseActivity.
 */
package com.dorberia.galleryvault.activities

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dorberia.galleryvault.BuildConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity
import com.dorberia.galleryvault.activities.private_cloud.SyncPlatformSelectionActivity
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity
import com.dorberia.galleryvault.activities.update.UpdatedRecyclerBinActivity
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked
import com.dorberia.galleryvault.databinding.ActivityHomeScreenBinding
import com.dorberia.galleryvault.fragments.update.UpdatedProfileOptionsFragment
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.ProFeatures
import com.dorberia.galleryvault.utils.TapGestureListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.galleryvault.view_models.MainViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedLoadAndShowCallback
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType.BUTTON
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Handles drawer item taps itself and supplies the AdBaseActivity hooks for the snackbar view,
 * screen id and connectivity changes.
 */
class HomeScreenActivity : AdBaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built in setUpSideMenu during onCreate; as a lateinit it throws if read before then.
     */
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Used as the screen id in every analytics event sent from here and returned by setScreenId.
     */
    var screen: ScreenIDs = ScreenIDs.Home_Screen

    lateinit var binding: ActivityHomeScreenBinding
    /**
     * Scratch list shared by the permission helpers; each one clears it before adding, so requests
     * never pile up across calls.
     */
    private var permissionList: ArrayList<String> = ArrayList()
    /**
     * Set by openCamera just before the camera launches and read back by takePhotoLauncher, which
     * either imports this Uri or deletes its row.
     */
    private var cameraPhotoUri: Uri? = null
    private lateinit var chooseMediaData: ChooseMediaData
    private lateinit var albumViewModel: AlbumViewModel
    private lateinit var viewModel: MainViewModel
    /**
     * Created anew in each onResume by startDateAndTimePresentation, so onPause removes the
     * runnable from the handler that last posted it.
     */
    private lateinit var handler: Handler
    /**
     * Built once in onCreate; it reschedules itself, so it keeps running until onPause removes it.
     */
    private lateinit var runnable: Runnable
    /**
     * Holds the exit dialog so onPause can dismiss it before the window goes away.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Asks for READ_MEDIA_IMAGES on Android 13 and later. It is registered as a property
     * initializer because the Activity Result API needs launchers registered before the activity
     * is started. Nothing follows automatically on either outcome, so the user taps the option
     * again after granting.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted == true) {

            } else {

            }
        }
    /**
     * The TakePicture contract writes the photo into the Uri passed at launch and reports only
     * success or failure, so the Uri itself is kept in cameraPhotoUri.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // Wraps the single captured Uri in a list because saveMediaToInternalStorage takes
                // a batch, as the gallery pickers also do.
                val list = ArrayList<Uri>()
                list.add(cameraPhotoUri!!)
                if (list.isNotEmpty()) {
                    // Hands the photo to ChooseMediaData with "Images" passed in both text slots
                    // and albumViewModel so the new item can reach the album data.
                    chooseMediaData.saveMediaToInternalStorage(
                        list,
                        "Images",
                        this,
                        albumViewModel,
                        "Images",
                        null,
                        true,
                    )
                }
            } else {
                // On cancel or failure the empty MediaStore row that openCamera inserted is
                // deleted, so no blank image entry is left behind.
                cameraPhotoUri?.let { contentResolver.delete(it, null, null) }
            }
        }
    /**
     * Result of the all-files access settings screen. That screen does not report the grant in its
     * result code, so the callback asks Environment.isExternalStorageManager again. If granted it
     * moves on to UpdatedMainActivity, otherwise it shows a toast. Below Android 11 it does
     * nothing; it is only launched on 11 and up.
     */
    private val getStoragePermission =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    moveToNextScreenWithAd(
                        Intent(
                            this,
                            UpdatedMainActivity::class.java,
                        ),
                    )
                } else {
                    AppsKitSDKUtils.makeToast("Allow storage permission to proceed")
                }
            }
        }




    /**
     * Returns the same view as getSnackBarView, so both base-class hooks put snackbars in one
     * place.
     */
    override fun setSnackbarView(): View {
        return binding.snackBarView
    }

    /**
     * Builds a Locale from a language code, makes it the JVM default and pushes it into this
     * activity's resource configuration. Strings resolved later come from the matching resources,
     * and Locale.getDefault() in updateDateTime also picks it up, so the clock and date text
     * follow the chosen language too.
     */
    fun setLocale(languageCode: String) {
        Log.d("LOCAL", "setLocale: $languageCode")
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and before the layout is inflated so inflated strings already
        // use the saved language; "en" is used when no language is stored.
        setLocale(
            AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en")
        )

        super.onCreate(savedInstanceState)
        // The binding must exist before any other setup step, since all of them read views through
        // it.
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // Scoped to this activity, so the same MainViewModel survives configuration changes while
        // the screen is alive.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // The runnable reposts itself every 30 seconds. With the "hh:mm a" format a new minute
        // appears on screen at most 30 seconds late.
        runnable = object : Runnable {
            override fun run() {
                updateDateTime()
                handler.postDelayed(this, 30000) // Update every 30 seconds
            }
        }

        // Must run before the first onResume because it creates appUpdateManager, which onResume
        // and checkForUpdates dereference with !!.
        init()
        // Passing false makes the restore silent: purchase state and preferences are updated but
        // no toasts appear.
        onRestorePurchase(false)

        manageAds()
        manageNavigationView()
        setUpSideMenu()
        handleLiveData()
        handleClicks()
    }

    /**
     * Follows the allowScreenShot setting. True clears FLAG_SECURE; false sets it, which blocks
     * screenshots and hides the content in the recent-apps preview.
     */
    private fun handleLiveData() {
        viewModel.allowScreenShot.observe(this) {
           if (it){
               window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

           }else{
               window.setFlags(
                   WindowManager.LayoutParams.FLAG_SECURE,
                   WindowManager.LayoutParams.FLAG_SECURE
               )
           }
        }
    }

    /**
     * Posts the runnable at once rather than delayed, so the time and date fill in as soon as the
     * screen resumes instead of after 30 seconds.
     */
    fun startDateAndTimePresentation() {
        handler = Handler(Looper.getMainLooper())
        handler.post(runnable)
    }

    /**
     * Formats the current time and a long weekday-month-day-year date with the default locale,
     * which setLocale changed in onCreate.
     */
    private fun updateDateTime() {
        val currentTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
        binding.time.text = currentTime

        val currentDate = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(Date())
        binding.date.text = currentDate
    }

    override fun onStop() {
        super.onStop()
        // isUserLeaving is the switch between leaving the app and opening an in-app flow. A stop
        // finishes the task only while it is true and no other screen of the app has resumed
        // since. Code that opens the camera, a picker, the update flow or the settings screen
        // sets it to false first, so this screen survives.
        if (MyApplication.getInstance().isUserLeaving && MyApplication.getInstance().getLastActivity() == this){
            finishAndRemoveTask()
        }
    }

    /**
     * Loads a banner into bannerAdView; null is passed for the third argument.
     */
    private fun manageAds(){
        AppsKitSDKAdsManager.showBanner(this, binding.bannerAdView, null);
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Before
     * layout the container width is 0, so the screen width is used instead. For example, 1080 px
     * at density 2.75 gives 1080 / 2.75 = 392 dp after truncation.
     */
    fun getAdSize(context: Activity, adContainerView: FrameLayout): AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val density = outMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Creates the album view model and the media helper used by every import path. It also
     * switches the panel's folder icon when the "ADD_FOLDER_WITH_REWARD" preference is false or
     * ads are removed, and hides the remove-ads button in the latter case.
     */
    private fun init() {
        albumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]
        chooseMediaData = ChooseMediaData(this, null)

        if (!AppsKitSDKPreferencesManager.getInstance()
                .getBooleanPreferences("ADD_FOLDER_WITH_REWARD", true)
        ) {
            binding.opts.privateFolder.setImageResource(R.drawable.home_opt_private_folder)
        }
        // With ads removed both the icon swap and hiding the button apply, whatever the reward
        // preference says.
        if (AppsKitSDK.getInstance().removeAdsStatus){
            binding.opts.privateFolder.setImageResource(R.drawable.home_opt_private_folder)
            binding.removeAds.visibility = View.GONE
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
    }
    /**
     * Checks the permission that matches the OS level: READ_MEDIA_IMAGES from Android 13,
     * READ_EXTERNAL_STORAGE below it.
     */
    fun checkReadPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this, READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Below Android 13 it asks for read storage and camera in one request, plus write storage
     * below Android 10. So API 28 asks for three permissions and API 30 for two. From Android 13
     * it only asks for READ_MEDIA_IMAGES through requestPermissionLauncher, without camera.
     */
    fun askReadWritePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.clear()
            // Always true inside the outer branch, so read storage is always in the list here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(READ_EXTERNAL_STORAGE)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionList.add(WRITE_EXTERNAL_STORAGE)
            }
            permissionList.add(Manifest.permission.CAMERA)

            Utils.askForPermission(
                permissionList, this,
                "To enhance your experience, we kindly request access to your device's storage to retrieve necessary data."
            )
        } else {
            askAbovePermission()
        }


    }

    /**
     * Guarded by the same OS check as its caller, so calling it below Android 13 does nothing.
     */
    private fun askAbovePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(READ_MEDIA_IMAGES)
        }

    }

    /**
     * Requests only the camera, with its own explanation text, through the shared
     * Utils.askForPermission helper.
     */
    fun askCameraPermission() {
        //ask to camera
        permissionList.clear()
        permissionList.add(Manifest.permission.CAMERA)

        Utils.askForPermission(
            permissionList, this,
            "For a more interactive and personalized experience, we seek permission to access your device's camera to enable features such as photo capture and augmented reality."
        )
    }

    /**
     * Shared entry point for every option in the add panel and the camera tile. It closes the
     * panel and clears isUserLeaving so the picker or camera does not end the task on stop. Read
     * permission comes first: without it a request is shown and the method returns, so the user
     * must tap again once granted. The title is then matched against localized strings, with
     * "Voice Note" compared as a literal.
     */
    private fun handleOptionSelection(title: String) {
        handleOptionsVisibility(false)
        MyApplication.getInstance().isUserLeaving = false
        if (!checkReadPermission()) {
            askReadWritePermission()
            return
        }
        if (title.equals(getString(R.string.camera))) {
            // Handle Camera action
            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "CameraFab"
                )
            )
            // Camera permission is checked separately from storage, so a camera tap may prompt
            // twice: storage first, then camera on the next tap.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                askCameraPermission()
            }
        } else if (title.equals(getString(R.string.images))) {
            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "ImagesFab"
                )
            )
            // Request codes 456, 789, 987 and 765 come back through onActivityResult to
            // chooseMediaData.handleActivityResult, which tells the media types apart by them.
            chooseMediaData.openGalleryCode("image/*", 456)
        } else if (title.equals(getString(R.string.videos))) {
            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "VideosFab"
                )
            )
            chooseMediaData.openGalleryCode("video/*", 789)
        } else if (title.equals(getString(R.string.documents))) {
            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "DocumentsFab"
                )
            )
            chooseMediaData.openGalleryCode("application/*", 987)
        } else if (title.equals("Voice Note")) {

            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "VNotesFab"
                )
            )
            chooseMediaData.openGalleryCode("audio/*", 765)
        } else if (title.equals(getString(R.string.add_folder))) {

            AppsKitSDKLogManager.getInstance().log(
                this,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screen.id, AppsKitSDKEventType.BUTTON, "AddFolderFab"
                )
            )

            // Both callbacks create the folder, so the folder dialog opens whether the rewarded ad
            // was watched or failed to show.
            MyApplication.getInstance().isUserLeaving = false
            AppsKitSDKAdsManager.loadAndShowRewardedAd(
                this,
                object : RewardedLoadAndShowCallback {
                    override fun onRewardedAdSuccess() {
                        createCustomFolder()
                    }

                    override fun onRewardedAdFailed() {
                        createCustomFolder()
                    }
                })

        }

    }

    /**
     * Sets isUserLeaving back to true because the folder dialog stays inside this screen, which
     * restores normal finish-on-stop behaviour.
     */
    private fun createCustomFolder() {
        MyApplication.getInstance().isUserLeaving = true
        Utils.showPopupDialog(this, albumViewModel, null, null)
    }

    /**
     * Inserts an empty row into the shared image collection to get a content Uri the camera app
     * can write into. TakePicture passes that Uri as EXTRA_OUTPUT itself.
     */
    private fun openCamera() {
        cameraPhotoUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        )

        // Launch camera using ActivityResultLauncher
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
        // Launches the camera with the pre-made Uri; the result arrives in takePhotoLauncher.
        takePhotoLauncher.launch(cameraPhotoUri)
    }

    /**
     * Request code 1100 belongs to the in-app update flow; a successful return checks again for a
     * further update. Every other result, including 1100 with a non-OK code, goes to
     * chooseMediaData together with albumViewModel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            checkForUpdates()
         } else {
            chooseMediaData.handleActivityResult(
                requestCode,
                resultCode,
                data,
                albumViewModel,
                null,
                null
            )
        }

    }

    private fun onAddFolderClicked() {
        Utils.showPopupDialog(this, albumViewModel, null, null)
    }


    /**
     * Sets the drawer to 90% of the screen width, truncated to whole pixels; a 1080 px wide screen
     * gives a 972 px drawer.
     */
    private fun manageNavigationView() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val drawerWidth = (screenWidth * 0.90).toInt()
        val layoutParams = binding.navigation.layoutParams
        layoutParams.width = drawerWidth
        binding.navigation.layoutParams = layoutParams
    }

    /**
     * Back closes things from the inside out: first the add panel if open, then a fragment on the
     * back stack with an ad, and only then the exit dialog.
     */
    override fun onBackPressed() {
        if (binding.moreOptionsContainer.visibility == View.VISIBLE) {
            handleOptionsVisibility(false)

        } else if (supportFragmentManager.backStackEntryCount > 0) {

            popBackStackWithAd()
        } else {
            showExitDialog()
        }
    }

    /**
     * Only the confirm button finishes the task; the cross callback does nothing and leaves the
     * app open. The dialog is stored so onPause can dismiss it.
     */
    private fun showExitDialog() {
        alertDialog =
            Utils.showExitDialog(
                this,
                getString(R.string.exit_app),
                getString(R.string.are_you_sure_you_want_to_exit),
                false,
                getString(R.string.yes),
                getString(R.string.no),
                object : OnDialogBtnClicked {
                    override fun onDialogBtnClicked() {
                        finishAndRemoveTask()
                    }

                    override fun onCrossClicked() {}
                },
            )
    }

    /**
     * Shows the recovery-email banner unless an email is stored and marked verified. It runs on
     * every resume, so returning from ProvideEmailActivity updates the banner, and the click
     * listener is simply replaced each time.
     */
    private fun manageEmailVerification() {
        val storedEmail = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL")
        val isEmailVerified = AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_EMAIL_VERIFIED", false)

        if (storedEmail.isEmpty() || !isEmailVerified) {
            // Recovery email is not set or not verified
            binding.setAccount.visibility = View.VISIBLE
        } else {
            // Recovery email is set and verified
            binding.setAccount.visibility = View.GONE

        }
        binding.setUp.setOnClickListener(object : DebounceClickListener("setupEmail") {
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, ProvideEmailActivity::class.java))
            }

        })

    }

    /**
     * Refreshes everything that can change while another screen is on top: email state, wallpaper,
     * clock, search field, drawer header and pending updates.
     */
    override fun onResume() {
        super.onResume()
        manageEmailVerification()
        val wallpaper = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("HOME_WALLPAPER", "")
        // An empty wallpaper preference leaves the layout's own background; otherwise Glide loads
        // the stored value into the background view.
        if (wallpaper.isNotEmpty()) {
            Glide.with(this).load(wallpaper).into(binding.background)
        }
        startDateAndTimePresentation()
        // Resets the search box to a cleared, non-focusable state; the click listener in
        // handleClicks makes it editable on the next tap.
        binding.searchEt.text.clear()
        binding.searchEt.isFocusable = false
        binding.searchEt.isCursorVisible = false
        // Set up the navigation view

        manageHeaderView()

        // The flag is kept per activity instance, so the availability check runs only on the first
        // resume, not every time the user comes back.
        if (!isUpdateStated){
            isUpdateStated = true
            checkForUpdates()
        }

        // Checked on every resume: if an immediate update is already running, the flow is
        // restarted so leaving and returning does not skip it.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    MyApplication.getInstance().isUserLeaving = false
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        1100
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // If the flow cannot start, isUserLeaving is set back to true so onStop
                    // finishes the task normally again.
                    MyApplication.getInstance().isUserLeaving = true
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Dismissing the dialog here stops it from outliving the window, and removing the runnable
     * stops the 30-second clock while hidden.
     */
    override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()

        handler.removeCallbacks(runnable)
    }
    private var isUpdateStated = false
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Starts an immediate update only when Play reports one available and allows the immediate
     * type; flexible updates are never offered. The flow uses request code 1100, which
     * onActivityResult watches for, and allows asset pack deletion.
     */
    private fun checkForUpdates() {
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // Check if an update is available
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Check if an immediate update is allowed
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Start the update flow
                   try {
                       MyApplication.getInstance().isUserLeaving = false
                       appUpdateManager!!.startUpdateFlowForResult(
                           appUpdateInfo,
                           this,
                           AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(),
                           1100
                       )
                   } catch (e: IntentSender.SendIntentException) {
                       MyApplication.getInstance().isUserLeaving = true
                       e.printStackTrace()
                   }
                }
            }
        }
    }

    /**
     * Rebuilds the drawer's dynamic parts on each resume. A stored storage subscription puts a
     * custom cloud-sync view on one menu item. The pro subscription preference then decides
     * between the upgrade and go-premium buttons and the plan label.
     */
    private fun manageHeaderView() {
        var storageSubsId = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "")
        if (storageSubsId.isNotEmpty()){
            val headerView = LayoutInflater.from(this).inflate(R.layout.menu_layout, null)

            Glide.with(this).load(R.drawable.side_drawer_cloud).into(headerView.findViewById<ImageView>(R.id.icon))
            headerView.findViewById<TextView>(R.id.name).text = getString(R.string.sync_with_private_cloud)

            // Takes the fourth entry of the first menu item's submenu, so this depends on the
            // order of items in the menu resource.
            val cloudSyncMenuItem = binding.navigation.menu.getItem(0).subMenu!!.getItem(3)
            cloudSyncMenuItem.actionView = headerView
        }

        // Reuses the variable for a different value: from here on it holds the stored pro
        // subscription, which onRestorePurchase saves as the purchase's raw JSON.
        storageSubsId = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("PRO_SUBSCRIPTION_ID", "")



        // Header index 0 is the drawer's first header, which holds the account and plan views.
        val headerView = binding.navigation.getHeaderView(0)
        val emailTv = headerView.findViewById<TextView>(R.id.email)
        val isAccountVerified = headerView.findViewById<TextView>(R.id.accountVerified)
        val setRecoveryEmail = headerView.findViewById<TextView>(R.id.set_recovery_email)

        handleRecoveryEmailView(emailTv, isAccountVerified, setRecoveryEmail)


        if (storageSubsId.isNotEmpty()){
            headerView.findViewById<View>(R.id.btn_upgrade).visibility = View.VISIBLE
            headerView.findViewById<View>(R.id.go_premium).visibility = View.GONE
            headerView.findViewById<TextView>(R.id.package_name).visibility = View.GONE
            headerView.findViewById<TextView>(R.id.package_time).visibility = View.VISIBLE


            // Substring checks on the stored JSON pick the label. Anything holding
            // "pro_for_half_year" becomes "Semi-Annually Pro", and any other non-empty value falls
            // through to "Yearly Pro".
            val planName = if (storageSubsId.contains("pro_for_month")) {
                "Monthly Pro"
            } else if (storageSubsId.contains("pro_for_half_year")) {
                "Semi-Annually Pro"
            } else {
                "Yearly Pro"
            }

            headerView.findViewById<TextView>(R.id.package_time).text = planName

        }else{

            headerView.findViewById<View>(R.id.btn_upgrade).visibility = View.GONE
            headerView.findViewById<View>(R.id.go_premium).visibility = View.VISIBLE
        }



        // Both header buttons open the same subscription screen; the listeners are replaced on
        // each resume because this method runs from onResume.
        headerView.findViewById<View>(R.id.btn_upgrade).setOnClickListener(object : DebounceClickListener(this, "btn_upgrade", BUTTON) {
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, SubscriptionActivity::class.java))
            }

        })

        headerView.findViewById<View>(R.id.go_premium).setOnClickListener(object : DebounceClickListener(this, "go_premium", BUTTON) {
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, SubscriptionActivity::class.java))
            }

        })



    }



    /**
     * Applies the same stored-and-verified rule as manageEmailVerification to the drawer header.
     * It shows either the email with its verified label or the set-recovery-email link, which
     * opens ProvideEmailActivity.
     */
    private fun handleRecoveryEmailView(
        emailTv: TextView,
        isAccountVerified: TextView,
        setRecoveryEmail: TextView
    ) {
        val storedEmail = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL")
        // Unlike manageEmailVerification, no explicit default is passed here, so the preference
        // manager's own default applies when the key is missing.
        val isEmailVerified = AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_EMAIL_VERIFIED")

        if (storedEmail.isEmpty() || !isEmailVerified) {
            // Recovery email is not set or not verified
            setRecoveryEmail.visibility = View.VISIBLE
            emailTv.visibility = View.GONE
            isAccountVerified.visibility = View.GONE
        } else {
            // Recovery email is set and verified
            setRecoveryEmail.visibility = View.GONE
            emailTv.visibility = View.VISIBLE
            isAccountVerified.visibility = View.VISIBLE
            emailTv.text = storedEmail


        }

        setRecoveryEmail.setOnClickListener(object : DebounceClickListener(this, "verify", BUTTON) {
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, ProvideEmailActivity::class.java))

            }

        })

    }


    /**
     * The toggle is registered as the drawer listener, but its indicator is turned off, so the
     * custom menuIcon opens the drawer instead. syncState is posted so it runs after the drawer
     * has restored its state.
     */
    private fun setUpSideMenu() {
        toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolBar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )

        binding.drawerLayout.setDrawerListener(toggle)


        binding.drawerLayout.post { toggle.syncState() }

        toggle.isDrawerIndicatorEnabled = false

        binding.navigation.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours rather than the theme tint.
        binding.navigation.setItemIconTintList(null);

        // Labels the version item with the app's build version name and attaches
        // TapGestureListener. Its onGodModeEnabled callback shows the actionable snackbar and
        // onGodModeDisabled hides it.
        binding.navigation.menu.findItem(R.id.version)
            .also { it.title = getString(R.string.version) + " - " + BuildConfig.VERSION_NAME }
            .also {
                it.setOnMenuItemClickListener(TapGestureListener(
                    this
                ,object : TapGestureListener.GodModeListener{
                    override fun onGodModeEnabled() {
                        showActionableSnackbar()
                    }
                    override fun onGodModeDisabled() {
                        disableSnackbar()
                    }
                }))
            }
    }


    /**
     * Wires every tile on the home screen; each goes through DebounceClickListener so rapid repeat
     * taps do not open a screen twice.
     */
    private fun handleClicks() {
        // Turns on focus and cursor only when tapped, undoing the non-focusable state that
        // onResume sets.
        binding.searchEt.setOnClickListener {
            it.isFocusableInTouchMode = true
            binding.searchEt.isCursorVisible = true
            binding.searchEt.requestFocus()
        }

        binding.search.setOnClickListener(object: DebounceClickListener("search"){
            override fun onDebouncedClick(v: View?) {
                // A blank query does nothing; otherwise the raw text is handed to the private
                // browser as the "SEARCH_URL" extra.
                if (binding.searchEt.text.toString().isNotEmpty()) {
                    moveToNextScreenWithAd(
                        Intent(
                            this@HomeScreenActivity,
                            PrivateBrowserActivity::class.java
                        ).putExtra("SEARCH_URL", binding.searchEt.text.toString())

                    )
                }
            }

        })

        binding.menuIcon.setOnClickListener(object: DebounceClickListener("menu"){
            override fun onDebouncedClick(v: View?) {
                binding.drawerLayout.open()
            }

        })

        binding.removeAds.setOnClickListener(object: DebounceClickListener("removeads"){
            override fun onDebouncedClick(v: View?) {
                Utils.showRemoveAdsCustomDialog(this@HomeScreenActivity)

            }

        })

        binding.privateCloud.setOnClickListener(object: DebounceClickListener("privateCloud"){
            override fun onDebouncedClick(v: View?) {
               // The destination depends on whether a storage subscription id is stored: the cloud
               // details screen if so, platform selection if not.
               var storageSubsId = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "")

                val cls = if (storageSubsId.isNotEmpty()){
                     PrivateCloudDetailActivity::class.java
                 }else{
                     SyncPlatformSelectionActivity::class.java
                 }

                moveToNextScreenWithAd( Intent(this@HomeScreenActivity, cls))

            }

        })

        binding.getPro.setOnClickListener(object: DebounceClickListener("getPro"){
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, SubscriptionActivity::class.java))
            }

        })
        // Goes through the all-files access check rather than opening the folder screen directly.
        binding.privateFolder.setOnClickListener(object: DebounceClickListener("privateFolders"){
            override fun onDebouncedClick(v: View?) {
                checkStoragePermissionAndMove()

            }

        })
        binding.trashBin.setOnClickListener(object: DebounceClickListener("trashBin"){
            override fun onDebouncedClick(v: View?) {
                val intent = Intent(
                    this@HomeScreenActivity,
                    UpdatedRecyclerBinActivity::class.java,
                )
                moveToNextScreenWithAd(intent)
            }

        })
        binding.privateNotes.setOnClickListener(object: DebounceClickListener("privateNotes"){
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, PrivateNotesListingActivity::class.java))
            }

        })
        binding.browser.setOnClickListener(object: DebounceClickListener("browser"){
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, PrivateBrowserActivity::class.java))
            }

        })
        binding.wallpaper.setOnClickListener(object: DebounceClickListener("wallpaper"){
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(Intent(this@HomeScreenActivity, WallpaperActivity::class.java))
            }

        })
        binding.add.setOnClickListener(object: DebounceClickListener("add"){
            override fun onDebouncedClick(v: View?) {
                handleOptionsVisibility(true)
            }

        })
        binding.camera.setOnClickListener(object: DebounceClickListener("camera"){
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.camera))
            }

        })
        // Shows the settings fragment inside this activity instead of starting a new screen.
        binding.settings.setOnClickListener(object: DebounceClickListener("settings"){
            override fun onDebouncedClick(v: View?) {
                navigateFragment(UpdatedProfileOptionsFragment())
            }

        })

        handleOptionsClicks()
    }

    /**
     * From Android 11 the folder screen needs all-files access. Without it, the per-app settings
     * page opens and its result is handled in getStoragePermission. Below 11 it navigates
     * directly. isUserLeaving is cleared right after launch, which is soon enough because the stop
     * it guards against comes later.
     */
    private fun checkStoragePermissionAndMove() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                moveToNextScreenWithAd(
                    Intent(
                        this,
                        UpdatedMainActivity::class.java,
                    ),
                )
            } else {
                //request for the permission
                try {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"IN OPEN  permission")
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    val uri = Uri.parse("package:" + BuildConfig.APPLICATION_ID)
                    intent.data = uri

                    getStoragePermission.launch(intent)
                    MyApplication.getInstance().isUserLeaving = false
                } catch (ex: ActivityNotFoundException) {
                    // If no activity handles the per-app settings intent, the general all-files
                    // access screen opens instead, and a message is shown if that is missing too.
                    ex.printStackTrace()
                    try {
                        getStoragePermission.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                        MyApplication.getInstance().isUserLeaving = false
                    } catch (e: ActivityNotFoundException) {
                        AppsKitSDKUtils.makeToast("Allow storage permission to proceed")
                    }
                }
            }
        }else{
            moveToNextScreenWithAd(
                Intent(
                    this,
                    UpdatedMainActivity::class.java,
                ),
            )
        }
    }

    /**
     * Opens an installed app by its package name, or its Play Store page when
     * getLaunchIntentForPackage finds none; both go through the ad-aware navigation.
     */
    private fun openApp(packageName: String) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) // null if the app is not installed
        if (launchIntent != null) {
            moveToNextScreenWithAd(launchIntent)
        } else {
            moveToNextScreenWithAd(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Maps each add-panel button to the title handleOptionSelection expects, with the cross only
     * closing the panel.
     */
    private fun handleOptionsClicks() {
        binding.opts.cross.setOnClickListener(object : DebounceClickListener("close") {
            override fun onDebouncedClick(v: View?) {
                handleOptionsVisibility(false)
            }

        })
        binding.opts.privateFolder.setOnClickListener(object : DebounceClickListener("privateFolder") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.add_folder))
            }

        })
        binding.opts.audio.setOnClickListener(object : DebounceClickListener("audio") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection("Voice Note")
            }

        })
        binding.opts.documents.setOnClickListener(object : DebounceClickListener("documents") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.documents))
            }

        })
        binding.opts.videos.setOnClickListener(object : DebounceClickListener("videos") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.videos))
            }

        })
        binding.opts.photos.setOnClickListener(object : DebounceClickListener("photos") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.images))
            }

        })
        binding.opts.camera.setOnClickListener(object : DebounceClickListener("camera") {
            override fun onDebouncedClick(v: View?) {
                handleOptionSelection(getString(R.string.camera))
            }

        })
    }

    /**
     * Shows or hides the add panel; onBackPressed checks its visibility before anything else.
     */
    private fun handleOptionsVisibility(IsShow: Boolean) {
        AppsKitSDKUtils.setVisibility(IsShow, binding.moreOptionsContainer)
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    /**
     * Shows the no-internet overlay when connectivity is lost and hides it when it returns.
     */
    override fun onInternetConnectivityChange(isInternetAvailable: Boolean) {
        AppsKitSDKUtils.setVisibility(!isInternetAvailable, binding.noInternetRootView)
    }

    override fun setScreenId(): ScreenIDs {
        return screen
    }

    /**
     * Swaps the fragment into fragment_container after any ad and adds the transaction to the back
     * stack. A later back press pops it through popBackStackWithAd instead of opening the exit
     * dialog.
     */
    private fun navigateFragment(fragment: Fragment) {
        performActionWithAd(
            {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, fragment, "PROFILE_OPTIONS")
                transaction.addToBackStack(null)
                transaction.commit()

            }
        )
    }
    /**
     * Every item logs a button event, counts a click for ad pacing and shows an "EV:" debug toast
     * when IS_PLACEHOLDER_DISPLAY_ENABLED is on before acting. The drawer then closes and true is
     * returned, even for an id not listed here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> {
                sendAKSEvent(BUTTON, "settings")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: settings")

                navigateFragment(UpdatedProfileOptionsFragment())
            }

            R.id.bin -> {
                sendAKSEvent(BUTTON, "bin")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: bin")
                moveToNextScreenWithAd(
                    Intent(
                        this,
                        UpdatedRecyclerBinActivity::class.java,
                    ),
                )
            }

            R.id.remove_ads -> {
                sendAKSEvent(BUTTON, "remove_ads")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: remove_ads")
                Utils.showRemoveAdsCustomDialog(this)
            }

            R.id.cloud_sync -> {
                sendAKSEvent(BUTTON, "cloud_sync")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: cloud_sync")
                // Same cloud routing as the home tile: a stored storage subscription id goes to
                // details, otherwise to platform selection.
                var storageSubsId = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "")

                val cls = if (storageSubsId.isNotEmpty()){
                    PrivateCloudDetailActivity::class.java
                }else{
                    SyncPlatformSelectionActivity::class.java
                }
                moveToNextScreenWithAd(Intent(this, cls))

            }

            R.id.restore_purchases -> {
                sendAKSEvent(BUTTON, "restore_purchases")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: restore_purchases")
                // Passes true so the user gets a toast with the restore outcome.
                onRestorePurchase(true)
            }

            R.id.rate_us -> {

                sendAKSEvent(BUTTON, "rate_us")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: rate_us")
                AppsKitSDKUtils.showRateUsCustomDialog(this,screen.id)}
            R.id.more_apps -> {
                sendAKSEvent(BUTTON, "more_apps")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: more_apps")
                Utils.moreApps(this)
            }

            R.id.share_app -> {
                sendAKSEvent(BUTTON, "share_app")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: share_app")
                Utils.actionOnShareApp(this)
            }

            R.id.privacy_policy -> {
                sendAKSEvent(BUTTON, "privacy_policy")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: privacy_policy")
                Utils.actionOnPrivacyPolicy(this)
            }
            R.id.terms_of_use -> {
                sendAKSEvent(BUTTON, "terms_of_use")
                AppsKitSDKAdsManager.updateClicks()
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                    AppsKitSDKUtils.makeToast("EV: terms_of_use")
                Utils.actionOnTermsOfUse(this)
            }
        }
        binding.drawerLayout.close()
        return true
    }


    /**
     * Uses a fresh BillingClient for each call. Subscriptions are checked first; a purchased pro
     * plan saves its JSON and sets the pro flag and removeAdsStatus, then enables pro features. If
     * no pro plan is found it moves on to manageInAppRestore. Billing callbacks can come off the
     * main thread, so preference and UI work is wrapped in runOnUiThread.
     */
    fun onRestorePurchase(showMsg: Boolean) {
        // The purchase-updates listener is empty because only the queried state is used here, not
        // new purchases.
        val billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            // A disconnect is ignored and not retried; the next call to onRestorePurchase builds a
            // new client.
            override fun onBillingServiceDisconnected() {}
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup does not return OK, nothing is updated and no toast is shown, even when
                // showMsg is true.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(queryPurchasesParams)
                    { _,
                      purchases: MutableList<Purchase> ->
                        if (purchases.isNotEmpty()) {
                            runOnUiThread{
                                var status = false
                                for (purchase in purchases) {
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        // Matching is a substring search over the purchase's raw
                                        // JSON, not a check of the product list; "pro_for_year"
                                        // and "pro_for_half_year" are told apart because neither
                                        // string contains the other.
                                        if (purchase.originalJson.contains("pro_for_month") || purchase.originalJson.contains("pro_for_year") || purchase.originalJson.contains("pro_for_half_year")) {
                                            status = true
                                            // If several pro purchases match, each one overwrites
                                            // the stored value, so the last one in the list is
                                            // kept.
                                            AppsKitSDKPreferencesManager.getInstance().addInPreferences("PRO_SUBSCRIPTION_ID", purchase.originalJson);
                                            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "PRO_SUBSCRIPTION_ID set as ${purchase.products}")
                                            AppsKitSDKPreferencesManager.getInstance().addInPreferences(
                                                "IS_PRO_SUBSCRIPTION", status);
                                            AppsKitSDK.getInstance().removeAdsStatus = status
                                        }


                                    }
                                }

                                if (status){
                                    AppsKitSDKAdsManager.setFeaturesAvailable(ProFeatures.getFeatureList())
                                    if (showMsg)
                                        AppsKitSDKUtils.makeToast(getString(R.string.purchases_and_subscriptions_restored))

                                }else{
                                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "PRO_SUBSCRIPTION_ID set as empty")
                                    manageInAppRestore(billingClient, showMsg)
                                }

                            }
                        } else {
                            // With no subscriptions at all the folder keys preference is cleared
                            // before the in-app purchases are checked.
                            runOnUiThread {
                                AppsKitSDKPreferencesManager.getInstance()
                                    .addInPreferences("FOLDERS_KEYS","")
                                manageInAppRestore(billingClient, showMsg)

                            }
                        }
                    }
                }
            }
        })


    }

    /**
     * Checks one-time purchases for the remove-ads product and sets removeAdsStatus from its
     * purchase state. It is only reached when no pro subscription was found, so it always clears
     * the folder keys and both pro preferences at the end. With no purchases and showMsg false,
     * removeAdsStatus is left as it was.
     */
    fun manageInAppRestore(billingClient: BillingClient,showMsg: Boolean){
         var queryPurchasesParams = QueryPurchasesParams.newBuilder()
             .setProductType(BillingClient.ProductType.INAPP)
             .build()

         billingClient.queryPurchasesAsync(queryPurchasesParams)
         { _,
           purchases: MutableList<Purchase> ->
             runOnUiThread {
                 if (purchases.isNotEmpty()) {
                     for (purchase in purchases) {
                         if (purchase.originalJson.contains("remove_ads")) {
                             AppsKitSDK.getInstance().setRemoveAdsStatus(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                             // The toast fires once for each matching remove-ads purchase found.
                             if (showMsg)
                                 AppsKitSDKUtils.makeToast(getString(R.string.remove_ads_restored))
                         }
                     }
                 } else if (showMsg) {

                     // Only an explicit restore turns ad removal off when nothing is found; the
                     // silent restore at launch leaves the current status alone.
                     AppsKitSDK.getInstance()
                         .setRemoveAdsStatus(false)
                     AppsKitSDKUtils.makeToast(getString(R.string.no_purchases_to_restore))
                 }

                 // These clears run on every path through this callback, whether or not a
                 // remove-ads purchase was found.
                 AppsKitSDKPreferencesManager.getInstance()
                     .addInPreferences("FOLDERS_KEYS","")
                 AppsKitSDKPreferencesManager.getInstance()
                     .addInPreferences("PRO_SUBSCRIPTION_ID","")
                 AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION",false);
             }


         }


     }


}
