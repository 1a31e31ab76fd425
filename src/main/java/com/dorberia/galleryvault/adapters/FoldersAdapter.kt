/*
 * Shows folder entries as grid or list rows, draws null entries as native ad slots, and supports
 * search by title. setList keeps the full list as a backup and submits it. getItemViewType picks
 * each row's type from the null check and the stored grid preference, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it and wires its clicks to listener. The filter
 * always searches the backup list, so clearing the query brings every entry back. listener and
 * activity are lateinit and must be assigned before rows are bound or clicked.
 */
package com.dorberia.galleryvault.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ethanhua.skeleton.Skeleton
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.GridFoldersLayoutBinding
import com.dorberia.galleryvault.databinding.ListFoldersLayoutBinding
import com.dorberia.galleryvault.databinding.NativeContainerItemBinding
import com.dorberia.galleryvault.models.FoldersModel
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding

class FoldersAdapter : ListAdapter<FoldersModel, AppsKitSDKRecyclerBaseViewBinding>(FoldersModelDiffUtils()),
    Filterable {
    /**
     * Holds the full list last given to setList; filtering always reads from it, so one search
     * never narrows the next.
     */
    private var backUpList = ArrayList<FoldersModel>()
    lateinit var listener: OnItemClickListener
    lateinit var activity: Activity
    fun setList(list: List<FoldersModel>) {
        // The cast requires callers to pass an ArrayList; the same object is kept as backup and
        // submitted for display.
        this.backUpList = list as ArrayList<FoldersModel>
        submitList(list)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        // View types come from getItemViewType: -1 for ad slots, GRID (0) and LIST (1); any other
        // value throws.
        return when (viewType) {
            -1 -> {
                AppsKitSDKRecyclerBaseViewBinding(NativeContainerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            GRID -> {
                AppsKitSDKRecyclerBaseViewBinding(GridFoldersLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            LIST -> {
                AppsKitSDKRecyclerBaseViewBinding(ListFoldersLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        // The type and the item are looked up from the holder's absoluteAdapterPosition rather
        // than from the position argument.
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            -1 -> {
                // The type check guards the cast. A skeleton bound over the container is passed to
                // showNative together with an ad key built from the Private_Files screen id.
                if (holder.binding is NativeContainerItemBinding) {
                    val binding = holder.binding as NativeContainerItemBinding
                    AppsKitSDKAdsManager.showNative(
                        activity,
                        binding.nativeContainer,
                        Skeleton.bind(binding.nativeContainer)
                            .load(R.layout.native_skeleton)
                            .color(R.color.white)
                            .angle(0)
                            .show(),
                        Utils.createAdKeyFromScreenId(ScreenIDs.Private_Files),
                        null
                    )
                }
            }

            GRID -> {
                val binding = holder.binding as GridFoldersLayoutBinding
                val galleryFolders = getItem(holder.absoluteAdapterPosition)
                manageGridType(binding, galleryFolders, holder.absoluteAdapterPosition)
            }

            LIST -> {
                val binding = holder.binding as ListFoldersLayoutBinding
                val galleryFolders = getItem(holder.absoluteAdapterPosition)
                manageLinearType(binding, galleryFolders, holder.absoluteAdapterPosition)
            }
        }

    }

    private fun manageGridType(binding: GridFoldersLayoutBinding, item: FoldersModel, pos: Int) {
        // The four built-in titles hide the options icon and every other folder shows it; both
        // branches set visibility because a recycled view keeps the previous row's state.
        if (item.title != "Images" && item.title != "Videos" && item.title != "Voice Note" && item.title != "Documents") {
            binding.IVSelectOptions.visibility = View.VISIBLE
        } else {
            binding.IVSelectOptions.visibility = View.GONE
        }
        val image = binding.imageView1
        val root = binding.root
        val txtTitle = binding.titleTV
        val txtIndex = binding.totalImagesTV
        val moreOptions = binding.IVSelectOptions
        setValues(image, txtTitle, txtIndex, item)
        // pos is captured at bind time; a tap on the row reports the title with true, and a tap on
        // the options icon reports it with false.
        root.setOnClickListener {
            listener.itemClick(item.title, pos, true)
        }
        moreOptions.setOnClickListener {
            listener.itemClick(item.title, pos, false)
        }

    }

    /**
     * Same steps as manageGridType, applied to the list row binding.
     */
    private fun manageLinearType(binding: ListFoldersLayoutBinding, item: FoldersModel, pos: Int) {
        if (item.title != "Images" && item.title != "Videos" && item.title != "Voice Note" && item.title != "Documents") {
            binding.IVSelectOptions.visibility = View.VISIBLE
        } else {
            binding.IVSelectOptions.visibility = View.GONE
        }
        val image = binding.imageView1
        val root = binding.root
        val txtTitle = binding.titleTV
        val txtTotal = binding.totalImagesTV
        val moreOptions = binding.IVSelectOptions
        setValues(image, txtTitle, txtTotal, item)
        root.setOnClickListener {
            listener.itemClick(item.title, pos, true)
        }
        moreOptions.setOnClickListener {
            listener.itemClick(item.title, pos, false)
        }
    }

    private fun setValues(
        image: ImageView, txtTitle: TextView, txtIndex: TextView, galleryFolders: FoldersModel
    ) {
        // imageResource is used as a drawable resource id, and itemsCount is shown as a plain
        // number.
        image.setImageResource(galleryFolders.imageResource)
        txtTitle.text = galleryFolders.title
        txtIndex.text = galleryFolders.itemsCount.toString()
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is an ad slot whatever the mode; otherwise, with the grid flag off, a
        // folder gets LIST (1), and with it on, GRID (0).
        return if (getItem(position) == null) {
            -1
        } else if (!isGridMode()) {
            LIST
        } else {
            GRID
        }
    }

    companion object {
        private const val LIST = 1
        private const val GRID = 0
    }


    /**
     * The flag is read on every call, so after it changes, rows take the new layout the next time
     * their type is requested.
     */
    private fun isGridMode(): Boolean {
        return AppsKitSDKPreferencesManager.getInstance()
            .getBooleanPreferences("IS_GRID_MODE")
    }


    /**
     * Entries count as the same item when their hashCode values are equal, and as unchanged when
     * their toString output is equal.
     */
    class FoldersModelDiffUtils : DiffUtil.ItemCallback<FoldersModel>() {
        override fun areItemsTheSame(oldItem: FoldersModel, newItem: FoldersModel): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: FoldersModel, newItem: FoldersModel): Boolean {
                return oldItem.toString()== newItem.toString()
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Matching is a case-insensitive substring test: "Vid" becomes "vid", which keeps
                // "Videos" and drops "Images". An empty query keeps every non-null entry. Null
                // entries are always dropped, so filtered results contain no ad slots.
                val query = constraint.toString().lowercase()
                val filteredList =
                    backUpList.filter { item ->
                        item != null && item.title.lowercase().contains(query)
                    }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A result that is null or not an ArrayList is published as an empty list.
                @Suppress("UNCHECKED_CAST")
                submitList(results?.values as? ArrayList<FoldersModel> ?: ArrayList())
            }

        }
    }

}
