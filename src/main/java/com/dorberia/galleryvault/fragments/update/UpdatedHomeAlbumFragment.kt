package com.dorberia.galleryvault.fragments.update

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity
import com.dorberia.galleryvault.adapters.update.UpdatedFoldersAdapter
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.FragmentUpdatedHomeAlbumBinding
import com.dorberia.galleryvault.fragments.AdBaseFragment
import com.dorberia.galleryvault.models.FoldersModel
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File

/**
 * The vault home of the current design, hosted by UpdatedMainActivity: folder list, search, grid/list
 * switch, the add-media fab menu and the cloud storage warning. Opened albums go into chooseMediaFragment_FL.
 */
class UpdatedHomeAlbumFragment : AdBaseFragment(), OnItemClickListener {
    lateinit var albumViewModel: AlbumViewModel
    val foldersAdapter = UpdatedFoldersAdapter()
    lateinit var binding: FragmentUpdatedHomeAlbumBinding
    private lateinit var chooseMediaData: ChooseMediaData
    private var cameraUri: Uri? = null
    private var path = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdatedHomeAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        albumViewModel = ViewModelProvider(requireActivity())[AlbumViewModel::class.java]
        chooseMediaData = ChooseMediaData(requireActivity(), this)
        val tb = binding.toolbarCustomLayout
        (requireActivity() as UpdatedMainActivity).apply {
            setAddDirectoryView(tb.addFolder)
            mainFab = tb.fabMainMenu
        }
        if (AppsKitSDK.getInstance().removeAdsStatus) {
            AppsKitSDKUtils.setVisibility(false, tb.ivAds, tb.getPro)
            tb.addFolder.setImageResource(R.drawable.add_folder_fab_icon)
        }
        albumViewModel.fetchDirectoryData()
        foldersAdapter.setActivity(requireActivity())
        foldersAdapter.setListener(this)
        tb.rvFolders.adapter = foldersAdapter
        setLayoutManager(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_GRID_MODE"))
        val folders = FoldersObserver(this)
        val media = MediaMapObserver(this)
        @Suppress("UNCHECKED_CAST")
        albumViewModel.foldersList.observe(viewLifecycleOwner, ObserverFunctionAdapter { folders(it as List<FoldersModel>) })
        @Suppress("UNCHECKED_CAST")
        albumViewModel.mediaMap.observe(viewLifecycleOwner, ObserverFunctionAdapter { media(it as HashMap<String, List<com.dorberia.galleryvault.models.MediaModel>>) })
        val act = requireActivity()
        val type = AppsKitSDKEventType.BUTTON
        tb.back.setOnClickListener(BackClickListener(this, act, type))
        tb.cloud.setOnClickListener(CloudClickListener(this, act, type))
        tb.getPro.setOnClickListener(GetProClickListener(this, act, type))
        tb.ivAds.setOnClickListener(IvAdsClickListener(this, act, type))
        tb.gridOpt.setOnClickListener(GridOptClickListener(this, act, type))
        tb.listOpt.setOnClickListener(ListOptClickListener(this, act, type))
        tb.imageFab.setOnClickListener(ImageFabClickListener(this, act, type))
        tb.videoFab.setOnClickListener(VideoFabClickListener(this, act, type))
        tb.docFab.setOnClickListener(DocFabClickListener(this, act, type))
        tb.musicFab.setOnClickListener(MusicFabClickListener(this, act, type))
        tb.takePhoto.setOnClickListener(TakePhotoClickListener(this, act, type))
        tb.takeVideo.setOnClickListener(TakeVideoClickListener(this, act, type))
        tb.syncUpgradePackage.setOnClickListener(SyncUpgradePackageClickListener(this, act, type))
        tb.syncViewStorage.setOnClickListener(SyncViewStorageClickListener(this, act, type))
        tb.ivSearch.setOnSearchClickListener {
            tb.navigationTV.visibility = View.GONE
            if (tb.fabMainMenu.isOpened) tb.fabMainMenu.close(false)
        }
        tb.ivSearch.setOnQueryTextListener(SearchQueryListener(this))
        tb.ivSearch.setOnCloseListener(SearchCloseListener(this))
    }

    override fun onResume() {
        super.onResume()
        manageSyncWarning()
    }

    /** Warns from 80 % of the cloud plan used (S3_PERCENTAGE_UTILIZED, written by UpdatedMainActivity). */
    private fun manageSyncWarning() {
        val prefs = AppsKitSDKPreferencesManager.getInstance()
        val used = prefs.getIntegerPreferences("S3_PERCENTAGE_UTILIZED")
        val show = prefs.getStringPreferences("STORED_STORAGE_SUBS_ID").isNotEmpty() && used >= 80
        AppsKitSDKUtils.setVisibility(show, binding.toolbarCustomLayout.syncWarningContainer)
        if (show) binding.toolbarCustomLayout.syncWarningDescription.text = getString(
            if (used >= 100) R.string.hundred_percent_storage_description
            else if (used >= 90) R.string.ninty_percent_storage_description
            else R.string.eighty_percent_storage_description
        )
    }

    fun setLayoutManager(grid: Boolean) {
        binding.toolbarCustomLayout.rvFolders.layoutManager = if (grid)
            Utils.getGridLayoutManager(requireContext(), foldersAdapter, 2)
        else LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
    }

    override fun itemClick(item: String, position: Int, flag: Boolean) {
        val folder = FileUtils.getInstance().getRequiredFolder(requireContext(), item, null).absolutePath
        if (!flag) {
            CustomActionDialogFragment.newInstance(File(File(requireActivity().filesDir, "GalleryVault"), item).absolutePath)
                .show(requireActivity().supportFragmentManager, "CustomActionDialogFragment")
        } else if (FoldersActions.getInstance().isLocked(folder)) {
            verifyPassword(folder, item)
        } else openAlbum(item)
    }

    private fun verifyPassword(folderPath: String, albumTitle: String) {
        if (context == null) return
        val dialogBinding = FolderDialogLayoutBinding.inflate(layoutInflater)
        AppsKitSDKUtils.setVisibility(false, dialogBinding.folderNameET, dialogBinding.confirmPassword)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setTitle(getString(R.string.enter_password))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                if (FoldersActions.getInstance().verifyPassword(folderPath, dialogBinding.password.text.toString().trim())) {
                    openAlbum(albumTitle)
                    dialog.dismiss()
                } else AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect))
            }
            .create()
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        dialogBinding.password.addTextChangedListener(VerifyPasswordTextWatcher(alertDialog))
    }

    private fun openAlbum(albumTitle: String) {
        hideAllFabItems(true)
        handleFabVisibility(albumTitle)
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.chooseMediaFragment_FL, UpdatedAlbumFragment.newInstance(albumTitle, "/"), albumTitle)
            .addToBackStack(albumTitle)
            .commit()
    }

    private fun handleFabVisibility(albumTitle: String) {
        val tb = binding.toolbarCustomLayout
        tb.fabMainMenu.close(false)
        when (albumTitle) {
            getString(R.string.images) -> Utils.setVisibility(true, tb.imageFab, tb.takePhoto)
            getString(R.string.videos) -> Utils.setVisibility(true, tb.videoFab, tb.takeVideo)
            getString(R.string.documents) -> Utils.setVisibility(true, tb.docFab)
            "Voice Note" -> Utils.setVisibility(true, tb.musicFab)
            else -> hideAllFabItems(false)
        }
    }

    /** true hides every item of the fab menu, false shows them all. */
    fun hideAllFabItems(hide: Boolean) {
        val tb = binding.toolbarCustomLayout
        Utils.setVisibility(!hide, tb.docFab, tb.videoFab, tb.imageFab, tb.musicFab, tb.addFolder, tb.takePhoto, tb.takeVideo)
    }

    fun handleFabClicks(albumTitle: String) {
        binding.toolbarCustomLayout.fabMainMenu.close(true)
        MyApplication.getInstance().isUserLeaving = false
        val host = requireActivity() as UpdatedMainActivity
        if (!host.checkReadPermission()) {
            host.askReadWritePermission()
            return
        }
        when (albumTitle) {
            getString(R.string.camera), getString(R.string.record_video) ->
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    host.askCameraPermission()
                else if (albumTitle == getString(R.string.camera))
                    insertMediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)?.let { takePhotoLauncher.launch(it) }
                else insertMediaRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)?.let { takeVideoLauncher.launch(it) }
            getString(R.string.images) -> chooseMediaData.openGalleryCode("image/*", 456)
            getString(R.string.videos) -> chooseMediaData.openGalleryCode("video/*", 789)
            getString(R.string.documents) -> chooseMediaData.openGalleryCode("application/*", 987)
            "Voice Note" -> chooseMediaData.openGalleryCode("audio/*", 765)
        }
    }

    /** A public MediaStore row for the capture; its uri is kept because the launchers only report success. */
    private fun insertMediaRow(table: Uri): Uri? {
        cameraUri = requireActivity().contentResolver.insert(table, ContentValues())
        return cameraUri
    }

    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saveCapture(it, "Images") }
    private val takeVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { saveCapture(it, "Videos") }

    private fun saveCapture(isSuccess: Boolean, type: String) {
        val uri = cameraUri ?: return
        if (!isSuccess) { requireActivity().contentResolver.delete(uri, null, null); return }
        managePath()
        chooseMediaData.saveMediaToInternalStorage(listOf(uri), type, requireContext(), albumViewModel, type, path.ifEmpty { null }, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        managePath()
        chooseMediaData.handleActivityResult(requestCode, resultCode, data, albumViewModel, null, path.ifEmpty { null })
    }

    /** Target path from FOLDER_HIERARCHY, as HomeAlbumFragment does: a default media folder at the end is left out. */
    private fun managePath() {
        path = "/"
        val parts = ArrayList(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDER_HIERARCHY").split("/"))
        if (parts.size > 1) {
            val folderName = parts[parts.size - 2]
            if (folderName == getString(R.string.images) || folderName == getString(R.string.videos) ||
                folderName == getString(R.string.documents) || folderName == "Voice Note"
            ) parts.removeAt(parts.size - 2)
            for (part in parts) if (part.isNotEmpty()) path += "$part/"
        }
        if (path == "/") path = ""
    }

    override fun setScreen(): ScreenIDs = ScreenIDs.Private_Files
}
