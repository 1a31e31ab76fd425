/*
 * Shows MediaModel entries as album or file rows and grid cells, and shows null entries as native
 * ad slots. getItemViewType sorts each entry by its content path, and onBindViewHolder sends it to
 * a binder that checks which binding class onCreateViewHolder inflated. The binders share
 * selectedItems, isLongPress and currentPlayingPosition. A long press toggles an entry and enters
 * selection mode, later taps toggle instead of opening, and a tap with nothing selected returns to
 * normal mode. The orientation, activity and four listener setters fill lateinit fields and must
 * run before views are created or clicked.
 */
package com.dorberia.galleryvault.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.ethanhua.skeleton.Skeleton
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnFileOptionsSelectListener
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.OnMediaItemSelected
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.databinding.FileItemViewGridBinding
import com.dorberia.galleryvault.databinding.FileItemViewVerticalBinding
import com.dorberia.galleryvault.databinding.FolderItemViewGridBinding
import com.dorberia.galleryvault.databinding.FolderItemViewVerticalBinding
import com.dorberia.galleryvault.databinding.NativeContainerItemBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.utils.RecyclerOrientation
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import java.io.File

class AlbumsAdapter : ListAdapter<MediaModel, AppsKitSDKRecyclerBaseViewBinding>(
    MediaModelDiffUtils()
) {
    /**
     * Gets the content path and position of a long-pressed entry, so it must be set before any
     * long press on a non-directory entry.
     */
    private lateinit var longListener: OnItemLongClickListener
    /**
     * Gets the current selection after every toggle.
     */
    private lateinit var selectionCallback: SelectionCallback
    /**
     * Called from the options button of file-style vertical rows.
     */
    private lateinit var fileOptionsSelectionListener: OnFileOptionsSelectListener
    /**
     * Gets normal taps and folder option taps. The third argument is true when a directory is
     * opened, and for audio it tells start from stop.
     */
    private lateinit var listener: OnMediaItemSelected
    /**
     * When true, non-ad rows inflate file layouts even for folders. It is read only when a holder
     * is inflated.
     */
    private var isFiles: Boolean = false
    /**
     * Selection mode flag. While it is true, taps toggle selection instead of opening the entry.
     */
    private var isLongPress = false
    private var isClicked: Boolean = false
    /**
     * Selected entries. Membership uses MediaModel equality, so two equal models count as one
     * selection.
     */
    private val selectedItems: MutableList<MediaModel> = mutableListOf()
    /**
     * Must be set before the first non-ad holder is created, or reading it throws.
     */
    private lateinit var orientation: RecyclerOrientation
    /**
     * Adapter position of the audio entry marked as playing. -1 means none, so no playing
     * indicator is shown.
     */
    private var currentPlayingPosition = -1
    /**
     * Controls whether the options button shows in the layouts that have one.
     */
    private var isOptionsAvailable = true
    /**
     * Used only when binding native ad rows.
     */
    private lateinit var activity : Activity

    fun setIsFile(isFiles: Boolean) {
        this.isFiles = isFiles
    }
    fun setOptionsAvailable(isAvailable : Boolean){
        this.isOptionsAvailable = isAvailable
    }
    fun setOrientation(orientation: RecyclerOrientation) {
        this.orientation = orientation
    }

    /**
     * Every row is rebound because both the old and the new playing row must update their
     * indicators.
     */
    fun updateCurrentPlayingPosition(pos: Int) {
        this.currentPlayingPosition = pos
        notifyDataSetChanged()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setOnFileOptionsSelectionListener(fileOptionsSelectListener: OnFileOptionsSelectListener) {
        fileOptionsSelectionListener = fileOptionsSelectListener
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


    /**
     * Only view type -1 decides the layout, which is the ad container. For every other type the
     * layout comes from orientation and isFiles as they are at inflation, so a folder entry gets a
     * file layout when isFiles is true. The binders below handle either binding class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        val holder: AppsKitSDKRecyclerBaseViewBinding
        if (viewType == -1) {
            holder = AppsKitSDKRecyclerBaseViewBinding(
                NativeContainerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            when (orientation) {
                RecyclerOrientation.GRID -> {
                    holder = if (isFiles) {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FileItemViewGridBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    } else {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FolderItemViewGridBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                }

                RecyclerOrientation.VERTICAL -> {
                    holder = if (isFiles) {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FileItemViewVerticalBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    } else {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FolderItemViewVerticalBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                }

                else -> {
                    // Any other orientation value falls back to the grid layouts.
                    holder = if (isFiles) {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FileItemViewGridBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    } else {
                        AppsKitSDKRecyclerBaseViewBinding(
                            FolderItemViewGridBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                }
            }
        }
        return holder
    }

    /**
     * The type is worked out again from absoluteAdapterPosition instead of the position parameter,
     * and each binder gets that same position. Types 4 and 5 share the folder binder. A type with
     * no branch here leaves the row as it was.
     */
    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            1 -> {
                imagesVideoGallery(holder.binding, holder.absoluteAdapterPosition)
            }

            2 -> {
                musicGallery(holder.binding, holder.absoluteAdapterPosition)
            }

            4 -> {
                folderLayout(holder.binding, holder.absoluteAdapterPosition)
            }

            5 -> {
                folderLayout(holder.binding, holder.absoluteAdapterPosition)
            }

            -1 -> {
                if (holder.binding is NativeContainerItemBinding) {
                    val binding = holder.binding as NativeContainerItemBinding
                    // A white skeleton from native_skeleton covers the container as a placeholder.
                    // It is passed to showNative with an ad key made from the album screen id.
                    AppsKitSDKAdsManager.showNative(
                        activity,
                        binding.nativeContainer,
                        Skeleton.bind(binding.nativeContainer)
                            .load(com.dorberia.galleryvault.R.layout.native_skeleton)
                            .color(R.color.white)
                            .angle(0)
                            .show(),
                        Utils.createAdKeyFromScreenId(ScreenIDs.ALBUM_SCREEN),
                        null
                    )
                }
            }
        }
    }

    /**
     * Counts only direct entries, files and subfolders alike, not nested ones. It returns 0 when
     * the path is missing, is not a directory, or cannot be listed. It is synchronized on the
     * adapter instance.
     */
    @Synchronized
    private fun getFileCount(folder: File): Int {
        var count = 0
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                count = files.size
            }
        }
        return count
    }


    /**
     * Binds folders and entries of no known media type. Folder layouts show the title and the
     * direct entry count, and file layouts show a generic folder icon. The folder options button
     * looks up currentList.indexOf(item) at click time, which gives the first equal entry or -1 if
     * it has left the list. Root clicks report the bound position instead.
     */
    private fun folderLayout(binding: ViewBinding, position: Int) {
        // Content must be non-null for every non-ad entry, since it is dereferenced with !! here
        // and in getItemViewType.
        val file = File(getItem(position).content!!)
        val item = getItem(position)
        manageFoldersAndUnKnownFilesClicks(binding, file, item, position)
        if (binding is FolderItemViewVerticalBinding) {
            binding.folderName.setValues(binding.count, item)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable,binding.options)
            binding.options.setOnClickListener {
                listener.itemClick(item, currentList.indexOf(item), false)
            }
        } else if (binding is FolderItemViewGridBinding) {
            binding.folderName.setValues(binding.count, item)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable,binding.options)
            binding.options.setOnClickListener {
                listener.itemClick(item, currentList.indexOf(item), false)

            }
        } else if (binding is FileItemViewVerticalBinding) {
            // The file layout shows the generic folder icon whether or not the path is a
            // directory.
            binding.image.setImageResource(R.drawable.documents_folder)
            AppsKitSDKUtils.setVisibility(isOptionsAvailable,binding.options)
            binding.size.setFileSize(file)
            binding.name.setFileName(file)
            updateSelectionUI(binding.selectIV, item)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(item)
            }
        } else if (binding is FileItemViewGridBinding) {
            // The grid file cell has no options button and no size, only the name in docTxt and
            // the check mark.
            binding.image.setImageResource(R.drawable.documents_folder)
            binding.docTxt.visibility = VISIBLE
            binding.docTxt.setFileName(file)
            updateSelectionUI(binding.selectIV, item)
        }
    }

    /**
     * A directory opens on tap with true as the third argument. Its long-click listener is
     * cleared, so a recycled view cannot keep one from an earlier entry. Anything else shows a
     * "not supported" toast on a normal tap, toggles on a tap in selection mode, and starts
     * selection on a long press.
     */
    private fun manageFoldersAndUnKnownFilesClicks(
        binding: ViewBinding, file: File?, item: MediaModel, position: Int
    ) {
        if (file != null && file.isDirectory) {
            binding.root.setOnClickListener {
                listener.itemClick(item, position, true)
            }
            binding.root.setOnLongClickListener(null)
        } else {
            binding.root.setOnClickListener {
                // Leaving selection mode when nothing is selected means that once the last entry
                // is deselected, the next tap takes the normal path again.
                if (selectedItems.size == 0) {
                    setLongPressState(false, true)
                }
                if (!isLongPress) {
                    Utils.makeToast(
                        binding.root.context.applicationContext, "File format not supported"
                    )
                } else {
                    toggleSelection(position)
                }
            }
            // The entry is toggled first, then selection mode is entered. setLongPressState(true,
            // ...) keeps the selection, because only false clears it. A long press on an already
            // selected entry therefore deselects it but stays in selection mode.
            binding.root.setOnLongClickListener {
                toggleSelection(position)
                longListener.itemLongClick(item.content!!, position, true)
                setLongPressState(true, false)
                true
            }
        }
    }


    /**
     * Also writes the direct entry count into the second view. A folder with 3 files and 1
     * subfolder shows "4".
     */
    private fun TextView.setValues(totalCount: TextView, galleryFolders: MediaModel) {
        this.text = galleryFolders.title
        val folder = File(galleryFolders.content!!)
        val fileCount = getFileCount(folder)
        totalCount.text = fileCount.toString()
    }

    /**
     * Binds audio and document entries. Utils.isAudio chooses between the music icon with play
     * behaviour and a type icon with open behaviour. The long-click listener is set for both
     * layouts. The playing indicator shows only on the row whose position equals
     * currentPlayingPosition, so each rebind hides it on every other row.
     */
    private fun musicGallery(binding: ViewBinding, position: Int) {
        val item = getItem(position)
        var playingView: ImageView? = null
        if (binding is FileItemViewVerticalBinding) {
            AppsKitSDKUtils.setVisibility(isOptionsAvailable,binding.options)
            playingView = binding.playingView
            // Only the vertical layout shows a size. The grid cell has no size view.
            binding.size.setFileSize(File(getItem(position).content!!))
            if (Utils.isAudio(item.content!!)) {
                binding.image.setImageResource(R.drawable.music_icon_new)
                handleAudioFile(binding, item, position, binding.name)
            } else {
                binding.image.handleIconAgainstFile(item.content!!)
                handleDocFile(binding, item, position, binding.name, playingView)
            }
            updateSelectionUI(binding.selectIV, item)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(item)
            }
        } else if (binding is FileItemViewGridBinding) {
            playingView = binding.playingView
            binding.docTxt.visibility = VISIBLE
            if (Utils.isAudio(item.content!!)) {
                binding.image.setImageResource(R.drawable.music_icon_new)
                handleAudioFile(binding, item, position, binding.docTxt)
            } else {
                binding.image.handleIconAgainstFile(item.content!!)
                handleDocFile(binding, item, position, binding.docTxt, playingView)
            }
            updateSelectionUI(binding.selectIV, item)
        }
        binding.root.setOnLongClickListener {
            toggleSelection(position)
            longListener.itemLongClick(item.content!!, position, true)
            setLongPressState(true, false)
            true
        }
        if (playingView != null) {
            playingView.visibility = if (currentPlayingPosition == position) View.VISIBLE else View.GONE
        }
    }

    /**
     * Extensions match without regard to case. "Report.PDF" gets the PDF icon, ".txt" shares the
     * Word icon, and unmatched paths get the default icon.
     */
    private fun ImageView.handleIconAgainstFile(path: String) {
        when {
            path.endsWith(".doc", true) || path.endsWith(".docx", true) || path.endsWith(".txt", true) -> {
                this.setImageResource(R.drawable.word_icon)
            }

            path.endsWith(".xls", true) || path.endsWith(".xlsx", true) -> {
                this.setImageResource(R.drawable.xl_icon)
            }

            path.endsWith(".ppt", true) || path.endsWith(".pptx", true) -> {
                this.setImageResource(R.drawable.pp_icon)
            }

            path.endsWith(".pdf", true) -> {
                this.setImageResource(R.drawable.pdf_icon)
            }

            else -> {
                this.setImageResource(R.drawable.default_doc_icon)
            }
        }
    }

    /**
     * The title falls back to "Media Item" when content is null. In normal mode a tap hides this
     * row's playing indicator and opens the file through Utils.openDocument. In selection mode the
     * tap toggles instead.
     */
    private fun handleDocFile(
        binding: ViewBinding,
        item: MediaModel,
        position: Int,
        title: TextView,
        playingView: View?
    ) {
        title.setText(item.content?.let { Utils.getName(it) } ?: "Media Item")
        binding.root.setOnClickListener {
            if (selectedItems.size == 0) {
                setLongPressState(false, true)
            }
            if (!isLongPress) {
                playingView?.visibility=View.GONE
                Utils.openDocument(binding.root.context, item.content!!)
            } else {
                toggleSelection(position)
            }
        }
    }

    /**
     * A tap on the playing row sends -1 and false, and a tap on any other row sends its position
     * and true. With currentPlayingPosition 3, tapping row 3 calls itemClick(item, -1, false) and
     * tapping row 5 calls itemClick(item, 5, true). The adapter does not change
     * currentPlayingPosition itself; updateCurrentPlayingPosition must be called for the indicator
     * to move.
     */
    private fun handleAudioFile(
        binding: ViewBinding,
        item: MediaModel,
        position: Int,
        title: TextView
    ) {
        title.setText(item.content?.let { Utils.getName(it) } ?: "Media Item")
        binding.root.setOnClickListener {
            if (selectedItems.size == 0) {
                setLongPressState(false, true)
            }
            if (!isLongPress) {
                listener.itemClick(
                    item, if (currentPlayingPosition == position) -1 else position,
                    currentPlayingPosition != position
                )
            } else {
                toggleSelection(position)
            }
        }
    }


    /**
     * Taps and long presses follow the same selection rules as the other binders. Glide loads the
     * content path straight into the thumbnail.
     */
    private fun imagesVideoGallery(binding: ViewBinding, position: Int) {
        val item = getItem(position)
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
            longListener.itemLongClick(item.content!!, position, true)
            setLongPressState(true, false)
            true
        }
        // The image is center-cropped first and then rounded with a 30-pixel radius, so the
        // rounding applies to the cropped image.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(30))
        if (binding is FileItemViewVerticalBinding) {
            binding.size.setFileSize(File(getItem(position).content!!))
            binding.name.setFileName(File(getItem(position).content!!))
            AppsKitSDKUtils.setVisibility(isOptionsAvailable,binding.options)
            Glide.with(binding.image.context).load(item.content).apply(options).into(binding.image)
            updateSelectionUI(binding.selectIV, item)
            binding.options.setOnClickListener {
                fileOptionsSelectionListener.onFileOptionSelected(item)
            }
        } else if (binding is FileItemViewGridBinding) {
            // Grid cells show only the thumbnail and the check mark.
            Glide.with(binding.image.context).load(item.content).apply(options).into(binding.image)
            updateSelectionUI(binding.selectIV, item)
        }
    }

    private fun TextView.setFileSize(file: File) {
        if (file.exists()) {
            val length = file.length()
            // Integer division truncates. For example, 1500 bytes shows "1 KB" and anything under
            // 1024 bytes shows "0 KB". If the file is missing, the text is cleared.
            this.text = (length / 1024).toString() + " KB"
        } else {
            this.text = ""
        }
    }

    private fun TextView.setFileName(file: File) {
        // If the file is missing, the text is cleared.
        if (file.exists()) {
            this.text = file.name
        } else {
            this.text = ""
        }
    }

    ///////////////////////long click events ///////////////////////////////////////////////
    private fun toggleSelection(position: Int) {
        // Removes the entry if present and adds it otherwise. The callback gets selectedItems
        // itself, not a copy, and every row is rebound so the check marks match.
        if (selectedItems.contains(getItem(position))) {
            selectedItems.remove(getItem(position))
        } else {
            selectedItems.add(getItem(position))
        }
        selectionCallback.onItemsSelected(selectedItems)
        notifyDataSetChanged()
    }

    private fun updateSelectionUI(checkView: View, item: MediaModel) {
        // Check mark visibility depends only on membership in selectedItems, tested by equality.
        checkView.visibility = if (selectedItems.contains(item)) VISIBLE else GONE
    }

    /**
     * Public so callers can leave selection mode. Passing false for longPress also clears the
     * selection, while true leaves it untouched. Every call rebinds all rows.
     */
    fun setLongPressState(longPress: Boolean, click: Boolean) {
        this.isLongPress = longPress
        this.isClicked = click
        if (!longPress) {
            selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * A null entry marks a native ad slot and gets -1. Otherwise the content path is tested for
     * image or video first (1), then audio or document (2). Everything else, folders included,
     * gets 4. An empty list gets 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position) == null) {
            return -1//for native ad view type
        }
        if (currentList.isNotEmpty()) {
            return if (Utils.isImageOrVideo(getItem(position).content!!)) {
                1
            } else if (Utils.isAudioOrDoc(getItem(position).content!!)) {
                2
            } else {
                4
            }
        } else {
            return 3
        }
    }

    /**
     * Two models count as the same entry when their hash codes match, and as unchanged when their
     * string forms match. How DiffUtil animates updates therefore depends on how MediaModel
     * implements hashCode and toString.
     */
    class MediaModelDiffUtils : DiffUtil.ItemCallback<MediaModel>() {
        override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
}
