/*
 * Main screen of the vault. It hosts the album and profile tabs, locks content shared from other
 * apps into the vault, asks for runtime permissions and all-files access, runs Play in-app updates
 * and syncs pro and remove-ads state with Play Billing. It also handles the item actions of
 * OnItemOptionSelected: rename, move, delete, unhide, and set or remove a password. onCreate sets
 * up the view models, handles a share intent, shows the banner, restores purchases and opens the
 * album tab, while onResume asks permissions and checks for updates once per instance. Item
 * actions take a path, refuse password-locked items where required, confirm through a dialog or a
 * folder chooser, run the file work through FileUtils, FoldersActions or FileCopyManager, then
 * refresh albumViewModel. MyApplication.isUserLeaving is cleared before each deliberate trip out
 * of the app, so that onStop does not end the task.
 */
package com.dorberia.galleryvault.activities

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.codekidlabs.storagechooser.Content
import com.codekidlabs.storagechooser.StorageChooser
import com.github.clans.fab.FloatingActionMenu
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.dorberia.galleryvault.BuildConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked
import com.dorberia.galleryvault.callbacks.OnItemOptionSelected
import com.dorberia.galleryvault.databinding.ActivityMainBinding
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.fragments.HomeAlbumFragment
import com.dorberia.galleryvault.fragments.HomeProfileFragment
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.galleryvault.view_models.MainViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedLoadAndShowCallback
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils.makeToast
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils.setVisibility
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainActivity : AdBaseActivity(), OnItemOptionSelected {

    private lateinit var binding: ActivityMainBinding
    private lateinit var chooseMediaData: ChooseMediaData
    /**
     * Shared album state. fetchDirectoryData is called on it after each successful rename, move,
     * delete or unhide, so the list reflects the new files on disk.
     */
    lateinit var albumViewModel: AlbumViewModel
    /**
     * The floating button menu. It is lateinit and read by backPressLogic and createCustomFolders,
     * so it must be assigned before either runs.
     */
    lateinit var mainFab: FloatingActionMenu
    private var isPermissionDialog = false
    private var allGranted = false
    /**
     * Set only through setAddDirectoryView, which also attaches the click behavior. The view does
     * nothing here until that call.
     */
    private lateinit var addDirectoryView: View
    /**
     * Created in onCreate and read with !! in onResume, checkForUpdates and the in-progress update
     * check, so all of those depend on onCreate having run first.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Keeps the startup update check to the first resume of this instance. Later checks come only
     * from onActivityResult.
     */
    private var isUpdateStated = false
    private var isAccessPermissionAsked = false
    /**
     * Filled by setPermissionList according to the SDK level, then handed to PermissionX in
     * askForPermission.
     */
    private val permissionList: ArrayList<String> = ArrayList()
    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate and before inflation, so the layout and
        // strings load in the saved language. It falls back to "en" when none is stored.
        Utils.setLocale(
            this,
            AppsKitSDKPreferencesManager.getInstance().getStringPreferences(
                "CURRENT_LANGUAGE",
                "en"
            )
        )
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both view models are scoped to this activity, so fragments that ask through the same
        // activity get these same instances.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        albumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]
        // Each creation starts with an empty media map.
        albumViewModel.mediaMap.value = HashMap()
        chooseMediaData = ChooseMediaData(this, null)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // A share intent finishes the activity after locking its content, but the rest of onCreate
        // still runs on this instance.
        handleIntent()
        handleAds()
        Utils.changeStatusBarColor(this, R.color.primary)
        // A silent restore (no toasts) that syncs the stored pro and remove-ads flags with Play
        // Billing on every creation.
        onRestorePurchase(false)
        handleLiveData()
        // A new start opens the root, so the folder path starts there ("/", as back to the root leaves it).
        if (savedInstanceState == null) AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDER_HIERARCHY", "/")
        // "HOME" serves as both the fragment tag and the back stack entry name. backPressLogic
        // uses the entry name to find the top fragment.
        openFragment(HomeAlbumFragment(), R.id.homeScreen_FL, "HOME")
        buttonClicks()
    }

    override fun onStop() {
        super.onStop()
        // When the user leaves the app, the task is finished and removed from recents. Opening
        // another screen of the app makes it the last activity, and flows that leave the app on
        // purpose clear isUserLeaving first, so that this onStop keeps the task.
        if (MyApplication.instance.isUserLeaving && MyApplication.instance.getLastActivity() == this){
            finishAndRemoveTask()
        }
    }
    fun setAddDirectoryView(addDirectoryView: View) {
        this.addDirectoryView = addDirectoryView
        // The listener is attached on every call, so a newly passed view replaces the old one as
        // the trigger.
        setAddDirectoryClickListener()
    }

    private fun setAddDirectoryClickListener() {
        addDirectoryView.setOnClickListener(object :
            DebounceClickListener("getAddDirectoryView") {
            override fun onDebouncedClick(v: View?) {
                // Cleared before the rewarded ad, because the ad screen sends this activity to the
                // background. Without it, onStop would treat the ad as the user leaving and remove
                // the task.
                MyApplication.instance.isUserLeaving = false
                AppsKitSDKAdsManager.loadAndShowRewardedAd(this@MainActivity, object : RewardedLoadAndShowCallback{
                    override fun onRewardedAdSuccess() {
                        // Both ad outcomes open the folder dialog, so a failed ad still leads to
                        // folder creation.
                        createCustomFolders()
                    }

                    override fun onRewardedAdFailed() {
                        createCustomFolders()
                    }

                })

            }

        })
    }

    internal fun createCustomFolders() {
        // FOLDER_HIERARCHY holds the folder currently open in the album tab. onCreate sets it to
        // "/" on a fresh start, and the back press step pops it as the user goes up.
        val path = AppsKitSDKPreferencesManager.getInstance()
            .getStringPreferences("FOLDER_HIERARCHY")
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Path $path")

        // An empty hierarchy is passed on as null
        Utils.showPopupDialog(
            this@MainActivity,
            albumViewModel, path.takeIf { it.isNotEmpty() }, mainFab
        )

    }

    override fun onResume() {
        super.onResume()
        // Permissions are asked on the first resume of each activity instance only, so returning
        // from settings or the permission prompt does not open them again.
        if (!isAccessPermissionAsked) {
            isAccessPermissionAsked = true
            setPermissionList()
        }
        if (!isUpdateStated) {
            isUpdateStated = true
            checkForUpdates()
        }
        // Resume an immediate update that is already in progress
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    // Cleared so the full-screen update flow does not end the task through onStop.
                    // It is set back to true in the catch when the flow cannot start.
                    MyApplication.instance.isUserLeaving = false
                    // Uses the same request code 1100 as checkForUpdates, so onActivityResult
                    // handles both paths alike.
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        IMMEDIATE,
                        this@MainActivity,
                        1100
                    )
                } catch (e: IntentSender.SendIntentException) {
                    MyApplication.instance.isUserLeaving = true
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Asks Play for update info. The immediate, blocking flow starts only when an update is
     * available and the immediate type is allowed; updates that allow only the flexible type are
     * left alone. Asset pack deletion is permitted so the update can reclaim that storage.
     */
    private fun checkForUpdates() {
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    IMMEDIATE
                )
            ) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        this@MainActivity,
                        AppUpdateOptions.newBuilder(IMMEDIATE).setAllowAssetPackDeletion(true)
                            .build(), 1100
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the same view as getSnackBarView below.
     */
    override fun setSnackbarView(): View? {
        return binding.snackBarView
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request 1100 runs the update check again, so any further pending
        // update is offered at once. All other codes and results are ignored here.
        if (requestCode == 1100 && resultCode == RESULT_OK) {
            checkForUpdates()
        }
    }

    private fun handleAds() {
        // The banner ad key comes from the Private_Files screen ID, not from the ALBUM_SCREEN ID
        // that setScreenId reports.
        AppsKitSDKAdsManager.showBanner(this, binding.bannerView, Utils.createAdKeyFromScreenId(ScreenIDs.Private_Files), null)
    }

    private fun handleLiveData() {
        // When allowScreenShot is true, FLAG_SECURE is cleared so screenshots and recent-app
        // previews work. When false, the flag is set, which blocks screenshots and blanks the
        // preview.
        viewModel.allowScreenShot.observe(this, Observer { allow ->
            if (allow)
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            else
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        })
    }

    /**
     * Replaces whatever is in the container and pushes the change onto the back stack under the
     * same tag. commitAllowingStateLoss lets this run even after state is saved, but such a commit
     * can be lost if the activity is later restored.
     */
    private fun openFragment(fragment: Fragment, container: Int, tag: String) {
        val transition = supportFragmentManager.beginTransaction()
        transition.replace(container, fragment, tag)
        transition.addToBackStack(tag)
        transition.commitAllowingStateLoss()
    }

    private fun buttonClicks() {
        binding.bottomNavCustomLayout.albumOption.setOnClickListener(object :
            DebounceClickListener("album") {
            override fun onDebouncedClick(v: View?) {
                // Each tab tap swaps the two icons and pushes a new fragment instance, so the back
                // stack grows with every switch, even onto the tab already shown.
                binding.bottomNavCustomLayout.icAlbumIV.setImageResource(R.drawable.ic_album)
                binding.bottomNavCustomLayout.icProfileIV.setImageResource(R.drawable.ic_profile_off)
                openFragment(HomeAlbumFragment(), R.id.homeScreen_FL, "HOME")
            }

        })
        binding.bottomNavCustomLayout.profileOption.setOnClickListener(object :
            DebounceClickListener("profile") {
            override fun onDebouncedClick(v: View?) {
                binding.bottomNavCustomLayout.icAlbumIV.setImageResource(R.drawable.ic_album_off)
                binding.bottomNavCustomLayout.icProfileIV.setImageResource(R.drawable.ic_profile)
                openFragment(HomeProfileFragment(), R.id.homeScreen_FL, "PROFILE_HOME")
            }

        })

    }


    /**
     * Example for the runtime list: API 33 gives CAMERA and POST_NOTIFICATIONS. API 30 gives
     * CAMERA and READ_EXTERNAL_STORAGE. API 28 gives CAMERA, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun setPermissionList() {
        permissionList.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On API 30 and above, the settings screen opens whenever all-files access is not yet
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // All-files access has to be granted from the system settings screen
            if (!Environment.isExternalStorageManager()) {
                try {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse(
                        "package:" + BuildConfig.APPLICATION_ID
                    )
                    // Opens the settings screen through moveToNextScreenWithAd, then clears
                    // isUserLeaving so the trip to settings does not end the task in onStop. If no
                    // activity can handle the intent, the exception is swallowed and the runtime
                    // prompt still follows.
                    moveToNextScreenWithAd(intent)
                    MyApplication.instance.isUserLeaving = false

                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
        // The runtime request starts right after the settings intent is sent, without waiting for
        // all-files access to be granted.
        askForPermission()
    }

    private fun handleIntent() {
        val receivedIntent = intent
        // Only ACTION_SEND is handled. Any other action, including a normal launch, leaves the
        // activity running.
        val receivedAction = receivedIntent.action
        var attachmentType = ""
        // Content shared from another app is locked into the vault
        if (Intent.ACTION_SEND == receivedAction) {
            val extras = receivedIntent.extras
            val uri = extras?.get(Intent.EXTRA_STREAM) as Uri?
            val type = intent.type
            if (type != null) {
                // Maps the MIME type to a vault category. "image/png" goes to Images, "video/mp4"
                // to Videos and "application/pdf" to Documents. Audio and any other type, such as
                // "text/plain", go to "Voice Note".
                attachmentType = if (type.contains("image/")) {
                    "Images"
                } else if (type.contains("video/")) {
                    "Videos"
                } else if (type.contains("audio/")) {
                    "Voice Note"
                } else if (type.contains("application/")) {
                    "Documents"
                } else {
                    "Voice Note"
                }
            }

            if (uri != null) {
                // The category is passed both as the media type and as the target folder argument.
                if (chooseMediaData.saveMediaToInternalStorage(
                        listOf(uri),
                        attachmentType,
                        this,
                        albumViewModel,
                        attachmentType,
                        null,false
                    )
                ) {
                    try {
                        // The source is deleted only after the save reports success, so a failed
                        // save keeps the original. A delete count of 0, or an exception from the
                        // provider, shows the failure toast even though the copy was already
                        // saved.
                        val deletedCount: Int = contentResolver.delete(uri, null, null)
                        if (deletedCount > 0) {
                            Utils.makeToast(
                                applicationContext,
                                getString(R.string.successfully_locked)
                            )
                        } else {
                            Utils.makeToast(
                                applicationContext,
                                getString(R.string.failed_to_lock)
                            )
                        }
                    } catch (e: Exception) {
                        Utils.makeToast(
                            applicationContext,
                            getString(R.string.failed_to_lock)
                        )
                    }
                }
            }
            // Runs for every ACTION_SEND, even when no stream uri arrived or the save failed, so a
            // share does not leave the main screen open.
            finish()
        }
    }

    private fun askForPermission() {
        // The reason dialog is shown before the first system prompt. Permissions denied
        // permanently lead to a dialog that offers the settings screen. A denial here only shows a
        // toast; nothing else is blocked.
        PermissionX.init(this@MainActivity)
            .permissions(permissionList)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.detail_reason_for_to_access_read_write_permission),
                    getString(R.string.ok_text),
                    getString(R.string.cancel)
                )
            }
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.allow_permissions_manually),
                    getString(R.string.ok_text),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                this@MainActivity.allGranted = allGranted
                if (!allGranted) {
                    isPermissionDialog = true
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.some_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    isPermissionDialog = true
                }
            }
    }

    override fun onBackPressed() {
        backPressLogic()
    }

    private fun backPressLogic() {
        // An open floating menu only closes and consumes the back press.
        if (mainFab.isOpened) {
            mainFab.close(false)
            return
        }
        val fragmentManager = supportFragmentManager
        // With an empty back stack, no fragment is popped and no exit dialog is shown; only the
        // hierarchy step below runs.
        if (fragmentManager.backStackEntryCount > 0) {
            val backStackEntry =
                fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            val currentFragment = fragmentManager.findFragmentByTag(backStackEntry.name)
            // The top entry's name equals its fragment tag, so either home tab asks whether to
            // exit. Any other screen is popped with an ad, and the floating menu is shown again.
            when (currentFragment) {
                is HomeProfileFragment, is HomeAlbumFragment -> {
                    showExitDialog()
                }

                else -> {
                    popBackStackWithAd()
                    mainFab.visibility = View.VISIBLE
                    checkForManagingFabs(fragmentManager)
                }
            }
        }
        // Runs after either branch, even when the exit dialog has just opened. When popping the
        // stored folder path reports true, an interstitial is requested for the album screen.
        if (Utils.popFromFoldersHierarchyPref()) {
            requestInterstitial(ScreenIDs.ALBUM_SCREEN)
        }

    }

    private fun checkForManagingFabs(fragmentManager: FragmentManager) {
        if (fragmentManager.backStackEntryCount > 0) {
            // Looks at the second entry from the top, which is the screen shown once the top entry
            // is popped. If that screen is the album tab, its floating items are hidden, an
            // interstitial is requested and the bottom navigation is shown again.
            val backStackEntry =
                fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 2)
            val currentFragment = fragmentManager.findFragmentByTag(backStackEntry.name)
            if (currentFragment is HomeAlbumFragment) {
                currentFragment.hideAllFabItems(false)
                requestInterstitial(ScreenIDs.Private_Files)
                binding.homeBottomNavCardView.visibility = Utils.getVisibility(true)
            }
        }
    }

    override fun setScreenId(): ScreenIDs {
        return ScreenIDs.ALBUM_SCREEN
    }


    private fun showExitDialog() {
        // Yes ends the activity and removes the task from recents. The cross button leaves the app
        // open.
        Utils.showExitDialog(this, getString(R.string.exit_app),
            getString(R.string.are_you_sure_you_want_to_exit), false,
            getString(R.string.yes), getString(R.string.no), object : OnDialogBtnClicked {
                override fun onDialogBtnClicked() {
                    finishAndRemoveTask()
                }

                override fun onCrossClicked() {

                }
            })
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    protected override fun onInternetConnectivityChange(isInternetAvailable: Boolean) {
        // The no-internet overlay is visible only while there is no connection.
        setVisibility(!isInternetAvailable, binding.noInternetRootView)
    }

    override fun onSetPassword(path: String?) {
        // Each single-path action rejects a null or empty path with the generic error toast before
        // doing anything.
        if (!path.isNullOrEmpty()) {
            setPasswordForItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onRemovePassword(path: String?) {
        if (!path.isNullOrEmpty()) {
            removePasswordForItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onUnHide(path: String?) {
        if (!path.isNullOrEmpty()) {
            unHideItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onRename(path: String?) {
        if (!path.isNullOrEmpty()) {
            renameItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onDelete(path: String?) {
        if (!path.isNullOrEmpty()) {
            deleteItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onMove(path: String?) {
        if (!path.isNullOrEmpty()) {
            moveItem(path)
        } else {
            makeToast(getString(R.string.oops_something_went_wrong))
        }
    }

    override fun onMoveList(paths: ArrayList<String>?) {
        // The list version drops a null or empty list silently, with no toast.
        if (!paths.isNullOrEmpty()) {
            moveItem(paths)
        }
    }

    private fun setPasswordForItem(path: String) {
        showPasswordDialog(path, true)
    }

    private fun removePasswordForItem(path: String) {
        showPasswordDialog(path, false)
    }

    private fun unHideItem(path: String) {
        // Unhide, delete and move all refuse a password-locked path until its password is removed.
        // Rename does not check the lock; changeName moves the lock to the new path instead.
        if (FoldersActions.getInstance().isLocked(path)) {
            makeToast(getString(R.string.please_remove_password_to_perform_this_action))
            return
        }
        val selectedItems = File(path)
        val msg = getString(R.string.do_you_want_to_unlock_this_item)
        unHideRequest(selectedItems, msg)
    }

    private fun renameItem(path: String) {
        renameDialog(path)
    }

    private fun deleteItem(path: String) {
        if (FoldersActions.getInstance().isLocked(path)) {
            makeToast(getString(R.string.please_remove_password_to_perform_this_action))
            return
        }
        val selectedItems = File(path)
        val msg = getString(R.string.do_you_want_to_delete_this_item)
        deleteRequest(selectedItems, msg)
    }

    private fun moveItem(path: String) {
        if (FoldersActions.getInstance().isLocked(path)) {
            makeToast(getString(R.string.please_remove_password_to_perform_this_action))
            return
        }
        // The four default media folders are looked up only to stop a folder from being moved into
        // one of them.
        val imagesFile =
            FileUtils.getInstance().getRequiredFileByPath(this, "/Images")
        val videosFile =
            FileUtils.getInstance().getRequiredFileByPath(this, "/Videos")
        val documentsFile =
            FileUtils.getInstance().getRequiredFileByPath(this, "/Documents")
        val voiceNoteFile =
            FileUtils.getInstance().getRequiredFileByPath(this, "/Voice Note")
        val file = File(path)
        val content = Content()
        content.cancelLabel = getString(R.string.cancel)
        content.selectLabel = getString(R.string.more)
        content.overviewHeading = getString(R.string.move_item)
        // The chooser opens directly in filesDir/GalleryVault, skips the overview, allows a single
        // directory and no custom path.
        val chooser =
            StorageChooser.Builder().withActivity(this).withFragmentManager(fragmentManager)
                .setMemoryBarHeight(0f)
                .skipOverview(
                    true,
                    File(filesDir, "GalleryVault").absolutePath
                )
                .withMemoryBar(false)
                .disableMultiSelect()
                .setDialogTitle(getString(R.string.choose_folder))
                .withContent(content)
                .hideFreeSpaceLabel(true)
                .allowCustomPath(false)
                .setType("dir")
                .build()
        chooser.show()
        // The listener is attached after show. It runs once for each directory the user picks.
        chooser.setOnSelectListener { selectedPath ->
            if (selectedPath == File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath || selectedPath == file.absolutePath
            ) {
                makeToast(getString(R.string.please_select_a_valid_location_to_move))
            } else {
                // Folders can't be moved into the default media folders
                if (file.isDirectory && (selectedPath == imagesFile!!.absolutePath || selectedPath == videosFile!!.absolutePath || selectedPath == documentsFile!!.absolutePath || selectedPath == voiceNoteFile!!.absolutePath)) {
                    makeToast(getString(R.string.can_t_move_here_please_select_another_folder))
                } else if (selectedPath == file.parent) {
                    makeToast(getString(R.string.already_on_this_location))
                } else {
                    // The move is a copy followed by a delete. The source is removed only after
                    // moveFileOrFolder returns true, and the list refreshes and reports success
                    // only when both steps succeed.
                    if (FileUtils.getInstance().moveFileOrFolder(file, File(selectedPath), this) && file.deleteRecursively()) {
                        AppsKitSDKLogManager.getInstance()
                            .log(AppsKitSDKLogType.INFO, "Condition Passed")
                        albumViewModel.fetchDirectoryData()
                        makeToast(getString(R.string.successfully_moved))
                    } else {
                        AppsKitSDKLogManager.getInstance()
                            .log(AppsKitSDKLogType.INFO, "Condition Failed")
                        makeToast(getString(R.string.oops_something_went_wrong))
                    }
                }
            }

            // Logs the pick, and whether it equals the vault root, for every selection.
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "SELECTED_PATH : $selectedPath")
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Static path : " + File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath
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

    private fun moveItem(path: ArrayList<String>) {
        // One locked item in the list cancels the whole move.
        if (path.any { FoldersActions.getInstance().isLocked(it) }) {
            makeToast(getString(R.string.please_remove_password_to_perform_this_action))
            return
        }
        val file = File(path[0])
        val content = Content()
        content.cancelLabel = getString(R.string.cancel)
        content.selectLabel = getString(R.string.more)
        content.overviewHeading = getString(R.string.move_item)
        // Same chooser setup as the single-item move, except the dialog title is a fixed English
        // string.
        val chooser =
            StorageChooser.Builder().withActivity(this).withFragmentManager(fragmentManager)
                .setMemoryBarHeight(0f)
                .skipOverview(
                    true,
                    File(filesDir, "GalleryVault").absolutePath
                )
                .withMemoryBar(false)
                .disableMultiSelect()
                .setDialogTitle("Choose Folder")
                .withContent(content)
                .hideFreeSpaceLabel(true)
                .allowCustomPath(false)
                .setType("dir")
                .build()
        chooser.show()
        chooser.setOnSelectListener { selectedPath ->
            if (selectedPath == File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath || path.any { File(it).absolutePath == selectedPath }
            ) {
                makeToast(getString(R.string.please_select_a_valid_location_to_move))
            } else {
                // Only the first item's parent is compared with the pick.
                if (selectedPath == file.parent) {
                    makeToast(getString(R.string.already_on_this_location))
                } else {
                    var errorFound = false
                    // Each item is moved and then deleted on its own. A failure sets errorFound,
                    // but the remaining items are still processed.
                    for (item in path) {
                        val selectedFile = File(item)
                        if (FileUtils.getInstance()
                                .moveFileOrFolder(selectedFile, File(selectedPath), this) && selectedFile.deleteRecursively()
                        ) {
                            AppsKitSDKLogManager.getInstance()
                                .log(AppsKitSDKLogType.INFO, "Condition Passed")
                        } else {
                            AppsKitSDKLogManager.getInstance()
                                .log(AppsKitSDKLogType.INFO, "Condition Failed")
                            errorFound = true
                        }
                    }
                    // The list refreshes only when every item moved. Any single failure shows the
                    // error toast instead.
                    if (errorFound) {
                        makeToast(getString(R.string.oops_something_went_wrong))
                    } else {
                        albumViewModel.fetchDirectoryData()
                        makeToast(getString(R.string.successfully_moved))
                    }
                }
            }
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "SELECTED_PATH : $selectedPath")
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Static path : " + File(
                    filesDir,
                    "GalleryVault"
                ).absolutePath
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

    private fun deleteRequest(selectedItems: File?, msg: String) {
        // Sends the item to the bin rather than erasing it outright. moveToBin must report success
        // before the original is deleted recursively. The dialog cannot be dismissed from outside,
        // so the user must choose Yes or No.
        if (selectedItems == null) {
            makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
                if (FileUtils.getInstance().moveToBin(this, selectedItems)) {
                    if (selectedItems.deleteRecursively()) {
                        albumViewModel.fetchDirectoryData()
                        makeToast(getString(R.string.successfully_moved_to_bin))
                    } else
                        makeToast(getString(R.string.oops_something_went_wrong))
                } else
                    makeToast(getString(R.string.oops_something_went_wrong))
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun unHideRequest(selectedItems: File?, msg: String) {
        if (selectedItems == null) {
            makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
                MainScope().launch {
                    if (FileCopyManager.unHideFolderOrFile(selectedItems)) {
                        if (FileUtils.getInstance().deleteFileAndSaveInQueue(selectedItems)) {
                            albumViewModel.fetchDirectoryData()
                            // The toast is posted through runOnUiThread.
                            runOnUiThread {
                                makeToast(getString(R.string.unhided_successfully))
                            }
                        }
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .show()


    }

    private fun showPasswordDialog(key: String, isSetPass: Boolean) {
        // Password actions need the stored IS_PRO_SUBSCRIPTION flag. Without it, the subscription
        // screen opens and no dialog is shown.
        if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
            moveToNextScreenWithAd(Intent(this, SubscriptionActivity::class.java))
            return
        }
        val folderDialogLayoutBinding = FolderDialogLayoutBinding.inflate(layoutInflater)
        // Reuses the folder dialog layout with the name field hidden. The hint tells whether a new
        // password or the current one is expected.
        setVisibility(false, folderDialogLayoutBinding.folderNameET)
        folderDialogLayoutBinding.password.setHint(if (isSetPass) getString(R.string.enter_password) else getString(R.string.enter_current_password))
        val dialog = AlertDialog.Builder(this)
            .setView(folderDialogLayoutBinding.root)
            .setTitle(if (isSetPass) getString(R.string.set_password) else getString(R.string.remove_password))
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                val password = folderDialogLayoutBinding.password.text.toString()
                val confirmPassword = folderDialogLayoutBinding.confirmPassword.text.toString()
                // An empty password does nothing. Otherwise the two fields must match exactly,
                // with no trimming, before the password is stored against the path key or checked
                // and removed.
                if (password.isNotEmpty()) {
                    if (password == confirmPassword) {
                        if (isSetPass) {
                            FoldersActions.getInstance().setPassword(key, password)
                            makeToast(getString(R.string.password_successfully_added))
                            dialog.dismiss()
                        } else {
                            // Removal succeeds only when checkAndRemovePassword confirms the
                            // entered password; otherwise the incorrect-password toast is shown.
                            if (FoldersActions.getInstance().checkAndRemovePassword(key, password)) {
                                makeToast(getString(R.string.password_successfully_removed))
                                dialog.dismiss()
                            } else {
                                makeToast(getString(R.string.password_is_incorrect))
                            }
                        }
                    } else {
                        makeToast(getString(R.string.password_mismatch))
                    }
                }
            }
            .create()
        dialog.show()
        // The button is disabled after show, because getButton returns a button only once the
        // dialog is shown. The watcher then enables it while the password has non-blank text; "
        // " keeps it off. The confirm field is not watched.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        folderDialogLayoutBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton?.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
    }

    private fun renameDialog(key: String) {
        val folderDialogLayoutBinding = FolderDialogLayoutBinding.inflate(layoutInflater)
        // Reuses the same layout with both password fields hidden. The new name is trimmed and
        // must be non-empty.
        setVisibility(false, folderDialogLayoutBinding.password, folderDialogLayoutBinding.confirmPassword)
        folderDialogLayoutBinding.folderNameET.setHint(getString(R.string.enter_new_name))
        val dialog = AlertDialog.Builder(this)
            .setView(folderDialogLayoutBinding.root)
            .setTitle(getString(R.string.rename_item))
            .setNegativeButton(getString(R.string.cancel))
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss() }
            .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                val name = folderDialogLayoutBinding.folderNameET.text.toString().trim()
                if (name.isNotEmpty())
                    if (changeName(File(key), name))
                        dialog.dismiss()
            }
            .create()

        dialog.show()
        // Same pattern as the password dialog: OK stays disabled until the name field holds
        // non-blank text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        folderDialogLayoutBinding.folderNameET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton?.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
    }

    private fun changeName(file: File, newName: String): Boolean {
        // A file keeps its extension. For example, "photo.jpg" renamed to "trip" becomes
        // "trip.jpg", and to "trip.jpg" becomes "trip.jpg.jpg". A folder, or a file such as
        // "README" with no extension, takes the new name as typed.
        val newFile = File(file.parent, if (file.isFile && file.extension.isNotEmpty()) newName + "." + file.extension else newName)
        // Renaming fails with a toast when the file is gone or renameTo returns false.
        return if (file.exists() && file.renameTo(newFile)) {
            // A lock stored under the old path is moved to the new path, so the password follows
            // the renamed item.
            if (FoldersActions.getInstance().isLocked(file.absolutePath)) {
                FoldersActions.getInstance().changePasswordKey(file.absolutePath, newFile.absolutePath)
            }
            albumViewModel.fetchDirectoryData()
            makeToast(getString(R.string.item_successfully_renamed))
            true
        } else {
            makeToast(getString(R.string.can_t_rename_at_the_moment))
            false
        }
    }

     fun requestInterstitial(screen: ScreenIDs) {
    }

    fun onRestorePurchase(showMsg: Boolean) {
        // A new BillingClient is built on each call. After a successful connection, subscriptions
        // are queried first. If the connection result is not OK, the stored flags are left
        // unchanged.
        val billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases -> }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(queryPurchasesParams) { restoreResult, purchaseList ->
                        if (purchaseList.isNotEmpty()) {
                            runOnUiThread(Runnable {
                                var isActiveSubscription = false
                                for (purchase in purchaseList) {
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        // The match is a substring test on the raw purchase JSON,
                                        // so any of the three ids appearing anywhere in it counts.
                                        if (purchase.originalJson.contains("pro_for_month") ||
                                            purchase.originalJson.contains("pro_for_year") ||
                                            purchase.originalJson.contains("pro_for_half_year")
                                        ) {
                                            isActiveSubscription = true
                                            AppsKitSDKPreferencesManager.getInstance()
                                                .addInPreferences(
                                                    "IS_PRO_SUBSCRIPTION",
                                                    true)
                                            AppsKitSDK.getInstance().setRemoveAdsStatus(true)

                                        }
                                    }
                                }
                                // The restored toast appears only for a user-triggered restore
                                // that found an active subscription.
                                if (showMsg && isActiveSubscription) AppsKitSDKUtils.makeToast(
                                    getString(R.string.purchases_and_subscriptions_restored)
                                )
                                // With no active subscription, FOLDERS_KEYS is overwritten and the
                                // in-app check follows. That check also writes IS_PRO_SUBSCRIPTION
                                // false.
                                if (!isActiveSubscription) {
                                        AppsKitSDKPreferencesManager.getInstance().addInPreferences(
                                        "FOLDERS_KEYS", ""
                                    )
                                    manageInAppRestore(billingClient, showMsg)
                                }
                            })


                        } else {
                            // An empty subscription list takes the same path as a list with no
                            // active subscription.
                            runOnUiThread(Runnable {
                                    AppsKitSDKPreferencesManager.getInstance().addInPreferences(
                                        "FOLDERS_KEYS", ""
                                    )
                                manageInAppRestore(billingClient, showMsg)
                            })

                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

     /**
      * Reached only when no active subscription was found. A "remove_ads" purchase sets the
      * remove-ads status from whether it is PURCHASED. An empty list resets remove-ads and shows a
      * toast only when showMsg is true; a silent restore leaves it unchanged.
      */
     fun manageInAppRestore(billingClient: BillingClient, showMsg: Boolean) {

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { restoreResult, purchaseList ->
            runOnUiThread(Runnable {
                if (purchaseList.isNotEmpty()) {
                    for (purchase in purchaseList) {
                        if (purchase.originalJson.contains("remove_ads")) {
                            AppsKitSDK.getInstance().setRemoveAdsStatus(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                            if (showMsg) AppsKitSDKUtils.makeToast(
                                getString(R.string.remove_ads_restored)
                            )
                        }
                    }
                } else {
                    if (showMsg) {
                        AppsKitSDK.getInstance().setRemoveAdsStatus(false)
                        AppsKitSDKUtils.makeToast(getString(R.string.no_purchases_to_restore))

                    }
                }
                // Runs on every call, whatever the in-app result, because this path is taken only
                // after no active subscription was found.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences(
                    "IS_PRO_SUBSCRIPTION",
                    false
                )
            })

        }
    }
}
