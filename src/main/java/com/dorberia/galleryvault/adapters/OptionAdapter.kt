package com.dorberia.galleryvault.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.models.OptionsModel

/**
 * Fixed list of settings rows. Clicks report the row title, its position and a boolean.
 */
class OptionAdapter(
    private val options: List<OptionsModel>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_option, parent, false)
        return OptionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val optionTextView: TextView = itemView.findViewById(R.id.optionTextView)
        private val optionSwitch: Switch = itemView.findViewById(R.id.optionSwitch)
        private val premImageView: ImageView = itemView.findViewById(R.id.imageView)
        private val titleDefaultColors = titleTextView.textColors
        private val optionDefaultColors = optionTextView.textColors
        private val premDefaultVisibility = premImageView.visibility
        fun bind(option: OptionsModel) {
            titleTextView.text = option.title
            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time. On a row whose
                // switch is shown, a tap toggles the switch, whose listener passes the new state;
                // other rows pass false.
                if (optionSwitch.visibility == View.VISIBLE) optionSwitch.toggle()
                else listener.itemClick(titleTextView.text.toString(), position, false)
            }

            // Disabled options show the premium icon, hide the switch and grey out both texts.
            // Enabled options get these back, with the texts' original colours.
            if(!option.isEnable){
                optionSwitch.isEnabled = false
                optionTextView.isEnabled = false
                premImageView.visibility = View.VISIBLE
                optionSwitch.visibility = View.GONE
                optionTextView.setTextColor(
                    ContextCompat.getColor(
                        optionTextView.context,
                        R.color.disable_color
                    )
                );
                titleTextView.setTextColor(
                    ContextCompat.getColor(
                        optionTextView.context,
                        R.color.disable_color
                    )
                );
            } else {
                optionSwitch.isEnabled = true
                optionTextView.isEnabled = true
                premImageView.visibility = premDefaultVisibility
                optionTextView.setTextColor(optionDefaultColors)
                titleTextView.setTextColor(titleDefaultColors)
            }
            // The switch is shown only for enabled options that ask for one. Otherwise the option
            // text is shown.
            if (option.showSwitch && option.isEnable) {
                optionSwitch.visibility = View.VISIBLE
                optionTextView.visibility = View.GONE
                // The previous listener is removed and the checked state is set before the new
                // listener is attached, so setting it does not call any listener.
                optionSwitch.setOnCheckedChangeListener(null)
                optionSwitch.isChecked = option.isSelected
                // The boolean passed on is the switch's new checked state.
                optionSwitch.setOnCheckedChangeListener { _, b ->
                    listener.itemClick(titleTextView.text.toString(), position, b)
                }
            } else {
                optionSwitch.visibility = View.GONE
                optionTextView.visibility = View.VISIBLE
                optionTextView.text = option.optionText
            }

        }
    }
}
