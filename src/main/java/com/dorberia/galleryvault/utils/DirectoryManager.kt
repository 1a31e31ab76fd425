/*
 * Moves, lists and maps files kept in the app's private storage. The move methods resolve names
 * against filesDir/GalleryVault and report success as a Boolean. Their result comes from
 * File.renameTo, with no copy fallback. The fetch methods ask FileUtils for a folder and turn each
 * direct entry into a MediaModel.
 */
package com.dorberia.galleryvault.utils

import android.content.Context
import com.dorberia.galleryvault.models.MediaModel
import java.io.File

class DirectoryManager(private val context: Context) {

    /**
     * Both folder arguments are relative to filesDir/GalleryVault. Returns false only when the
     * source file is missing or the rename fails. Whether mkdirs succeeded is never checked.
     */
    fun moveFile(sourceFolderPath: String, destinationFolderPath: String, fileName: String): Boolean {
        val sourceFolder = File(context.filesDir, "GalleryVault/$sourceFolderPath")
        val destinationFolder = File(context.filesDir, "GalleryVault/$destinationFolderPath")

        val sourceFile = File(sourceFolder, fileName)
        val destinationFile = File(destinationFolder, fileName)

        if (!sourceFile.exists()) {
           return false
        }

        destinationFolder.mkdirs()

        return sourceFile.renameTo(destinationFile)
    }
    /**
     * Moves every direct entry, then deletes the source folder if every entry moved. Returns false
     * when the source is missing or not a directory, or when an entry could not be moved.
     */
    fun moveFolderContentsToAnotherSubfolder(
        sourceSubfolderName: String,
        destinationSubfolderName: String
    ): Boolean {
        val sourceFolder = File(context.filesDir, "GalleryVault/$sourceSubfolderName")
        val destinationFolder = File(context.filesDir, "GalleryVault/$destinationSubfolderName")

        if (!sourceFolder.exists() || !sourceFolder.isDirectory) {
            return false
         }

        destinationFolder.mkdirs()

        var allMoved = true
        // Only direct entries are renamed; a subfolder moves as one entry together with its
        // contents. A failed rename clears allMoved but the loop keeps going.
        sourceFolder.listFiles()?.forEach { file ->
            val destinationFile = File(destinationFolder, file.name)
            if (!file.renameTo(destinationFile)) {
                allMoved = false
            }
        }

        if (allMoved) {
            // This runs only after every rename succeeded. After a partial failure, the entries
            // that did not move stay in the source folder.
            sourceFolder.deleteRecursively()
        }

        return allMoved
    }

    fun listFilesInDirectory(directoryName: String): List<File> {
        // Context.getDir creates the directory if it is missing. It resolves the name under its
        // own app_-prefixed root, not under filesDir/GalleryVault.
        val directory = context.getDir(directoryName, Context.MODE_PRIVATE)

        return directory.listFiles()?.toList() ?: emptyList()
    }



    // Utility method to fetch media files from internal storage folder
    fun fetchMediaFilesFromInternalStorage(folderName: String,subPath: String?): List<MediaModel> {
        val internalStorage =
            FileUtils.getInstance().getRequiredFolder(context,folderName, subPath)
        val files = internalStorage.listFiles()

        // Each MediaModel gets the entry's name, its full path, the extension from Utils and
        // whether it is a directory. A null listing gives an empty list.
        return files?.map { file ->
            MediaModel(
                file.name,
                file.toString(),
                Utils.getFileExtension(file.name),
                file.isDirectory
            )
        } ?: emptyList()
    }

    // Utility method to fetch media files from the bin folder
    fun fetchBinList(): List<MediaModel> {
        // Uses the same mapping as fetchMediaFilesFromInternalStorage, but on the folder returned
        // by createBinDirectory.
        val internalStorage =
            FileUtils.getInstance().createBinDirectory(context)
        val files = internalStorage.listFiles()

        return files?.map { file ->
            MediaModel(
                file.name,
                file.toString(),
                Utils.getFileExtension(file.name),
                file.isDirectory
            )
        } ?: emptyList()
    }
}
