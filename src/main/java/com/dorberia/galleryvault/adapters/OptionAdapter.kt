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
            // Nothing in bind turns these back on for a later enabled option.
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
            }
            // The switch is shown only for enabled options that ask for one. Otherwise the option
            // text is shown.
            if (option.showSwitch && option.isEnable) {
                optionSwitch.visibility = View.VISIBLE
                optionTextView.visibility = View.GONE
                // The checked state is set before the new listener is attached, so setting it does
                // not call this row's listener.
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
