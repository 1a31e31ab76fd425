/*
 * Shows the trash bin as two sections, folders first and then files, and lets the user restore
 * items, delete them permanently or empty the whole bin. The activity observes the bin list from
 * AlbumViewModel, splits it into SubDirectoriesModel sections, submits them to the adapter and
 * reapplies the saved grid or list mode. Adapter callbacks fill the shared path list, which
 * onRestore and onDelete read; both then hide the selection bar and call refreshData, which
 * empties that list. init must run before handleLiveData, because albumViewModel is lateinit and
 * is only assigned in initializeData.
 */
package com.dorberia.galleryvault.activities.update

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.adapters.update.UpdatedSubDirectoriesAdapter
import com.dorberia.galleryvault.callbacks.BinCallback
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.ActivityUpdatedRecycleBinBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.models.SubDirectoriesModel
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.RecyclerOrientation
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File

class UpdatedRecyclerBinActivity : AdBaseActivity(), BinCallback {

    private lateinit var binding: ActivityUpdatedRecycleBinBinding
    /**
     * Recomputed on each bin emission, and true when the list is null or empty. It stays false
     * until the first emission, so deleteAll opens the confirmation dialog before any data has
     * arrived.
     */
    private var isEmpty = false
    private lateinit var albumViewModel: AlbumViewModel
    val screen = ScreenIDs.Trash_Bin
    override fun setScreenId(): ScreenIDs? = screen
    /**
     * Created with the activity so that onCreate can give it its placeholder before any data is
     * submitted.
     */
    private val adapter = UpdatedSubDirectoriesAdapter()

    override fun setSnackbarView(): View = binding.snackBarView
    override fun onInternetConnectivityChange(isInternetAvailable: Boolean) {
        AppsKitSDKUtils.setVisibility(!isInternetAvailable, binding.noInternetRootView)
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language, or "en" if none is stored, is applied before super.onCreate and
        // before the layout is inflated.
        Utils.setLocale(
            this,
            AppsKitSDKPreferencesManager.getInstance().getStringPreferences(
                "CURRENT_LANGUAGE", "en"
            )
        )

        super.onCreate(savedInstanceState)

        binding = ActivityUpdatedRecycleBinBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        adapter.setPlaceholder(screen)
        Utils.changeStatusBarColor(this, R.color.primary)

        init()
        handleLiveData()
        buttonClicks()

    }

    /**
     * Loads the banner into bannerAdView. It is called from getListOfSubDirectories each time a
     * section is built after the bin has been found to hold at least one item.
     */
    private fun manageAds() {
        AppsKitSDKAdsManager.showBanner(
            this,
            binding.bannerAdView,
            null
        )
    }

    /**
     * Sets the ReloadFiles preference to true and drops the selected paths, so a later restore or
     * delete cannot act on items that were already handled.
     */
    private fun refreshData() {
        AppsKitSDKPreferencesManager.getInstance()
            .addInPreferences("ReloadFiles", true)
        list.clear()
        albumViewModel.binList
    }

    private fun handleLiveData() {
        val binList = albumViewModel.binList
        // Runs on every emission. It sets isEmpty, rebuilds both sections and reapplies the saved
        // layout mode, and that last step also turns off adapter options and rebinds every row.
        binList.observe(this) { files: List<MediaModel>? ->
            isEmpty = files == null || files.isEmpty()
            adapter.submitList(getListOfSubDirectories(files))
            setLayoutManager(
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                    "IS_GRID_MODE_SUB_DIR"
                )
            )
        }
    }

    /**
     * Returns an empty list for null input. Otherwise it always returns two sections, Folders and
     * then Files, each keeping input order. For example, [dirA, img1, dirB] gives Folders [dirA,
     * dirB] and Files [img1].
     */
    private fun getListOfSubDirectories(lst: List<MediaModel>?): List<SubDirectoriesModel> {
        val list: MutableList<SubDirectoriesModel> = ArrayList()
        if (lst == null) {
            return list
        }
        val categories = arrayOf("Folders", "Files")
        // This local isEmpty shadows the field and is not reset for each category. With [dirA,
        // img1], the Folders pass sets it to false, so manageAds runs for both sections. With
        // [img1] only, it runs once, during the Files pass.
        var isEmpty = true
        for (category in categories) {
            val subDirectoriesModel = SubDirectoriesModel()
            subDirectoriesModel.type = category
            val dirList: MutableList<MediaModel> = ArrayList()
            for (model in lst) {
                if (model == null) continue
                // && binds tighter than ||, so each model lands in exactly one section, chosen by
                // isDirectory.
                if (model.isDirectory && category == "Folders" || !model.isDirectory && category == "Files") {
                    dirList.add(model)
                    isEmpty = false
                }
            }
            // Each section gets its own empty-state message, so an empty Folders section and an
            // empty Files section show different text.
            subDirectoriesModel.emptyDataMsg = if (category == "Folders") getString(R.string.no_data_to_display_folders) else getString(
                R.string.no_data_to_display
            )
            subDirectoriesModel.list = dirList
            if (!isEmpty) {
                manageAds()
            }
            list.add(subDirectoriesModel)
        }
        return list
    }

    private fun buttonClicks() {
        //on back button click
        binding.backIV.setOnClickListener(object : DebounceClickListener("back") {
            override fun onDebouncedClick(v: View) {
                onBackPressed()
            }
        })

        binding.deleteAll.setOnClickListener(object : DebounceClickListener("deleteAll") {
            override fun onDebouncedClick(v: View) {
                // Relies on the field value from the latest emission instead of checking the
                // adapter contents.
                if (isEmpty) {
                    AppsKitSDKUtils.makeToast(getString(R.string.trash_bin_is_already_empty))
                } else {
                    clearTrashBin()
                }
            }
        })
        //on restore button click
        binding.restore.setOnClickListener(object : DebounceClickListener("restore") {
            override fun onDebouncedClick(v: View) {
                onRestore()
            }
        })

        //on permanently delete button click
        binding.delete.setOnClickListener(object : DebounceClickListener("delete") {
            override fun onDebouncedClick(v: View) {
                onDelete()
            }
        })

        //on listOpt button click
        binding.listOpt.setOnClickListener(object : DebounceClickListener("listOpt") {
            override fun onDebouncedClick(v: View) {
                // The choice is saved so that the next bin emission keeps the same mode; the grid
                // button below does the same for grid.
                AppsKitSDKPreferencesManager.getInstance()
                    .addInPreferences("IS_GRID_MODE_SUB_DIR", false)
                setLayoutManager(false)
            }
        })

        //on gridOpt button click
        binding.gridOpt.setOnClickListener(object : DebounceClickListener("gridOpt") {
            override fun onDebouncedClick(v: View) {
                AppsKitSDKPreferencesManager.getInstance()
                    .addInPreferences("IS_GRID_MODE_SUB_DIR", true)
                setLayoutManager(true)
            }
        })
    }

    private fun init() {
        initializeData()
        setAdapterCallbacks()
    }

    private fun initializeData() {
        albumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]
    }

    private fun setLayoutManager(isGrid: Boolean) {
        // Turns off per-item options in this screen, then rebinds everything for the new
        // orientation. Only the button for the other mode stays visible: grid shows listOpt and
        // list shows gridOpt.
        adapter.setOptionsAvailable(false)
        adapter.setOrientation(if (isGrid) RecyclerOrientation.GRID else RecyclerOrientation.VERTICAL)
        adapter.notifyDataSetChanged()
        AppsKitSDKUtils.setVisibility(!isGrid, binding.gridOpt)
        AppsKitSDKUtils.setVisibility(isGrid, binding.listOpt)
    }

    private fun setAdapterCallbacks() {

        //On item long click
        adapter.setActivity(this)
        adapter.setOnLongClickListener(object : OnItemLongClickListener {
            override fun itemLongClick(item: String, position: Int, isFolder: Boolean) {
                // A long click only reveals the selection bar for folders; a long click on a file
                // changes nothing here.
                if (isFolder) {
                    binding.selectionBar.visibility = View.VISIBLE
                }
            }
        })

        adapter.setFileOptionsSelectListener { item ->
        }

        adapter.setOnItemSelectedListener(object : SelectionCallback {
            // Replaces the shared path list with the content paths of the current selection. An
            // empty selection hides the bar and leaves the list empty. A model with null content
            // throws.
            override fun onItemsSelected(selectedItems: List<MediaModel>) {
                if (selectedItems.isEmpty()) {
                    binding.selectionBar.visibility = View.GONE
                }
                list.clear()
                for (model in selectedItems) {
                    list.add(model.content!!)
                }
            }
        })

        adapter.setOnItemClickListener { model: MediaModel?, _: Int, _: Boolean ->
            Utils.updateClicks(
                this
            )
            // A plain tap narrows the shared list to this one path before the action dialog opens,
            // so whatever action follows applies only to that item.
            list.clear()
            list.add(model!!.content!!)
            CustomActionDialogFragment.newInstance("")
                .show(supportFragmentManager, "CustomActionDialogFragment")
        }
        binding.albumRV.adapter = adapter
    }


    //method to clear trash bin(recyclerbin)
    private fun clearTrashBin() {
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so the user must choose yes or no. On yes, the result of
        // clearBin decides the toast, and the data is refreshed only on success.
        builder.setMessage(getString(R.string.do_you_want_to_empty_trash_bin)).setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                if (albumViewModel.clearBin()) {
                    refreshData()
                    AppsKitSDKUtils.makeToast(getString(R.string.trash_bin_cleared_successfully))
                } else {
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                }
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Paths are written by the selection and tap callbacks, read by onRestore and onDelete, and
     * cleared by refreshData.
     */
    private val list = ArrayList<String>()
    override fun onRestore() {
        if (list.isEmpty()) return
        for (path in list) {
            val selectedItems = File(path)
            // The copy in the bin is removed only when restoreFile reports success, recursively if
            // it is a directory. A failed restore leaves the item in the bin.
            if (FileUtils.getInstance().restoreFile(this, selectedItems)) {
                if (selectedItems.isDirectory) {
                    selectedItems.deleteRecursively()
                } else {
                    selectedItems.delete()
                }
            }
        }
        // The bar is hidden and the data refreshed even when some restores failed.
        binding.selectionBar.visibility = View.GONE
        refreshData()
    }

    //alert dialog and function to permanently delete files
    override fun onDelete() {
        // Nothing happens when no path is selected, and no dialog is shown.
        if (list.isEmpty()) return
        val builder = AlertDialog.Builder(this)
        // On yes, every selected path goes through deleteFileAndSaveInQueue and the per-item
        // results are ignored. The bar is then hidden and the list is refreshed.
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_permanently_delete)).setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                for (path in list) FileUtils.getInstance().deleteFileAndSaveInQueue(File(path))
                binding.selectionBar.visibility = View.GONE
                refreshData()
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }
}
