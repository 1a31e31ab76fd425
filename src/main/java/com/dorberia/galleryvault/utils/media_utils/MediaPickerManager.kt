/*
 * Process-wide holder for picked files by type; the plain lists are reassigned directly, while
 * notesListLiveData starts empty and notifies its observers.
 */
package com.dorberia.galleryvault.utils.media_utils

import androidx.lifecycle.MutableLiveData
import java.io.File

object MediaPickerManager {
     var imagesList: List<File> = mutableListOf()
    var videosList: List<File> = mutableListOf()
    var audioList: List<File> = mutableListOf()
    var documentsList: List<File> = mutableListOf()
    var notesList: List<File> = mutableListOf()
    val notesListLiveData = MutableLiveData<List<File>>(arrayListOf())
}
