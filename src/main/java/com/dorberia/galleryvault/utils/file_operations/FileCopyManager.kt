/*
 * Copies single files or whole folder trees out of app storage into a public Download/VaultRecover
 * folder, keeping the folder layout. The recursive unHideFolderOrFile walks a directory, builds a
 * relative folder path string, and passes each regular file and its MIME type from Utils to
 * switchFileToMobile. That method chooses by SDK level between a MediaStore insert plus descriptor
 * copy and a direct File copy into the public Downloads directory. Copies run on Dispatchers.IO,
 * each output name gets the current millisecond time as a prefix, and the first failure stops the
 * walk with false.
 */
package com.dorberia.galleryvault.utils.file_operations

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.utils.Utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileCopyManager {

    companion object {
        /**
         * Starts the recursion with an empty prefix, so a directory argument becomes the top
         * subfolder under VaultRecover.
         */
        suspend fun unHideFolderOrFile(sourceFolder: File): Boolean {
            return unHideFolderOrFile("", sourceFolder)
        }

        /**
         * Walks depth first and returns false at the first failed copy; files copied before that
         * point stay in Downloads. Example: a folder Trip holding Day1/a.jpg grows the prefix from
         * "" to "Trip/" to "Trip/Day1/", so a.jpg lands in Download/VaultRecover/Trip/Day1/.
         */
        private suspend fun unHideFolderOrFile(
            folderOnly: String,
            sourceFolder: File
        ): Boolean {
            var folder = folderOnly + ""
            // Only directories extend the prefix, so a single file argument keeps the empty prefix
            // and lands directly in VaultRecover.
            if (sourceFolder.isDirectory) {
                folder += sourceFolder.name
                folder += "/"
            }
            if (sourceFolder.exists()) {
                if (sourceFolder.isDirectory) {
                    // A null listing is treated as failure, while an empty directory skips the
                    // loop and returns true without creating anything.
                    val files = sourceFolder.listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.isDirectory) {
                                if (!unHideFolderOrFile(folder, file)) {
                                    return false
                                }
                            } else {
                                val type = Utils.getMIMEType(file.absolutePath)
                                if (!switchFileToMobile(file, folder, type)) {
                                    return false
                                }
                            }
                        }
                    } else {
                        return false
                    }
                } else {
                    val type = Utils.getMIMEType(sourceFolder.absolutePath)
                    return switchFileToMobile(sourceFolder, folder, type)
                }
            } else {
                return false
            }
            return true
        }

        /**
         * Exactly one callback runs per call: deleteOperation when isUnlock is false or the copy
         * fails, unlockOperation only after a successful copy. The launch uses the main scope, but
         * the copy itself moves to the IO dispatcher.
         */
        fun switchFileToMobile(
            filePath: String, isUnlock: Boolean, unlockOperation: Runnable,
            deleteOperation: Runnable
        ) {
            MainScope().launch {
                val fileInit = File(filePath)

                if (!isUnlock) {
                    deleteOperation.run()

                } else {
                    val type = Utils.getMIMEType(filePath)
                    if (switchFileToMobile(fileInit, type)) {
                        unlockOperation.run()
                        return@launch
                    }
                    deleteOperation.run()
                }
            }
        }

        /**
         * A null file or type returns false without touching storage, and the null folder places
         * the file directly in VaultRecover.
         */
        suspend fun switchFileToMobile(file: File?, type: String?): Boolean {
            return if (file == null || type == null) {
                false
            } else {
                switchFileToMobile(file, null, type)
            }
        }

        private suspend fun switchFileToMobile(
            fileInit: File,
            folder: String?, type: String?
        ): Boolean = withContext(Dispatchers.IO) {

            // Q and later go through MediaStore with a relative path, while older versions write
            // to the public Downloads path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return@withContext copyToDownloadsAboveQ(fileInit, folder, type)
            } else {
                return@withContext copyToDownloadsBelowQ(fileInit, folder) != null
            }
        }

        internal suspend fun copyToDownloadsAboveQ(
            fileInit: File,
            folder: String?,
            type: String?
        ): Boolean = withContext(Dispatchers.IO) {
            val name = fileInit.name
            if (name.endsWith(".") && name.length > 2) {
                name.substring(0, name.length - 2)
            }

            val resolver = MyApplication.getInstance().getContentResolver()
            val contentValues = ContentValues().apply {
                // The millisecond prefix keeps repeated recoveries of the same name apart, so
                // a.jpg is stored as the current time digits followed by a.jpg.
                put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + name)
                if (type != null && type.isNotEmpty()) {
                    put(MediaStore.MediaColumns.MIME_TYPE, type)
                }
                // Folder strings from the recursion end in a slash, giving values such as
                // Download/VaultRecover/Trip/.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (folder.isNullOrEmpty()) "Download/VaultRecover" else "Download/VaultRecover/$folder"
                )
            }
            // When the provider returns no row, there is nothing to clean up, so the method
            // returns false at once.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                ?: return@withContext  false

            // Copy the file to the output stream
            val success = copyFileToUri(fileInit, uri)
            if (!success) {
                // Removes the inserted row so that a failed copy leaves no empty entry in
                // Downloads.
                resolver.delete(uri, null, null)
            }
            return@withContext  success
        }

        internal suspend fun copyToDownloadsBelowQ(file: File, folder: String?): File? = withContext(Dispatchers.IO) {
            val name = file.name
            if (name.endsWith(".") && name.length > 2) {
                name.substring(0, name.length - 2)
            }

            val targetFile: File = if (folder.isNullOrEmpty()) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "VaultRecover"
                )
            } else {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "VaultRecover/$folder"
                )
            }

            // If directory creation fails, createNewFile below throws, which is caught and turned
            // into a null result.
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }

            val targetPictureFile = File(targetFile, System.currentTimeMillis().toString() + name)
            // A name that already exists makes createNewFile return false, and that case is
            // treated as a failure.
            val created = try {
                targetPictureFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
            if (!created) {
                return@withContext null
            }

            copyFile(file, targetPictureFile)
            // copyFile does not report errors, so comparing lengths is the only check here; a
            // short copy deletes the partial file and returns null.
            if (targetPictureFile.length() != file.length()) {
                targetPictureFile.delete()
                return@withContext null
            }
            return@withContext targetPictureFile
        }

        /**
         * Opens the MediaStore entry in write mode and copies the whole source, from position 0
         * for its full size, through file channels. The nested use blocks close the streams before
         * the descriptor, and an I/O error returns false.
         */
        internal suspend fun copyFileToUri(sourceFile: File, destinationUri: Uri): Boolean = withContext(Dispatchers.IO) {
            try {
                val pfd = MyApplication.getInstance().getContentResolver().openFileDescriptor(destinationUri, "w")
                    ?: return@withContext  false
                pfd.use {
                    FileInputStream(sourceFile).use { `in` ->
                        FileOutputStream(pfd.fileDescriptor).use { out ->
                            val vChannel = `in`.channel
                            val vOutChannel = out.channel
                            vChannel.transferTo(0, vChannel.size(), vOutChannel)
                        }
                    }
                }
                return@withContext true
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext false
            }
        }

        /**
         * Errors are printed and not rethrown, so a caller has to verify the result itself, as
         * copyToDownloadsBelowQ does by comparing file lengths.
         */
        internal suspend fun copyFile(fromFile: File, toFile: File) = withContext(Dispatchers.IO) {
            try {
                FileInputStream(fromFile).use { `in` ->
                    FileOutputStream(toFile).use { out ->
                        val vChannel = `in`.channel
                        val vOutChannel = out.channel
                        vChannel.transferTo(0, vChannel.size(), vOutChannel)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
