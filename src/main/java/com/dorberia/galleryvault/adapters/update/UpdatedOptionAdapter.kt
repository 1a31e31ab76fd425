package com.dorberia.galleryvault.adapters.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.UpdatedItemOptionBinding
import com.dorberia.galleryvault.models.OptionsModel

/**
 * Settings rows of the current design: OptionAdapter's rows with the option's icon in front.
 */
class UpdatedOptionAdapter(
    private val options: List<OptionsModel>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<UpdatedOptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(UpdatedItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(options[position])

    override fun getItemCount() = options.size

    inner class OptionViewHolder(private val binding: UpdatedItemOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        private val defaultTitleColors = binding.titleTextView.textColors
        private val defaultOptionColors = binding.optionTextView.textColors
        private val defaultImageVisibility = binding.imageView.visibility
        fun bind(option: OptionsModel) = with(binding) {
            titleTextView.text = option.title
            option.icon?.let { icon.setImageResource(it) }
            root.setOnClickListener {
                if (optionSwitch.visibility == View.VISIBLE) optionSwitch.toggle()
                else listener.itemClick(titleTextView.text.toString(), bindingAdapterPosition, false)
            }
            if (!option.isEnable) {
                optionSwitch.isEnabled = false
                optionTextView.isEnabled = false
                imageView.visibility = View.VISIBLE
                val disabled = ContextCompat.getColor(root.context, R.color.disable_color)
                optionTextView.setTextColor(disabled)
                titleTextView.setTextColor(disabled)
            } else {
                optionSwitch.isEnabled = true
                optionTextView.isEnabled = true
                imageView.visibility = defaultImageVisibility
                optionTextView.setTextColor(defaultOptionColors)
                titleTextView.setTextColor(defaultTitleColors)
            }
            if (option.showSwitch && option.isEnable) {
                optionSwitch.visibility = View.VISIBLE
                optionTextView.visibility = View.GONE
                optionSwitch.setOnCheckedChangeListener(null)
                optionSwitch.isChecked = option.isSelected
                optionSwitch.setOnCheckedChangeListener { _, b -> listener.itemClick(titleTextView.text.toString(), bindingAdapterPosition, b) }
            } else {
                optionSwitch.visibility = View.GONE
                optionTextView.visibility = View.VISIBLE
                optionTextView.text = option.optionText
            }
        }
    }
}
