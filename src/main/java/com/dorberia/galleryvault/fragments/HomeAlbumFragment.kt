/*
 * Shows the vault's album folders in a list or grid, and drives a floating action menu that
 * imports images, videos, documents, audio or camera photos into the vault. onViewCreated runs the
 * setup steps in a fixed order: the activity-scoped AlbumViewModel feeds folder lists to
 * FoldersAdapter, and the adapter reports taps back through itemClick. A tap opens the album,
 * first asking for a password if the folder is locked, or opens an action dialog. A menu tap
 * stores the chosen type in currentFolder. When the picker or camera returns,
 * managePathAndFolderName turns the FOLDER_HIERARCHY preference into the target path handed to
 * ChooseMediaData.
 */
package com.dorberia.galleryvault.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.MainActivity
import com.dorberia.galleryvault.activities.SubscriptionActivity
import com.dorberia.galleryvault.adapters.FoldersAdapter
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.FragmentHomeAlbumBinding
import com.dorberia.galleryvault.utils.AppPreferencesManager
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.inapp.InAppPurchase
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.File

/**
 * Registered as the adapter's listener in setAdapter, so every folder tap arrives in itemClick.
 */
class HomeAlbumFragment : AdBaseFragment(), OnItemClickListener {
    lateinit var albumViewModel: AlbumViewModel
    /**
     * Created along with the fragment, so the same adapter is reattached each time the view is
     * rebuilt.
     */
    val foldersAdapter = FoldersAdapter()
    /**
     * Set by handleFabClicks before a picker or the camera opens, and read back in
     * managePathAndFolderName once the result returns.
     */
    private var currentFolder: String = ""
    lateinit var binding: FragmentHomeAlbumBinding
    private val screen = ScreenIDs.Private_Files
    private var openedFromHomeAlbumFragment = false
    /**
     * Holds the MediaStore row inserted in openCamera, so the capture callback can either save it
     * or delete it.
     */
    private var cameraPhotoUri: Uri? = null
    private lateinit var chooseMediaData: ChooseMediaData

    /**
     * Reports this screen's ID to the host, but only when the host is MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            context.setCurrentFragment(setScreen())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * init must run first because it assigns the lateinit albumViewModel and chooseMediaData,
     * which setAdapter, setObserver and the click handlers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setAdapter()
        setLayoutManager(isGridMode)
        setObserver()
        buttonClicks()
        searchViewEvent()
    }

    /**
     * Observers are bound to the activity's lifecycle. Any change to mediaMap triggers a directory
     * refetch, whose result comes back through foldersList into the adapter.
     */
    private fun setObserver() {
        albumViewModel.foldersList.observe(requireActivity()) {
            foldersAdapter.setList(it)
        }
        albumViewModel.mediaMap.observe(requireActivity()) {
            albumViewModel.fetchDirectoryData()
        }
    }

    /**
     * The unchecked cast to MainActivity throws ClassCastException if another activity hosts this
     * fragment. The ViewModel is scoped to the activity, so it is shared with other fragments of
     * that activity.
     */
    private fun init() {
        albumViewModel = ViewModelProvider(requireActivity())[AlbumViewModel::class.java]
        chooseMediaData = ChooseMediaData(requireActivity(), this)
        (requireActivity() as MainActivity).apply {
            setAddDirectoryView(binding.toolbarCustomLayout.addFolder)
            mainFab = binding.toolbarCustomLayout.fabMainMenu
        }
        Utils.changeStatusBarColor(requireActivity(), R.color.screen_bg)
        Utils.changeNavigationBarColor(requireActivity(), R.color.screen_bg)
        // With ads removed, the ad and pro buttons are hidden and the add-folder button takes a
        // different icon.
        if (AppsKitSDK.getInstance().removeAdsStatus) {
            binding.toolbarCustomLayout.ivAds.visibility = View.GONE
            binding.toolbarCustomLayout.getPro.visibility = View.GONE
            binding.toolbarCustomLayout.addFolder.setImageResource(R.drawable.add_folder_fab_icon)
        }
    }

    /**
     * Opening search hides the toolbar title and closes the action menu without animation.
     * Submitting or closing the search brings the title back.
     */
    private fun searchViewEvent() {
        binding.toolbarCustomLayout.ivSearch.setOnSearchClickListener {
            binding.toolbarCustomLayout.navigationTV.visibility = View.GONE
            if (binding.toolbarCustomLayout.fabMainMenu.isOpened) binding.toolbarCustomLayout.fabMainMenu.close(false)
        }
        binding.toolbarCustomLayout.ivSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.toolbarCustomLayout.navigationTV.visibility = View.VISIBLE
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the adapter on every keystroke, so clearing the text brings the full
                // folder list back.
                foldersAdapter.filter.filter(newText)
                return false
            }
        })
        binding.toolbarCustomLayout.ivSearch.setOnCloseListener(object :
            SearchView.OnCloseListener {
            // Returning true consumes the close event, so the manual collapse above replaces the
            // SearchView's default close behaviour.
            override fun onClose(): Boolean {
                binding.toolbarCustomLayout.navigationTV.visibility = View.VISIBLE
                binding.toolbarCustomLayout.ivSearch.onActionViewCollapsed()
                return true
            }
        })
    }

    /**
     * Read from preferences on each access, so it always reflects the stored IS_GRID_MODE value.
     */
    private val isGridMode: Boolean
        get() = AppPreferencesManager.getInstance(requireActivity()).getBooleanPreferences(
            "IS_GRID_MODE"
        )

    private fun setAdapter() {
        // Starts the fetch before the adapter is attached. The list reaches the adapter only
        // through the foldersList observer.
        albumViewModel.fetchDirectoryData()
        foldersAdapter.activity = requireActivity()
        foldersAdapter.listener = this
        binding.toolbarCustomLayout.constraintHeaderRoot.rvFolders.adapter = foldersAdapter
    }

    /**
     * When flag is true the album opens, behind a password prompt if FoldersActions reports the
     * folder as locked. When it is false, the action dialog opens for that folder.
     */
    override fun itemClick(item: String, position: Int, flag: Boolean) {
        if (flag) {
            if (FoldersActions.getInstance().isLocked(
                    FileUtils.getInstance().getRequiredFolder(
                        requireContext(), item, null
                    ).absolutePath
                )
            ) {
                verifyPassword(
                    FileUtils.getInstance().getRequiredFolder(
                        requireContext(), item, null
                    ).absolutePath, item
                )
            } else {
                // Hides every action button first, so that handleFabVisibility can show only the
                // buttons that match the album being opened.
                hideAllFabItems(true)
                handleFabVisibility(item)
                navigateFragment(AlbumFragment(), item)
            }

        } else {
            // The dialog's path is built directly under filesDir. For example, item "Trip" gives
            // <filesDir>/GalleryVault/Trip.
            val file = File(requireActivity().filesDir, "GalleryVault")
            val folder = File(file, item)
            val customActionDialogFragment: CustomActionDialogFragment =
                CustomActionDialogFragment.newInstance(
                    folder.absolutePath
                )
            customActionDialogFragment.show(
                requireActivity().supportFragmentManager,
                "CustomActionDialogFragment"
            )
        }
    }

    /**
     * Reuses the folder dialog layout with the name and confirm fields hidden, leaving only the
     * password field. Returns early if the fragment is not attached, since inflating and
     * requireContext need a context.
     */
    private fun verifyPassword(folderPath: String, albumTitle: String) {
        if (context == null) {
            return
        }
        val passwordDialogBinding: FolderDialogLayoutBinding =
            FolderDialogLayoutBinding.inflate(layoutInflater)
        AppsKitSDKUtils.setVisibility(false, passwordDialogBinding.folderNameET, passwordDialogBinding.confirmPassword)

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(passwordDialogBinding.root)
            .setTitle(getString(R.string.enter_password))
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, which: Int ->
                val password = passwordDialogBinding.password.text.toString().trim()
                // A correct password opens the album exactly as an unlocked tap does. A wrong one
                // only shows a toast. Because this is a standard positive button, the dialog still
                // closes after the handler runs.
                if (password.isNotEmpty()) {
                    if (FoldersActions.getInstance().verifyPassword(folderPath, password)) {
                        hideAllFabItems(true)
                        handleFabVisibility(albumTitle)
                        navigateFragment(AlbumFragment(), albumTitle)
                        dialog.dismiss()
                    } else {
                        AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect))
                    }
                }
            }
            .create()
        alertDialog.show()
        // This must come after show(), because getButton can return null before the dialog is
        // created. The ?. covers that case.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        passwordDialogBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Enables OK only when the trimmed text is non-empty, so input made only of spaces
            // keeps the button disabled.
            override fun afterTextChanged(s: Editable?) {
                val enabled: Boolean = s.toString().trim().isNotEmpty()
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton?.isEnabled = enabled
            }
        })
    }

    private fun setLayoutManager(grid: Boolean) {
        // Grid mode uses two columns through Utils.getGridLayoutManager, which receives the
        // adapter. Otherwise a vertical list is used.
        binding.toolbarCustomLayout.constraintHeaderRoot.rvFolders.layoutManager = if (grid)
            Utils.getGridLayoutManager(requireContext(), foldersAdapter, 2)
        else
            LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
    }

    private fun buttonClicks() {
        binding.toolbarCustomLayout.getPro.setOnClickListener(object :
            DebounceClickListener("getPro") {
            override fun onDebouncedClick(v: View?) {
                moveToNextScreenWithAd(
                    Intent(
                        requireContext(),
                        SubscriptionActivity::class.java
                    ),

                    )
            }
        })
        // Starts the "remove_ads" purchase and stores the result in removeAdsStatus. The buttons
        // hidden in init are not updated here.
        binding.toolbarCustomLayout.ivAds.setOnClickListener(object : DebounceClickListener("Ads") {
            override fun onDebouncedClick(v: View?) {
                InAppPurchase.startBillingFlow(
                    requireActivity(),
                    "remove_ads",
                    false
                ) { isSuccess: Boolean, _, _, _ ->
                    AppsKitSDK.getInstance().removeAdsStatus = isSuccess
                    // The billing callback can arrive after the fragment detaches. Without the
                    // context check, getString would throw.
                    if (isSuccess && context != null) {
                        AppsKitSDKUtils.makeToast(getString(R.string.remove_ads_successfully_purchased))
                    }
                }
            }
        })


        // Each media button passes a title that handleFabClicks matches against the same strings,
        // including the literal "Voice Note".
        binding.toolbarCustomLayout.imageFab.setOnClickListener(object : DebounceClickListener(
            (requireActivity() as AdBaseActivity), "imageFab", AppsKitSDKEventType.BUTTON
        ) {
            override fun onDebouncedClick(v: View?) {
                handleFabClicks(
                    getString(R.string.images)
                )
            }
        })



        binding.toolbarCustomLayout.docFab.setOnClickListener(object : DebounceClickListener(
            (requireActivity() as AdBaseActivity), "docFab", AppsKitSDKEventType.BUTTON
        ) {
            override fun onDebouncedClick(v: View?) {
                handleFabClicks(
                    getString(R.string.documents)
                )
            }
        })
        binding.toolbarCustomLayout.musicFab.setOnClickListener(object : DebounceClickListener(
            (requireActivity() as AdBaseActivity), "musicFab", AppsKitSDKEventType.BUTTON
        ) {
            override fun onDebouncedClick(v: View?) {
                handleFabClicks(
                    "Voice Note"
                )
            }
        })

        binding.toolbarCustomLayout.videoFab.setOnClickListener(object : DebounceClickListener(
            (requireActivity() as AdBaseActivity), "videoFab", AppsKitSDKEventType.BUTTON
        ) {
            override fun onDebouncedClick(v: View?) {
                handleFabClicks(
                    getString(R.string.videos)
                )
            }
        })
        binding.toolbarCustomLayout.takePhoto.setOnClickListener(object : DebounceClickListener(
            (requireActivity() as AdBaseActivity), "takePhoto", AppsKitSDKEventType.BUTTON
        ) {
            override fun onDebouncedClick(v: View?) {
                handleFabClicks(
                    getString(R.string.camera)
                )
            }
        })
    }

    /**
     * Shows only the buttons for the album being opened: "Images" shows imageFab and takePhoto,
     * while the video, document and "Voice Note" albums each show one button. Any other title
     * shows all six buttons through hideAllFabItems(false).
     */
    private fun handleFabVisibility(albumTitle: String?) {
        binding.toolbarCustomLayout.fabMainMenu.close(false)


        if (albumTitle == getString(R.string.images)) {
            Utils.setVisibility(
                true,
                binding.toolbarCustomLayout.imageFab,
                binding.toolbarCustomLayout.takePhoto
            )
        } else if (albumTitle == getString(R.string.videos)) {
            Utils.setVisibility(true, binding.toolbarCustomLayout.videoFab)
        } else if (albumTitle == getString(R.string.documents)) {

            Utils.setVisibility(true, binding.toolbarCustomLayout.docFab)
        } else if (albumTitle == "Voice Note") {
            Utils.setVisibility(true, binding.toolbarCustomLayout.musicFab)
        } else
            hideAllFabItems(false)

    }

    /**
     * Passing true hides all six buttons, add-folder included. Passing false shows them all.
     */
    fun hideAllFabItems(hide: Boolean) {
        Utils.setVisibility(
            !hide,
            binding.toolbarCustomLayout.docFab,
            binding.toolbarCustomLayout.videoFab,
            binding.toolbarCustomLayout.imageFab,
            binding.toolbarCustomLayout.musicFab,
            binding.toolbarCustomLayout.addFolder,
            binding.toolbarCustomLayout.takePhoto
        )
    }

    @SuppressLint("NonConstantResourceId")
    fun handleFabClicks(albumTitle: String?) {
        // The non-null assertion throws if the title is null. The value stays in currentFolder
        // until the next menu tap.
        currentFolder = albumTitle!!
        binding.toolbarCustomLayout.fabMainMenu.close(true)
        // Cleared before external pickers or the camera open. Only the add-folder branch sets it
        // back to true, because that branch shows an in-app popup instead.
        MyApplication.getInstance().isUserLeaving = false
        if (albumTitle == getString(R.string.camera)) {
            // The camera needs CAMERA permission, and below Android 10 it also needs
            // WRITE_EXTERNAL_STORAGE. Missing either one leads to a permission request instead of
            // opening the camera.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) !=
                PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.CAMERA)
                // Below API 33 this adds READ_EXTERNAL_STORAGE, and below API 29 it also adds
                // WRITE_EXTERNAL_STORAGE. For example, API 28 requests three permissions, while
                // API 33 requests only CAMERA.
                addInPermissions(permissionList)
                askForPermission(permissionList)
            } else {
                openCamera()
            }
        } else if (albumTitle == getString(R.string.images)) {
            // The request code comes back to onActivityResult, which forwards it to
            // ChooseMediaData.handleActivityResult along with the computed path.
            chooseMediaData.openGalleryCode("image/*", 456)
        } else if (albumTitle == getString(R.string.videos)) {
            chooseMediaData.openGalleryCode("video/*", 789)
        } else if (albumTitle == getString(R.string.documents)) {
            chooseMediaData.openGalleryCode("application/*", 987)
        } else if (albumTitle == "Voice Note") {
            chooseMediaData.openGalleryCode("audio/*", 765)
        } else if (albumTitle == getString(R.string.add_folder)) {
            MyApplication.getInstance().isUserLeaving = true
            Utils.showPopupDialog(
                requireActivity(),
                albumViewModel,
                null,
                binding.toolbarCustomLayout.fabMainMenu
            )
        }
    }

    private fun addInPermissions(permissionList: ArrayList<String>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Shows the reason dialog before the system prompt. Permissions denied for good lead to a
     * settings dialog instead. The final callback only reports denial, so after a grant the user
     * must tap again to open the camera.
     */
    private fun askForPermission(permissionList: List<String>) {
        PermissionX.init(this)
            .permissions(permissionList)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>? ->
                scope.showRequestReasonDialog(
                    deniedList!!,
                    getString(R.string.detail_reason_for_to_access_read_write_permission),
                    getString(R.string.ok_text),
                    getString(R.string.cancel)
                )
            }
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String>? ->
                scope.showForwardToSettingsDialog(
                    deniedList!!,
                    getString(R.string.allow_permissions_manually),
                    getString(R.string.ok_text),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (!allGranted) {
                    Utils.makeToast(requireContext().applicationContext,
                        getString(R.string.some_permission_denied)
                    )
                }
            }
    }

    private fun openCamera() {
        val contentResolver = requireActivity().contentResolver
        // Inserts an empty image row to get an output Uri for TakePicture to write into. The
        // launcher below receives photoUri directly.
        val photoUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        )
        cameraPhotoUri = photoUri
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        takePhotoLauncher.launch(photoUri)
    }

    private fun navigateFragment(fragment: Fragment, albumTitle: String? = null) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // With a title, the passed fragment is ignored and a new AlbumFragment for that title at
        // path "/" is added, tagged with the title. Adding instead of replacing keeps this
        // fragment underneath, and the back-stack entry lets Back return to it.
        transaction.add(
            R.id.chooseMediaFragment_FL,
            albumTitle?.let { AlbumFragment.newInstance(it, "/") } ?: fragment,
            albumTitle
        )
        transaction.addToBackStack(null)
        openedFromHomeAlbumFragment = true
        transaction.commit()
    }

    override fun setScreen(): ScreenIDs {
        return screen
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Recomputes the path first, because handleActivityResult receives it. An empty path is
        // passed as null.
        super.onActivityResult(requestCode, resultCode, data)
        managePathAndFolderName()
        chooseMediaData.handleActivityResult(requestCode, resultCode, data, albumViewModel, null, if (path.isNotEmpty()) path else null)
    }

    /**
     * Declared as a property so that registration happens while the fragment is being constructed,
     * as the Activity Result API requires. On success the photo is saved into "Images" with the
     * computed path. On failure the placeholder row is deleted and the Uri cleared.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean? ->
            if (isSuccess == true) {
                managePathAndFolderName()
                val uris = ArrayList<Uri>()
                uris.add(cameraPhotoUri!!)
                if (uris.isNotEmpty()) chooseMediaData.saveMediaToInternalStorage(
                    uris,
                    "Images",
                    requireContext(),
                    albumViewModel,
                    "Images",
                    if (path.isNotEmpty()) path else null, true
                )
            } else {
                cameraPhotoUri?.let { requireActivity().contentResolver.delete(it, null, null) }
                cameraPhotoUri = null
            }
        }
    /**
     * Starts as currentFolder's initial empty value. Both fields are reset on every
     * managePathAndFolderName call.
     */
    private var folderName = currentFolder
    private var path = "/"


    /**
     * Trace for "Images/Trip/": the split gives ["Images","Trip",""], folderName becomes "Trip",
     * and path becomes "/Images/Trip/". Trace for "Images/": folderName is "Images", a default
     * folder, so it is removed, leaving [""]. The path stays "/" and then becomes empty. Only the
     * second-to-last segment is checked against the default folders.
     */
    private fun managePathAndFolderName() {
        folderName = currentFolder
        path = "/"
        val specificationPath: String =
            AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDER_HIERARCHY")
        val specificationList: ArrayList<String> =
            ArrayList(specificationPath.split("/"))
        // A hierarchy with no "/" splits into one element, so the path stays "/".
        if (specificationList.size > 1) {
            folderName = specificationList[specificationList.size - 2]
            // Default folders are left out of the saved path
            if (checkForDefaultFolders()) {
                specificationList.removeAt(specificationList.size - 2)
            }

            for (string in specificationList) {
                // Empty segments from leading, trailing or doubled slashes are skipped, so they
                // never produce "//".
                if (string.isNotEmpty()) path += "$string/"
            }
        }
        // The bare root collapses to an empty string, which both callers convert to null.
        if (path == "/") {
            path = ""
        }

    }

    /**
     * Compares against the localized images, videos and documents names and the literal "Voice
     * Note", the same four titles the action menu uses.
     */
    private fun checkForDefaultFolders(): Boolean {
        return folderName == getString(R.string.images) || folderName == getString(R.string.videos) || folderName == getString(
            R.string.documents
        ) || folderName == "Voice Note"
    }
}
