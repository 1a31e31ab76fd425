/*
 * Shows the remove-ads dialog for an AdBaseActivity and sends the outcome to an optional
 * ImpressionCallback. The method logs a dialog event, inflates the layout, and hands the binding
 * to AppsKitSDKUtils to display. It then fills the benefits text and wires the terms, close and
 * remove-ads buttons. Each button dismisses the dialog first and then calls its callback method.
 */
package com.dorberia.galleryvault.utils

import android.view.View
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.callbacks.ImpressionCallback
import com.dorberia.galleryvault.databinding.RemoveAdsDialogBinding
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class Dialogs {
    companion object {
        fun impressionDialog(
            currentActivity: AdBaseActivity,
            callback: ImpressionCallback?
        ) {
            currentActivity.sendAKSEvent(AppsKitSDKEventType.DIALOG, "impressionDialog");

            val binding = RemoveAdsDialogBinding.inflate(currentActivity.layoutInflater)
            // The returned dialog may be null. The safe calls in each listener then skip the
            // dismiss but still notify the callback.
            val dialog = AppsKitSDKUtils.showAlertDialog(
                currentActivity,
                binding,
                false,
                null,
                null
            )
            val benefits = currentActivity.resources.getStringArray(R.array.benifits)

            // Joining the bulleted elements with a new line between each string
            val formattedBenefits = benefits.joinToString("\n") { benefit -> "•\t\t$benefit" }

            // With the array ["A", "B"], the text becomes "•\t\tA" and "•\t\tB" on two lines.
            binding.benifits.text = formattedBenefits
            // Each listener gets the activity, a button name and DIALOG_BTN. It runs its work in
            // onDebouncedClick rather than in onClick.
            binding.terms.setOnClickListener(object : DebounceClickListener(
                currentActivity,"terms",AppsKitSDKEventType.DIALOG_BTN
            ) {
                override fun onDebouncedClick(v: View?) {
                    dialog?.dismiss()
                    // The dialog is closed before the callback runs, so the callback never sees it
                    // still showing.
                    callback?.onTermsClick()
                }
            })

            binding.close.setOnClickListener(object : DebounceClickListener(
                currentActivity,"close",AppsKitSDKEventType.DIALOG_BTN
            ) {
                override fun onDebouncedClick(v: View?) {
                    dialog?.dismiss()
                    callback?.onClose()
                }
            })
            binding.removeAds.setOnClickListener(object : DebounceClickListener(
                currentActivity,"removeAds",AppsKitSDKEventType.DIALOG_BTN
            ) {
                override fun onDebouncedClick(v: View?) {
                    dialog?.dismiss()
                    callback?.onRemoveAds()
                }
            })


        }
    }
}
