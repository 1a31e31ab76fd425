/*
 * Shows the trash bin from AlbumViewModel as two groups, folders and then files, and lets the user
 * restore items, delete them permanently or empty the whole bin. onCreate wires the view model and
 * the adapter callbacks before it observes the bin, and each emission rebuilds both groups and
 * reapplies the layout mode. The shared path list holds the current target. A multi-selection or a
 * single tap fills it, and onRestore and onDelete act on it. After each change, refreshData clears
 * the list and calls getBinList again.
 */
package com.dorberia.galleryvault.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.adapters.SubDirectoriesAdapter
import com.dorberia.galleryvault.callbacks.BinCallback
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.ActivityRecyclerBinBinding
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

class RecyclerBinActivity : AdBaseActivity(), BinCallback {

    private lateinit var binding: ActivityRecyclerBinBinding
    private lateinit var albumViewModel: AlbumViewModel
    private val adapter: SubDirectoriesAdapter = SubDirectoriesAdapter()
    /**
     * Absolute paths (each item's content) that restore or delete will act on; it is replaced, not
     * appended to, on every selection change or tap.
     */
    private val list = arrayListOf<String>()
    /**
     * Mirrors whether the latest bin emission was null or empty, so the delete-all button can
     * toast instead of opening the confirmation dialog.
     */
    private var isEmpty = false

    val screen: ScreenIDs = ScreenIDs.Trash_Bin

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved language, "en" if unset, is applied before super.onCreate and before the
        // layout is inflated.
        Utils.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"))
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclerBinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before handleLiveData, which reads the lateinit albumViewModel, or that
        // access throws.
        init()
        handleLiveData()
        buttonClicks()
    }

    private fun manageAds(){
        AppsKitSDKAdsManager.showBanner(this,binding.bannerAdView, null)
    }

    private fun refreshData() {
        list.clear()
        albumViewModel.getBinList()
    }

    private fun handleLiveData() {
        albumViewModel.getBinList()
            .observe(this) { binItems ->
                isEmpty = binItems.isNullOrEmpty()
                // The grid or list mode is re-read from preferences on every emission, so a
                // changed setting takes effect at the next bin update.
                adapter.submitList(getListOfSubDirectories(binItems))
                setLayoutManager(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_GRID_MODE_SUB_DIR"))
            }
    }

    /**
     * A null input gives an empty result. Otherwise the result always holds exactly two groups,
     * "Folders" then "Files", even when one is empty, each with its own empty-data message. For
     * example, two directories and three files give groups of 2 and 3 and request the banner; null
     * elements are skipped.
     */
    private fun getListOfSubDirectories(lst: List<MediaModel>?): List<SubDirectoriesModel> {
        val list: MutableList<SubDirectoriesModel> = ArrayList()
        if (lst == null) return list
        // stays true while the bin has no items; the banner is shown only otherwise
        var isAdShow = true
        for (s in arrayOf("Folders", "Files")) {
            val model = SubDirectoriesModel()
            model.type = s
            val models: MutableList<MediaModel> = ArrayList()
            for (m in lst) {
                if (m != null && (m.isDirectory && s == "Folders" ||
                            (!m.isDirectory && s == "Files"))
                ) {
                    models.add(m)
                    isAdShow = false
                }
            }
            model.emptyDataMsg =  if (s == "Folders") getString(R.string.no_data_to_display_folders) else getString(R.string.no_data_to_display)
            model.list = models
            list.add(model)
        }
        // The banner is requested on every emission that contains at least one item, and never for
        // an empty bin.
        if (!isAdShow) manageAds()
        return list
    }

    private fun buttonClicks() {
        binding.backIV.setOnClickListener(object : DebounceClickListener("back") {
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
        binding.deleteAll.setOnClickListener(object : DebounceClickListener("deleteAll") {
            override fun onDebouncedClick(v: View?) {
                // Relies on isEmpty from the last emission; before the first emission it is still
                // false, so the dialog opens.
                if (isEmpty) AppsKitSDKUtils.makeToast(getString(R.string.trash_bin_is_already_empty))
                else clearTrashBin()
            }
        })
        binding.restore.setOnClickListener(object : DebounceClickListener("restore") {
            override fun onDebouncedClick(v: View?) {
                onRestore()
            }
        })
        binding.delete.setOnClickListener(object : DebounceClickListener("delete") {
            override fun onDebouncedClick(v: View?) {
                onDelete()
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
        // Per-item options are turned off for bin entries before the orientation is applied.
        adapter.setOptionsAvailable(false)
        adapter.setOrientation(if (isGrid) RecyclerOrientation.GRID else RecyclerOrientation.VERTICAL)
        // A full rebind is needed, since changing the orientation alone does not redraw the rows
        // already bound.
        adapter.notifyDataSetChanged()
    }

    private fun setAdapterCallbacks() {
        adapter.setActivity(this)
        adapter.setOnLongClickListener(object : OnItemLongClickListener {
            override fun itemLongClick(item: String, position: Int, press: Boolean) {
                // A long press only shows the selection bar; the bar is hidden again in the
                // selection callback once the selection becomes empty.
                if (press) {
                    binding.selectionBar.visibility = View.VISIBLE
                }
            }
        })
        adapter.setFileOptionsSelectListener { }
        adapter.setOnItemSelectedListener(object : SelectionCallback {
            override fun onItemsSelected(selectedItems: List<MediaModel>) {
                if (selectedItems.isEmpty()) binding.selectionBar.visibility = View.GONE
                list.clear()
                // Throws if a selected item has null content.
                for (item in selectedItems) list.add(item.content!!)
            }
        })
        adapter.setOnItemClickListener { item, position, press ->
            Utils.updateClicks(this)
            // A single tap makes that one item the sole target, then opens the action dialog.
            list.clear()
            list.add(item.content!!)
            CustomActionDialogFragment.newInstance("").show(
                supportFragmentManager,
                "CustomActionDialogFragment"
            )
        }
        binding.albumRV.adapter = (adapter)
    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    override fun setSnackbarView(): View {
        return binding.snackBarView
    }

    override fun onInternetConnectivityChange(isInternetAvailable: Boolean) {
        AppsKitSDKUtils.setVisibility(
            !isInternetAvailable,
            binding.noInternetRootView
        )
    }

    private fun clearTrashBin() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.do_you_want_to_empty_trash_bin))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                if(albumViewModel.clearBin()) {
                    refreshData()
                    AppsKitSDKUtils.makeToast(getString(R.string.trash_bin_cleared_successfully))
                } else {
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                }
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    override fun onRestore() {
        // Returns early when no item is targeted, leaving the selection bar as it is.
        if(list.isNullOrEmpty()) return
        for (item in list) {
            val file = File(item)
            // The bin copy is removed only when restoreFile returns true, so a failed restore
            // keeps the item in the bin. Directories need deleteRecursively, because delete fails
            // on a non-empty folder.
            if (FileUtils.getInstance().restoreFile(this, file)) {
                if (file.isDirectory) file.deleteRecursively() else file.delete()
            }
        }
        // Runs even if some restores failed; the refresh then shows whatever stayed in the bin.
        binding.selectionBar.visibility = View.GONE
        refreshData()
    }

    override fun onDelete() {
        if(list.isNullOrEmpty()) return
        // The paths are read only when Yes is tapped. No leaves both the files and the selection
        // untouched.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_permanently_delete))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                for (item in list) FileUtils.getInstance().deleteFileAndSaveInQueue(File(item))

                // The bar is hidden and the data refreshed once for the whole batch, not per file.
                binding.selectionBar.visibility = View.GONE
                refreshData()
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Returns the fixed Trash_Bin id held in screen.
     */
    override fun setScreenId(): ScreenIDs {
        return screen
    }
}
