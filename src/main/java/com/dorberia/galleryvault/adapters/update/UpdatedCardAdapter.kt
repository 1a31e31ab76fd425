/*
 * Shows a list of titled cards, each with its own nested RecyclerView of options. onBindViewHolder
 * passes a card's title and option list to bind. bind gives the nested list a new
 * UpdatedOptionAdapter that shares the outer listener, so a click in any card reaches the same
 * OnItemClickListener.
 */
package com.dorberia.galleryvault.adapters.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.models.OptionsModel
import kotlin.Pair

class UpdatedCardAdapter(
    private val cards: List<Pair<String, List<OptionsModel>>>,
    val listener: OnItemClickListener
) :
    RecyclerView.Adapter<UpdatedCardAdapter.CardViewHolder>() {

    // ViewHolder class for each card
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.optionTitle_TV)
        private val optionsRecyclerView: RecyclerView = itemView.findViewById(R.id.optionsRecyclerView)

        fun bind(cardTitle: String, options: List<OptionsModel>) {
            titleTextView.text = cardTitle

            // Set up nested RecyclerView with options
            val optionsAdapter = UpdatedOptionAdapter(options,listener)
            optionsRecyclerView.adapter = optionsAdapter
        }
    }

    // Initialize the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.updated_item_card, parent, false)
        return CardViewHolder(view)
    }

    // Bind data to the ViewHolder
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // The pair's first value is the card title and its second is the options shown inside that
        // card.
        val cardItem = cards[position]
        holder.bind(cardItem.first, cardItem.second)
    }

    // Get total item count
    override fun getItemCount() = cards.size
}
