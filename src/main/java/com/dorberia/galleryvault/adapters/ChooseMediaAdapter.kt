/*
 * Shows a list of media choices, each with a drawable and a title, and reports taps to the
 * listener. Rows are inflated with the context passed to the constructor rather than the parent's.
 * Each click sends only the row position, with an empty string and false as fixed arguments.
 */
package com.dorberia.galleryvault.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.ChooseMediaLayoutBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding

class ChooseMediaAdapter(
    private val imageList: List<MediaModel>,
    private val context: Context,
    private val onImageClick: OnItemClickListener
) : RecyclerView.Adapter<AppsKitSDKRecyclerBaseViewBinding>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppsKitSDKRecyclerBaseViewBinding {
        return AppsKitSDKRecyclerBaseViewBinding(
            ChooseMediaLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        val binder = holder.binding as ChooseMediaLayoutBinding
        val imageModel = imageList[position]

        binder.apply {
            // content holds a drawable resource id as a string; toInt throws if it is null or not
            // an integer.
            imageView.setImageResource(imageModel.content!!.toInt())
            imageTitle.text = imageModel.title

            binder.root.setOnClickListener {
                // The position is captured when the row is bound, so the listener receives that
                // index into imageList.
                onImageClick.itemClick("", position, false)
            }
        }

    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
