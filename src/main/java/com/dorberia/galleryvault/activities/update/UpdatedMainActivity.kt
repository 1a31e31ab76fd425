/*
 * Runs the vault's main screen: it puts the home album fragment into homeScreen_FL, locks media
 * shared in from other apps, asks for storage, notification, camera and account permissions, and
 * carries out the item actions picked in album lists (password, rename, move, delete, unhide). On
 * create it also refreshes a stored token and opens a billing connection whose listener gets this
 * activity, so the internal quota, subscription and dead-queue methods can be called back from
 * there. Vault files live under filesDir/GalleryVault, and each successful change ends with
 * albumViewModel.fetchDirectoryData() so the lists reload. Preferences hold state between calls,
 * notably FOLDER_HIERARCHY and IS_PRO_SUBSCRIPTION.
 */
package com.dorberia.galleryvault.activities.update

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.codekidlabs.storagechooser.Content
import com.codekidlabs.storagechooser.StorageChooser
import com.github.clans.fab.FloatingActionMenu
import com.dorberia.galleryvault.BuildConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.SubscriptionActivity
import com.dorberia.galleryvault.activities.private_cloud.GoogleCloudSyncVerificationActivity
import com.dorberia.galleryvault.api.ResponseCallback
import com.dorberia.galleryvault.api.ServerConnector
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.aws_s3.PerformS3OperationsService
import com.dorberia.galleryvault.aws_s3.S3OperationQueuesSourceManager
import com.dorberia.galleryvault.aws_s3.S3OperationsQueue
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked
import com.dorberia.galleryvault.callbacks.OnItemOptionSelected
import com.dorberia.galleryvault.databinding.ActivityUpdatedMainBinding
import com.dorberia.galleryvault.databinding.CloudFeaturePromotionDialogBinding
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.SyncDialogBinding
import com.dorberia.galleryvault.fragments.update.UpdatedHomeAlbumFragment
import com.dorberia.galleryvault.models.FileStorageModel
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.EmailUtils
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.galleryvault.view_models.MainViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlin.math.pow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements OnItemOptionSelected, so the album lists send their per-item menu choices here as
 * file paths; each handler rejects a null or empty path before any dialog opens.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class UpdatedMainActivity : AdBaseActivity(), OnItemOptionSelected {



    /**
     * Set in onCreate before any other member uses it; setSnackbarView, getSnackBarView, the
     * banner and the no-internet view all read from it.
     */
    private lateinit var binding: ActivityUpdatedMainBinding

    /**
     * Public and lateinit, and given an empty mediaMap in onCreate; every rename, move, delete and
     * reload in this activity ends by asking it to fetch the directory data again.
     */
    lateinit var albumViewModel : AlbumViewModel
    private lateinit var viewModel: MainViewModel
    private lateinit var chooseMediaData: ChooseMediaData
    /**
     * Read and cleared in onResume, so the cloud promotion dialog is shown at most once per time
     * the flag is raised.
     */
    private var isShowInAppPromo = false
    private var isPermissionDialog = false
    /**
     * A plain field that is not saved in the instance state bundle, so an activity recreated after
     * rotation or process death asks for full access again on its first resume.
     */
    private var isAccessPermissionAsked = false
    /**
     * Public lateinit that this activity never assigns itself; it must be set before
     * backPressLogic, checkForManagingFabs or createCustomFolders run, because reading an unset
     * lateinit throws.
     */
    lateinit var mainFab:FloatingActionMenu
    /**
     * Assigned only through setAddDirectoryView, which also attaches its click listener, so the
     * view and its listener always arrive together.
     */
    private lateinit var addDirectoryView: View
    private var allGranted = false
    /**
     * Shared buffer for the permission requests; askReadWritePermission and askCameraPermission
     * clear it before filling it, so a new request never carries over entries from an earlier one.
     */
    private val permissionList = ArrayList<String>()
    /**
     * Launchers are registered as property initializers, so they exist before the activity reaches
     * STARTED, which the Activity Result API requires. The result of this one is not acted on; it
     * serves both the notification and the READ_MEDIA_IMAGES requests.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            isGranted
        }
    /**
     * Opens the cloud sync verification screen only when GET_ACCOUNTS is granted; a denial leaves
     * the user on this screen with no message.
     */
    private val accountsPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                moveToNextScreenWithAd(Intent(this, GoogleCloudSyncVerificationActivity::class.java))
            }
        }

    /**
     * Hands the base class the snackbar host from the layout binding, so binding must already be
     * inflated when the base class asks for it.
     */
    override fun setSnackbarView() = binding.snackBarView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language, defaulting to "en", is applied before super.onCreate and before the
        // layout is inflated, so strings and layouts are resolved in that locale.
        Utils.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"))
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatedMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        albumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]
        // Starts the media map as an empty map so readers of mediaMap see a value instead of null
        // before the first fetch fills it.
        albumViewModel.mediaMap.value = hashMapOf()
        // Built before handleIntent, which relies on it to copy shared media into the vault.
        chooseMediaData = ChooseMediaData(this,null)
        // When the launch intent is a share, handleIntent saves the media and calls finish(); the
        // rest of onCreate still runs after it.
        handleIntent()
        handleAds()
        Utils.changeStatusBarColor(this,R.color.primary)
        // A token refresh is sent only if a stored token exists and Utils.canRefreshToken() allows
        // it; the result goes to OnCreateResponseCallback.
        val token = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_UNIQUE_TOKEN")
        if(!token.isNullOrEmpty() && Utils.canRefreshToken())
        {
            ServerConnector.getInstance().refreshToken(token,OnCreateResponseCallback())
        }
        // Opens a billing connection in the background; its listener receives this activity and
        // the client, and onCreate does not wait for it.
        onRestoreStorageSubscription()
        // Starts watching the screenshot setting before the first fragment is shown, so
        // FLAG_SECURE is in place once LiveData delivers its value.
        handleLiveData()
        // A new start opens the root, so the folder path starts there ("/", as back to the root leaves it).
        if (savedInstanceState == null) AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDER_HIERARCHY", "/")
        // The home album fragment goes in under the tag "HOME"; backPressLogic later finds
        // fragments by back stack entry name to decide whether back leaves the app.
        openFragment(UpdatedHomeAlbumFragment(),
            R.id.homeScreen_FL, "HOME")
    }

    /**
     * From Android O on, a started background service must use startForegroundService, after which
     * the platform expects the service to promote itself to foreground; older versions use a plain
     * startService.
     */
    private fun startSynService(){
        val intent = Intent(applicationContext, PerformS3OperationsService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Called from outside with the add-folder view; the click listener is attached at once, so the
     * view works as soon as it is handed in.
     */
    fun setAddDirectoryView(view: View){
        addDirectoryView = view
        setAddDirectoryClickListener()
    }

    private fun setAddDirectoryClickListener(){
        // DebounceClickListener with key "AddFolderFab" filters repeated taps. isUserLeaving is
        // cleared before the rewarded ad opens, and CreateFoldersRewardedCallback receives this
        // activity to act once the ad flow ends.
        addDirectoryView.setOnClickListener(object : DebounceClickListener("AddFolderFab"){
            override fun onDebouncedClick(v: View) {
                MyApplication.getInstance().isUserLeaving = false
                AppsKitSDKAdsManager.loadAndShowRewardedAd(this@UpdatedMainActivity,CreateFoldersRewardedCallback(this@UpdatedMainActivity))
            }
        })
    }

    /**
     * Reads the current folder path from FOLDER_HIERARCHY; an empty value is passed on as null,
     * and mainFab is handed to the popup as well, so mainFab must be set by then.
     */
    internal fun createCustomFolders(){
        val path = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDER_HIERARCHY")
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Path $path")
        Utils.showPopupDialog(this, albumViewModel, path.ifEmpty { null },mainFab)
    }



    override fun onResume() {
        super.onResume()
        if (isShowInAppPromo) {
            isShowInAppPromo = false
            featurePromoDialog()
        }
        // ReloadFiles is a one-shot flag set elsewhere; it is cleared before the fetch so that a
        // second resume does not reload again unless the flag is raised anew.
        if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("ReloadFiles")){
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("ReloadFiles",false)
            albumViewModel.fetchDirectoryData()
        }
        // This runs on the first resume of each activity instance only, so returning from
        // settings or the permission prompt does not open them again.
        if (!isAccessPermissionAsked) {
            isAccessPermissionAsked = true
            askCompleteAccessPermissions()
        }
    }

    /**
     * Shows the banner in bannerView with a null third argument; manageBannerVisibility can hide
     * or show the same view later.
     */
    private fun handleAds() {
        AppsKitSDKAdsManager.showBanner(this,binding.bannerView,null)
    }

    private fun handleLiveData() {
        // FLAG_SECURE blocks screenshots and screen recording and hides the window content in the
        // recent apps view; it is cleared only when the setting allows screenshots.
        viewModel.allowScreenShot.observe(this){ allowScreenShot ->
            if (allowScreenShot) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) else window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Lets fragments hide or show the banner area through the activity, since the banner belongs
     * to this layout.
     */
    fun manageBannerVisibility(isVisible :Boolean){
        AppsKitSDKUtils.setVisibility(isVisible,binding.bannerView)
    }

    /**
     * Every fragment change goes through openFragmentWithAd, so the base class decides whether an
     * ad is shown before the fragment swap.
     */
    private fun openFragment(
        fragment: Fragment,
        containerViewId: Int,
        fragmentTag: String,
    ) {
        openFragmentWithAd(fragment,containerViewId,fragmentTag)
    }

    /**
     * On Android 13 and up the notification prompt is launched first. On Android 11 and up without
     * all-files access, the system page for this package's all-files permission is opened;
     * isUserLeaving is set to false after the launch call, and ActivityNotFoundException is caught
     * with no action.
     */
    private fun askCompleteAccessPermissions() {
        askNotificationPermission()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"IN OPEN  permission")
                // If you don't have access, launch a new activity to show the user the system's dialog
                // to allow access to the external storage

                try {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                            // The package: URI points the settings page straight at this app's
                            // entry instead of the full list of apps.
                            data = Uri.parse("package:" + BuildConfig.APPLICATION_ID)
                        }
                    moveToNextScreenWithAd(intent)
                    MyApplication.getInstance().isUserLeaving = false
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
    }


    /**
     * Checks the permission that matches the OS level: READ_MEDIA_IMAGES on Android 13 and up,
     * READ_EXTERNAL_STORAGE below. For example, API 30 with READ_EXTERNAL_STORAGE granted returns
     * true, and API 33 with only READ_EXTERNAL_STORAGE granted returns false.
     */
    fun checkReadPermission(): Boolean {
        return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED)|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            true
        } else {
            false
        }
    }

     /**
      * Below Android 13 the list is built per level: on API 28 it holds READ_EXTERNAL_STORAGE,
      * WRITE_EXTERNAL_STORAGE and CAMERA, and on API 30 it holds READ_EXTERNAL_STORAGE and CAMERA.
      * From Android 13 on, only READ_MEDIA_IMAGES is asked for, through the launcher.
      */
     fun askReadWritePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.clear()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.CAMERA)
            Utils.askForPermission(
                permissionList,
                this@UpdatedMainActivity,
                "To enhance your experience, we kindly request access to your device's storage to retrieve necessary data."
            )
        } else {
            askAbovePermission()
        }
    }

    private fun askAbovePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }
    /**
     * Replaces whatever was in permissionList with CAMERA alone, then asks through
     * Utils.askForPermission with its own explanation text.
     */
    fun askCameraPermission() {
        permissionList.clear()
        permissionList.add(Manifest.permission.CAMERA)
        Utils.askForPermission(
            permissionList,
            this,
            "For a more interactive and personalized experience, we seek permission to access your device's camera to enable features such as photo capture and augmented reality."
        )
    }

    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * If GET_ACCOUNTS is already held, the verification screen opens at once; otherwise the
     * launcher asks, and its callback opens that same screen only when permission is granted.
     */
    fun requestAccountPermission(){
        if(!EmailUtils.checkGetAccountsPermission(this)){
            accountsPermissionLauncher.launch(Manifest.permission.GET_ACCOUNTS)
        }else{
            moveToNextScreenWithAd(Intent(this, GoogleCloudSyncVerificationActivity::class.java))
        }
    }

    /**
     * Handles shares into the app. The MIME type picks the vault folder name: "image/jpeg" gives
     * "Images", "video/mp4" gives "Videos", "application/pdf" gives "Documents", and a type
     * matching none of these keeps the default "Voice Note". A null type gives an empty name. Any
     * other action leaves the activity as it is.
     */
    private fun handleIntent() {
        var mediaType = "Voice Note"
        val intent = intent
        val action = intent.action
        if (Intent.ACTION_SEND == action) {
            val b = intent.extras
            val uri = b?.get(Intent.EXTRA_STREAM) as Uri?
            val type = intent.type
            if (type != null) {
                if(type.contains("image/") ){
                    mediaType = "Images"
                }
                else if(type.contains("video/")){
                    mediaType = "Videos"
                }else if(type.contains("audio/")){
                    mediaType = "Voice Note"
                }
                else if(type.contains("application/")){
                    mediaType = "Documents"
                }
            }
            else{
                mediaType = ""
            }


            // The source is deleted through the ContentResolver only after
            // saveMediaToInternalStorage reports success; a failed delete is logged and still
            // counts as locked, since the copy already exists. A null stream or a failed save
            // shows the failure toast.
            if (uri !=null && chooseMediaData.saveMediaToInternalStorage(listOf(uri), mediaType,
                    this,
                    albumViewModel, mediaType, null, false)) {
                try {
                    contentResolver.delete(uri, null, null)
                }catch (e: Exception){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Failed to save in single Selection for uri : $uri reason ${e.message}")
                    e.printStackTrace()
                }
                Utils.makeToast(applicationContext,getString(R.string.successfully_locked))
            } else Utils.makeToast(
                applicationContext,
                getString(R.string.failed_to_lock)
            )
            // The share flow always ends the activity, whether the lock worked or not, so the
            // sending app gets control back.
            finish()
        } else if (Intent.ACTION_SEND_MULTIPLE == action) {
            val b = intent.extras
            val uri = b?.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
            val type = intent.type
            if (type != null) {
                if(type.contains("image/") ){
                    mediaType = "Images"
                }
                else if(type.contains("video/")){
                    mediaType = "Videos"
                }else if(type.contains("audio/")){
                    mediaType = "Voice Note"
                }else if(type.contains("application/")){
                    mediaType = "Documents"
                }
            }else{
                mediaType = ""
            }


            // Same flow for several streams: a single save call handles the whole list, then each
            // URI is deleted on its own, so one failed delete does not stop the others.
            if (uri !=null && chooseMediaData.saveMediaToInternalStorage(uri, mediaType, this,
                    albumViewModel, mediaType, null, false)) {
                val contentResolver: ContentResolver = contentResolver
                for (mediaUri : Uri in uri) {
                    try {
                        contentResolver.delete(mediaUri, null, null)
                    }catch (e: Exception){
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Failed to save uri : $mediaUri reason ${e.message}")
                        e.printStackTrace()
                    }
                }
                Utils.makeToast(applicationContext,getString(R.string.successfully_locked))
            } else Utils.makeToast(
                applicationContext,
                getString(R.string.failed_to_lock)
            )
            finish()
        }
    }

    private fun askForPermission() {
        PermissionX.init(this@UpdatedMainActivity)
            .permissions(permissionList)
            .onExplainRequestReason { scope, deniedList ->
                val message =
                    getString(R.string.detail_reason_for_to_access_read_write_permission)
                val positiveText = getString(R.string.ok_text)
                scope.showRequestReasonDialog(deniedList, message, positiveText, getString(R.string.cancel))
            }
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope, deniedList ->
                val message =
                    getString(R.string.allow_permissions_manually)
                val positiveText =  getString(R.string.ok_text)
                scope.showForwardToSettingsDialog(deniedList, message, positiveText,getString(R.string.cancel))
            }
            .request { allGranted, grantedList, deniedList ->
                this@UpdatedMainActivity.allGranted = allGranted
                if (!allGranted) {
                    isPermissionDialog = true
                    Toast.makeText(
                        this,
                        getString(R.string.some_permission_denied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    isPermissionDialog = true
                }
            }
    }


    override fun onBackPressed() {
        backPressLogic()
    }

    /**
     * Back handling runs in this order: an open FAB menu is only closed; otherwise, if the top
     * back stack entry's fragment is the home album, the app finishes through performActionWithAd;
     * any other fragment is popped and the FAB shown again.
     */
    private fun backPressLogic(){

        if (mainFab.isOpened) mainFab.close(false)
        else{
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                val currentEntry  = fm.getBackStackEntryAt(fm.backStackEntryCount - 1)
                val currentFragment  = fm.findFragmentByTag(currentEntry.name)

                // Check if the current fragment is exactly HomeAlbumFragment
                if (currentFragment  != null && currentFragment  is UpdatedHomeAlbumFragment) {

                    performActionWithAd {
                        finishWithoutAd()
                    }

                } else {
                    // For any other fragment, just pop back stack
                    popBackStackWithAd()
                    mainFab.visibility = View.VISIBLE
                    checkForManagingFabs(fm)
                }
            }

            // Runs on every back press that does not just close the FAB, including the one that
            // leaves the app; the last folder is popped from FOLDER_HIERARCHY, and an interstitial
            // is requested only when the helper returns true.
            if(Utils.popFromFoldersHierarchyPref())
            {
                requestInterstitial(ScreenIDs.ALBUM_SCREEN)
            }
        }

    }

    /**
     * Looks at the entry under the one being popped, since the pop may not have finished yet; if
     * that entry is the home album, its FAB items are restored and an interstitial is requested
     * for Private_Files.
     */
    private fun checkForManagingFabs(fm: FragmentManager){
        if (fm.backStackEntryCount > 0) {
            val currentEntry  = fm.getBackStackEntryAt(fm.backStackEntryCount - 2)
            val currentFragment  = fm.findFragmentByTag(currentEntry.name)
            if (currentFragment  != null && currentFragment is UpdatedHomeAlbumFragment) {
                currentFragment.hideAllFabItems(false)
                requestInterstitial(ScreenIDs.Private_Files)
            }
        }
    }

    /**
     * The purchase listener passed to the builder ignores updates; this client only reads existing
     * purchases through RestoreStorageSubscriptionBillingListener once the connection is set up.
     */
    private fun onRestoreStorageSubscription() {
        val billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener { _: BillingResult, _: List<Purchase?>? -> }
                .build()
        billingClient.startConnection(RestoreStorageSubscriptionBillingListener(billingClient,this))
    }

    /**
     * Asks the server for the used cloud storage and compares it with the plan limit given in
     * bytes; a failure is only logged, so the stored percentage and sync flag keep their old
     * values.
     */
    internal fun manageApiRequest(totalBytesLimit: Double) {

        ServerConnector.getInstance().getStorage(object :ResponseCallback
        {
            override fun onSuccess(message: String, data: Any) {
                // The success data must be a FileStorageModel; the cast throws for any other type.
                handleStoragePercentage(data as FileStorageModel, totalBytesLimit)
            }

            override fun onFailure(errorMessage: String) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,
                    " Error in response of getStorage as : $errorMessage"
                )
            }
        })


    }

    /**
     * The percentage is truncated to an Int before it is stored or compared. Example: 9.97 GB used
     * of a 10 GB plan gives 99.7 percent, stored as 99, which is below 100, so the sync service
     * starts and HAVE_STORAGE_TO_SYNC is true; 10 GB used gives 100 and no sync.
     */
    private fun handleStoragePercentage(data: FileStorageModel, totalBytesLimit: Double) {
        val percentageUtilized = (data.totalSize / totalBytesLimit) * 100

        // Save utilized storage percentage
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("S3_PERCENTAGE_UTILIZED", percentageUtilized.toInt())
        val haveStorageToSync = percentageUtilized.toInt() < 100

        // Start sync service if needed
        if (haveStorageToSync) {
            startSynService()
        }

        // Save storage availability preference
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("HAVE_STORAGE_TO_SYNC", haveStorageToSync)
    }

    /**
     * Picks the limit by substring, tested in the order basic, premium, standard, so
     * "monthly_premium" maps to 100 GB and a name containing both "basic" and "premium" gets 10
     * GB. A name with none of the three gets 0 bytes.
     */
    internal fun totalBytesAllowed(plan : String) : Double {
        val totalSize = if (plan.contains("basic")){
            convertGBToBytes(10)
        }else if (plan.contains("premium")){
            convertGBToBytes(100)
        }else if (plan.contains("standard")){
            convertGBToBytes(50)
        }else{
            convertGBToBytes(0)
        }
        return totalSize
    }

    /**
     * Uses binary gigabytes: 1 GB is 1024 to the power 3, which is 1,073,741,824 bytes, so 10 GB
     * is 10,737,418,240 bytes.
     */
    private fun convertGBToBytes(gb: Int): Double {
        return gb * (1024.0).pow(3)
    }

    /**
     * Does nothing when no current user model exists or when the user's stored subscription
     * already equals the value, so repeated restores do not send the same subscription again.
     */
    internal fun saveSubscriptionToServer(subscriptionKeyValue: String?) {
        val model = Utils.getCurrentUserModel()?:return
        if (model.subscription == subscriptionKeyValue) return
        ServerConnector.getInstance().saveSubscription(subscriptionKeyValue,SaveSubscriptionResponseCallback())

    }

    /**
     * Three checks run in order before anything is sent: a USER_ID must be stored, Utils must say
     * the send interval has passed, and the dead-request queue must hold data. The queue JSON is
     * written to a file first and sent to S3 only if that file is not null.
     */
    internal fun uploadDeadRequestJsonIfNeeded() {
        val userIdForS3     = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("USER_ID","")
        if (userIdForS3.isEmpty()) {
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Not requesting S3 to save Dead Request Queue bcz User id not found"
            )
            return
        }
        if (!Utils.canSendRequestToSaveDeadQueueOnS3()) {
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Not requesting S3 to save Dead Request Queue bcz time to sync not reached"
            )
            return
        }
        if (S3OperationQueuesSourceManager.getInstance().isDeadRequestAvailable) {
            val deadQueueFile = FileUtils.getInstance().writeStringToFile(
                S3OperationQueuesSourceManager.getInstance().deadRequestJson
            )
            if(deadQueueFile != null){
                S3OperationsQueue.getInstance().sendDeadRequestToS3(deadQueueFile)
            }else{
                AppsKitSDKLogManager.getInstance().log(
                    AppsKitSDKLogType.INFO,
                    "Not requesting S3 to save Dead Request Queue bcz file found as null"
                )
            }
        } else {
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Not requesting S3 to save Dead Request Queue bcz No Data in Dead Queue"
            )
        }
    }

    /**
     * Opens a fresh billing connection for a restore; isUserClicked is carried through to
     * manageInAppRestore so toasts appear only for a restore the user started.
     */
    fun onRestorePurchase(isUserClicked: Boolean) {
        val billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener { _: BillingResult, _: List<Purchase?>? -> }
                .build()
        billingClient.startConnection(RestorePurchaseBillingListener(billingClient,this,isUserClicked))
    }

    /**
     * Queries one-time (INAPP) purchases. Any purchase whose JSON contains "remove_ads" sets the
     * remove-ads status from whether it is in the PURCHASED state; if several match, the last one
     * wins. An empty result clears the status only for a user-started restore.
     */
    internal fun manageInAppRestore(billingClient: BillingClient,isUserClicked: Boolean){
        val queryInAppPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(queryInAppPurchasesParams) { _,purchases ->
            runOnUiThread{
                // Process the result.
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        if (purchase.originalJson.contains("remove_ads")) {
                            AppsKitSDK.getInstance().setRemoveAdsStatus(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                            if (isUserClicked) {
                                AppsKitSDKUtils.makeToast(getString(R.string.remove_ads_restored))
                            }
                        }
                    }
                } else {
                    if (isUserClicked){
                        AppsKitSDK.getInstance().setRemoveAdsStatus(false)
                        AppsKitSDKUtils.makeToast(getString(R.string.no_purchases_to_restore))
                    }
                }
                // Whatever the query returns, these three preferences are reset afterwards: folder
                // keys and subscription id to empty strings and the pro flag to false.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS","")
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("PRO_SUBSCRIPTION_ID","")
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION",false)
            }
        }

    }


    /**
     * Reports ALBUM_SCREEN to the base class as this screen's id.
     */
    override fun setScreenId(): ScreenIDs {
        return ScreenIDs.ALBUM_SCREEN
    }



    private fun showExitDialog() {
        val title = getString(R.string.exit_app)
        val message = getString(R.string.are_you_sure_you_want_to_exit)
        val positiveBtn = getString(R.string.yes)
        val negativeBtn = getString(R.string.no)
        Utils.showExitDialog(this, title, message, false, positiveBtn, negativeBtn, object :
            OnDialogBtnClicked {
            override fun onDialogBtnClicked() {
                finishAndRemoveTask()
            }

            override fun onCrossClicked() {
            }
        })
    }

    override fun getSnackBarView() = binding.snackBarView
    /**
     * The no-internet view is shown when the connectivity state is false and hidden when it is
     * true.
     */
    override fun onInternetConnectivityChange(state: Boolean) {
        AppsKitSDKUtils.setVisibility(!state,binding.noInternetRootView)
    }

    override fun onSetPassword(path: String?) {
        if (!path.isNullOrEmpty()) setPasswordForItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    override fun onRemovePassword(path: String?) {
        if (!path.isNullOrEmpty()) removePasswordForItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    override fun onUnHide(path: String?) {
        if (!path.isNullOrEmpty()) unHideItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    override fun onRename(path: String?) {
        if (!path.isNullOrEmpty()) renameItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    override fun onDelete(path: String?) {
        if (!path.isNullOrEmpty()) deleteItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    override fun onMove(path: String?) {
        if (!path.isNullOrEmpty()) moveItem(path)
        else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
        }
    }
    /**
     * An empty or null list is ignored with no toast, unlike the single-path handlers above, which
     * all show the error toast.
     */
    override fun onMoveList(paths: ArrayList<String>?) {
        if (!paths.isNullOrEmpty()) moveItem(paths)
    }


    private fun setPasswordForItem(path: String) {
        showPasswordDialog(path, true)
    }

    private fun removePasswordForItem(path: String) {
        showPasswordDialog(path, false)
    }

    /**
     * A locked item must have its password removed first; otherwise the user confirms before the
     * file is unhidden.
     */
    private fun unHideItem(path: String) {
        if (FoldersActions.getInstance().isLocked(path)) AppsKitSDKUtils.makeToast(getString(R.string.please_remove_password_to_perform_this_action))
        else {
            val selectedFile = File(path)
            val unHideMsg = getString(R.string.do_you_want_to_unlock_this_item)
            unHideRequest(selectedFile, unHideMsg)
        }
    }
    private fun renameItem(path: String) {
        renameDialog(path)
    }
    /**
     * Locked items are refused in the same way; an unlocked one is moved to the bin only after the
     * user confirms.
     */
    private fun deleteItem(path: String) {
        if(FoldersActions.getInstance().isLocked(path)) AppsKitSDKUtils.makeToast(getString(R.string.please_remove_password_to_perform_this_action))
        else{
            val selectedFile = File(path)
            val deleteMsg = getString(R.string.do_you_want_to_delete_this_item)
            deleteRequest(selectedFile,deleteMsg)
        }
    }

    /**
     * Looks up the four category folders before the chooser opens, so the listener can compare the
     * picked path against them.
     */
    private fun moveItem(path: String){
        if(FoldersActions.getInstance().isLocked(path)) AppsKitSDKUtils.makeToast(getString(R.string.please_remove_password_to_perform_this_action))
        else{
            val images = FileUtils.getInstance().getRequiredFileByPath(this, "/Images")
            val videos = FileUtils.getInstance().getRequiredFileByPath(this, "/Videos")
            val docs = FileUtils.getInstance().getRequiredFileByPath(this, "/Documents")
            val voiceNote = FileUtils.getInstance().getRequiredFileByPath(this, "/Voice Note")
            val selectedFile = File(path)
        val c = Content()
        c.cancelLabel = getString(R.string.cancel)
        c.selectLabel = getString(R.string.move)
        c.overviewHeading = getString(R.string.move_item)
        // The chooser opens straight inside filesDir/GalleryVault and lets the user pick one
        // directory, with no free-space bar and no custom path.
        val chooser =
            StorageChooser.Builder()
                .withActivity(this)
                .withFragmentManager(fragmentManager)
                .setMemoryBarHeight(0.0f)
                .skipOverview(true, File(filesDir, "GalleryVault").absolutePath)
                .withMemoryBar(false)
                .disableMultiSelect()
                .setDialogTitle(getString(R.string.choose_folder))
                .withContent(c)
                .hideFreeSpaceLabel(true)
                .allowCustomPath(false)
                .setType("dir")
                .build()
        chooser.show()
        chooser.setOnSelectListener { selectedPath ->
            if(selectedPath == File(filesDir, "GalleryVault").absolutePath || selectedPath == selectedFile.absolutePath){
                AppsKitSDKUtils.makeToast(getString(R.string.please_select_a_valid_location_to_move))
            }else if(selectedFile.isDirectory && (selectedPath == images.absolutePath || selectedPath == videos.absolutePath || selectedPath == docs.absolutePath || selectedPath == voiceNote.absolutePath)){
                AppsKitSDKUtils.makeToast(getString(R.string.can_t_move_here_please_select_another_folder))
            }else if(selectedPath == selectedFile.parent){
                AppsKitSDKUtils.makeToast(getString(R.string.already_on_this_location))
            }else{
                val moved = FileUtils.getInstance().moveFileOrFolder(selectedFile,File(selectedPath),this)
                // The original is deleted only when the move reported success; a true move with a
                // failed delete still ends in the error toast, and no reload happens.
                val delete = moved && selectedFile.deleteRecursively()
                if (moved && delete) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Condition Passed")
                    albumViewModel.fetchDirectoryData()
                    AppsKitSDKUtils.makeToast(getString(R.string.successfully_moved))
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Condition Failed")
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                }
            }

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "SELECTED_PATH : $selectedPath")
            AppsKitSDKLogManager.getInstance()
                .log(
                    AppsKitSDKLogType.INFO,
                    "Static path : " + File(filesDir, "GalleryVault").absolutePath
                )
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Condition : " + (selectedPath == File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath)
            )
        }

        }
    }

    /**
     * If any path in the list is locked, nothing is moved at all.
     */
    private fun moveItem(paths: ArrayList<String>){
        if (paths.any { FoldersActions.getInstance().isLocked(it) }) {
            AppsKitSDKUtils.makeToast(getString(R.string.please_remove_password_to_perform_this_action))
            return
        }
        // Only the first path's parent is used for the already-there check, so a list whose first
        // item is already in the target folder is refused as a whole.
        val selectedFile = File(paths[0])
        val c = Content()
        c.cancelLabel = getString(R.string.cancel)
        c.selectLabel = getString(R.string.move)
        c.overviewHeading = getString(R.string.move_item)
        val chooser =
            StorageChooser.Builder()
                .withActivity(this)
                .withFragmentManager(fragmentManager)
                .setMemoryBarHeight(0.0f)
                .skipOverview(true, File(filesDir, "GalleryVault").absolutePath)
                .withMemoryBar(false)
                .disableMultiSelect()
                .setDialogTitle(getString(R.string.choose_folder))
                .withContent(c)
                .hideFreeSpaceLabel(true)
                .allowCustomPath(false)
                .setType("dir")
                .build()
        chooser.show()
        chooser.setOnSelectListener { selectedPath ->
            if(selectedPath == File(filesDir, "GalleryVault").absolutePath || paths.any { File(it).absolutePath == selectedPath }){
                AppsKitSDKUtils.makeToast(getString(R.string.please_select_a_valid_location_to_move))
            }else if(selectedPath == selectedFile.parent){
                AppsKitSDKUtils.makeToast(getString(R.string.already_on_this_location))
            }else{
                // Each item is moved and then deleted on its own; a failure marks the batch but
                // the loop goes on with the rest. Any failure gives the error toast and skips the
                // reload, otherwise the list reloads and the success toast shows.
                var failure = false
                for (oldFile : String in paths){
                    val selectedFile = File(oldFile)
                    val moved = FileUtils.getInstance().moveFileOrFolder(selectedFile,File(selectedPath),this)
                    val delete = moved && selectedFile.deleteRecursively()
                    if (moved && delete) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Condition Passed")
                    } else {
                        failure = true
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Condition Failed")
                    }
                }
                if (failure){
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                }else{
                    albumViewModel.fetchDirectoryData()
                    AppsKitSDKUtils.makeToast(getString(R.string.successfully_moved))
                }

            }

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "SELECTED_PATH : $selectedPath")
            AppsKitSDKLogManager.getInstance()
                .log(
                    AppsKitSDKLogType.INFO,
                    "Static path : " + File(filesDir, "GalleryVault").absolutePath
                )
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Condition : " + (selectedPath == File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath)
            )
        }
    }

    /**
     * With a non-null file, the user confirms in a dialog that cannot be cancelled by tapping
     * outside; the item goes to the bin, and only if that worked is the original deleted
     * recursively.
     */
    private fun deleteRequest(selectedItems: File?, message: String) {
        if (selectedItems == null){
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                val isMovedToBin = FileUtils.getInstance().moveToBin(this,selectedItems)
                val delete = isMovedToBin && selectedItems.deleteRecursively()
                if(isMovedToBin && delete){
                    albumViewModel.fetchDirectoryData()
                    AppsKitSDKUtils.makeToast(getString(R.string.successfully_moved_to_bin))
                }else{
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                }
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, id ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }
    /**
     * On confirm, unHideSelected runs in a new MainScope coroutine, which uses the main
     * dispatcher; the dialog is dismissed without waiting for it to finish.
     */
    private fun unHideRequest(selectedItems: File?, message: String) {
        if (selectedItems == null){
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                MainScope().launch { unHideSelected(selectedItems) }
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, id ->
                dialog.dismiss()

            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Displays a password input dialog for setting or removing a password on a folder.
     *
     * If the user doesn't have a PRO subscription, they will be redirected to the SubscriptionActivity.
     * The dialog allows the user to enter and confirm a new password or removes an existing password
     * from the folder.
     *
     * @param pathKey The unique key identifying the folder for which to set or remove the password.
     * @param isSetPass True if the dialog is for setting a new password, false for removing an existing one.
     */
    private fun showPasswordDialog(pathKey: String, isSetPass: Boolean) {
        // Check if the user has a PRO subscription
        val isProUser = AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")

        if (!isProUser) {
            // Redirect to SubscriptionActivity if the user doesn't have a PRO subscription
            moveToNextScreenWithAd(Intent(this, SubscriptionActivity::class.java))
            return
        }


        // Use ViewBinding to inflate the dialog layout
        val dialogBinding = FolderDialogLayoutBinding.inflate(layoutInflater)

        // Hide the folder name input field since it's not needed for setting/removing a password
        AppsKitSDKUtils.setVisibility(false, dialogBinding.folderNameET)

        // Set hints for the password input fields based on whether it's for setting or removing a password
        dialogBinding.password.hint = if (isSetPass) {
            getString(R.string.enter_password)
        } else {
            getString(R.string.enter_current_password)
        }

        // Create and configure the AlertDialog
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setTitle(if (isSetPass) getString(R.string.set_password) else getString(R.string.remove_password))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                // Dismiss the dialog if the user clicks cancel
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                // Get the entered password and confirmation
                val password = dialogBinding.password.text.toString()
                // The confirm field is read in both modes, so even when removing a password the
                // two fields must match before the current password is checked.
                val confirmPassword = dialogBinding.confirmPassword.text.toString()

                if (password.isNotEmpty()) {
                    // Check if the passwords match
                    if (password == confirmPassword) {
                        if (isSetPass) {
                            // Set the new password
                            FoldersActions.getInstance().setPassword(pathKey, password)
                            AppsKitSDKUtils.makeToast(getString(R.string.password_successfully_added))
                            dialog.dismiss()
                        } else {
                            // Try to remove the existing password
                            if (FoldersActions.getInstance().checkAndRemovePassword(pathKey, password)) {
                                AppsKitSDKUtils.makeToast(getString(R.string.password_successfully_removed))
                                dialog.dismiss()
                            } else {
                                AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect))
                            }
                        }
                    } else {
                        // Notify the user if the passwords don't match
                        AppsKitSDKUtils.makeToast(getString(R.string.password_mismatch))
                    }
                }
            }
            .create()

        // getButton returns null until the dialog is shown, so OK is disabled only after show().
        // PasswordDialogTextWatcher enables it again.
        alertDialog.show()

        // Initially disable the "OK" button until the user enters a non-empty password
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false

        // Add a TextWatcher to the password field to enable the "OK" button when the user types
        dialogBinding.password.addTextChangedListener(PasswordDialogTextWatcher(alertDialog))
    }


    private fun renameDialog(pathKey: String) {
        // Use ViewBinding to inflate the dialog layout
        val dialogBinding = FolderDialogLayoutBinding.inflate(layoutInflater)

        // Hide the password and confirm password fields in this dialog
        AppsKitSDKUtils.setVisibility(false, dialogBinding.password, dialogBinding.confirmPassword)

        // Set the hint for the folder name field to "Enter New Name"
        dialogBinding.folderNameET.hint = getString(R.string.enter_new_name)

        // Hide the password and confirm password fields in this dialog
        AppsKitSDKUtils.setVisibility(false, dialogBinding.password, dialogBinding.confirmPassword)

        // Create and configure the AlertDialog
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setTitle(getString(R.string.rename_item))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                // Dismiss the dialog if the user clicks cancel
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                // Get the entered name and trim any leading/trailing whitespace
                val itemName = dialogBinding.folderNameET.text.toString().trim()

                // An empty or blank name is ignored after trimming, so "   " counts as empty.
                if (itemName.isNotEmpty()) {
                    // Attempt to rename the item to the entered name
                    if (changeName(File(pathKey), itemName)) {
                        // Dismiss the dialog if the name change is successful
                        dialog.dismiss()
                    }
                }
            }
            .create()

        // As with the password dialog, OK is disabled only after show(). RenameDialogTextWatcher enables
        // it again.
        alertDialog.show()

        // Initially disable the "OK" button until the user enters a non-empty name
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false

        // Add a TextWatcher to the folder name field to enable the "OK" button when the user types
        dialogBinding.folderNameET.addTextChangedListener(RenameDialogTextWatcher(alertDialog))
    }

    /**
     * IS_PROMO_SHOWN is saved before the dialog appears, so the promotion counts as shown even if
     * the user closes it at once.
     */
    private fun featurePromoDialog() {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PROMO_SHOWN", true)
        AppsKitSDKLogManager.getInstance().log(
            this,
            AppsKitSDKEventCreator.getInstance()
                .createEvent(ScreenIDs.Private_Files.id, AppsKitSDKEventType.DIALOG, "CLOUD_SYNC_FEATURE_PROMO")
        )
        val binding  = CloudFeaturePromotionDialogBinding.inflate(layoutInflater)

        val dialog  = AppsKitSDKUtils.showAlertDialog(this, binding, true, binding.cross, null)

        // Both buttons get the dialog, so their listeners can close it after logging a DIALOG_BTN
        // event.
        binding.tryNow.setOnClickListener(TryNowClickListener(this,dialog,AppsKitSDKEventType.DIALOG_BTN))
        binding.later.setOnClickListener(MaybeLaterClickListener(this,dialog,AppsKitSDKEventType.DIALOG_BTN))
    }

    /**
     * Logs the dialog event and then shows the choice between the two sync kinds; only the private
     * cloud listener receives the dialog instance.
     */
    fun cloudSyncOptDialog() {
        AppsKitSDKLogManager.getInstance().log(this, AppsKitSDKEventCreator.getInstance()
            .createEvent(ScreenIDs.Private_Files.id,AppsKitSDKEventType.DIALOG, "CLOUD_SYNC"))

        val binding = SyncDialogBinding.inflate(layoutInflater)
        val dialog  = AppsKitSDKUtils.showAlertDialog(this, binding, true, null, null)

        binding.googleCloudSync.setOnClickListener(GoogleCloudSyncClickListener(this,AppsKitSDKEventType.DIALOG_BTN))

        binding.privateCloudSync.setOnClickListener(PrivateCloudSyncClickListener(this,dialog,AppsKitSDKEventType.DIALOG_BTN))
    }

    /*** Renames a file or folder and updates its password key and cloud storage queues. */
    private fun changeName(currentFile: File, newName: String): Boolean {
        val parentPath = currentFile.parent
        // A file keeps its extension: "photo.jpg" renamed to "holiday" becomes "holiday.jpg",
        // while typing "holiday.jpg" gives "holiday.jpg.jpg". Folders and files without an
        // extension take the name exactly as typed.
        val updatedName = if (currentFile.isFile && currentFile.extension.isNotEmpty()) "$newName.${currentFile.extension}" else newName
        val renamedFile = File(parentPath, updatedName)
        val oldPaths: ArrayList<String> = arrayListOf()
        // The old paths are gathered before the rename, while the old files still exist under
        // those names, so every one of them can be queued for S3 deletion afterwards.
        FileUtils.getInstance().getAllFilePaths(currentFile, oldPaths)

        // Nothing is queued and no key is changed unless the file exists and renameTo succeeds; on
        // failure the method returns false and the rename dialog stays open.
        if (currentFile.exists() && currentFile.renameTo(renamedFile)) {
            // Update password key if locked
            if (FoldersActions.getInstance().isLocked(currentFile.absolutePath)) {
                FoldersActions.getInstance().changePasswordKey(currentFile.absolutePath, renamedFile.absolutePath)
            }

            // Remove old S3 references
            oldPaths.forEach { oldPath ->
                S3OperationQueuesSourceManager.getInstance().addInS3DeleteQueue(oldPath)
            }

            // Schedule upload of renamed file
            FileUtils.getInstance().saveInUploadFileQueue(renamedFile)

            // Update UI and show success message
            albumViewModel.fetchDirectoryData()
            AppsKitSDKUtils.makeToast(getString(R.string.item_successfully_renamed))
            return true
        } else {
            AppsKitSDKUtils.makeToast(getString(R.string.can_t_rename_at_the_moment))
            return false
        }
    }

    // Interstitial requests are a no-op here.
    fun requestInterstitial(screen: ScreenIDs) {
    }

}
