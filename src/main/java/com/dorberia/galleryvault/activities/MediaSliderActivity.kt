/*
 * Shows the media of one folder in a swipeable pager, opening on the file named in the intent,
 * with delete, unlock and share actions for the visible page. In onCreate, init reads the extras
 * and asks AlbumViewModel to load the list. setObserver then feeds each delivered list to the
 * adapter, and setViewPager attaches that adapter to the pager. Only the first list that contains
 * the opened file moves the pager to it; this uses the shared initialPosition and indexChecked
 * fields, which findInitialPosition sets. Each bottom-bar action acts on
 * adapter.getCurrentItemAt(currentItem), and the delete and unlock paths finish the activity once
 * the adapter holds no items.
 */
package com.dorberia.galleryvault.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.BuildConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.adapters.MediaSliderAdapter
import com.dorberia.galleryvault.databinding.ActivityMediaSliderBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MediaSliderActivity : AdBaseActivity() {

    private lateinit var fileType: String
    lateinit var binding: ActivityMediaSliderBinding
    /**
     * Index of the opened file in the delivered list. It stays 0 until findInitialPosition finds a
     * match.
     */
    private var initialPosition: Int = 0
    /**
     * Set once, on the first match. After that, later lists are neither searched nor used to move
     * the pager.
     */
    private var indexChecked = false
    private lateinit var fileContent: String
    private lateinit var albumViewModel: AlbumViewModel
    private val adapter = MediaSliderAdapter()
    private var mediaTitle: String? = null
    private var subPath: String? = null
    val screen: ScreenIDs = ScreenIDs.Preview_Media

    override fun getSnackBarView(): View = binding.snackBarView

    override fun setSnackbarView(): View {
        return binding.snackBarView
    }

    override fun setScreenId(): ScreenIDs {
        return screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that resources loaded afterwards use the saved language,
        // or "en" if none is saved.
        Utils.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"))
        super.onCreate(savedInstanceState)
        binding = ActivityMediaSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        handleAds()
        setToolbar()
        setObserver()
        setViewPager()
        handleBottomBarOptions()
    }

    override fun onInternetConnectivityChange(isConnected: Boolean) {
        AppsKitSDKUtils.setVisibility(
            !isConnected,
            binding.noInternetRootView
        )
    }

    private fun handleAds() {
        AppsKitSDKAdsManager.showBanner(this, binding.bannerView, null)
    }


    private fun handleBottomBarOptions() {
        binding.singleMediaCustomLayout.icDelete.setOnClickListener(object :
            DebounceClickListener("delete") {
            override fun onDebouncedClick(v: View?) {
                deleteRequest(
                    adapter.getCurrentItemAt(binding.previewViewPager.currentItem),
                    getString(R.string.delete_title),
                    false
                )
            }
        })
        binding.singleMediaCustomLayout.icLockIV.setOnClickListener(object :
            DebounceClickListener("lock") {
            override fun onDebouncedClick(v: View?) {
                deleteRequest(
                    adapter.getCurrentItemAt(binding.previewViewPager.currentItem),
                    getString(R.string.unlock_title),
                    true
                )
            }
        })

        binding.singleMediaCustomLayout.icShareIV.setOnClickListener(object :
            DebounceClickListener("share") {
            override fun onDebouncedClick(v: View?) {
                val currentMediaModel =
                    adapter.getCurrentItemAt(binding.previewViewPager.currentItem)

                if (currentMediaModel == null) {
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                } else {
                    // The content path is assumed non-null. The share MIME type is picked by
                    // Utils.isImage on that path.
                    val filePath = currentMediaModel.content!!
                    val file = File(filePath)
                    shareMedia(
                        file.absolutePath,
                        if (Utils.isImage(filePath)) "image/*" else "video/*"
                    )
                }

            }
        })
    }


    private fun init() {
        albumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]
        adapter.activity = this
        mediaTitle = intent.getStringExtra("folderName")
        subPath = intent.getStringExtra("subPath")
        // The "content" extra is required, and !! throws if it is missing. Its path decides
        // whether the folder is loaded as "Images" or "Videos".
        fileContent = intent.getStringExtra("content")!!
        fileType = if (Utils.isImage(fileContent)) {
            "Images"
        } else {
            "Videos"
        }
        // "folderName" is also required through !!, while subPath may be null.
        albumViewModel.manageMediaList(mediaTitle!!, subPath, fileType)
        Utils.updateClicks(this)
    }


    private fun setObserver() {
        albumViewModel.mediaList.observe(this) { lst: List<MediaModel> ->
            adapter.submitList(lst)
            // wasChecked holds the state from before this delivery, so the jump happens only when
            // indexChecked changes from false to true. For example, if the first list lacks the
            // file, nothing moves. If the second list has it at index 4, the pager goes to page 4.
            // A third list is not searched, so the pager keeps its page.
            val wasChecked = indexChecked
            if (!indexChecked) findInitialPosition(lst)

            when (fileType) {
                "Videos" -> {
                    if (!wasChecked && indexChecked) binding.previewViewPager.setCurrentItem(initialPosition, false)
                }

                "Images" -> {
                    // Both sets jump to initialPosition once, when the opened file is first found.
                    // Later list updates keep whatever page they are on.
                    if (!wasChecked && indexChecked) binding.previewViewPager.setCurrentItem(initialPosition, false)
                }
            }
        }
    }


    private fun findInitialPosition(lst: List<MediaModel>) {
        // Items with null content would throw on !!. Null items are skipped.
        lst.forEachIndexed { i, item ->
            if (item != null && item.content!! == fileContent) {
                initialPosition = i
                indexChecked = true
                // This non-local return leaves findInitialPosition itself, so the first matching
                // index wins when paths repeat.
                return
            }
        }


    }


    private fun shareMedia(filePath: String, type: String) {
        val photoFile = File(filePath)
        // The authority is the application id plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if the file is not under a path configured for that provider.
        val uri = FileProvider.getUriForFile(
            this, BuildConfig.APPLICATION_ID + ".fileprovider", photoFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type =
            type
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag, the app chosen in the chooser could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        moveToNextScreenWithAd(Intent.createChooser(shareIntent, getString(R.string.share_image_via)))
    }


    private fun setViewPager() {
        // The pager gets the adapter for every folder, "Videos" included.
        binding.previewViewPager.adapter = adapter
        // When this runs inside onCreate, initialPosition still holds whatever the observer has
        // set so far. The observer makes the real jump once the file is found.
        binding.previewViewPager.setCurrentItem(initialPosition, false)

    }

    private fun setToolbar() {
        binding.albumTitleTV.text =
            mediaTitle?.let { Utils.getName(it) } ?: getString(R.string.media_item)
        binding.backIV.setOnClickListener {
            onBackPressed()
        }
    }

    private fun deleteRequest(selectedItems: MediaModel?, msg: String, isUnlock: Boolean) {
        // A missing item gets a toast and no dialog, so nothing is deleted or unlocked.
        if (selectedItems == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                MainScope().launch {
                    val file =
                        File(selectedItems.content!!)

                    // A plain delete always goes to the recycle bin through deleteMedia.
                    if (!isUnlock) {
                        deleteMedia(selectedItems)
                    } else {
                        val mimeType = Utils.getMIMEType(selectedItems.content!!)

                        // For an unlock, the file is first copied back to device storage. On
                        // success refreshData deletes it from the vault and the list. If the copy
                        // fails, the item goes to the recycle bin through deleteMedia instead.
                        if (FileCopyManager.switchFileToMobile(file, mimeType)) {
                            refreshData(selectedItems)
                        } else {
                            deleteMedia(selectedItems)
                        }
                    }
                }
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        val deleteDialog = builder.create()
        deleteDialog.show()
    }


    /**
     * Moves the item to the recycle bin only if its file still exists on disk. Otherwise it
     * changes nothing, but it still checks whether the activity should close.
     */
    internal fun deleteMedia(item: MediaModel?) {
        Utils.updateClicks(this)
        if (item != null) {
            val file = File(item.content!!)
            if (file.exists()) {
                albumViewModel.moveToRecycleBin(item)
                adapter.notifyDataSetChanged()
            }
        }
        // This reads the adapter's count right away, so it reflects the list the adapter holds at
        // this moment.
        if (adapter.itemCount == 0) finish()

    }


    /**
     * Unlike deleteMedia, this does not check whether the file exists before calling
     * albumViewModel.deleteMedia. Like deleteMedia, it closes the screen when the adapter is
     * empty.
     */
    internal fun refreshData(item: MediaModel?) {
        Utils.updateClicks(this)
        if (item != null) {
            albumViewModel.deleteMedia(item)
            adapter.notifyDataSetChanged()
        }

        if (adapter.itemCount == 0) {
            finish()
        }
    }

}
