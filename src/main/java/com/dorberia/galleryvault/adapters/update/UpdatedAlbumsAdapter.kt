/*
 * Shows MediaModel entries (folders, images and videos, audio and documents, and native ad slots)
 * as grid or vertical rows in a RecyclerView. getItemViewType sorts each item by its content path.
 * onCreateViewHolder picks a layout from that type, the orientation and the isFiles flag.
 * onBindViewHolder then hands the row to folderLayout, imagesVideoGallery or musicGallery, which
 * fill the views and wire the click handlers. Every row shares one selection state: a long press
 * adds the item to selectedItems and turns on long-press mode, later taps toggle selection, and a
 * tap while nothing is selected leaves that mode. The orientation must be set before any holder is
 * created, and each listener before its callback fires, because reading an unset lateinit field
 * throws.
 */
package com.dorberia.galleryvault.adapters.update

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnFileOptionsSelectListener
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.OnMediaItemSelected
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.databinding.NativeContainerItemBinding
import com.dorberia.galleryvault.databinding.UpdatedFileItemViewGridBinding
import com.dorberia.galleryvault.databinding.UpdatedFileItemViewVerticalBinding
import com.dorberia.galleryvault.databinding.UpdatedFolderItemViewGridBinding
import com.dorberia.galleryvault.databinding.UpdatedFolderItemViewVerticalBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.utils.RecyclerOrientation
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import java.io.File

/**
 * Items are diffed by MediaModelDiffUtils, which compares hash codes for identity and toString
 * output for content.
 */
class UpdatedAlbumsAdapter : ListAdapter<MediaModel, AppsKitSDKRecyclerBaseViewBinding>(MediaModelDiffUtils()) {

    private lateinit var listener: OnMediaItemSelected
    private lateinit var longListener: OnItemLongClickListener
    private lateinit var activity: Activity
    private lateinit var fileOptionsSelectionListener: OnFileOptionsSelectListener
    private lateinit var orientation: RecyclerOrientation
    /**
     * Controls whether the options button is visible on every layout that has one.
     */
    private var isOptionsAvailable: Boolean = true
    /**
     * When true, rows use the file layouts; when false, they use the folder layouts, which show a
     * name and an entry count.
     */
    private var isFiles = false
    /**
     * -1 means no row is marked as playing. musicGallery shows playingView only on the row whose
     * position equals this value.
     */
    private var currentPlayingPosition: Int = -1
    /**
     * True while in selection mode. In that mode taps toggle selection instead of opening or
     * playing the item.
     */
    private var isLongPress = false
    private var isClicked = false
    private lateinit var selectionCallback: SelectionCallback
    /**
     * Membership is checked with MediaModel equality through contains and remove. The same list
     * instance is passed to selectionCallback and keeps changing afterwards.
     */
    private val selectedItems = mutableListOf<MediaModel>()
    /**
     * Passed to Utils.createAdKeyFromScreenId when a native ad row is bound.
     */
    private var placeholder:ScreenIDs = ScreenIDs.Images_Folder
    fun setIsFile(isFiles: Boolean) {
        this.isFiles = isFiles
    }

    fun setPlaceholder(placeholder: ScreenIDs){
        this.placeholder = placeholder
    }
    fun setOptionsAvailable(isAvailable: Boolean) {
        isOptionsAvailable = isAvailable
    }

    fun setOrientation(orientation: RecyclerOrientation) {
        this.orientation = orientation
    }

    /**
     * Rebinds every row so the indicator leaves the old row and appears on the new one.
     */
    fun updateCurrentPlayingPosition(pos: Int) {
        currentPlayingPosition = pos
        notifyDataSetChanged()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setOnFileOptionsSelectionListener(fileOptionsSelectListener: OnFileOptionsSelectListener) {
        this.fileOptionsSelectionListener = fileOptionsSelectListener
    }

    fun setOnLongClickListener(longClickListener: OnItemLongClickListener) {
        this.longListener = longClickListener
    }

    fun setOnItemSelectedListener(selectionCallback: SelectionCallback) {
        this.selectionCallback = selectionCallback
    }

    fun setOnItemClickListener(listener: OnMediaItemSelected) {
        this.listener = listener
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        val binding: ViewBinding
        // getItemViewType returns -1 when getItem gives null, and that slot is used as a native ad
        // container.
        if (viewType == -1) {
            binding = NativeContainerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            when (orientation) {
                RecyclerOrientation.GRID -> {
                    if (isFiles) {
                        binding = UpdatedFileItemViewGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                    } else {
                        binding = UpdatedFolderItemViewGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                    }
                }

                RecyclerOrientation.VERTICAL -> {
                    if (isFiles) {
                        binding = UpdatedFileItemViewVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                    } else {
                        binding = UpdatedFolderItemViewVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }

                else -> {
                    // Any orientation other than GRID or VERTICAL falls back to the grid layouts.
                    if (isFiles) {
                        binding = UpdatedFileItemViewGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                    } else {
                        binding = UpdatedFolderItemViewGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }
            }
        }

        return AppsKitSDKRecyclerBaseViewBinding(
            binding
        )
    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        // The type is read again from absoluteAdapterPosition rather than the position argument,
        // and that same position is used for every bind helper.
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            2 -> {
                musicGallery(holder.binding, holder.absoluteAdapterPosition)
            }

            1 -> {
                imagesVideoGallery(holder.binding, holder.absoluteAdapterPosition)
            }
            -1 -> {
                // Only a holder that was inflated as a native container gets an ad, so a recycled
                // holder of another layout is left alone.
                if (holder.binding is NativeContainerItemBinding) {
                    val binding = holder.binding as NativeContainerItemBinding
                    AppsKitSDKAdsManager.showNative(
                        activity,
                        binding.nativeContainer,
                        null,
                        Utils.createAdKeyFromScreenId(placeholder),
                        R.layout.custom_small_native_ad_layout,
                        null
                    )
                }
            }

            // getItemViewType returns 4 for any path that is neither image/video nor audio/doc,
            // such as a folder or an unsupported file.
            4, 5 -> {
                folderLayout(holder.binding, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Synchronized on the adapter instance. A missing path, a path that is not a directory, or a
     * null listFiles result all yield 0. Otherwise every entry is counted, subfolders included.
     */
    @Synchronized
    private fun getFileCount(folder: File): Int {
        var count = 0
        if (folder.exists()) {
            if (folder.isDirectory) {
                val files = folder.listFiles()
                if (files != null) {
                    count = files.size
                }
            }
        }
        return count
    }

    /**
     * Handles folders and unknown files. Which branch runs depends on the binding class, and that
     * was fixed at creation by isFiles and orientation.
     */
    private fun folderLayout(binding: ViewBinding, position: Int) {
        val path = getItem(position).content
        val f = File(path!!)

        val galleryFolders = getItem(position)
        // Tap and long-press handlers are set up before the layout-specific views are filled.
        manageFoldersAndUnKnownFilesClicks(binding, f, galleryFolders, position)
        if (binding is UpdatedFolderItemViewVerticalBinding) {
            val folderName = binding.folderName
            val count = binding.count
            setValues(folderName, count, galleryFolders)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable, binding.options)
            binding.options.setOnClickListener {
                // The options button reports the item with a false flag. Its index comes from
                // currentList.indexOf, which gives the first equal item.
                listener.itemClick(galleryFolders, currentList.indexOf(galleryFolders), false)
            }
        } else if (binding is UpdatedFolderItemViewGridBinding) {
            val folderName = binding.folderName
            val count = binding.count
            setValues(folderName, count, galleryFolders)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable, binding.options)
            binding.options.setOnClickListener {
                listener.itemClick(galleryFolders, currentList.indexOf(galleryFolders), false)
            }
        } else if (binding is UpdatedFileItemViewVerticalBinding) {
            // In file layouts a folder or unknown file shows the folder icon, plus its size and
            // name if it exists on disk.
            binding.image.setImageResource(R.drawable.documents_folder)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable, binding.options)
            setFileSize(
                f,

                binding.size
            )
            setFileName(
                f,
                binding.name
            )
            val itemSelected = getItem(position)
            updateSelectionUI(binding.selectIV, itemSelected)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(itemSelected)
            }
        } else if (binding is UpdatedFileItemViewGridBinding) {
            binding.image.setImageResource(R.drawable.documents_folder)
            binding.docTxt.visibility = View.VISIBLE
            setFileName(
                f,
                binding.docTxt
            )
            val itemSelected = getItem(position)
            updateSelectionUI(binding.selectIV, itemSelected)
        }

    }

    private fun manageFoldersAndUnKnownFilesClicks(
        binding: ViewBinding,
        f: File,
        galleryFolders: MediaModel,
        position: Int
    ) {
        // A directory opens on tap with the flag true. The long-press listener is cleared because
        // a recycled view may still hold one from an earlier bind.
        if (f.isDirectory) {
            binding.root.setOnClickListener {
                listener.itemClick(galleryFolders, position, true)
            }
            binding.root.setOnLongClickListener(null)
        } else {
            binding.root.setOnClickListener {
                // With nothing selected, a tap first drops long-press mode. Example: the last
                // selected item was just deselected, so this tap acts as a normal tap.
                if (selectedItems.size == 0) {
                    setLongPressState(false, true)
                }
                if (!isLongPress) {
                    Utils.makeToast(
                        binding.root.context.applicationContext,
                        "File format not supported"
                    )
                } else {
                    toggleSelection(position)
                }
            }
            // A long press toggles the item, reports it, then enters long-press mode.
            // setLongPressState(true, …) keeps the item just added. Returning true consumes the
            // event, so no tap follows.
            binding.root.setOnLongClickListener {
                toggleSelection(position)
                longListener.itemLongClick(
                    galleryFolders.content!!, position, true
                )
                setLongPressState(true, false)
                true
            }
        }

    }

    /**
     * The title comes from the model. The count comes from listing the folder at the content path,
     * on the main thread during bind.
     */
    private fun setValues(
        title: TextView,
        totalCount: TextView,
        galleryFolders: MediaModel
    ) {
        title.text = galleryFolders.title
        val countFileInsideFolder = File(galleryFolders.content!!)
        val count = getFileCount(countFileInsideFolder)
        totalCount.text = count.toString()


    }

    /**
     * Binds audio and document rows. Only the vertical and grid file layouts are filled; the
     * long-press handler and playing indicator apply to any binding.
     */
    private fun musicGallery(
        binding: ViewBinding,
        position: Int
    ) {
        val item = getItem(position)
        var playingView: ImageView? = null
        if (binding is UpdatedFileItemViewVerticalBinding) {
            AppsKitSDKUtils.setVisibility(isOptionsAvailable, binding.options)
            playingView = binding.playingView
            val path = getItem(position).content
            val f = File(path!!)
            val fileSize = binding.size
            setFileSize(f, fileSize)
            // Utils.isAudio decides between the music icon with play handling and the type icon
            // with open-document handling.
            if (Utils.isAudio(item.content!!)) {
                binding.image.setImageResource(R.drawable.music_icon_new)
                val title = binding.name
        handleAudioFile(binding, item, position, title)
            } else {
                handleIconAgainstFile(item.content!!, binding.image)
                val title = binding.name
        handleDocFile(binding, item, position, title, playingView)
            }
            val itemSelected = getItem(position)
            updateSelectionUI(binding.selectIV, itemSelected)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(itemSelected)

            }
        } else if (binding is UpdatedFileItemViewGridBinding) {
            playingView = binding.playingView
            binding.docTxt.visibility = View.VISIBLE
            if (Utils.isAudio(item.content!!)) {
                binding.image.setImageResource(R.drawable.music_icon_new)
                val title = binding.docTxt
        handleAudioFile(binding, item, position, title)
            } else {
                handleIconAgainstFile(item.content!!, binding.image)
                val title = binding.docTxt
        handleDocFile(binding, item, position, title, playingView)
            }
            val itemSelected = getItem(position)
            updateSelectionUI(binding.selectIV, itemSelected)
        }
        // The long press behaves as in folderLayout: toggle, report the path, enter long-press
        // mode.
        binding.root.setOnLongClickListener {
            toggleSelection(position)
            longListener.itemLongClick(
                item.content!!, position, true
            )
            setLongPressState(true, false)
            true
        }
        // playingView stays null for other bindings, so nothing is shown or hidden for them.
        playingView?.visibility = if (currentPlayingPosition == position) View.VISIBLE else View.GONE

    }

    /**
     * Suffixes are matched ignoring case, first match wins. Example: "Report.PDF" gets the pdf
     * icon, and ".txt" shares the word icon.
     */
    private fun handleIconAgainstFile(path: String, view: ImageView) {
        if (path.endsWith(".doc",true) || path.endsWith(".docx",true) || path.endsWith(".txt",true)) view.setImageResource(
            R.drawable.word_icon
        ) else if (path.endsWith(".xls",true) || path.endsWith(".xlsx",true)) view.setImageResource(
            R.drawable.xl_icon
        ) else if (path.endsWith(".ppt",true) || path.endsWith(".pptx",true)) view.setImageResource(
            R.drawable.pp_icon
        ) else if (path.endsWith(".pdf",true)) view.setImageResource(R.drawable.pdf_icon) else view.setImageResource(
            R.drawable.default_doc_icon
        )
    }

    private fun handleDocFile(
        binding: ViewBinding,
        item: MediaModel,
        position: Int,
        title: TextView,
        playingView: View?
    ) {
        // Falls back to "Media Item" when content is null.
        title.text = item.content?.let { Utils.getName(it) } ?: "Media Item"

        binding.root.setOnClickListener {
            if (selectedItems.size == 0) {
                setLongPressState(false, true)
            }
            if (!isLongPress) {
                // The playing indicator is hidden on this view directly before the document is
                // opened, without changing currentPlayingPosition.
                playingView?.visibility = View.GONE
                Utils.openDocument(binding.root.context, item.content!!)
            } else {
                toggleSelection(position)
            }
        }
    }

    private fun handleAudioFile(
        binding: ViewBinding,
        item: MediaModel,
        position: Int,
        title: TextView
    ) {
        title.text = item.content?.let { Utils.getName(it) } ?: "Media Item"

        binding.root.setOnClickListener {
            if (selectedItems.size == 0) {
                setLongPressState(false, true)
            }
            if (!isLongPress) {
                // Tapping a row that is not playing sends its position and true; tapping the
                // playing row sends -1 and false. Example: with currentPlayingPosition 3, tapping
                // row 3 gives (item, -1, false) and row 5 gives (item, 5, true). The adapter does
                // not change currentPlayingPosition itself; the caller uses
                // updateCurrentPlayingPosition.
                listener.itemClick(
                    item,
                    if (currentPlayingPosition != position) position else -1,
                    currentPlayingPosition != position
                )
            } else {
                toggleSelection(position)
            }
        }
    }

    private fun imagesVideoGallery(
        binding: ViewBinding,
        position: Int
    ) {
        val item = getItem(position)
        // Outside selection mode a tap opens the item through listener with flag false; inside it
        // the tap toggles selection.
        binding.root.setOnClickListener {
            if (selectedItems.size == 0) {
                setLongPressState(false, true)
            }
            if (!isLongPress) {
                listener.itemClick(item, position, false)
            } else {
                toggleSelection(position)
            }
        }
        binding.root.setOnLongClickListener {
            toggleSelection(position)
            longListener.itemLongClick(
                item.content!!, position, true
            )
            setLongPressState(true, false)
            true
        }

        // Glide center-crops the thumbnail, then rounds its corners with radius 30.
        val options: RequestOptions =
            RequestOptions().transform(CenterCrop(), RoundedCorners(30))


        // Only the vertical layout shows size, name and the options button; the grid layout shows
        // just the thumbnail and the selection mark.
        if (binding is UpdatedFileItemViewVerticalBinding) {
            val path = getItem(position).content
            val f = File(path!!)
            val fileSize = binding.size
            setFileSize(f, fileSize)
            val path1 = getItem(position).content
            val file = File(path1!!)
            val fileName = binding.name
            setFileName(file, fileName)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable, binding.options)
            Glide.with(binding.image.context).load(item.content)
                .apply(options)
                .into(binding.image)
            val itemSelected = getItem(position)
            // item and itemSelected are the same model, so either one gives the same selection
            // state.
            updateSelectionUI(binding.selectIV, item)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(itemSelected)

            }
        } else if (binding is UpdatedFileItemViewGridBinding) {
            Glide.with(binding.image.context).load(item.content)
                .apply(options)
                .into(binding.image)
            val itemSelected = getItem(position)
            updateSelectionUI(binding.selectIV, itemSelected)
        }


    }

    /**
     * Integer division rounds down, so 1536 bytes shows "1 KB" and anything under 1024 bytes shows
     * "0 KB". A missing file clears the text.
     */
    private fun setFileSize(f: File, view: TextView) {
        if (f.exists()) {
            // Integer division rounds down: 1536 bytes shows "1 KB", and anything under 1024 bytes
            // shows "0 KB". A missing file clears the text.
            val sizeInKb = f.length() / 1024
            view.text = sizeInKb.toString() + " KB"
        } else {
            view.text = ""
        }
    }

    /**
     * A missing file clears the name.
     */
    private fun setFileName(f: File, view: TextView) {
        if (f.exists()) {
            view.text = f.name
        } else {
            view.text = ""
        }
    }

    /**
     * Adds the item if it is absent and removes it if present, then reports the whole list.
     * notifyDataSetChanged redraws every check mark.
     */
    private fun toggleSelection(position: Int) {
        if (selectedItems.contains(getItem(position))) {
            selectedItems.remove(getItem(position))
        } else {
            selectedItems.add(getItem(position))
        }
        selectionCallback.onItemsSelected(selectedItems)
        notifyDataSetChanged()
    }

    private fun updateSelectionUI(checkView: View, item: MediaModel) {
        // The check mark shows only when an equal item is in selectedItems.
        checkView.visibility = if (selectedItems.contains(item)) View.VISIBLE else View.GONE
    }

    /**
     * Public so callers can leave or enter selection mode. Leaving clears all selections; entering
     * keeps them. Either way every row is rebound.
     */
    fun setLongPressState(longPress: Boolean, click: Boolean) {
        isLongPress = longPress
        isClicked = click
        if (!longPress) {
            // Clear all selections when exiting long press mode
            selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Image/video is tested before audio/doc, so a path matching both counts as 1. A null content
     * makes the !! throw.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item == null) {
            return -1
        }

        return when {
            currentList.isEmpty() -> {
                3
            }

            Utils.isImageOrVideo(item.content!!) -> {
                1
            }

            Utils.isAudioOrDoc(item.content!!) -> {
                2
            }

            else -> {
                4
            }
        }
    }

    class MediaModelDiffUtils : DiffUtil.ItemCallback<MediaModel>() {
        override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            // Items count as the same when their hash codes match, so two distinct items with
            // equal hashes are treated as one item during diffing.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            // Contents count as unchanged when toString output matches. Fields left out of
            // toString do not trigger a rebind.
            return oldItem.toString() == newItem.toString()
        }

    }
}
