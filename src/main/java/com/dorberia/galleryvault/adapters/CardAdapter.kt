/*
 * Displays a list of titled cards, each holding its own nested RecyclerView of options.
 * onCreateViewHolder inflates item_card, and onBindViewHolder splits each title/options pair and
 * hands both to the holder. The holder builds a new OptionAdapter on every bind and passes it the
 * one listener this adapter was given, so option clicks from every card reach the same callback.
 */
package com.dorberia.galleryvault.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.models.OptionsModel

class CardAdapter(
    private val cards: List<Pair<String, List<OptionsModel>>>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val (cardTitle, options) = cards[position]
        holder.bind(cardTitle, options)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTextView: TextView = itemView.findViewById(R.id.optionTitle_TV)
        private val optionsRecyclerView: RecyclerView =
            itemView.findViewById(R.id.optionsRecyclerView)

        fun bind(cardTitle: String, options: List<OptionsModel>) {

            titleTextView.text = cardTitle

            // A fresh OptionAdapter is attached on each bind, so a recycled holder shows only the
            // options of the card it is now bound to, never the previous card's.
            optionsRecyclerView.adapter = OptionAdapter(options, listener)
        }
    }
}
