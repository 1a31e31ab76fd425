/*
 * Binds recycle-bin entries, each wrapping a File, into rows of a ListAdapter that diffs them with
 * GalleryItemDiffUtils. On each bind, the row checks the file on disk. A directory shows how many
 * direct children it has and a fixed folder icon. Anything else shows its size in megabytes, and
 * Glide loads the file itself as the thumbnail.
 */
package com.dorberia.galleryvault.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.databinding.RecyclerItemLayoutBinding
import com.dorberia.galleryvault.models.GalleryItem
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import java.io.File

class RecycleBinAdapter() :
    ListAdapter<GalleryItem, AppsKitSDKRecyclerBaseViewBinding>(GalleryItemDiffUtils()) {

    /**
     * Null until setCallback is called; it holds the host's handler for the restore, view and
     * delete actions.
     */
    private var callback: OnOptionSelected? = null

    fun setCallback(listener: OnOptionSelected) {
        callback = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        val binding =
            RecyclerItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppsKitSDKRecyclerBaseViewBinding(binding)
    }


    override fun onBindViewHolder(
        holder: AppsKitSDKRecyclerBaseViewBinding,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val binding = (holder.binding as RecyclerItemLayoutBinding)
        val item = getItem(position)
        binding.name.text = item.file.name
        // The check runs against the file system on every bind, so a path deleted after the list
        // was submitted falls to the else branch and shows "unknown" as its size.
        if (item.file.exists() && item.file.isDirectory) {
            binding.size.text = "${getFileCount(item.file)} Items"
            // Glide gets the application context, so the request is not tied to the hosting
            // activity's lifecycle.
            Glide.with(holder.itemView.context.applicationContext)
                .load(R.drawable.custom_folders_icon).into(binding.image)
        } else {
            binding.size.text = getFileSize(item.file)
            Glide.with(holder.itemView.context.applicationContext)
                .load(item.file)
                .into(binding.image)

        }
    }

    @Synchronized
    private fun getFileCount(folder: File): Int {
        // Only direct children are counted, files and subfolders alike; a missing folder or a null
        // listFiles result gives 0.
        return if (folder.exists() && folder.isDirectory) folder.listFiles()?.size ?: 0 else 0
    }

    @Synchronized
    private fun getFileSize(file: File): String {
        return if (file.exists()) {
            try {
                // Bytes are divided by 1,048,576, so 3,145,728 bytes gives 3.0 and is shown as
                // "3.00 MB".
                val fileSizeInMB = file.length().toDouble() / (1024 * 1024)
                String.format("%.2f MB", fileSizeInMB)
            } catch (e: Exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, e.message)
                "unknown"
            }
        } else
            "unknown"

    }

    interface OnOptionSelected {
        fun onRestoreClicked()
        fun onViewClicked()
        fun onDeleteClicked(item: GalleryItem)
    }

    class GalleryItemDiffUtils : DiffUtil.ItemCallback<GalleryItem>() {
        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            // Two entries count as the same item when their hash codes match, and as unchanged
            // when their toString output matches.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.toString() == newItem.toString()
        }

    }


}
