/*
 * Shows a dialog of actions for one vault item, or for the bin when the path is empty, and passes
 * the chosen action to the host activity before closing. newInstance stores the path in the
 * arguments, and onCreate reads it back. onAttach takes the host as the item and bin callbacks.
 * onCreateView hides one group of buttons based on the path. It then wires each remaining button
 * to a debounced listener that calls the matching callback and dismisses. The password label and
 * action depend on the lock state reported by the FoldersActions singleton.
 */
package com.dorberia.galleryvault.custom_view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.callbacks.BinCallback
import com.dorberia.galleryvault.callbacks.OnItemOptionSelected
import com.dorberia.galleryvault.databinding.FragmentCustomActionDialogBinding
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File

class CustomActionDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentCustomActionDialogBinding
    lateinit var path: String
    /**
     * Set only when the host implements the interface; otherwise any item button that uses it
     * throws on click.
     */
    lateinit var callback: OnItemOptionSelected
    /**
     * Set only when the host implements BinCallback; restore and permanent delete need it.
     */
    lateinit var binCallback: BinCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemOptionSelected) {
            callback = context
        }

        if (context is BinCallback) {
            binCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key gives an empty string, which switches the dialog to bin mode. If
            // arguments are null, path stays unset and onCreateView throws, so create the dialog
            // through newInstance.
            path = it.getString(PATH, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomActionDialogBinding.inflate(inflater, container, false)

        // Empty path means bin mode: all per-item actions are hidden, leaving only restore and
        // permanent delete.
        if (path.isEmpty()) { //bin actions
            AppsKitSDKUtils.setVisibility(
                false,
                binding.password,
                binding.unhide,
                binding.rename,
                binding.delete,
                binding.move
            )

        } else {
            AppsKitSDKUtils.setVisibility(
                false,
                binding.permanentDelete,
                binding.restore
            )
            val file = File(path)
            // An existing regular file loses the password option, so only folders or paths that do
            // not exist as files keep it.
            if (file.exists() && file.isFile) {
                binding.password.visibility = View.GONE
            }
        }

        // This check also runs in bin mode with an empty path, but the password button is already
        // hidden there.
        if (FoldersActions.getInstance().isLocked(path)) {
            binding.password.text = "Remove Password"
        }

        // The host must be an AdBaseActivity, or this cast throws while the view is built.
        binding.password.setOnClickListener(object : DebounceClickListener((requireActivity() as AdBaseActivity),"password", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                // The lock state is read again at click time rather than taken from the label, so
                // the action matches the current state.
                if (FoldersActions.getInstance().isLocked(path)) {
                    callback.onRemovePassword(path)
                } else {
                    callback.onSetPassword(path)
                }
                dismiss()
            }
        })

        binding.unhide.setOnClickListener(object : DebounceClickListener(
            requireActivity() as AdBaseActivity,
            "unhide",
            AppsKitSDKEventType.DIALOG_BTN)
        {
            override fun onDebouncedClick(v: View?) {
                callback.onUnHide(path)
                dismiss()
            }
        })

        binding.rename.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"rename", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                callback.onRename(path)
                dismiss()
            }
        })

        binding.delete.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"delete", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                callback.onDelete(path)
                dismiss()
            }
        })

        binding.move.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"move", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                callback.onMove(path)
                dismiss()
            }
        })

        binding.restore.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"restore", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                // Bin actions pass no path; the host decides which entries they apply to.
                binCallback.onRestore()
                dismiss()
            }
        })

        binding.permanentDelete.setOnClickListener(object : DebounceClickListener(requireActivity() as AdBaseActivity,"permanentDelete", AppsKitSDKEventType.DIALOG_BTN) {
            override fun onDebouncedClick(v: View?) {
                binCallback.onDelete()
                dismiss()
            }
        })

        return binding.root
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onCreate.
         */
        private const val PATH = "PATH"

        fun newInstance(path: String): CustomActionDialogFragment {
            val fragment = CustomActionDialogFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
