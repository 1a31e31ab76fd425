package com.dorberia.pentabitessentials.ads_manager

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorberia.pentabitessentials.databinding.FragmentFeaturePromotionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A feature promotion shown as a bottom sheet; arguments are the FP entry's name, image URL,
 * feature id, button text and the placeholder it is shown for.
 */
class FeaturePromotionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFeaturePromotionBottomSheetBinding.inflate(inflater, container, false)
        val args = requireArguments()
        AdsUtils.bindFp(
            requireContext(), args.getString(NAME, ""), args.getString(IMAGE, ""),
            args.getString(FEATURE, ""), args.getString(ACTION, ""), args.getString(PLACEHOLDER, ""),
            binding.adImage, binding.loadingFrame, binding.loadingImage, binding.actionBtn, binding.cross
        ) { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdsUtils.onFpClosed()
    }

    companion object {
        private const val NAME = "NAME"
        private const val IMAGE = "IMAGE"
        private const val FEATURE = "FEATURE"
        private const val ACTION = "ACTION"
        private const val PLACEHOLDER = "PLACEHOLDER"

        @JvmStatic
        fun newInstance(name: String, imageUrl: String, featureId: String, actionText: String, placeholder: String) =
            FeaturePromotionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(NAME, name)
                    putString(IMAGE, imageUrl)
                    putString(FEATURE, featureId)
                    putString(ACTION, actionText)
                    putString(PLACEHOLDER, placeholder)
                }
            }
    }
}
