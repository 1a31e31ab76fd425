package com.dorberia.galleryvault.models

/**
 * One section of a folder screen: type is "Folders" or "Files".
 */
data class SubDirectoriesModel(
    var type: String? = null,
    var emptyDataMsg: String? = null,
    var list: List<MediaModel?>? = null
)
