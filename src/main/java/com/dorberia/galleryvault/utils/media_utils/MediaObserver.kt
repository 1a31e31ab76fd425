/*
 * Reads file paths from the MediaStore external collections for images, video, audio and the
 * general files table, and returns only files still on disk, newest first. Each public fetch
 * passes its collection URI to one shared query helper, and onChange runs all four when a
 * registered change arrives.
 */
package com.dorberia.galleryvault.utils.media_utils

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * With a null Handler, onChange is delivered on a binder thread, so these queries run off the main
 * thread.
 */
class MediaObserver(private val context: Context) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
         fetchImages()
         fetchVideos()
         fetchDocuments()
         fetchAudio()
    }

    fun fetchImages(): List<File> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return fetchFiles(uri)
    }

    fun fetchVideos(): List<File> {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        return fetchFiles(uri)
    }

    fun fetchDocuments(): List<File> {
        // Here we will fetch documents like PDFs, docs, etc.
        val uri = MediaStore.Files.getContentUri("external")
        return fetchFiles(uri)
    }

    fun fetchAudio(): List<File> {
        // Audio files (MP3, etc.)
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return fetchFiles(uri)
    }

    private fun fetchFiles(uri: Uri): List<File> {
        val files = mutableListOf<File>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED
        )

        val contentResolver: ContentResolver = context.contentResolver
        // Rows come back newest-modified first, only the DATA path column is read, and a null
        // cursor yields an empty list.
        contentResolver.query(uri, projection, null, null, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")
            ?.use { cursor ->
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                while (cursor.moveToNext()) {
                    val filePath = cursor.getString(dataColumn)
                    val file = File(filePath)
                    // Rows whose file is gone from disk are skipped.
                    if (file.exists()) {
                        files.add(file)
                    }
                }
            }
        return files
    }
}
