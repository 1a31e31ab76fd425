/*
 * Renders subscription offers either as selectable price cards or as a plain text list, choosing
 * one layout for the whole list by whether the first item has a price. For cards, subCardData
 * fills the trial badge, discount and prices, and calculateDiscount measures each price against
 * items[0] taken as the one-month base. manageMonthlyPrice divides the price by the month count
 * read from the title. clickedPosition is the shared selection state: a card tap stores it,
 * reports the position to the listener and redraws every row so only that card is highlighted.
 */
package com.dorberia.galleryvault.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.callbacks.OnItemClickListener
import com.dorberia.galleryvault.databinding.SubscriptionCardLayoutBinding
import com.dorberia.galleryvault.databinding.SubscriptionLinearLayoutBinding
import com.dorberia.galleryvault.models.CardViewItem
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import java.text.DecimalFormat
import java.util.regex.Pattern

class CardViewAdapter(
    private val items: List<CardViewItem>,
    private val onItemClick: OnItemClickListener?
) : RecyclerView.Adapter<AppsKitSDKRecyclerBaseViewBinding>() {

    companion object {
        const val VIEW_TYPE_CARD = 1
        const val VIEW_TYPE_LINEAR = 2
    }

    /**
     * Starts at 0, so the first card is drawn as selected before any tap; it changes only in the
     * card click handler.
     */
    private var clickedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsKitSDKRecyclerBaseViewBinding {
        return if (viewType == VIEW_TYPE_CARD) {
            val view = SubscriptionCardLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            AppsKitSDKRecyclerBaseViewBinding(view)
        } else {
            AppsKitSDKRecyclerBaseViewBinding(
                SubscriptionLinearLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: AppsKitSDKRecyclerBaseViewBinding, position: Int) {
        val binder = holder.binding
        when (getItemViewType(position)) {
            VIEW_TYPE_CARD -> {
                val binding = binder as SubscriptionCardLayoutBinding
                binding.apply {
                    subCardData(this, position)
                    // Both branches set elevation, background and tint, because recycled holders
                    // would otherwise keep the look of the row they showed before.
                    if (position == clickedPosition) {
                        cardView.cardElevation = 17f
                        linearLayout.background = ContextCompat.getDrawable(linearLayout.context, R.drawable.choosen_sub_card)
                        linearLayout.backgroundTintList = ContextCompat.getColorStateList(linearLayout.context, R.color.blue_float_btn)
                    } else {
                        cardView.cardElevation = 0f
                        linearLayout.background = ContextCompat.getDrawable(linearLayout.context, R.drawable.card_border_rounded)
                        linearLayout.backgroundTintList = ContextCompat.getColorStateList(linearLayout.context, R.color.unselected_card)
                    }
                }
            }

            VIEW_TYPE_LINEAR -> {
                val binding = binder as SubscriptionLinearLayoutBinding
                binding.apply {
                    subLinearData(this, position)
                }
            }
        }
    }

    private fun subLinearData(
        binding: SubscriptionLinearLayoutBinding,
        position: Int
    ) {
        val item = items[position]
        // A null subtitle hides its view, and the last row hides its divider so no line trails the
        // final entry.
        if (item.subTitle == null) {
            binding.subTitleTV.visibility = View.GONE
        }
        if (position == items.size - 1) {
            binding.view.visibility = View.GONE
        }

        binding.titleTV.text = item.title
        binding.subTitleTV.text = item.subTitle
    }

    private fun subCardData(binding: SubscriptionCardLayoutBinding, position: Int) {
        val item = items[position]

        // isFreeTrial must be non-null for card items; the !! throws on null.
        if (!item.isFreeTrial!!) {
            binding.trial.visibility = View.INVISIBLE
        }


        val percentage: Int = calculateDiscount(item)

        // Zero means either no saving or a failed calculation, and in both cases the discount
        // badge is hidden.
        if (percentage == 0) {
            binding.discountView.visibility = View.INVISIBLE
        } else {
            binding.discount.text = percentage.toString()
        }

        binding.noOfMonthsTV.text = item.title
        binding.monthTV.text = item.subTitle
        binding.totalPrice.text = item.price
        manageMonthlyPrice(
            binding.monthlyPrice,
            item.price,
            item.title
        )
        binding.root.setOnClickListener {
            if (onItemClick != null) {
                // The selection is stored before the callback, and notifyDataSetChanged rebinds
                // every row so the previously chosen card loses its highlight. The position is the
                // one captured at bind time.
                clickedPosition = position
                onItemClick.itemClick(
                    "",
                    position,
                    false
                )
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Strips everything but digits and dots from both prices, reads the title as a month count,
     * and computes 100 minus price/(firstPrice × months) × 100, truncated to Int. For example, a
     * first price of "$10", a price of "$30" and a title of "6" give 30/60 = 0.5, so the result is
     * 50. A null or non-numeric value throws, the exception is swallowed, and the result is 0.
     */
    private fun calculateDiscount(item: CardViewItem): Int {
        var percentage = 0
        val firstItem = items[0]

        try {
            val prices = item.price!!.replace("[^0-9.]".toRegex(), "").toFloat()
            val firstMonthPrice = firstItem.price!!.replace("[^0-9.]".toRegex(), "").toFloat()
            val months = item.title!!.toFloat()

            percentage = (100F - (prices / (firstMonthPrice * months)) * 100F).toInt()
        } catch (_: Exception) {
        }

        return percentage
    }

    private fun manageMonthlyPrice(
        monthlyPrice: TextView,
        price: String?,
        months: String?
    ) {
        try {
            val df = DecimalFormat("#.##")
            // For example, "$30.00" and "4" give 7.5, and "#.##" prints it as "7.5". A null input
            // or a null from fetchNumber throws, and the catch block logs the error and hides the
            // view.
            val monthlyAmount = fetchNumber(price!!)!! / fetchNumber(months!!)!!
            // Removing the number leaves only the currency text, so "$30.00" becomes "$" and the
            // label reads "$ 7.5" followed by "per month" on a new line.
            val withoutMonthlyHeading = price.replace("[0-9.]+".toRegex(), "")
            monthlyPrice.text =
                "$withoutMonthlyHeading ${df.format(monthlyAmount)} \n per month"
            AppsKitSDKUtils.setVisibility(true, monthlyPrice)
        } catch (e: Exception) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Error in monthly price calculation as ${e.message}")
            AppsKitSDKUtils.setVisibility(false, monthlyPrice)
        }
    }

    /**
     * Joins every run of digits and dots in order, so "1,299.00" becomes 1299.0. No digits at all
     * leaves an empty string, and a result such as "1.2.3" cannot be parsed; both return null.
     */
    fun fetchNumber(str: String): Double? {
        val digitsOnly = Pattern.compile("[0-9.]+")
        val matcher = digitsOnly.matcher(str)
        val numericValue = StringBuilder()

        // Find and concatenate all the numeric parts in the string
        while (matcher.find()) {
            numericValue.append(matcher.group())
        }

        val amount: Double
        return try {
            amount = numericValue.toString().toDouble()
            amount
        } catch (e: NumberFormatException) {
            println("Unable to parse the value.")
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only items[0] is checked, so every row in the list shares one view type.
        return if (items[0].price != null) {
            VIEW_TYPE_CARD
        } else {
            VIEW_TYPE_LINEAR
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
