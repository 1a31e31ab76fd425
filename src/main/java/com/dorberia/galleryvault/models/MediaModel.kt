/*
 * Every field is mutable and has a default, so an instance can be created empty and filled in
 * later.
 */
package com.dorberia.galleryvault.models

data class MediaModel(
    var title: String? = null,
    var content: String? = null,
    var fileExtension: String? = null,
    var isDirectory: Boolean = false
)
