/*
 * Shows folder rows in a grid or list layout, chosen by a saved preference, and shows a native ad
 * wherever the submitted list holds a null entry. setList keeps a full copy of the list for
 * searching and submits it for display. getFilter matches titles against that copy and submits
 * only the matches. Rows report clicks to an OnItemClickListener with the folder title and its
 * bind-time position. Before rows bind, setListener and setActivity must be called.
 */
package com.dorberia.galleryvault.adapters.update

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
import com.dorberia.galleryvault.databinding.NativeContainerItemBinding
import com.dorberia.galleryvault.databinding.UpdatedGridFoldersLayoutBinding
import com.dorberia.galleryvault.databinding.UpdatedListFoldersLayoutBinding
import com.dorberia.galleryvault.models.FoldersModel
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import java.util.Locale

class UpdatedFoldersAdapter :
    ListAdapter<FoldersModel, AppsKitSDKRecyclerBaseViewBinding>(FoldersModelDiffUtils()),
    Filterable {
    /**
     * The filter always scans this full list, not the one currently shown, so clearing or widening
     * a query brings hidden rows back.
     */
    private var backUpList = arrayListOf<FoldersModel>()
    /**
     * Reading listener before setListener, or activity before setActivity, throws because both are
     * lateinit; an ad row needs activity as soon as it binds.
     */
    private lateinit var listener: OnItemClickListener
    private lateinit var activity: Activity

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setList(list: List<FoldersModel>) {
        // Callers must pass an ArrayList; any other List implementation makes this cast throw
        // ClassCastException.
        backUpList = list as ArrayList<FoldersModel>
        submitList(list)
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        // View types come from getItemViewType: 0 for a grid row, 1 for a list row, -1 for a
        // native ad slot.
        return when (viewType) {
            0 -> {
                AppsKitSDKRecyclerBaseViewBinding(
                    UpdatedGridFoldersLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                AppsKitSDKRecyclerBaseViewBinding(
                    UpdatedListFoldersLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            -1 -> {
                AppsKitSDKRecyclerBaseViewBinding(
                    NativeContainerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // getItemViewType only returns 0, 1 or -1, so this line is reached only if a new
                // type is added there without a layout here.
                throw IllegalArgumentException("Invalid view type")
            }
        }

    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        // The type and the item are both read through absoluteAdapterPosition instead of the
        // position argument, and that value is what the click handlers later report.
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            0 -> {
                (holder.binding as UpdatedGridFoldersLayoutBinding).apply {
                    val item = getItem(holder.absoluteAdapterPosition)
                    manageGridType(this, item, holder.absoluteAdapterPosition)
                }
            }

            1 -> {
                (holder.binding as UpdatedListFoldersLayoutBinding).apply {
                    val item = getItem(holder.absoluteAdapterPosition)
                    manageLinearType(this, item, holder.absoluteAdapterPosition)
                }
            }

            -1 -> {
                // The is-check guards the cast, so a holder with another binding type is left
                // unbound.
                if (holder.binding is NativeContainerItemBinding) {
                    val binding = holder.binding as NativeContainerItemBinding
                    // A skeleton placeholder is shown over the container first and is passed along
                    // with an ad key built from the Private_Files screen id and the small native
                    // layout.
                    AppsKitSDKAdsManager.showNative(
                        activity,
                        binding.nativeContainer,
                        Skeleton.bind(binding.nativeContainer)
                            .load(R.layout.small_native_placeholder)
                            .color(R.color.white)
                            .angle(0)
                            .show(),
                        Utils.createAdKeyFromScreenId(ScreenIDs.Private_Files),
                        R.layout.custom_small_native_ad_layout,
                        null
                    )

                }

            }
        }
    }

    private fun manageGridType(
        binding: UpdatedGridFoldersLayoutBinding,
        item: FoldersModel?,
        pos: Int
    ) {
        // item!! holds because a null item gets view type -1 and never reaches here. The four
        // built-in folders hide the options button; any other title, such as "Trips", shows it.
        if (item!!.title != "Images" && item.title != "Videos" && item.title != "Voice Note" && item.title != "Documents") {
            binding.IVSelectOptions.visibility = View.VISIBLE
        } else {
            binding.IVSelectOptions.visibility = View.GONE
        }
        binding.apply {
            setValues(imageView1, titleTV, totalImagesTV, item)
        }
        // Both handlers report the title and the position captured at bind time; the third
        // argument is true for a tap on the row and false for a tap on the options button.
        binding.root.setOnClickListener {
            listener.itemClick(
                item.title,
                pos,
                true
            )
        }
        binding.IVSelectOptions.setOnClickListener {
            listener.itemClick(
                item.title,
                pos,
                false
            )
        }

    }


    /**
     * Applies the same visibility rule and click wiring as manageGridType, but to the list
     * layout's views.
     */
    private fun manageLinearType(
        binding: UpdatedListFoldersLayoutBinding,
        item: FoldersModel?,
        pos: Int
    ) {
        if (item!!.title != "Images" && item.title != "Videos" && item.title != "Voice Note" && item.title != "Documents") {
            binding.IVSelectOptions.visibility = View.VISIBLE
        } else {
            binding.IVSelectOptions.visibility = View.GONE
        }
        binding.apply {
            setValues(imageView1, titleTV, totalImagesTV, item)
        }
        binding.root.setOnClickListener {
            listener.itemClick(
                item.title,
                pos,
                true
            )
        }
        binding.IVSelectOptions.setOnClickListener {
            listener.itemClick(
                item.title,
                pos,
                false
            )
        }

    }

    private fun setValues(
        imageView: ImageView,
        title: TextView,
        totalCount: TextView,
        galleryFolders: FoldersModel
    ) {

        // The icon comes from a drawable resource id on the model, and the count is shown as a
        // bare number with no label.
        imageView.setImageResource(galleryFolders.imageResource)
        title.text = galleryFolders.title
        totalCount.text = galleryFolders.itemsCount.toString()
    }


    override fun getItemViewType(position: Int): Int {
        val folder = getItem(position)
        // A null entry in the submitted list marks a native ad slot; a real folder gets the grid
        // or list layout, depending on the saved preference.
        return if (folder == null) {
            -1
        } else if (!isGridMode()) {
            1
        } else {
            0
        }
    }

    private fun isGridMode(): Boolean {
        // The preference is read on every getItemViewType call, so toggling it changes the layout
        // only for rows bound afterwards.
        return AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_GRID_MODE")
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Titles are matched case-insensitively as substrings, using Locale.ROOT, so "doc"
             * keeps "Documents". Null entries and null titles never match, so ad slots drop out of
             * filtered results. An empty query keeps every non-null folder.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filteredList = ArrayList<FoldersModel>()
                for (item in backUpList) {
                    if (item?.title?.lowercase(Locale.ROOT)
                            ?.contains(charSequence.toString().lowercase(Locale.ROOT)) == true
                    ) {
                        filteredList.add(item)

                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // A missing result, or one of the wrong type, submits an empty list; backUpList is
                // left untouched either way.
                submitList(results?.values as? ArrayList<FoldersModel> ?: arrayListOf())
            }

        }
    }

    class FoldersModelDiffUtils : DiffUtil.ItemCallback<FoldersModel>() {
        /**
         * Folders count as the same row when their hash codes are equal, and as unchanged when
         * their toString output matches.
         */
        override fun areItemsTheSame(oldItem: FoldersModel, newItem: FoldersModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: FoldersModel, newItem: FoldersModel): Boolean {
            return oldItem.toString() == newItem.toString()
        }

    }


}
