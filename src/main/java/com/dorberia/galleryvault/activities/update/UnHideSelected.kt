/*
 * Extension on UpdatedMainActivity that unhides one file or folder, then reloads album data and
 * shows a toast on the UI thread.
 */
package com.dorberia.galleryvault.activities.update

import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File

suspend fun UpdatedMainActivity.unHideSelected(selectedItems: File) {
    // Because && short-circuits, the hidden item is deleted only after unhiding succeeds, and any
    // failure skips the reload and the toast.
    if (FileCopyManager.unHideFolderOrFile(selectedItems) && FileUtils.getInstance()
            .deleteFileAndSaveInQueue(selectedItems)) {
        albumViewModel.fetchDirectoryData()
        runOnUiThread {
            AppsKitSDKUtils.makeToast(getString(R.string.unhided_successfully))
        }
    }
}
