package com.dorberia.galleryvault.utils.media_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.aws_s3.S3OperationQueuesSourceManager
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.utils.DirectoryManager
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File
import java.io.IOException

/**
 * Picks media through the system chooser, copies each pick into an internal folder, queues it for
 * S3 upload and refreshes the view model. The fragment is optional and, when present, receives the
 * result instead of the activity.
 */
class ChooseMediaData(
    private val activity: Activity,
    private val fragment: Fragment?
) {

    // Launch media picker and call handleActivityResult manually in your Activity
    fun openGalleryCode(type: String, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            this.type = type
            // The flag and the multiple-selection extra are only requests; getSelectedUris handles
            // both single and multi-item results.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow multiple files selection
        }
        // When a fragment is given, onActivityResult is delivered to it. The activity launches
        // only when fragment is null.
        fragment?.startActivityForResult(
            Intent.createChooser(intent, fragment.getString(R.string.select_media)),
            requestCode
        ) ?: run {
            activity.startActivityForResult(
                Intent.createChooser(intent, activity.getString(R.string.select_media)),
                requestCode
            )
        }
    }

    // Call this manually from onActivityResult
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        viewModel: AlbumViewModel,
        key: String?,
        subPath: String?
    ) {
        // A cancelled or failed pick returns before any dialog is shown or any file is copied.
        if (resultCode != Activity.RESULT_OK) return

        val selectedUris = mutableListOf<Uri>()
        selectedUris.addAll(getSelectedUris(data))

        // An empty selection shows no dialog and changes nothing.
        if (selectedUris.isNotEmpty()) {
            saveMediaToInternalStorage(
                selectedUris,
                getFolderNameByRequestCode(requestCode),
                activity,
                viewModel,
                key,
                subPath,
                true
            )
        }
    }


    // Get the selected URIs (single or multiple)
    private fun getSelectedUris(data: Intent?): List<Uri> {
        val uris = mutableListOf<Uri>()
        // clipData wins whenever it is present, even with zero items, because the loop yields a
        // non-null Unit. data.data is read only when clipData is null.
        data?.clipData?.let { clipData ->
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                uris.add(uri)
            }
        } ?: data?.data?.let {
            uris.add(it)
        }
        return uris
    }

    // Get folder name based on the request code
    private fun getFolderNameByRequestCode(requestCode: Int): String {
        // Any unlisted request code maps to an empty folder name.
        return when (requestCode) {
            987 -> "Documents"
            789 -> "Videos"
            456 -> "Images"
            765 -> "Voice Note"
            else -> ""
        }
    }

    // Save media to internal storage and update the view model
    fun saveMediaToInternalStorage(
        uris: List<Uri>,
        folderName: String,
        context: Context,
        viewModel: AlbumViewModel,
        key: String?,
        subPath: String?,
        showDialog: Boolean
    ): Boolean {
        // The second-to-last segment is used, so a trailing slash matters: "Images/Trip/" gives
        // "Trip", but "Images/Trip" gives "Images". With fewer than two segments, folderName is
        // used.
        val currentFolderName = subPath?.split("/")?.let { pathElements ->
            if (pathElements.size >= 2) pathElements[pathElements.size - 2] else folderName
        } ?: folderName

        // "Images/Trip/" becomes "Images/".
        val clickedFilePath = subPath?.let { removeLastFromPath(it) }
        if (showDialog) {
            Utils.showPreventDataDialog(activity)
        }
        return try {
            // A URI whose copy fails is skipped and the rest continue, yet the result stays true.
            // Only an IOException stops the loop and returns false.
            uris.forEach { uri ->
                val mediaModel =
                    createMediaModelFromUri(
                        uri,
                        context,
                        FileUtils.getInstance().getRequiredFolder(context, currentFolderName, clickedFilePath)
                    ) ?: return@forEach

                S3OperationQueuesSourceManager.getInstance()
                    .addInS3UploadQueue(mediaModel.content)
                updateList(context, mediaModel, currentFolderName, viewModel, key, clickedFilePath)

            }
            true
        } catch (e: IOException) {
            Toast.makeText(context, "Failed to save media: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }

    fun removeLastFromPath(inputPath: String): String? {
        val trimmedPath = removeTrailingSlashes(inputPath)
        val lastDirectory = getParentDirectory(trimmedPath)

        // Yields null when there is no parent or the parent is exactly "/". Otherwise a single
        // trailing slash is added back.
        return if (lastDirectory == null || lastDirectory == "/") null else "$lastDirectory/"
    }

    private fun removeTrailingSlashes(input: String): String {
        var trimmedInput = input
        while (trimmedInput.endsWith("/")) {
            trimmedInput = trimmedInput.substring(0, trimmedInput.length - 1)
        }
        return trimmedInput
    }

    private fun getParentDirectory(path: String): String? {
        val lastSlashIndex = path.lastIndexOf("/")
        return if (lastSlashIndex >= 0) {
            path.substring(0, lastSlashIndex)
        } else {
            null
        }
    }

    // Update list in ViewModel
    private fun updateList(
        context: Context,
        mediaModel: MediaModel,
        folderName: String,
        viewModel: AlbumViewModel,
        key: String?,
        subFolderName: String?
    ) {
        val directoryCreator = DirectoryManager(context)
        val currentList = directoryCreator.fetchMediaFilesFromInternalStorage(folderName, subFolderName)
        // Relies on MediaModel equality, so an already listed item is not added twice.
        val updatedList =  if (!currentList.contains(mediaModel)) {
             (currentList + mediaModel).toMutableList()
        }else currentList.toMutableList()

        updateViewModel(updatedList,viewModel,key)
    }


    // Update the view model with the new media list

    private fun updateViewModel(updatedMediaList: MutableList<MediaModel>, viewModel: AlbumViewModel, key: String?) {
        // A non-null key selects the keyed list. The directory data is refetched either way.
        key?.let { viewModel.setMediaList(it, updatedMediaList, null) }
            ?: viewModel.setMediaList(updatedMediaList)

        viewModel.fetchDirectoryData()
    }

    // Create a MediaModel from a URI
    private fun createMediaModelFromUri(uri: Uri, context: Context, requiredFolder: File): MediaModel? {
        // Get the original file name from the URI
        val originalFileName = getOriginalFileName(uri,context)

        // Create the destination file using the original file name, suffixed if already taken
        val fileToBeSaved = uniqueFile(requiredFolder, originalFileName)

        return try {
            // Check if copy was successful before proceeding
            if (FileUtils.getInstance().copyUriToFile(uri, fileToBeSaved)) {


                // The source is deleted only after a successful copy, so a failed copy never loses
                // the original.
                FileUtils.getInstance().deleteFileFromUri(uri)
                // Create the MediaModel object with the original file name, path, and file type
                MediaModel(
                    fileToBeSaved.name,
                    fileToBeSaved.toString(),
                    Utils.getFileExtension(originalFileName)
                )
            } else {
                AppsKitSDKUtils.makeToast("Something went wrong")
                null
            }
        } catch (e: Exception) {
            AppsKitSDKUtils.makeToast("Failed to save media: ${e.message}")
            null
        }
    }

    // Returns a file in the folder with the given name, or a numbered variant if it exists
    private fun uniqueFile(folder: File, name: String): File {
        var file = File(folder, name)
        val base = name.substringBeforeLast('.')
        val ext = name.substringAfterLast('.', "")
        var index = 1
        while (file.exists()) {
            file = File(folder, if (ext.isEmpty()) "${base}_$index" else "${base}_$index.$ext")
            index++
        }
        return file
    }

    // Helper function to get the original file name from the URI
    private fun getOriginalFileName(uri: Uri, context: Context): String {
        return try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex != -1) {
                        // This return exits getOriginalFileName from inside use, and the cursor is
                        // still closed.
                        return toFileName(it.getString(columnIndex))  // Returns the original file name
                    }
                }
            }
            "unknown_file"  // Return a default name if the original name can't be found
        } catch (e: Exception) {
            e.printStackTrace()
            "unknown_file"
        }
    }

    // Keep only the last path segment so the name stays inside the destination folder
    private fun toFileName(displayName: String?): String {
        // Keeps only the last segment: "a/b.jpg" becomes "b.jpg". Empty, "." and ".." fall back to
        // "unknown_file".
        val name = displayName?.substringAfterLast('/')
        return if (name.isNullOrEmpty() || name == "." || name == "..") "unknown_file" else name
    }

}
