/*
 * Pages through media entries. Images appear in a zoomable view loaded with Glide, videos get an
 * empty media container, and null entries become full-page native ad slots. getItemViewType
 * returns -1 for null entries and 0 for others, onCreateViewHolder inflates the media page only
 * for 0, and onBindViewHolder tells the two apart by binding class. getCurrentItemAt gives callers
 * a lookup that clamps the position to the list. activity must be set before an ad slot is bound.
 */
package com.dorberia.galleryvault.adapters

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.databinding.MediaSliderLayoutBinding
import com.dorberia.galleryvault.databinding.NativeContainerItemBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding

class MediaSliderAdapter : ListAdapter<MediaModel, AppsKitSDKRecyclerBaseViewBinding>(AlbumsAdapter.MediaModelDiffUtils()) {

    lateinit var activity: Activity
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        return when (viewType) {
            0 -> AppsKitSDKRecyclerBaseViewBinding(MediaSliderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else-> AppsKitSDKRecyclerBaseViewBinding(
                NativeContainerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        if (holder.binding is NativeContainerItemBinding){
            val binding = holder.binding as NativeContainerItemBinding
            // The ad root fills the page, and the ad container takes full width with its height
            // wrapped and centre gravity; showNative also receives the custom_native_view layout
            // and a Preview_Media ad key.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Width
                ViewGroup.LayoutParams.MATCH_PARENT // Height
            )
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width
                LinearLayout.LayoutParams.WRAP_CONTENT // Height
            )
            layoutParams.gravity = Gravity.CENTER
            binding.nativeContainer.layoutParams = layoutParams
            AppsKitSDKAdsManager.showNative(
                activity,
                binding.nativeContainer,
                Skeleton.bind(binding.nativeContainer)
                    .load(R.layout.native_skeleton)
                    .color(R.color.white)
                    .angle(0)
                    .show(),
                Utils.createAdKeyFromScreenId(ScreenIDs.Preview_Media),
                R.layout.custom_native_view,
                null
            )
        }else{
            val binding = holder.binding as MediaSliderLayoutBinding
            val item = getItem(position)
            // content must be non-null here. For a video, only the container is shown and nothing
            // is loaded into it. The binding is stored as the view's tag, so code that holds only
            // the view can reach the container.
            if (Utils.isVideo(item.content!!)) {
                holder.itemView.tag = binding
                binding.imageView.visibility = View.GONE
                binding.mediaContainer.visibility = View.VISIBLE
            } else {
                // For an image, the media container is hidden and Glide loads item.content into
                // the zoomable view.
                binding.imageView.setZoomable(true)
                binding.imageView.visibility = View.VISIBLE
                binding.mediaContainer.visibility = View.GONE
                Glide.with(holder.itemView)
                    .load(item.content)
                    .into(binding.imageView)
            }
        }


    }

    /**
     * Each id equals the item's position, so an entry's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getCurrentItemAt(position: Int): MediaModel? {
        // Out-of-range positions are clamped: with 5 entries, -2 returns entry 0 and 9 returns
        // entry 4. An exception, such as indexing an empty list, yields null, and an ad slot also
        // returns null.
        return try {
            if (position < 0) {
                getItem(0)
            } else if (position >= this.currentList.size) {
                getItem(this.currentList.size-1)
            } else {
               getItem(position)
            }
        }catch (ex:Exception){
            null
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Any value other than 0 makes onCreateViewHolder inflate the ad container.
        return if (getItem(position) == null) {
            -1
        }else{
            0
        }
    }
}
